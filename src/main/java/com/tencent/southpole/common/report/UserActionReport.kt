/*
 * Collects user-action telemetry for the app and writes each event from a single background
 * thread. Most public methods build an event object through its `with*` setters and end with
 * `reportBeacon`. `reportBeacon` serialises the object to JSON on the caller's thread and uses the
 * lower-cased class name as the event id. It then hands both to `UserActionReport.baseReport`,
 * which posts them to `ReportHandler`. That handler turns each message into
 * `SysuseractionContentValues` and inserts it using the application. `initUserAction` must run
 * first: until it sets `handle`, every send path ends at a null-safe call, and events are dropped
 * without any error.
 */
package com.tencent.southpole.common.report

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.tencent.mia.reportservice.api.sysuseraction.SysuseractionContentValues
import com.tencent.mia.tms.AntarcticContext
import com.tencent.southpole.appstore.report.Add_to_download_wait
import com.tencent.southpole.appstore.report.App_search_recommend_download_click
import com.tencent.southpole.appstore.report.App_search_recommend_show
import com.tencent.southpole.appstore.report.Appdetail_click
import com.tencent.southpole.appstore.report.Article_card_detail_inandout
import com.tencent.southpole.appstore.report.Article_tab_click
import com.tencent.southpole.appstore.report.Article_tab_detail_collection
import com.tencent.southpole.appstore.report.Article_tab_detail_like
import com.tencent.southpole.appstore.report.Article_tab_detail_share
import com.tencent.southpole.appstore.report.Auto_install_game
import com.tencent.southpole.appstore.report.Boot_necessary_app_download
import com.tencent.southpole.appstore.report.Boot_necessary_app_select_option
import com.tencent.southpole.appstore.report.Boot_necessary_page_option
import com.tencent.southpole.appstore.report.Boot_necessary_select_all_option
import com.tencent.southpole.appstore.report.Boot_necessary_topic_select_option
import com.tencent.southpole.appstore.report.Calling_video_sdk
import com.tencent.southpole.appstore.report.Card_show
import com.tencent.southpole.appstore.report.Classify_click
import com.tencent.southpole.appstore.report.Click_recommend
import com.tencent.southpole.appstore.report.Community_list_item_click
import com.tencent.southpole.appstore.report.Download_auto
import com.tencent.southpole.appstore.report.Download_auto_book
import com.tencent.southpole.appstore.report.Download_auto_over
import com.tencent.southpole.appstore.report.Download_button_click
import com.tencent.southpole.appstore.report.Download_failed
import com.tencent.southpole.appstore.report.Download_success
import com.tencent.southpole.appstore.report.Download_url_exception
import com.tencent.southpole.appstore.report.Enter_notify_center
import com.tencent.southpole.appstore.report.Fuli_banner_click
import com.tencent.southpole.appstore.report.Fuli_get_click
import com.tencent.southpole.appstore.report.Fuli_get_success
import com.tencent.southpole.appstore.report.Fuli_search_click
import com.tencent.southpole.appstore.report.Fuli_search_history_click
import com.tencent.southpole.appstore.report.Fuli_search_hotword_click
import com.tencent.southpole.appstore.report.Fuli_search_join_click
import com.tencent.southpole.appstore.report.Fuli_search_word_input
import com.tencent.southpole.appstore.report.Game_booking_click
import com.tencent.southpole.appstore.report.Game_booking_interrupt
import com.tencent.southpole.appstore.report.Game_tab_item_click
import com.tencent.southpole.appstore.report.Home_banner_click
import com.tencent.southpole.appstore.report.Home_banner_view
import com.tencent.southpole.appstore.report.Home_tab_item_click
import com.tencent.southpole.appstore.report.Hotword_click
import com.tencent.southpole.appstore.report.Hotword_inputbox
import com.tencent.southpole.appstore.report.Install_appstore_state
import com.tencent.southpole.appstore.report.Install_error_for_reason_md5
import com.tencent.southpole.appstore.report.Launch_search_adv_click
import com.tencent.southpole.appstore.report.Launch_search_adv_filter
import com.tencent.southpole.appstore.report.Launch_search_adv_show
import com.tencent.southpole.appstore.report.Lock_activity_button
import com.tencent.southpole.appstore.report.Lock_activity_close
import com.tencent.southpole.appstore.report.Lock_activity_more
import com.tencent.southpole.appstore.report.Main_tab_visit
import com.tencent.southpole.appstore.report.More_click
import com.tencent.southpole.appstore.report.My_item_click
import com.tencent.southpole.appstore.report.Myplus_bill_click
import com.tencent.southpole.appstore.report.Myplus_changebind_click
import com.tencent.southpole.appstore.report.Myplus_changebind_fail_credit
import com.tencent.southpole.appstore.report.Myplus_changebind_success
import com.tencent.southpole.appstore.report.Myplus_entence_click
import com.tencent.southpole.appstore.report.Notify_center_all_read_click
import com.tencent.southpole.appstore.report.Notify_center_item_click
import com.tencent.southpole.appstore.report.Open_ad_click
import com.tencent.southpole.appstore.report.Open_ad_ignore_click
import com.tencent.southpole.appstore.report.Open_ad_view
import com.tencent.southpole.appstore.report.Open_app
import com.tencent.southpole.appstore.report.Order_download_from_queue
import com.tencent.southpole.appstore.report.Pic_card_click
import com.tencent.southpole.appstore.report.Plus_ad_appointment_click
import com.tencent.southpole.appstore.report.Plus_ad_banner_click
import com.tencent.southpole.appstore.report.Plus_ad_download_click
import com.tencent.southpole.appstore.report.Plus_ad_yaobutu_click
import com.tencent.southpole.appstore.report.Plus_all_game_click
import com.tencent.southpole.appstore.report.Plus_charge_pay_fail_enter
import com.tencent.southpole.appstore.report.Plus_charge_pay_success_enter
import com.tencent.southpole.appstore.report.Plus_charge_to_pay_click
import com.tencent.southpole.appstore.report.Plus_entrence_click
import com.tencent.southpole.appstore.report.Plus_recent_game_click
import com.tencent.southpole.appstore.report.Plus_right_info_entre
import com.tencent.southpole.appstore.report.Plus_tencentpay_click
import com.tencent.southpole.appstore.report.Predownload_app_details_ask
import com.tencent.southpole.appstore.report.Predownload_download
import com.tencent.southpole.appstore.report.Predownload_res_delete
import com.tencent.southpole.appstore.report.Predownload_version_info_ask
import com.tencent.southpole.appstore.report.Ranking_click
import com.tencent.southpole.appstore.report.Remove_from_download_wait
import com.tencent.southpole.appstore.report.Screen_push_ad_click
import com.tencent.southpole.appstore.report.Screen_push_ad_close_click
import com.tencent.southpole.appstore.report.Screen_push_ad_not_show
import com.tencent.southpole.appstore.report.Screen_push_ad_view
import com.tencent.southpole.appstore.report.Search_come_source
import com.tencent.southpole.appstore.report.Search_history_click
import com.tencent.southpole.appstore.report.Search_join_click
import com.tencent.southpole.appstore.report.Search_result_click
import com.tencent.southpole.appstore.report.Search_word_input
import com.tencent.southpole.appstore.report.Setting_click
import com.tencent.southpole.appstore.report.Show_recommend
import com.tencent.southpole.appstore.report.Software_tab_item_click
import com.tencent.southpole.appstore.report.Stack_card_item_view
import com.tencent.southpole.appstore.report.Uninstall_appstore_state
import com.tencent.southpole.appstore.report.Update_appstore_state
import com.tencent.southpole.appstore.report.Update_auto
import com.tencent.southpole.appstore.report.Update_auto_over
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.AppTypeUtils
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.VendorParams
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.installservice.api.IInstallServiceInterface
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Singleton shared by the whole process. Its only mutable state is `appVersion` and `handle`. Both
 * are written by `initUserAction`. Report methods and the handler thread read them later.
 */
@Suppress("TooManyFunctions")
object UserActionReport {
    private const val EVENT_URL = "content://com.tencent.mia.reportservice.api.authority/sysuseraction"
    private const val EVENT_EID = "eid"
    private const val EVENT_PARAMS = "params"
    private const val EVENT_IMEI = "imei"
    private const val EVENT_SN = "sn"
    private const val EVENT_VERSION = "version"
    private const val EVENT_REPORT_STRATEGY = "reportStrategy"
    private const val EVENT_NAME = "eventName"

    /**
     * Log tag used for the debug, verbose and warning lines written by this object.
     */
    const val TAG = "UserActionReport"

    /**
     * Version string stamped on every event in `baseReportInternal`. It stays empty until
     * `initUserAction` stores the caller's value.
     */
    private var appVersion = ""

    /**
     * Background handler that owns event delivery. It is null before `initUserAction`, and both
     * `baseReport` overloads call it with `?.`, so events sent earlier are silently discarded
     * rather than queued.
     */
    private var handle: ReportHandler? = null

    /**
     * 初始化
     *
     * @param context
     */
    fun initUserAction(context: Context, version: String) {
        // The version is stored before the handler exists, so the first message processed on the
        // new thread already sees it.
        appVersion = version
        // A dedicated thread gives every insert one ordered queue away from the caller. The thread
        // must be started before its looper is read, or there is no looper to bind the handler to.
        val thread = HandlerThread("UserAction")
        thread.start()
        // Binding the handler to this looper is what makes `handleMessage`, and therefore each
        // insert, run on the background thread in the order messages were sent.
        handle = ReportHandler(thread.looper)
    }

    /**
     * Turns a bottom-tab index into a tab label before reporting it.
     */
    fun reportMainTabVisit(index: Int?) {
        // Indexes 0 to 3 map to the four labels. For example, index 2 gives "software", while
        // index 4 or a null index falls to `else` and sends a null tab.
        val tab = when (index) {
            0 -> "home"
            1 -> "game"
            2 -> "software"
            3 -> "my"
            else -> null
        }

        Main_tab_visit().withTab(tab).reportBeacon()
    }

    fun reportHomeTabItemClick(name: String?) {
        Home_tab_item_click().withTab_name(name).reportBeacon()
    }

    /**
     * `position` is nullable, and Kotlin's `toString()` on a null `Int?` returns the text "null".
     * So a call with `position = null` reports pos as the four-letter string "null", not as a
     * missing value. The same `x.toString()` pattern on nullable arguments appears in many methods
     * below.
     */
    fun reportHomeBannerClick(position: Int?, title: String?, resourceId: String?) {
        Home_banner_click().withPos(position.toString()).withTitle(title).withResourceId(resourceId).reportBeacon()
    }

    fun reportGameTabItemClick(name: String?) {
        Game_tab_item_click().withTab_name(name).reportBeacon()
    }

    fun reportSoftwareTabItemClick(name: String?) {
        Software_tab_item_click().withTab_name(name).reportBeacon()
    }

    fun reportSearchComeSource(source: String?) {
        Search_come_source().withSource(source).reportBeacon()
    }

    fun reportClassifyClick(super_name: String?, first_name: String?, second_name: String?) {
        // The arguments do not line up with the setters by name: `first_name` goes to category,
        // `super_name` to mode and `second_name` to title. Keep this mapping when changing
        // callers.
        Classify_click().withCategory(first_name).withMode(super_name).withTitle(second_name).reportBeacon()
    }

    fun reportRankingClick(app_type: String?, list_name: String?) {
        // `app_type` is recorded as the category and `list_name` as the title.
        Ranking_click().withCategory(app_type).withTitle(list_name).reportBeacon()
    }

    /**
     * 单个App预登记
     */
    fun reportGameBookingClick(
        pkg: String?,
        type: Int?,
        cardType: String?,
        cardId: String?,
        cardPosition: String?,
        cardName: String?,
        appName: String?,
        viewSource: String?
    ) {
        // `type.toString()` turns a null type into "null". The page-stack snapshot is taken on the
        // calling thread at the moment of the call, so it reflects the screen stack when the
        // booking was tapped, not when the event is written.
        Game_booking_click().withPkg(pkg).withType(type.toString())
            .withCardType(cardType)
            .withCardId(cardId)
            .withCardPosition(cardPosition)
            .withCardName(cardName)
            .withAppName(appName)
            .withViewSource(viewSource)
            .withSourceStack(BaseApplication.getApplication().stackManager.getStackSnapshot())
            .reportBeacon()
    }

    /**
     * 预登记中断
     */
    fun reportGameBookingInterrupt(
        pkg: String?,
        cardType: String?,
        cardId: String?,
        cardPosition: String?,
        cardName: String?,
        appName: String?,
        viewSource: String?,
        reason: String
    ) {
        // `reason` is the only non-null argument. The interrupt reason and the snapshot of the
        // current page stack are recorded with the same card fields as the booking click.
        Game_booking_interrupt().withPkg(pkg).withInterruptReason(reason)
            .withCardType(cardType)
            .withCardId(cardId)
            .withCardPosition(cardPosition)
            .withCardName(cardName)
            .withAppName(appName)
            .withViewSource(viewSource)
            .withSourceStack(BaseApplication.getApplication().stackManager.getStackSnapshot())
            .reportBeacon()
    }

    /**
     * 我的页面点击
     */
    fun reportMyItemClick(name: String?) {
        // Records which entry on the "my" page was tapped, as the item name.
        My_item_click().withItemName(name).reportBeacon()
    }

    fun reportLaunchSearchAdvClick(
        pkg: String?,
        clickType: Int?,
        resid: String?,
        btnType: Int?,
        resName: String?
    ) {
        // The two integer arguments are converted differently. `clickType.toString()` sends "null"
        // for a null value, while `btnType?.toString()` passes a real null to the button-state
        // setter.
        Launch_search_adv_click().withPkgName(pkg)
            .withClickType(clickType.toString())
            .withResId(resid)
            .withButtonState(btnType?.toString())
            .withResName(resName)
            .reportBeacon()
    }

    fun reportLaunchSearchAdvShow(pkg: String?, resid: String?, resName: String?) {
        // `resid` is already a `String?`, so `toString()` here only matters for null, where it
        // yields the text "null".
        Launch_search_adv_show().withPkgName(pkg)
            .withResId(resid.toString())
            .withResName(resName)
            .reportBeacon()
    }

    fun reportLaunchSearchAdvFilter(
        pkg: String?,
        resid: String?,
        resName: String?,
        reason: String?,
        versionName: String?,
        channelId: String?
    ) {
        // Same conversion of `resid` as the show event. The filter reason, app version name and
        // channel id are added so each filtered-out advert can be told apart.
        Launch_search_adv_filter().withPkgName(pkg)
            .withResId(resid.toString())
            .withResName(resName)
            .withFilterReason(reason)
            .withAppVersion(versionName)
            .withChannelId(channelId)
            .reportBeacon()
    }

    /**
     * 自动预下载
     */
    fun reportAutoDownloadBook(pkg: String?, versionCode: Int?) {
        // `?.toString()` keeps a null `versionCode` as null rather than the text "null".
        Download_auto_book().withPkgName(pkg)
            .withVersion(versionCode?.toString())
            .reportBeacon()
    }

    /**
     * 触发自动预下载检测
     */
    fun reportAutoDownloadBookDetect(eligibleAppsCount: Int?, packageNames: List<String>?, run: Boolean?) {
        // All three values are flattened to text. With a count of 3, a list of two packages and
        // `run = false`, the fields become "3", "[pkg.a, pkg.b]" from the list's default format,
        // and "false". Any null argument becomes "null".
        Download_auto().withDownloadAppSum(eligibleAppsCount.toString())
            .withDownloadApps(packageNames.toString())
            .withDownloadStatus(run.toString())
            .reportBeacon()
    }

    /**
     * 下载上报
     *
     */
    fun reportOrderDownloadFromQueue(pkgName: String?, appName: String?, versionCode: String?) {
        // The version code arrives already as a string and is passed through unchanged.
        Order_download_from_queue().withAppName(appName)
            .withPkgName(pkgName)
            .withVersionCode(versionCode)
            .reportBeacon()
    }

    /**
     * `type` has no default while the arguments around it do, so callers relying on the defaults
     * must pass `type` and `packageName` by name.
     */
    fun reportDownloadButtonClick(
        viewSource: String?,
        cardType: String? = "",
        cardPosition: String? = "",
        type: Int?,
        packageName: String?,
        cardId: String? = "",
        cardName: String? = "",
        appName: String? = "",
        betaSubStatus: Int? = 0,
        isBeta: Int? = 0
    ) {
        // The stack snapshot is read once for this debug log and again for the event. The two
        // reads happen back to back on the same thread.
        Log.d(TAG, "current path ${BaseApplication.getApplication().stackManager.getStackSnapshot()}")
        // `type` is sent as the status field, so a null type becomes "null". The app-type field
        // comes from `AppTypeUtils.convertToAppType` applied to the two beta flags, which default
        // to 0 when omitted.
        Download_button_click().withViewSource(viewSource)
            .withCardType(cardType)
            .withCardPosition(cardPosition)
            .withPackage_name(packageName)
            .withCardId(cardId)
            .withAppName(appName)
            .withAppType(AppTypeUtils.convertToAppType(betaSubStatus, isBeta).toString())
            .withCardName(cardName)
            .withStatus(type.toString())
            .withSourceStack(BaseApplication.getApplication().stackManager.getStackSnapshot())
            .reportBeacon()
    }

    fun reportBootNecessaryOperation(type: Int?) {
        // Records the page operation as its `type` converted to text, with "null" for a null type.
        Boot_necessary_page_option().withType(type.toString()).reportBeacon()
    }

    fun reportBootNecessarySelectAllOperation(topicName: String?, type: Int, enter: String?) {
        // `type` is a non-null `Int` here, so its text is always a number. `enter` and `topicName`
        // are passed through as they are.
        Boot_necessary_select_all_option().withEnter(enter).withTopicName(topicName)
            .withType(type.toString()).reportBeacon()
    }

    fun reportBootNecessaryAppSelectOperation(
        appName: String?,
        packageName: String?,
        topicName: String?,
        type: Int,
        enter: String?
    ) {
        // Same topic, type and entry fields as the select-all event, plus the app and package that
        // were toggled.
        Boot_necessary_app_select_option().withEnter(enter).withTopicName(topicName)
            .withType(type.toString())
            .withAppName(appName).withPackageName(packageName).reportBeacon()
    }

    fun reportBootNecessaryTopicSelectOperation(topicName: String?, enter: String?, type: Int) {
        // Topic-level selection uses the same three fields as the select-all event, with the
        // arguments in a different order in the signature.
        Boot_necessary_topic_select_option().withEnter(enter).withTopicName(topicName)
            .withType(type.toString()).reportBeacon()
    }

    fun reportBootNecessaryDownload(pkg: String?, name: String?, enter: String?, topicName: String?) {
        // Each boot-time download records the package, display name, entry point and topic it came
        // from.
        Boot_necessary_app_download().withPkg(pkg).withName(name).withEnter(enter).withTopicName(topicName).reportBeacon()
    }

    /**
     * 卡片展示
     */
    fun reportCardShow(
        cardType: String?,
        cardSource: String?,
        cardId: String?,
        cardPosition: String?,
        cardName: String?
    ) {
        // All card fields are strings and are passed through, so a null argument stays null in the
        // event.
        Card_show().withCardType(cardType)
            .withCardSource(cardSource)
            .withCardId(cardId)
            .withCardPosition(cardPosition)
            .withCardName(cardName).reportBeacon()
    }

    /**
     * 安装上报
     */
    fun reportInstallState(
        pkgName: String?,
        state: Boolean?,
        errorCode: Int?,
        errorMsg: String?,
        version: Int?,
        appName: String?,
        url: String?,
        betaSubStatus: Int = 0,
        isBeta: Int = 0,
        appSource: String? = null
    ) {
        // The state flag is inverted into a code: `true` gives "0", while `false` and null both
        // give "1". Null error codes and versions become "null". The platform field is the number
        // returned by `getAppSourcePlatform`, which is 0 when `appSource` keeps its null default.
        Install_appstore_state().withPkgName(pkgName)
            .withState(if (state == true) "0" else "1")
            .withErrorCode(errorCode.toString())
            .withErrorMsg(errorMsg)
            .withVersion(version.toString())
            .withAppName(appName)
            .withAppType(AppTypeUtils.convertToAppType(betaSubStatus, isBeta).toString())
            .withDownloadUrl(url)
            .withPlatform(getAppSourcePlatform(appSource).toString())
            .reportBeacon()
    }

    /**
     * 详情页面上报
     */
    fun reportAppDetailClick(
        pkgName: String?,
        pageName: String?,
        cardType: String? = "",
        cardPosition: Int? = null,
        cardId: String? = "",
        cardName: String? = "",
        appName: String? = "",
        betaSubStatus: Int? = 0,
        isBeta: Int? = 0
    ) {
        // `cardPosition` defaults to null and is converted with `toString()`, so an omitted
        // position is sent as "null". The other card fields default to empty strings.
        Appdetail_click().withPkgName(pkgName).withCardType(cardType).withCardPosition(cardPosition.toString())
            .withPageName(pageName).withCardId(cardId).withCardName(cardName).withAppName(appName)
            .withAppType(AppTypeUtils.convertToAppType(betaSubStatus, isBeta).toString()).reportBeacon()
    }

    /**
     * 相关推荐上报
     */
    fun reportShowAppSearchRecommend(trigger_app: String?, pageName: String?) {
        // Records the app that triggered the recommendation, the page and the current page-stack
        // snapshot.
        App_search_recommend_show().withTriggerApp(trigger_app).withPageName(pageName)
            .withSourceStack(BaseApplication.getApplication().stackManager.getStackSnapshot())
            .reportBeacon()
    }

    fun reportShowAppSearchRecommendDownloadClick(app_name: String?, pkg_name: String?, triggerApp: String?, pageName: String?) {
        // The recommended app's name and package go to name and pkg, next to the app that
        // triggered the recommendation.
        App_search_recommend_download_click().withName(app_name)
            .withTriggerApp(triggerApp).withPkg(pkg_name)
            .withPageName(pageName)
            .withSourceStack(BaseApplication.getApplication().stackManager.getStackSnapshot())
            .reportBeacon()
    }

    /**
     * 下载上报
     */
    fun reportDownloadFailed(
        pkgName: String?,
        errorCode: Int?,
        msg: String?,
        url: String?,
        taskUrl: String?,
        versionCode: Int?,
        downloadReason: Int?,
        betaSubStatus: Int? = 0,
        isBeta: Int? = 0,
        appSource: String
    ) {
        // Nullable numbers use `?.toString()`, so a missing error code, version code or reason
        // stays null. `appSource` is non-null here, but an empty string still maps to platform 0
        // in `getAppSourcePlatform`.
        Download_failed().withErrorCode(errorCode?.toString())
            .withMsg(msg)
            .withUrl(url)
            .withTaskUrl(taskUrl)
            .withPackageName(pkgName)
            .withAppType(AppTypeUtils.convertToAppType(betaSubStatus, isBeta).toString())
            .withVersionCode(versionCode?.toString())
            .withDownloadReason(downloadReason?.toString())
            .withPlatform(getAppSourcePlatform(appSource).toString())
            .reportBeacon()
    }

    /**
     * 下载上报
     */
    fun reportDownloadSuccess(
        pkgName: String?,
        url: String?,
        versionCode: Int?,
        length: Long?,
        startTime: Long?,
        costTime: Long?,
        aveSpeed: Int?,
        isMThread: Boolean?,
        threadNums: Int?,
        threadFileSize: Long?,
        downloadReason: Int?,
        betaSubStatus: Int? = 0,
        isBeta: Int? = 0,
        appSource: String
    ) {
        // End time is the wall-clock moment this method runs. Start time and cost time come from
        // the caller, so end minus start need not equal the cost time passed in.
        val endTime = System.currentTimeMillis()
        // Every optional number keeps null via `?.toString()`, except `isMThread`. It uses plain
        // `toString()` and so sends "null", "true" or "false".
        Download_success().withPackageName(pkgName)
            .withAppType(AppTypeUtils.convertToAppType(betaSubStatus, isBeta).toString())
            .withUrl(url)
            .withVersionCode(versionCode?.toString())
            .withLength(length?.toString())
            .withStartTime(startTime?.toString())
            .withEndTime(endTime.toString())
            .withCostTime(costTime?.toString())
            .withAveSpeed(aveSpeed?.toString())
            .withIsMThread(isMThread.toString())
            .withThreadNums(threadNums?.toString())
            .withThreadFileSize(threadFileSize?.toString())
            .withDownloadReason(downloadReason?.toString())
            .withPlatform(getAppSourcePlatform(appSource).toString())
            .reportBeacon()
    }

    /**
     * 更新上报
     * @param pkgName
     * @param state
     * @param errorCode
     * @param errorMsg
     * @param version
     * @param appName
     * @param url
     */
    fun reportUpdateState(
        pkgName: String?,
        state: Boolean?,
        errorCode: Int?,
        errorMsg: String?,
        version: Int?,
        appName: String?,
        url: String?,
        betaSubStatus: Int = 0,
        isBeta: Int = 0
    ) {
        // Uses the same success-to-code rule as install reports (`true` gives "0", anything else
        // "1") but has no platform field.
        Update_appstore_state().withPkgName(pkgName)
            .withState(if (state == true) "0" else "1")
            .withErrorCode(errorCode.toString())
            .withErrorMsg(errorMsg)
            .withVersion(version.toString())
            .withAppName(appName)
            .withDownloadUrl(url)
            .withAppType(AppTypeUtils.convertToAppType(betaSubStatus, isBeta).toString())
            .reportBeacon()
    }

    /**
     * 添加到下载等待队列应用
     * @param pkgName 包名
     * @param appName 应用名
     * @param version 版本号
     */
    fun reportAddToDownloadWait(
        pkgName: String?,
        appName: String?,
        version: Int?
    ) {
        // A null version is sent as the text "null" because `toString()` is called on the nullable
        // `Int`.
        Add_to_download_wait()
            .withPackageName(pkgName)
            .withAppName(appName)
            .withVersion(version.toString())
            .reportBeacon()
    }

    /**
     * 下载等待队列操作
     * @param pkgName 包名
     * @param appName 应用名
     * @param version 版本号
     */
    fun reportRemoveFromDownloadWait(
        pkgName: String?,
        appName: String?,
        version: Int?,
        isClearSucceed: String
    ) {
        // `isClearSucceed` is a required string and is passed through exactly as given.
        Remove_from_download_wait()
            .withPackageName(pkgName)
            .withAppName(appName)
            .withVersion(version.toString())
            .withIsClearSucceed(isClearSucceed)
            .reportBeacon()
    }

    /**
     * 卸载上报
     * @param pkgName 包名
     * @param errorMsg 错误信息
     * @param version 版本号
     * @param appName 应用名
     */
    fun reportUninstallState(
        pkgName: String?,
        errorMsg: String?,
        version: Int?,
        appName: String?,
        betaSubStatus: Int? = 0,
        isBeta: Int? = 0
    ) {
        // The state is written as the fixed code "0". No success flag is taken, so every uninstall
        // report carries that code.
        Uninstall_appstore_state().withPkgName(pkgName)
            .withState("0")
            .withErrorMsg(errorMsg)
            .withVersion(version.toString())
            .withAppName(appName)
            .withAppType(AppTypeUtils.convertToAppType(betaSubStatus, isBeta).toString())
            .reportBeacon()
    }

    /**
     * apk地址获取失败上报
     * @param pkgName 包名
     * @param url 下载的url
     * @param version 版本号
     */
    fun reportUrlException(pkgName: String?, url: String?, version: Int?) {
        // Unlike the install and update reports, a null version stays null here because of
        // `?.toString()`.
        Download_url_exception().withPkgName(pkgName)
            .withApkUrl(url)
            .withVersion(version?.toString())
            .reportBeacon()
    }

    /**
     * 开屏广告展示上报
     * @param resourceName
     * @param resourceId
     */
    fun reportSplashAdvShow(resourceName: String?, resourceId: String?) {
        // Both resource values are passed through unchanged, so nulls stay null.
        Open_ad_view()
            .withResourceName(resourceName)
            .withResourceId(resourceId)
            .reportBeacon()
    }

    /**
     * 开屏广告点击上报
     * @param resourceName
     * @param resouceId
     */
    fun reportSplashAdvClick(resourceName: String?, resouceId: String?) {
        // The click event sets the id before the name. The order of the setter calls does not
        // change the fields recorded.
        Open_ad_click()
            .withResourceId(resouceId)
            .withResourceName(resourceName)
            .reportBeacon()
    }

    /**
     * 开屏广告跳过上报
     * @param resourceName
     * @param resouceId
     */
    fun reportSplashAdvJump(resourceName: String?, resouceId: String?) {
        // The skip of the launch advert is reported with the same two resource fields as its view
        // and click.
        Open_ad_ignore_click()
            .withResourceId(resouceId)
            .withResourceName(resourceName)
            .reportBeacon()
    }

    /**
     * 开屏弹窗广告展示上报
     * @param resourceName
     * @param resourceId
     */
    fun reportDialogAdvShow(resourceName: String?, resouceId: String?, advPos: String?) {
        // The pop-up advert events add the advert position to the resource id and name.
        Screen_push_ad_view()
            .withResourceId(resouceId)
            .withResourceName(resourceName)
            .withScreenPushAdPosition(advPos)
            .reportBeacon()
    }

    /**
     * 开屏弹窗广告点击上报
     * @param resourceName
     * @param resouceId
     */
    fun reportDialogAdvClick(resourceName: String?, resouceId: String?, advPos: String?) {
        // Same three fields as the pop-up view, under the click event type.
        Screen_push_ad_click()
            .withResourceId(resouceId)
            .withResourceName(resourceName)
            .withScreenPushAdPosition(advPos)
            .reportBeacon()
    }

    /**
     * 开屏弹窗广告跳过上报
     * @param resourceName
     * @param resouceId
     */
    fun reportDialogAdvClose(resourceName: String?, resourceId: String?, advPos: String?) {
        // Same three fields as the pop-up view, under the close event type.
        Screen_push_ad_close_click()
            .withResourceId(resourceId)
            .withResourceName(resourceName)
            .withScreenPushAdPosition(advPos)
            .reportBeacon()
    }

    /**
     * 开屏弹窗广告未展示上报
     * @param resourceName
     * @param resouceId
     */
    fun reportDialogAdvNoShow(resourceName: String?, resouceId: String?, advPos: String?) {
        // Reports a pop-up advert that was not shown, with the same id, name and position fields.
        Screen_push_ad_not_show()
            .withResourceId(resouceId)
            .withResourceName(resourceName)
            .withScreenPushAdPosition(advPos)
            .reportBeacon()
    }

    fun reportSettingPageOperation(
        option: String?,
        enter: Boolean?,
        type: String? = null,
        click: String? = null,
        logout: String? = null
    ) {
        // `enter == true` gives "ON", and both `false` and null give "OFF". The video setting maps
        // "0", "1" and "2" to close, wifi and all. Any other value, including null, sends a null
        // video status.
        Setting_click()
            .withSettingProject(option)
            .withStatus(if (enter == true) "ON" else "OFF")
            .withStatusVideo(
                when (type) {
                    "0" -> "close"
                    "1" -> "wifi"
                    "2" -> "all"
                    else -> null
                }
            )
            .withAboutClick(click)
            .withLogout(logout)
            .reportBeacon()
    }

    /**
     * 福利页Banner点击上报
     */
    fun reportWelfareBannerClick(pos: Int?, title: String?, resourceId: String?) {
        // Unlike `reportHomeBannerShow`, the position arrives as an `Int?`, so a null position is
        // sent as "null".
        Fuli_banner_click()
            .withPos(pos.toString())
            .withTitle(title)
            .withResourceId(resourceId)
            .reportBeacon()
    }

    /**
     * 福利页搜索点击上报
     */
    fun reportWelfareSearchClick() {
        // This event has no fields, so only its event id (the lower-cased class name) and the
        // default event name are recorded.
        Fuli_search_click().reportBeacon()
    }

    /**
     * 福利页搜索热词点击上报
     */
    fun reportWelfareSearchHotWordClick(hotwordName: String?, hotwordPos: Int?) {
        // A null hot-word position becomes the text "null".
        Fuli_search_hotword_click()
            .withHotWordName(hotwordName)
            .withHotWordPosition(hotwordPos.toString())
            .reportBeacon()
    }

    /**
     * 福利页搜索历史点击上报
     */
    fun reportWelfareSearchHistoryClick(searchName: String?) {
        Fuli_search_history_click()
            .withSearchName(searchName)
            .reportBeacon()
    }

    fun reportWelfareSearchRelated(appName: String?, appPos: String?, isClickSearch: String?) {
        // The app name and its position in the associated-word list are recorded, together with
        // whether the search button was pressed. All three are passed through as strings.
        Fuli_search_join_click()
            .withSearchJoinName(appName)
            .withSearchJoinPosition(appPos)
            .withIsClickSearchButton(isClickSearch)
            .reportBeacon()
    }

    fun reportWelfareSearchWordInput(searchWord: String?, searchStart: String) {
        // `searchStart` is non-null and passed through unchanged.
        Fuli_search_word_input()
            .withSearchWord(searchWord)
            .withSearchWordStart(searchStart)
            .reportBeacon()
    }

    fun reportWelfareGetClick(buttonType: String?, pkgName: String?, appName: String?, viewSource: String?) {
        // Same four fields as the success event, so a click and its later success can be matched
        // by package and button type.
        Fuli_get_click().withAppName(appName)
            .withGetButtonType(buttonType)
            .withPkgName(pkgName)
            .withViewSource(viewSource)
            .reportBeacon()
    }

    fun reportWelfareGetSuccess(buttonType: String?, pkgName: String?, appName: String?, viewSource: String?) {
        // Records a completed claim with the same fields as the claim click.
        Fuli_get_success().withAppName(appName)
            .withGetButtonType(buttonType)
            .withPkgName(pkgName)
            .withViewSource(viewSource)
            .reportBeacon()
    }

    fun reportAutoDownloadState(maps: HashMap<String, String>) {
        // Skips the event-object path: the event id is fixed, and the map is serialised to JSON by
        // the map overload of `baseReport`.
        report("auto_update_state", maps)
    }

    /**
     * 应用内热词点击
     */
    fun reportSearchHWClick(hotword: String?, position: Int?, source: String?) {
        // A null position becomes "null", while a null source stays null.
        Hotword_click().withHotWordName(hotword)
            .withHotWordPosition(position.toString())
            .withSource(source)
            .reportBeacon()
    }

    /**
     * 应用外热词点击
     */
    fun reportSearchHWDirect(hotword: String?, source: String?) {
        // Only the hot word and its source are recorded; this variant has no position.
        Hotword_inputbox().withHotWordName(hotword)
            .withSource(source)
            .reportBeacon()
    }

    /**
     * 搜索历史点击上报
     */
    fun reportSearchHistoryClick(hotword: String?, source: String?) {
        // The history entry text is recorded as the search name.
        Search_history_click().withSearchName(hotword)
            .withSource(source)
            .reportBeacon()
    }

    /**
     * 搜索推荐展示上报
     */
    fun reportSearchRecommendShow(name: String, cardId: String, cardName: String, curTime: String) {
        // All arguments are non-null, including the caller-supplied current time, which is passed
        // through as given.
        Show_recommend().withRecommendName(name)
            .withCardId(cardId)
            .withCardName(cardName)
            .withCurTime(curTime)
            .reportBeacon()
    }

    /**
     * 搜索推荐点击上报
     */
    fun reportSearchRecommendClick(
        name: String,
        click: String,
        displayNum: String,
        pkg: String,
        appName: String,
        curTime: String
    ) {
        // Records a click on a recommendation with the option clicked, the display count, the app
        // and the caller's timestamp.
        Click_recommend().withRecommendName(name)
            .withClickOption(click)
            .withDisplayNum(displayNum)
            .withPkgName(pkg)
            .withAppName(appName)
            .withCurTime(curTime)
            .reportBeacon()
    }

    /**
     * 用户输入上报
     */
    fun reportSearchInput(word: String?, startFrom: Int?, source: String?) {
        // `startFrom` is an `Int?`, so a null start position is sent as "null".
        Search_word_input().withSearchWord(word)
            .withSearchWordStart(startFrom.toString())
            .withSource(source)
            .reportBeacon()
    }

    /**
     * 联想词点击上报
     */
    fun reportSearchSuggestClick(word: String?, position: Int?, source: String?) {
        // A null suggestion position becomes "null", as in the hot-word click.
        Search_join_click().withSearchJoinName(word)
            .withSearchJoinPosition(position.toString())
            .withSource(source)
            .reportBeacon()
    }

    /**
     * 搜索结果点击上报
     */
    fun reportSearchResultClick(pkg: String?, appName: String?, position: Int, keyWord: String?) {
        // The position is a non-null `Int`, so it always reaches the event as a number string.
        Search_result_click().withAppName(appName)
            .withPkgName(pkg)
            .withPosition(position.toString())
            .withWord(keyWord)
            .reportBeacon()
    }

    /**
     * 触发自动更新检测
     */
    fun reportAutoUpdateDetect(eligibleAppsCount: Int?, run: Boolean?) {
        // Both values use plain `toString()`. For example, `(5, true)` gives "5" and "true", and
        // null arguments give "null".
        Update_auto().withUpdateAppSum(eligibleAppsCount.toString())
            .withUpdateBootStatus(run.toString())
            .reportBeacon()
    }

    /**
     * 自动下载完成
     */
    fun reportAutoDownloadDone(packageName: String?, appName: String?) {
        // Records the app name and package of a finished automatic download.
        Download_auto_over().withAppName(appName).withPkgName(packageName).reportBeacon()
    }

    /**
     * 自动更新完成
     */
    fun reportAutoUpdateDone(packageName: String?, appName: String?) {
        // Records the same two fields as the automatic download done event, under the update event
        // type.
        Update_auto_over().withAppName(appName).withPkgName(packageName).reportBeacon()
    }

    /**
     * 自动安装小游戏包名上报
     */
    fun reportAutoInstallGameEvent(action: String?, packageName: String?, appName: String?) {
        // The action string is stored as the automatic install operation next to the app it
        // applies to.
        Auto_install_game().withAppName(appName)
            .withPkgName(packageName)
            .withAutoInstallOperation(action)
            .reportBeacon()
    }

    fun reportCardMoreClick(viewSource: String?, cardType: String?, cardId: String?, cardName: String?, jumpUrl: String?) {
        // The card and the jump URL opened by the "more" entry are recorded as passed.
        More_click().withViewSource(viewSource)
            .withCardType(cardType)
            .withCardId(cardId)
            .withCardName(cardName)
            .withJumpUrl(jumpUrl)
            .reportBeacon()
    }

    fun reportCardPicClick(viewSource: String?, cardType: String?, cardId: String?, cardName: String?, jumpUrl: String?) {
        // Records the same card and jump-URL fields as the "more" click, for a tap on a picture
        // card.
        Pic_card_click().withViewSource(viewSource)
            .withCardType(cardType)
            .withCardId(cardId)
            .withCardName(cardName)
            .withJumpUrl(jumpUrl)
            .reportBeacon()
    }

    fun reportHomeBannerShow(pos: String?, title: String?, resourceId: String?) {
        // The position already arrives as a string here and is passed through, so a null stays
        // null.
        Home_banner_view().withPos(pos)
            .withTitle(title)
            .withResourceId(resourceId)
            .reportBeacon()
    }

    fun reportArticleCardDetailInandout(activityName: String?, dataSourceId: Long?, stayTime: Long?) {
        // Both `Long?` values go through `toString()`. A stay of 3200 is sent as "3200", and a
        // null is sent as "null".
        Article_card_detail_inandout().withActivityName(activityName)
            .withDataSourceId(dataSourceId.toString())
            .withStayTime(stayTime.toString())
            .reportBeacon()
    }

    fun reportLockActivityClose(pkgName: String?, appName: String?) {
        // Records the package and app name for a close on the lock screen.
        Lock_activity_close().withPkgName(pkgName)
            .withAppName(appName)
            .reportBeacon()
    }

    fun reportLockActivityMore(pkgName: String?, appName: String?) {
        // Same two fields as the lock-screen close event.
        Lock_activity_more().withPkgName(pkgName)
            .withAppName(appName)
            .reportBeacon()
    }

    fun reportLockActivityButton(pkgName: String?, appName: String?, buttonName: String?) {
        // Adds the button name to the package and app name.
        Lock_activity_button().withPkgName(pkgName)
            .withAppName(appName)
            .withButtonName(buttonName)
            .reportBeacon()
    }

    fun reportInstallErrorForReasonMd5(
        pkgName: String?,
        appName: String?,
        version: String?,
        localMd5: String?,
        serverMd5: String?,
        errorMsg: String?,
        url: String?,
        fakeUrl: String?
    ) {
        // Carries both checksums side by side with the URL and the second URL argument, so a
        // mismatch can be compared in one record.
        Install_error_for_reason_md5().withPackageName(pkgName)
            .withAppName(appName)
            .withVersion(version)
            .withLocalMd5(localMd5)
            .withServerMd5(serverMd5)
            .withUrl(url)
            .withErrorMsg(errorMsg)
            .withFakeUrl(fakeUrl)
            .reportBeacon()
    }

    fun reportUpdateErrorForReasonMd5(
        pkgName: String?,
        appName: String?,
        version: String?,
        localMd5: String?,
        serverMd5: String?,
        errorMsg: String?,
        url: String?,
        fakeUrl: String?
    ) {
        Install_error_for_reason_md5().withPackageName(pkgName)
            .withAppName(appName)
            .withVersion(version)
            .withLocalMd5(localMd5)
            .withServerMd5(serverMd5)
            .withUrl(url)
            .withErrorMsg(errorMsg)
            .withFakeUrl(fakeUrl)
            .reportBeacon()
    }

    fun reportArticleTabClick(pkgName: String?, appName: String?) {
        // Records the package and app name when the article tab is opened.
        Article_tab_click().withPkgName(pkgName)
            .withAppName(appName)
            .reportBeacon()
    }

    fun reportCommunityListItemClick(
        pkgName: String?,
        appName: String?,
        dataSourceId: String?,
        title: String?,
        pos: String?,
        moduleName: String?
    ) {
        // The content fields are fed from differently named arguments: `dataSourceId` becomes the
        // content id, `title` the content name, `pos` the content position and `moduleName` the
        // list type.
        Community_list_item_click().withPkgName(pkgName)
            .withAppName(appName)
            .withContentId(dataSourceId)
            .withContentName(title)
            .withContentPosition(pos)
            .withListType(moduleName)
            .reportBeacon()
    }

    fun reportArticleTabDetailCollection(pkgName: String?, appName: String?, dataSourceId: String?, title: String?, moduleName: String?) {
        // Here `moduleName` is recorded as the option type, not the list type as in the community
        // list click.
        Article_tab_detail_collection().withPkgName(pkgName)
            .withAppName(appName)
            .withContentId(dataSourceId)
            .withContentName(title)
            .withOptionType(moduleName)
            .withSourceStack(BaseApplication.getApplication().stackManager.getStackSnapshot())
            .reportBeacon()
    }

    fun reportArticleTabDetailLike(pkgName: String?, appName: String?, dataSourceId: String?, title: String?) {
        // Uses the same content id and name mapping as the collection event, plus the page-stack
        // snapshot.
        Article_tab_detail_like().withPkgName(pkgName)
            .withAppName(appName)
            .withContentId(dataSourceId)
            .withContentName(title)
            .withSourceStack(BaseApplication.getApplication().stackManager.getStackSnapshot())
            .reportBeacon()
    }

    fun reportArticleTabDetailShare(pkgName: String?, appName: String?, dataSourceId: String?, title: String?, shareTarget: String?) {
        // `shareTarget` is the only extra field compared with the like event.
        Article_tab_detail_share().withPkgName(pkgName)
            .withAppName(appName)
            .withContentId(dataSourceId)
            .withContentName(title)
            .withShareTarget(shareTarget)
            .withSourceStack(BaseApplication.getApplication().stackManager.getStackSnapshot())
            .reportBeacon()
    }

    fun reportCallingVideoSDK(
        viewSource: String?,
        cardType: String?,
        cardId: String?,
        cardPosition: String?,
        cardName: String?,
        packageName: String?,
        appName: String?,
        videoVid: String?
    ) {
        // The current time is captured once here, so the event timestamp is when the video SDK
        // call was reported.
        val time = System.currentTimeMillis()
        Calling_video_sdk().withViewSource(viewSource)
            .withCardType(cardType)
            .withCardId(cardId)
            .withCardPosition(cardPosition)
            .withCardName(cardName)
            .withPackageName(packageName)
            .withAppName(appName)
            .withSourceStack(BaseApplication.getApplication().stackManager.getStackSnapshot())
            .withVideoVid(videoVid)
            .withCurTime(time.toString())
            .reportBeacon()
    }

    fun reportPredownloadVersionInfoAsk(pkgInfoList: String?, askResult: String?, failReason: String?) {
        // The package list, result and failure reason are expected as preformatted strings and are
        // passed through.
        Predownload_version_info_ask().withPkgInfoList(pkgInfoList)
            .withAskResult(askResult)
            .withFailReason(failReason)
            .reportBeacon()
    }

    fun reportPredownloadAppDetailsAsk(reqAppDetailsInfo: String?, askResult: String?, failReason: String?) {
        // Same result and failure-reason fields as the version query, for the app-details request.
        Predownload_app_details_ask().withReqAppDetailsInfo(reqAppDetailsInfo)
            .withAskResult(askResult)
            .withFailReason(failReason)
            .reportBeacon()
    }

    fun reportPredownloadDownload(
        packageName: String?,
        resName: String?,
        downloadStatus: String?,
        fileStatus: String?,
        predownloadType: String?
    ) {
        // Timestamped at call time in milliseconds, then converted to text.
        val time = System.currentTimeMillis()
        Predownload_download().withPkgName(packageName)
            .withResName(resName)
            .withDownloadStatus(downloadStatus)
            .withFileStatus(fileStatus)
            .withCurTime(time.toString())
            .withPredownloadType(predownloadType)
            .reportBeacon()
    }

    fun reportPredownloadResDelete(pkgName: String?, resName: String?, state: String?) {
        // Also stamped with the wall-clock time of this call.
        val time = System.currentTimeMillis()
        Predownload_res_delete().withPkgName(pkgName)
            .withResName(resName)
            .withState(state)
            .withCurTime(time.toString())
            .reportBeacon()
    }

    fun reportStackCardItemView(cardId: String?, cardName: String?, cardPosition: String?, cardSource: String?, itemPosition: String?, pkgName: String?, appName: String?) {
        // Every field is a string passed through unchanged, so nulls remain null.
        Stack_card_item_view().withCardId(cardId)
            .withCardName(cardName)
            .withCardPosition(cardPosition)
            .withCardSource(cardSource)
            .withItemPosition(itemPosition)
            .withPkgName(pkgName)
            .withAppName(appName)
            .reportBeacon()
    }

    fun reportOpenApp(
        packageName: String?,
        name: String?,
        viewSource: String?
    ) {
        // `name` is recorded as the app name, next to where the app was opened from and the
        // page-stack snapshot.
        Open_app().withPackageName(packageName)
            .withAppName(name)
            .withViewSource(viewSource)
            .withSourceStack(BaseApplication.getApplication().stackManager.getStackSnapshot())
            .reportBeacon()
    }

    /**
     * 通知页过程埋点
     */
    fun reportEnterNotifyCenter() {
        // Event with no fields, marking that the notification centre was entered.
        Enter_notify_center().reportBeacon()
    }

    fun reportNotifyMsgClick(id: String?, type: String, style: String, title: String, pubTime: String) {
        // Only the message id may be null; type, style, title and publish time must be supplied.
        Notify_center_item_click().withMsgId(id)
            .withMsgType(type)
            .withMsgStyle(style)
            .withMsgTitle(title)
            .withMsgPubTime(pubTime)
            .reportBeacon()
    }

    fun reportNotifyAllReadClick() {
        // Event with no fields, recorded when everything is marked as read.
        Notify_center_all_read_click().reportBeacon()
    }

    fun report(eid: String, params: Map<String, String>) {
        // Public entry point for callers that have a plain string map rather than an event object.
        baseReport(eid, params)
    }

    private fun baseReport(eid: String, params: Map<String, String>, eventName: String? = null) {
        // Serialises the map to JSON with the shared `spGson` instance on the caller's thread,
        // then queues it. If `handle` is still null, the serialisation happens but nothing is
        // sent.
        handle?.report(eid, GsonUtils.spGson.toJson(params), eventName)
    }

    fun baseReport(eid: String, params: String, eventName: String? = null) {
        // Public so the top-level `reportBeacon` extension can hand over JSON it has already
        // built. The string is forwarded unchanged.
        handle?.report(eid, params, eventName)
    }

    private fun baseReportInternal(eventName: String?, eid: String?, jsonStr: String?) {
        // Runs on the handler thread. A null or empty event id, or null JSON, ends the report here
        // without logging. An empty JSON string is not rejected.
        if (eid.isNullOrEmpty() || jsonStr == null) {
            return
        }
        // A null event name is replaced by a fixed default name. The report strategy is fixed at
        // 2, the version comes from `appVersion`, and the serial field is always set empty.
        val value = SysuseractionContentValues().putEid(eid)
            .putEventname(eventName ?: "APP_STORE_EVENT_REPORT")
            .putParams(jsonStr)
            .putReportstrategy(2)
            .putVersion(appVersion)
            .putImei(VendorParams.getIMEI())
            .putSn("")
        // Logged before the insert, so the values appear in the log even when the insert then
        // fails.
        Log.v(TAG, "report ${value.values()}")
        // Any exception from the insert is caught and logged with its stack trace. The event is
        // lost with no retry, and the handler thread keeps running.
        try {
            value.insert(BaseApplication.getApplication())
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w(TAG, "report error", e)
        }
    }

    fun reportPlusPayGame(eid: String?, game: String?, type: String?, bindType: String?) {
        // The string id chooses which event class is built. Every branch sets the same login type,
        // account state and game title. A null or unknown id matches no branch, and nothing is
        // reported.
        when (eid) {
            "plus_charge_pay_success_enter" -> Plus_charge_pay_success_enter().withAccount_login_type(type).withAccount_state_type(bindType)
                .withGame_title(game).reportBeacon()
            "plus_recent_game_click" -> Plus_recent_game_click().withAccount_login_type(type).withAccount_state_type(bindType)
                .withGame_title(game).reportBeacon()
            "plus_all_game_click" -> Plus_all_game_click().withAccount_login_type(type).withAccount_state_type(bindType)
                .withGame_title(game).reportBeacon()
            "plus_charge_pay_fail_enter" -> Plus_charge_pay_fail_enter().withAccount_login_type(type).withAccount_state_type(bindType)
                .withGame_title(game).reportBeacon()
            "plus_charge_to_pay_click" -> Plus_charge_to_pay_click().withAccount_login_type(type).withAccount_state_type(bindType)
                .withGame_title(game).reportBeacon()
        }
    }

    fun reportPlusPayPage(eid: String?, type: String?, bindType: String?) {
        // Only the seven listed ids produce an event, each with just the login type and account
        // state. Any other value, including null, is ignored.
        when (eid) {
            "myplus_changebind_click" -> Myplus_changebind_click().withAccount_login_type(type).withAccount_state_type(bindType).reportBeacon()
            "myplus_changebind_success" -> Myplus_changebind_success().withAccount_login_type(type).withAccount_state_type(bindType).reportBeacon()
            "plus_entrence_click" -> Plus_entrence_click().withAccount_login_type(type).withAccount_state_type(bindType).reportBeacon()
            "myplus_changebind_fail_credit" -> Myplus_changebind_fail_credit().withAccount_login_type(type).withAccount_state_type(bindType).reportBeacon()
            "myplus_entence_click" -> Myplus_entence_click().withAccount_login_type(type).withAccount_state_type(bindType).reportBeacon()
            "plus_tencentpay_click" -> Plus_tencentpay_click().withAccount_login_type(type).withAccount_state_type(bindType).reportBeacon()
            "myplus_bill_click" -> Myplus_bill_click().withAccount_login_type(type).withAccount_state_type(bindType).reportBeacon()
        }
    }

    fun reportPlusPayBanner(eid: String?, game: String?, url: String?, title: String?, pos: String?, type: String?, bindType: String?) {
        // The download and appointment branches also record `pos` as the position, while the
        // banner branch and the fourth listed branch do not. An id outside the four cases is
        // dropped.
        when (eid) {
            "plus_ad_download_click" -> Plus_ad_download_click().withAccount_login_type(type).withAccount_state_type(bindType)
                .withAd_title(title)
                .withDest_URL(url).withGame_title(game).withPosition(pos).reportBeacon()
            "plus_ad_banner_click" -> Plus_ad_banner_click().withAccount_login_type(type).withAccount_state_type(bindType)
                .withAd_title(title)
                .withDest_URL(url).withGame_title(game).reportBeacon()
            "plus_ad_appointment_click" -> Plus_ad_appointment_click().withAccount_login_type(type).withAccount_state_type(bindType)
                .withAd_title(title)
                .withDest_URL(url).withGame_title(game).withPosition(pos).reportBeacon()
            "plus_ad_yaobutu_click" -> Plus_ad_yaobutu_click().withAccount_login_type(type).withAccount_state_type(bindType)
                .withAd_title(title)
                .withDest_URL(url).withGame_title(game).reportBeacon()
        }
    }

    fun reportPlusPayIntroduce(introduceType: String?, type: String?, bindType: String?) {
        // `introduceType` is stored as the source type next to the two account fields.
        Plus_right_info_entre().withAccount_login_type(type).withAccount_state_type(bindType).withSource_type(introduceType).reportBeacon()
    }

    fun reportStats(update: Boolean, book: Boolean) {
        // Launched in `GlobalScope` on the IO dispatcher, so the call returns immediately and the
        // job is not tied to any screen lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            reportStatsJob(update, book)
        }
    }

    /**
     * A nested (not inner) class, so its message handling reaches the object's private
     * `baseReportInternal` through the enclosing singleton.
     */
    class ReportHandler(looper: Looper) : Handler(looper) {
        /**
         * Message code for an event. The three keys name the bundle entries, and `report` and
         * `handleMessage` must use the same ones.
         */
        val REPORT = 1
        val KEY_ENAME = "ken"
        val KEY_EID = "ke"
        val KEY_PARAMS = "kp"

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only messages with the report code are handled; any other code is ignored.
            when (msg.what) {
                REPORT -> {
                    // Values are read back under the same keys `report` stored them with. A
                    // missing entry reads as null, which `baseReportInternal` then rejects for the
                    // id or JSON.
                    val eid = msg.data.getString(KEY_EID)
                    val params = msg.data.getString(KEY_PARAMS)
                    val eventName = msg.data.getString(KEY_ENAME)
                    baseReportInternal(eventName, eid, params)
                }
            }
        }

        fun report(eid: String, params: String, eventName: String? = null) {
            // `obtainMessage` takes a message from the platform pool, already targeted at this
            // handler, and sets the report code.
            val msg = obtainMessage(REPORT)
            val bundle = Bundle().apply {
                putString(KEY_ENAME, eventName)
                putString(KEY_EID, eid)
                putString(KEY_PARAMS, params)
            }
            // The three strings travel in the message bundle. The event name may be null, and
            // `getString` returns it as null on the handler side.
            msg.data = bundle
            // Can be called from any thread. Messages go to the end of the looper queue, so events
            // are inserted one at a time in the order they were sent.
            sendMessage(msg)
        }
    }

    fun getTopPackage(): String? {
        // Asks the install service, looked up through `AntarcticContext`, for its top activity. A
        // lookup that returns another type fails the `as?` cast and yields null.
        val service = try {
            (
                AntarcticContext.get().getAntarcticServer(IInstallServiceInterface::class.java)
                    as? IInstallServiceInterface
                )?.topActivity
        } catch (e: Exception) {
            // Any exception during the lookup or the property read is swallowed, and the caller
            // gets null.
            null
        }
        return service
    }

    fun getAppSourcePlatform(appSource: String?): Int {
        // Classifies where an app came from as a number. Null, empty, or this app's own package
        // gives 0; one fixed other package name gives 1; any other value gives 2.
        val appSourcePlatform =
            if (appSource.isNullOrEmpty() || appSource == BaseApplication.getApplication().packageName) {
                0
            } else if (appSource == "com.tencent.southpole.gamecenter") {
                1
            } else {
                2
            }
        return appSourcePlatform
    }
}

/**
 * Reports this object: the lower-cased class name is the event type and the object's JSON is the payload.
 */
fun Any.reportBeacon(eventName: String? = null) {
    // The class name is lower-cased with the device's default locale. For example,
    // `Main_tab_visit` becomes "main_tab_visit", which is the event id sent.
    val eventType = this.javaClass.simpleName.run { lowercase(Locale.getDefault()) }
    // The whole receiver is serialised on the caller's thread. Only the insert itself is deferred
    // to the handler thread.
    val map = GsonUtils.spGson.toJson(this)
    UserActionReport.baseReport(eventType, map, eventName)
}

/**
 * Same as calling the extension with no event name, so the default name is applied later.
 */
fun reportBeacon(any: Any) = any.reportBeacon()

fun reportAnyEvent(any: Any) {
    // Also reports with no event name; this differs from `reportBeacon(any)` only in returning
    // `Unit` from a block body.
    any.reportBeacon()
}

fun reportAnyEventThrottling(any: Any, internal: Long) {
    // Brings `ReportDelay`'s `reportThrottling` extension into scope with `with`, and passes
    // `internal` to it unchanged.
    with(ReportDelay) { any.reportThrottling(internal) }
}
