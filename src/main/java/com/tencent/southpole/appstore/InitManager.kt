/*
 * Drives app start-up: callers run the logger early, then bootstrap either the main process or a
 * named side process, and register deep-link hosts with Router. Each step is wrapped in
 * initBlockSync or one of its async variants, which time the step and log what it cost. Work that
 * needs user consent waits on ALL_AGREEMENT, a mediator over the CTA agreement LiveData and
 * PERMISSION_AGREEMENT. Because that path calls observeForever, initPermissionStrap must run on
 * the main thread. Config loading and the alarms it starts need SpAlarmManager. When the consent
 * path reaches that step before the alarm manager is ready, it parks the work in configRunnable,
 * and initAntarcticContext runs it once the alarm manager is set.
 */
package com.tencent.southpole.appstore

import android.content.Context
import android.os.Environment
import android.os.RemoteException
import android.os.SystemClock
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.mia.tms.AntarcticContext
import com.tencent.southpole.appstore.activity.AppCategoryActivity
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.activity.BaseWebActivity
import com.tencent.southpole.appstore.activity.BetaAppListActivity
import com.tencent.southpole.appstore.activity.CollectionCardActivity
import com.tencent.southpole.appstore.activity.FirstNecessaryActivity
import com.tencent.southpole.appstore.activity.MainActivity
import com.tencent.southpole.appstore.activity.MoreActivity
import com.tencent.southpole.appstore.activity.NecessaryActivity
import com.tencent.southpole.appstore.activity.NewGameActivity
import com.tencent.southpole.appstore.activity.NewGameOrderActivity
import com.tencent.southpole.appstore.activity.PlusPayActivity
import com.tencent.southpole.appstore.activity.ProxyActivity
import com.tencent.southpole.appstore.activity.RankActivity
import com.tencent.southpole.appstore.activity.SearchActivity
import com.tencent.southpole.appstore.activity.SettingActivity
import com.tencent.southpole.appstore.activity.TencentActivity
import com.tencent.southpole.appstore.activity.UninstallManagerActivity
import com.tencent.southpole.appstore.activity.UpdateActivity
import com.tencent.southpole.appstore.qqmini.QQMiniManager
import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.common.adv.AdvDataManager
import com.tencent.southpole.common.adv.AdvSdkManager
import com.tencent.southpole.common.model.config.AppStoreConfigManager
import com.tencent.southpole.common.model.download.DownloadManager
import com.tencent.southpole.common.model.predownload.PreDownloadManagerV2
import com.tencent.southpole.common.model.push.XGPushManager
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.repositories.NetworkPackageRepository
import com.tencent.southpole.common.model.repositories.OrderRepository
import com.tencent.southpole.common.model.alarm.SpAlarmManager
import com.tencent.southpole.common.model.extentions.addMultipleSource
import com.tencent.southpole.common.model.install.asus.ZLAppData
import com.tencent.southpole.common.model.push.ServiceManager
import com.tencent.southpole.common.model.router.toRouterParam
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.router.RouterParam
import com.tencent.southpole.common.model.strategy.OrderGameStrategyManager
import com.tencent.southpole.common.model.strategy.OrderManager
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.PermissionUtils
import com.tencent.southpole.common.utils.Utils
import com.tencent.southpole.common.utils.VendorParams
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.exact_alarm.api.IExactAlarm
import com.tencent.southpole.installservice.api.IInstallServiceInterface
import com.tencent.southpole.welfare.activity.GPassGameActivity
import com.tencent.southpole.welfare.activity.GPassGameListActivity
import com.tencent.southpole.welfare.activity.GPassHomeActivity
import com.tencent.southpole.welfare.activity.WelfareAppHomeActivity
import com.tencent.southpole.welfare.activity.WelfareAppListActivity
import com.tencent.southpole.welfare.activity.WelfareHomeActivity
import com.tencent.southpole.welfare.activity.WelfareSearchActivity
import java.io.File
import java.text.ParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A Kotlin object, so configRunnable, ALL_AGREEMENT and PERMISSION_AGREEMENT are single values
 * shared by every caller in the process.
 */
object InitManager {

    const val TAG = "InitManager"

    /**
     * An empty processName means the main process, which runs the Mati block and then the
     * main-process block, in that order. Any other name runs only the per-process block.
     */
    fun initBootstrap(application: MainApplication, processName: String = "") {
        if (processName == "") {
            initBlockSync("Mati") { initMati(application) }
            initBlockSync("MainProcess") { initMainProcess(application) }
        } else {/** other process initial  */
            initBlockSync("process: $processName") {
                initProcess(application, processName)
            }
        }
        // This check is separate from the branch above, so a process named "mini..." gets both the
        // process block and the account block. The main process ("") never matches, because ""
        // does not start with "mini".
        if (processName.startsWith("mini")) {
            initBlockSync("account") {
                initAccountCase(application)
            }
        }
    }

    /**
     * Assigned only in initPermissionStrap. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var PERMISSION_AGREEMENT: MutableLiveData<Boolean>

    /**
     * Private and nullable, and created in initPermissionStrap. It is what the consent-gated
     * start-up path listens to.
     */
    private var ALL_AGREEMENT: MediatorLiveData<Boolean>? = null

    /**
     * The observer does nothing; registering it keeps the CTA agreement LiveData actively observed
     * for the life of the process. observeForever has to be called on the main thread.
     */
    fun initCtaStrap(application: MainApplication) {
        // 进入首页展示 隐私弹窗，即 cta 状态
        PreferenceHelper.getInstance().getCtaAgreement().observeForever { }

    }

    /**
     * Runs an early synchronous ad SDK init when consent already holds. It then builds the consent
     * mediator and hangs the bulk of start-up off its first true value.
     */
    fun initPermissionStrap(application: MainApplication) {
        val hasNecessaryPermission = PermissionUtils.checkPermissions(
            BaseApplication.getApplication(), PermissionUtils.necessaryPermissions
        )
        val hasAgreement = PreferenceHelper.getInstance().hasAgreement

        // 权限与协议均已满足且广告 SDK 尚未初始化时，提前同步初始化
        if (hasNecessaryPermission
            && hasAgreement
            && !AdvSdkManager.inited
        ) {
            initBlockSync("AdvSdkManager sync") {
                initAdvSdkInProcess(application)
            }
        }

        // postValue is asynchronous, so right after this line PERMISSION_AGREEMENT.value is still
        // null. It only gets the permission result once the main looper dispatches the post.
        // checkPermissions is called a second time here instead of reusing hasNecessaryPermission.
        PERMISSION_AGREEMENT = MutableLiveData<Boolean>().apply {
            this.postValue(
                PermissionUtils.checkPermissions(
                    BaseApplication.getApplication(),
                    PermissionUtils.necessaryPermissions
                )
            )
        }

        // The mediator combines the two sources. Whenever the callback runs, it rereads both
        // current values instead of trusting the one that changed.
        ALL_AGREEMENT = MediatorLiveData<Boolean>().apply {
            addMultipleSource(
                PreferenceHelper.getInstance().getCtaAgreement(),
                PERMISSION_AGREEMENT
            ) {
                // "== true" turns a null value (not yet posted) into false. For example, CTA true
                // with permission still null gives false, and nothing starts.
                val ctaStatus =
                    PreferenceHelper.getInstance().getCtaAgreement().value == true
                val permissionStatus =
                    PERMISSION_AGREEMENT.value == true
                Log.d(TAG, "cta status $ctaStatus, permission status $permissionStatus")
                // postValue coalesces: if several updates arrive before the main thread
                // dispatches, observers see only the last one.
                this.postValue(ctaStatus && permissionStatus)
            }
        }

        // The observer fires on every value the mediator delivers. A false value does nothing, and
        // each true value runs the whole block below again.
        ALL_AGREEMENT?.observeForever {
            if (it) {
                // The flag is written before any of the steps run, so it is already true even if a
                // step below throws.
                PreferenceHelper.getInstance().hasInitAfterAgreement = true

                // Runs inline on the main thread, because LiveData observers are dispatched there.
                // Every synchronous step below adds to that thread's busy time.
                initBlockSync("ctaStrap") {

                    //判断手机内是否安装腾讯管家，没有安装获取腾讯联运的imei
                    if (!Utils.isTmsCoreInstalled(application)) {
                        // Publishing to IMEI_LIVE_DATA with .value (not postValue) is only valid
                        // on the main thread. This holds here because the enclosing observer runs
                        // there.
                        if (!VendorParams.IMEI.isNullOrEmpty()) {
                            VendorParams.IMEI_LIVE_DATA.value = VendorParams.IMEI
                        }
                    }

                    initBlockSync("Installed package") {
                        initInstallPackage(application)
                    }

                    initBlockSync("InstalledPackageRepository report") {
                        initInstallPackageRepository()
                    }

                    initBlockSync("NetworkPackageRepository") {
                        initNetworkPackageRepository()
                    }

                    // Dispatchers.Main queues the coroutine instead of running it inline. The
                    // preload therefore starts only after this whole observer block has returned.
                    this.initBlockAsyncInMain("init preload data") {
                        initPreloadData()
                    }

                    this.initBlockSync("beacon") {
                        initBeacon()
                    }

                    // Both conditions must hold: a build where BuildConfig.RDM_BUILD is false
                    // skips Bugly and logs "init bugly not execute". hasAgreement is read again at
                    // this point, not taken from the earlier local.
                    this.initBlockSync(
                        label = "bugly",
                        condition = BuildConfig.RDM_BUILD && PreferenceHelper.getInstance().hasAgreement
                    ) {
                        initBugly()
                    }

                    // Launched on GlobalScope's default dispatcher, so it runs off the main thread
                    // and the next step does not wait for it.
                    this.initBlockAsync("superplayer") {
                        initSuperPlayer(application)

                    }

                    this.initBlockSync("Xinge") {
                        initTPush()
                    }

                    // Skipped when AdvSdkManager.inited already reports true, as after the early
                    // synchronous call at the top of initPermissionStrap.
                    if (!AdvSdkManager.inited) {
                        this.initBlockSync("AdvSdkManager") {
                            initAdvSdkInProcess(application)
                        }
                    }

                    this.initBlockSync("downloadManager") {
                        initDownloadManager()
                    }


                    // 闹钟服务未就绪时，配置初始化推迟到 initAntarcticContext 中执行
                    if (SpAlarmManager.inited) {
                        // The alarm manager is ready, so the config, update-check alarm and job
                        // timers are set up now, inside this sequence.
                        this.initConfig(application)
                    } else {
                        // Stores the work instead of running it. It runs only when
                        // initAntarcticContext reaches configRunnable?.run(); if that already
                        // happened, nothing here runs it.
                        configRunnable = Runnable { initConfig(application) }
                    }

                    this.initBlockSync("AppstoreServiceManager") {
                        initAppstoreServiceManager()
                    }

                    this.initBlockSync("OrderRepository") {
                        initOrderRepository()
                    }

                    this.initBlockSync("preDownloadManagerV2") {
                        initPreDownloadManagerV2()
                    }

                    this.initBlockSync("qqmini") {
                        initQQMini()
                    }
                }
            }
        }
    }

    // 初始化配置
    private fun initConfig(application: MainApplication) {
        // Going through initBlockSync times the config step under the "Config" label, whether it
        // runs inline or later from configRunnable.
        initBlockSync("Config") { initConfigInner(application) }
    }

    /**
     * A false condition skips the block and logs "not execute". Otherwise the block runs on the
     * caller's thread and the wall-clock cost is logged in milliseconds, for example a start at
     * 1000 and an end at 1045 logs "cost 45ms". If the block throws, the exception propagates and
     * no cost line is logged.
     */
    fun initBlockSync(label: String, condition: Boolean = true, block: () -> Unit) {
        if (condition) {
            val startTs = System.currentTimeMillis()
            block.invoke()
            Log.d(
                "MainApplication",
                "init $label cost ${System.currentTimeMillis() - startTs}ms"
            )
        } else {
            Log.d(
                "MainApplication",
                "init $label not execute"
            )
        }
    }

    /**
     * Fire-and-forget on GlobalScope's default dispatcher: the caller gets control back at once.
     * The logged cost covers only the block's own run time, not the time spent waiting to be
     * scheduled. An exception thrown by the block goes to the coroutine's uncaught-exception
     * handling, not to the caller.
     */
    private fun initBlockAsync(label: String, block: () -> Unit) {
        GlobalScope.launch {
            val startTs = System.currentTimeMillis()
            block.invoke()
            Log.d(
                "MainApplication",
                "init $label cost ${System.currentTimeMillis() - startTs}ms"
            )
        }
    }

    /**
     * Like initBlockAsync, but dispatched to the Android main thread, for work that has to touch
     * LiveData. Even when called from the main thread, the block runs later, not inline.
     */
    private fun initBlockAsyncInMain(label: String, block: () -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            val startTs = System.currentTimeMillis()
            block.invoke()
            Log.d(
                "MainApplication",
                "init $label cost ${System.currentTimeMillis() - startTs}ms"
            )
        }
    }

    /**
     * Holds config work that was deferred because SpAlarmManager was not initialized yet. It is
     * set only in the consent path and read only in initAntarcticContext.
     */
    private var configRunnable: Runnable? = null

    /**
     * The backup path is "<external storage root>/Tencent/SouthPole" when that root exists on
     * disk, and null otherwise.
     */
    fun initLogger(context: Context, processName: String) {
        val backupPath = Environment.getExternalStorageDirectory()?.absolutePath.let {
            if (File(it).exists()) {
                "$it/Tencent/SouthPole"
            } else {
                null
            }
        }
        Log.setLoggerLevel(5)
        Log.initLogger(
            context, "AppStore", backupPath, ""
        ) {
            // The callback passed to initLogger does no trimming itself. It moves Log.trimLog onto
            // the IO dispatcher so the caller's thread is not blocked.
            GlobalScope.launch(Dispatchers.IO) {
                Log.trimLog()
            }
        }
        Log.i("log init for process : $processName")
    }

    /**
     * Each registration maps a deep-link host to the activity it opens and the parameter names it
     * accepts. Some registrations also hand Router a preload hook. Call this before any deep link
     * is routed.
     */
    fun registerRouterMap() {
        Router.registerRouter(
            host = "essential",
            param = RouterParam(NecessaryActivity::class.java),
            preloadPage = NecessaryActivity.PRELOAD
        )

        Router.registerRouter(
            host = "welfare",
            param = RouterParam(
                WelfareHomeActivity::class.java, listOf(
                    "from".toRouterParam()
                )
            )
        )

        Router.registerRouter(
            host = "gpass",
            param = RouterParam(
                GPassHomeActivity::class.java, listOf(
                    "source".toRouterParam()
                )
            )
        )

        Router.registerRouter(
            host = "gpassgamelist",
            param = RouterParam(
                GPassGameListActivity::class.java, listOf(
                    "KEY_SELECT_LEVEL_TAB_INDEX".toRouterParam()
                )
            )
        )

        Router.registerRouter(
            host = "gpassgamezone",
            param = RouterParam(
                GPassGameActivity::class.java, listOf(
                    "gid".toRouterParam(),
                    "title".toRouterParam(),
                    "source".toRouterParam()
                )
            )
        )

        Router.registerRouter(
            host = "newgame",
            param = RouterParam(NewGameActivity::class.java),
            preloadPage = NewGameActivity.Companion::preLoad
        )

        Router.registerRouter(
            host = "beta_app_list",
            param = RouterParam(BetaAppListActivity::class.java),
            preloadPage = BetaAppListActivity.Companion::preLoad
        )

        Router.registerRouter(
            host = "tencent",
            param = RouterParam(TencentActivity::class.java),
            preloadPage = TencentActivity.PRELOAD
        )
        Router.registerRouter(
            host = "welfare_app_list",
            param = RouterParam(WelfareAppListActivity::class.java)
        )
        Router.registerRouter(
            host = "welfare_search",
            param = RouterParam(WelfareSearchActivity::class.java)
        )
        // gid and package are registered with required = true; anchor and from are optional.
        Router.registerRouter(
            host = "welfare_app_home",
            param = RouterParam(
                WelfareAppHomeActivity::class.java, listOf(
                    "gid".toRouterParam(required = true),
                    "package".toRouterParam(required = true),
                    "anchor".toRouterParam(),
                    "from".toRouterParam(),
                    "source".toRouterParam(true)
                )
            )
        )
        Router.registerRouter(
            host = "first_necessary",
            param = RouterParam(
                FirstNecessaryActivity::class.java, listOf(
                    "FROM_CARD_PAGE".toRouterParam(
                        required = false
                    )
                )
            )
        )
        Router.registerRouter(
            host = "web",
            param = RouterParam(
                BaseWebActivity::class.java, listOf(
                    BaseWebActivity.URL_KEY.toRouterParam(required = true),
                    BaseWebActivity.TITLE_KEY.toRouterParam(),
                    BaseWebActivity.RESOURCE_ID.toRouterParam(),
                    BaseWebActivity.URL_TYPE.toRouterParam()
                )
            )
        )
        // "appdetail" and "details" both open AppDetailActivity. "appdetail" takes pkgName plus
        // optional extras and a preload hook, while "details" takes only an id.
        Router.registerRouter(
            host = "appdetail",
            param = RouterParam(
                AppDetailActivity::class.java,
                listOf(
                    "pkgName".toRouterParam(true),
                    "dl".toRouterParam(false),
                    "resource_id".toRouterParam(false),
                    "rc".toRouterParam(false),
                    "beta_app_action_type".toRouterParam(false),
                    "ams_ad".toRouterParam(false)
                )
            ),
            preloadPage = AppDetailActivity.Companion::preLoad
        )

        Router.registerRouter(
            host = "rank",
            param = RouterParam(
                RankActivity::class.java,
                listOf("index".toRouterParam())
            ),
            preloadPage = RankActivity.PRELOAD
        )

        Router.registerRouter(
            host = "details",
            param = RouterParam(
                AppDetailActivity::class.java,
                listOf(
                    "id".toRouterParam(true)
                )
            )
        )
        Router.registerRouter(
            host = "appcategory",
            param = RouterParam(
                AppCategoryActivity::class.java, listOf(
                    "category".toRouterParam(),
                    "category_mode".toRouterParam(),
                    "tab_index".toRouterParam(),
                    "tab_pos".toRouterParam()
                )
            )
        )
        Router.registerRouter(
            host = "appcardmore",
            param = RouterParam(
                MoreActivity::class.java, listOf(
                    "dataSrc".toRouterParam(),
                    "itemId".toRouterParam(),
                    "resourceId".toRouterParam(),
                    "InterfaceName".toRouterParam(),
                    "contextData".toRouterParam(),
                    "configType".toRouterParam(),
                    "innerAppType".toRouterParam(),
                    "condition".toRouterParam(),
                    "configType".toRouterParam(),
                    "title".toRouterParam(),
                    "pageSize".toRouterParam(),
                    "jumpType".toRouterParam(),
                    "appSelectStrategy".toRouterParam(),
                    "sortRule".toRouterParam(),
                    "index".toRouterParam(),
                    "rowConf".toRouterParam()
                )
            ),
            preloadPage = MoreActivity.PRELOAD
        )
        Router.registerRouter(
            host = "search",
            param = RouterParam(
                SearchActivity::class.java,
                listOf(
                    "key".toRouterParam(),
                    "hot_word".toRouterParam(),
                    "hot_type".toRouterParam(),
                    "q".toRouterParam(),
                    "enter_source".toRouterParam()
                )
            )
        )
        // This host and NewGameOrderActivity's come from constants on the activities themselves,
        // so changing those constants also changes the deep-link host.
        Router.registerRouter(
            host = MainActivity.HOST,
            param = RouterParam(
                MainActivity::class.java,
                listOf(MainActivity.KEY_TAB.toRouterParam())
            )
        )
        Router.registerRouter(
            host = "pluspay",
            param = RouterParam(
                PlusPayActivity::class.java
            ),
            preloadPage = PlusPayActivity.PRELOAD
        )
        Router.registerRouter(
            host = NewGameOrderActivity.HOST,
            param = RouterParam(NewGameOrderActivity::class.java)
        )
        Router.registerRouter(
            host = "update",
            param = RouterParam(
                UpdateActivity::class.java,
                listOf("auto".toRouterParam())
            )
        )
        Router.registerRouter(
            host = "uninstall",
            param = RouterParam(UninstallManagerActivity::class.java)
        )
        Router.registerRouter(
            host = "collection_card",
            param = RouterParam(
                CollectionCardActivity::class.java,
                listOf("dataSourceId".toRouterParam())
            ),
            preloadPage = CollectionCardActivity.PRELOAD
        )
        Router.registerRouter(
            host = "openapp",
            param = RouterParam(
                ProxyActivity::class.java, listOf(
                    "package".toRouterParam(),
                    "uri_data".toRouterParam()
                )
            )
        )
        Router.registerRouter(
            host = "settings",
            param = RouterParam(SettingActivity::class.java)
        )
    }

    /**
     * When TmsCore is installed, the IMEI and alarm setup happen in AntarcticContext's init
     * callback. Otherwise the Asus API key is initialized and the alarm manager is set up with no
     * server. Both paths end by running any deferred configRunnable.
     */
    fun initAntarcticContext(application: MainApplication) {
        if (Utils.isTmsCoreInstalled(application)) {
            AntarcticContext.get().init(application) {
                // A RemoteException from the install-service lookup skips the alarm lookup, so
                // SpAlarmManager.init is not called on that path. configRunnable still runs,
                // because the call is after the catch.
                try {
                    val antarcticServer =
                        AntarcticContext.get().getAntarcticServer(IInstallServiceInterface::class.java)
                    if (antarcticServer != null) {
                        // The value read as tmsId becomes the app-wide IMEI. This feeds the
                        // non-TmsCore check in initPermissionStrap only indirectly, since that
                        // check reads VendorParams.IMEI on the other branch.
                        VendorParams.setIMEI((antarcticServer as IInstallServiceInterface).tmsId)
                        Log.d(
                            "MainApplication",
                            "tmsId = ${antarcticServer.tmsId}, elapsedRealtime = ${SystemClock.elapsedRealtime()}"
                        )
                    }

                    // Without an IExactAlarm server, SpAlarmManager is still initialized, with
                    // null, so the config path is never left waiting on it.
                    val alarmServer =
                        AntarcticContext.get().getAntarcticServer(IExactAlarm::class.java)
                    if (alarmServer != null) {
                        SpAlarmManager.init(alarmServer as IExactAlarm)
                    } else {
                        SpAlarmManager.init(null)
                    }

                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
                // Runs the config work deferred by the consent path, if that path has already
                // stored it; otherwise this is a no-op.
                configRunnable?.run()

            }
        } else {
            ZLAppData.initAsusApiKey(application)
            SpAlarmManager.init(null)
            configRunnable?.run()
        }
    }

    fun startUpdateCheckAlarm(application: MainApplication) {
        // The pushed-book alarm is set only when SpAlarmManager finds no alarm for this package
        // with that receiver class and action. The daily alarm below is set on every call.
        if (!SpAlarmManager.hasAlarm(
                application, application.packageName, "com.tencent.southpole.appstore.service.AppstoreAlarmReceiver",
                "com.tencent.southpole.appstore.push.booked.download"
            )
        ) {
            ServiceManager.getInstance().setPushedBookInitAlarm(application)
        }
        ServiceManager.getInstance().setDailyAlarmV1(application)
    }

    @Throws(ParseException::class)
    private fun startJobScheduler() {
        // The timers are started in this order, then the job for the earliest of them
        // (OrderGameJobService schedules the next); a ParseException from the pushed-time getters
        // propagates to the caller.
        OrderManager.getInstance().initConfigTimer()
        OrderManager.getInstance().initDailyTimer()
        OrderManager.getInstance().initUpdateTimer()
        OrderManager.getInstance().initPushedTimer(
            OrderManager.getInstance().getPushedBeginTime(),
            OrderManager.getInstance().getPushedEndTime(),
            OrderManager.getInstance().getPushedInterval()
        )
        OrderGameStrategyManager.instance.setJobScheduler()
    }

    /**
     * Runs before the bootstrap: an empty processName sets up the logger for the main process
     * under the package name, and any other name uses the process name.
     */
    fun earlyInit(context: Context, processName: String = "") {
        if (processName == "") {
            initBlockSync("earlyMainProcess") { earlyInitMainProcess(context) }
        } else {
            initBlockSync("earlyProcess:$processName") {
                earlyInitProcess(
                    context, processName
                )
            }
        }
    }

    // The init steps named above; most bodies stand in the *Block classes of this package.
    private fun earlyInitMainProcess(context: Context) = initLogger(context, context.packageName)
    private fun earlyInitProcess(context: Context, processName: String) = initLogger(context, processName)
    /**
     * Each *Block is constructed and then invoked at once through its invoke operator; the
     * trailing "()" is that call.
     */
    private fun initMati(application: MainApplication) = MatiInitBlock(application)()
    private fun initMainProcess(application: MainApplication) = BootstrapMainBlock(application)()
    private fun initProcess(application: MainApplication, processName: String) = BootstrapProcessBlock(application, processName)()
    private fun initAccountCase(application: MainApplication) = AccountInitBlock(application)()
    private fun initAdvSdkInProcess(application: MainApplication) = AdvSdkManager.init(application)
    private fun initInstallPackage(application: MainApplication) = InstalledPackageRepository.get().init(application)
    private fun initInstallPackageRepository() = InstalledPackageRepository.get().report()
    private fun initNetworkPackageRepository() = NetworkPackageRepository.instance.init()
    // Fills the ad cache that the splash screen reads; LiveData needs the main thread.
    private fun initPreloadData() = AdvDataManager.getInstance().getAdvList()
    private fun initBeacon() = BeaconInitBlock()
    private fun initBugly() = BuglyInitBlock()
    // The player needs no set-up before SuperPlayerFactory is used.
    private fun initSuperPlayer(application: MainApplication) = Unit
    /**
     * The !! throws NullPointerException if BaseApplication.getApplication() returns null at this
     * point.
     */
    private fun initTPush() = XGPushManager.init(BaseApplication.getApplication()!!)
    private fun initDownloadManager() = DownloadManager.instance.init()
    /**
     * Registers the network hook first, then starts the floating service, as two calls on the same
     * ServiceManager instance.
     */
    private fun initAppstoreServiceManager() {
        ServiceManager.getInstance().registerNetwork()
        ServiceManager.getInstance().startLockFLoatService()
    }
    private fun initOrderRepository() = OrderRepository.instance.init()
    private fun initPreDownloadManagerV2() = PreDownloadManagerV2.get().init()
    private fun initQQMini() = QQMiniManager.get().init()
    // The alarms need the alarm manager, which is why initConfig waits for it; the server's
    // configuration is loaded with them.
    private fun initConfigInner(application: MainApplication) {
        // Order within this step: config request, then update-check alarms, then job timers. A
        // ParseException from startJobScheduler escapes from here through initConfig to whichever
        // caller ran the step.
        AppStoreConfigManager.getInstance().getConfigData()
        startUpdateCheckAlarm(application)
        startJobScheduler()
    }
}
