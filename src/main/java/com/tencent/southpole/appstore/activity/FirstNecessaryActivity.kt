/*
 * Shows the new-device must-have app list and queues the apps the user has ticked for download
 * with one button. initView builds the views and the two adapters, then calls getData. getData
 * observes the view model's LiveData, reads the download table on an IO coroutine, and then, back
 * on the UI thread, fills fixedAppInfoList and changeAppInfoList. Categories with showType 0 go
 * into the fixed list with every app pre-checked. The adapter callbacks onShowTypeAdded and
 * onShowTypeRemoved later move categories into and out of that same fixed list, which is the list
 * the install button reads. The FROM_CARD_PAGE extra decides the entry mode, and that mode changes
 * the header, the back behaviour, what happens when the list is empty, and the source string sent
 * with reports.
 */
package com.tencent.southpole.appstore.activity

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.adapter.FirstNecessaryShowTypeChangedAdapter
import com.tencent.southpole.appstore.adapter.FirstNecessaryShowTypeFixedAdapter
import com.tencent.southpole.appstore.viewmodel.FirstNecessaryViewModel
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.download.DownloadDataBase
import com.tencent.southpole.common.model.download.DownloadManager
import com.tencent.southpole.common.model.push.ServiceManager
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.vo.AppInfo
import com.tencent.southpole.common.model.vo.FirstNecessaryAppInfo
import com.tencent.southpole.common.model.vo.FirstNecessaryInfo
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.model.vo.toFirstNecessaryInfo
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.base.BaseNetStatusActivity
import com.tencent.southpole.common.ui.widget.button.CustomLoadingButton
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.PermissionUtils
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.actionbar.CustomActionBar
import com.tencent.southpole.widgets.dialog.CustomDialog
import com.tencent.southpole.widgets.dialog.PopTipDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Two adapters call back into this class: the fixed-list adapter reports that the selection
 * changed, and the horizontal adapter reports that a category was added or removed.
 */
class FirstNecessaryActivity : BaseNetStatusActivity(),
    FirstNecessaryShowTypeFixedAdapter.AppSelectChangedCallback,
    FirstNecessaryShowTypeChangedAdapter.SelectTypeChangedCallback {

    /**
     * Created in initView, so getData must not run before initView has assigned it.
     */
    private lateinit var viewModel: FirstNecessaryViewModel
    lateinit var showTypeFixedListAdapter: FirstNecessaryShowTypeFixedAdapter
    lateinit var showTypeChangedAdapter: FirstNecessaryShowTypeChangedAdapter

    // 该次开机必装软件列表中的 所有 type 固定的条目列表
    lateinit var fixedAppInfoList: MutableList<FirstNecessaryInfo>

    // 该次开机必装软件列表中的 所有 type 不固定的条目列表
    lateinit var changeAppInfoList: MutableList<FirstNecessaryInfo>

    /**
     * "1" is the default, and isFromMainActivity treats it as the inner-page entry; any other
     * value of the extra counts as the main entry.
     */
    private var fromCardPage = "1"
    /**
     * Either ENTER_MAIN or ENTER_INNER_PAGE. It is passed to both adapters and to toAppInfo, and
     * it is appended to TAG as the report source, giving for example "FirstNecessaryActivityMain".
     */
    lateinit var enter: String
    /**
     * Set only by showNotificationDialog, and dismissed when the permission result arrives.
     */
    private var popTipDialog: PopTipDialog? = null

    lateinit var loadingLayout: LoadingLayout

    override fun initView() {
        setContentView(R.layout.activity_first_necessary)

        // When the extra is present but its value is null, the code falls back to "1", the
        // inner-page mode.
        if (intent.hasExtra(FROM_CARD_PAGE)) {
            fromCardPage = intent.getStringExtra(FROM_CARD_PAGE) ?: "1"
        }

        loadingLayout = findViewById(R.id.south_layout)
        loadingLayout.setNetWorkState(NetworkState.LOADING)
        // Retry puts the layout back into the loading state and runs the whole load again through
        // getData.
        loadingLayout.setNetOperation(object : LoadingLayout.INetOperation {
            override fun retryLoad() {
                loadingLayout.setNetWorkState(NetworkState.LOADING)
                getData()
            }
        })

        val installBtn = findViewById<CustomLoadingButton>(R.id.install)
        installBtn.setCurrentText("一键下载，极速体验", true)

        // Both lists must exist before the adapters are built, because the adapter constructors
        // receive them.
        fixedAppInfoList = mutableListOf()
        changeAppInfoList = mutableListOf()

        viewModel = ViewModelProviders
            .of(this)
            .get(FirstNecessaryViewModel::class.java)

        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.app_list_recycler_view)
            .layoutManager = layoutManager
        enter = ENTER_INNER_PAGE
        if (isFromMainActivity()) {
            enter = ENTER_MAIN
        }

        showTypeFixedListAdapter = FirstNecessaryShowTypeFixedAdapter(enter, fixedAppInfoList, this)
        findViewById<RecyclerView>(R.id.app_list_recycler_view).adapter = showTypeFixedListAdapter

        val changedLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recommend_type_recycler_view).layoutManager = changedLayoutManager
        // Gets fixedAppInfoList at construction; it receives the changeable categories only later,
        // through setData in getData.
        showTypeChangedAdapter = FirstNecessaryShowTypeChangedAdapter(enter, fixedAppInfoList, this)
        findViewById<RecyclerView>(R.id.recommend_type_recycler_view).adapter = showTypeChangedAdapter

        // Main entry shows the plain title and the close button and reports operation 0. The
        // action bar is set INVISIBLE, so it still takes up its space. The inner page does the
        // reverse and reports 1.
        if (isFromMainActivity()) {
            UserActionReport.reportBootNecessaryOperation(0)
            findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
            findViewById<CustomActionBar>(R.id.custom_action_bar).visibility = View.INVISIBLE
            findViewById<FrameLayout>(R.id.close).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.close).run {
                // Close goes through onBackPressed, so in this mode it shows the same exit
                // confirmation as the back key.
                setOnClickListener {
                    onBackPressed()
                }
            }
        } else {
            UserActionReport.reportBootNecessaryOperation(1)
            findViewById<FrameLayout>(R.id.close).visibility = View.GONE
            findViewById<TextView>(R.id.tv_title).visibility = View.GONE
            findViewById<CustomActionBar>(R.id.custom_action_bar).visibility = View.VISIBLE
        }

        findViewById<CustomLoadingButton>(R.id.install).run {
            setOnClickListener {
                // Builds the download list from the fixed categories only, keeping apps whose
                // checkState is true. Each kept app is reported as a download and a click, then
                // converted with its category title. A category whose apps is null yields null,
                // and flatMap turns that into nothing. Example: two categories with 3 and 2
                // checked apps give 5 AppInfo.
                var appInfoList = fixedAppInfoList.map {  // map 方法遍历 fixedAppInfoList 集合，赋值给 appInfoList
                    val title = it.title
                    (it.apps?.filter { appInfo: FirstNecessaryAppInfo ->
                        appInfo.checkState
                    })?.map { firstNecessaryAppInfo: FirstNecessaryAppInfo ->
                        UserActionReport.reportBootNecessaryDownload(
                            firstNecessaryAppInfo.pkgName,
                            firstNecessaryAppInfo.name,
                            enter,
                            title
                        )
                        // The click report carries TAG + enter as its source and the category
                        // title, which tells the two entry modes apart.
                        ReportManager.getInstance().addReportItem(
                            ReportManager.REPORT_TYPE_CLICK, firstNecessaryAppInfo.appId,
                            firstNecessaryAppInfo.pkgName, firstNecessaryAppInfo.channelId,
                            firstNecessaryAppInfo.rc, firstNecessaryAppInfo.apkId,
                            TAG + enter, firstNecessaryAppInfo.versionCode,
                            title
                        )

                        return@map firstNecessaryAppInfo.toAppInfo(enter, title)
                    }
                }.flatMap { list: List<AppInfo>? ->
                    list ?: mutableListOf()
                }.toMutableList()
                Log.d(TAG, "download list size = ${appInfoList.size}")
                // Nothing is checked, so a toast is shown and no download is started.
                if (appInfoList.size == 0) {
                    ToastUtils.showShortToastSafe("您还没有选中要下载的应用")
                } else {
                    // 2 means the apps wait for Wi-Fi and 1 means the download has started. Any
                    // other value matches no branch, so no dialog appears and the page stays open.
                    val res = DownloadManager.getInstance()
                        .startDownloadByWifiAutoRestore(appInfoList)
                    when (res) {
                        // 等待 WI-FI 环境自动下载
                        2 -> {
                            // The dialog's only button closes both the dialog and the activity,
                            // and the count shown is the size of the queued list.
                            val dialog = CustomDialog(this@FirstNecessaryActivity)
                            dialog.setDialogTitle(R.string.app_name)
                            dialog.setLeftButtonTitle("我知道了")
                            dialog.setDialogContent("${appInfoList.size}款应用等待下载，" +
                                "WI-FI环境将自动开启下载，您也可以在\"我的\"中手动开启流量下载")
                            dialog.setDialogLeftButtonListener {
                                dialog.dismiss()
                                this@FirstNecessaryActivity.finish()
                            }
                            dialog.show()
                        }
                        // 已开始下载
                        1 -> {
                            // Same as the Wi-Fi case, but it tells the user the apps are already
                            // downloading.
                            val dialog = CustomDialog(this@FirstNecessaryActivity)
                            dialog.setDialogTitle(R.string.app_name)
                            dialog.setLeftButtonTitle("现在就去")
                            dialog.setDialogContent("恭喜你，${appInfoList.size}款应用正在下载中，" +
                                "您可以在应用市场体验更多有趣应用")
                            dialog.setDialogLeftButtonListener {
                                dialog.dismiss()
                                this@FirstNecessaryActivity.finish()
                            }
                            dialog.show()
                        }
                    }
                }
            }
        }

        // Called only after both adapters and the loading layout exist, because the observer
        // writes into all of them.
        getData()

        // From Android 13 on, notifications need a runtime grant. The tip dialog stays up while
        // the system prompt is shown. Request code 1 is the one matched in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 如果未授权
            if (!PermissionUtils.checkPermission(this, "android.permission.POST_NOTIFICATIONS")) {
                showNotificationDialog()
                PermissionUtils.requestPermissions(
                    1,
                    this,
                    arrayOf("android.permission.POST_NOTIFICATIONS")
                )
            }
        }
    }

    /**
     * Runs for any permission result. On a grant for request code 1 it clears the once-per-day
     * setting and starts the auto-update service.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Relies on popTipDialog already having been created by showNotificationDialog.
        dismissNotificationDialog()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (requestCode == 1) {
                // An empty grantResults array means the request was interrupted, so it is treated
                // as not granted.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SettingUtils.getInstance().clearTodayOnce()
                    ServiceManager.getInstance().startAutoUpdateService()
                }
            }
        }
    }

    /**
     * Every call to finish, from the dialogs or from back, returns RESULT_OK to the caller.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    private fun getData() {
        // Passes true for the inner-page entry. The returned LiveData is force-unwrapped, so a
        // null from the view model throws.
        val first = viewModel.reGetFirstNecessaryData(!isFromMainActivity())!!
        first.observe(this, Observer {
            // The download table is read off the main thread. All list and view changes are then
            // posted back with runOnUiThread, because adapters and views may only be touched
            // there.
            GlobalScope.launch(Dispatchers.IO) {
                val downloadingTask = DownloadDataBase.getInstance(
                    BaseApplication.getApplication()
                ).downloadItemDao.allTasks
                this@FirstNecessaryActivity.runOnUiThread {
                    // Any response that is not a success switches the layout to NONET, which shows
                    // the retry path.
                    if (it is ApiSuccessResponse) {
                        var appListSum = 0
                        val rawAppInfoList = it.body.appsInfo

                        loadingLayout.setNetWorkState(NetworkState.LOADED)
                        rawAppInfoList.forEach { rawAppListInfo ->
                            val apps = rawAppListInfo.apps
                            // Keeps only apps that are neither installed nor present in the
                            // download table. Example: 5 apps, with 1 installed and 1 already
                            // queued, leave 3.
                            val rawList = apps.filter { appItem ->
                                // 去掉已安装的应用
                                val notInstalled = !(
                                    InstalledPackageRepository.get()
                                        .installedPackage.containsKey(appItem.pkgName)
                                    )
                                // 去掉需要等待下载的应用
                                val unDownloading = !(
                                    downloadingTask.any { downloadItem ->
                                        downloadItem.pkgName == appItem.pkgName
                                    }
                                    )
                                return@filter notInstalled && unDownloading
                            }.map {
                                it.toFirstNecessaryInfo()
                            }.toMutableList()
                            // Counts the apps still showing across all categories; zero means
                            // every app is installed or queued.
                            appListSum += rawList.size
                            // Exposure is reported only for the filtered apps, that is, the ones
                            // actually shown.
                            rawList.forEach { appInfo ->
                                ReportManager.getInstance().addReportItem(
                                    ReportManager.REPORT_TYPE_EXPOSURE, appInfo.appId,
                                    appInfo.pkgName, appInfo.channelId,
                                    appInfo.rc, appInfo.apkId,
                                    TAG + enter, appInfo.versionCode,
                                    rawAppListInfo.title
                                )
                            }
                            val pageAppListInfo = FirstNecessaryInfo()
                            pageAppListInfo.apps = rawList
                            pageAppListInfo.title = rawAppListInfo.title

                            // 给原始应用列表赋值
                            rawAppListInfo.apps.map {
                                it.toFirstNecessaryInfo()
                            }.toMutableList().run {
                                pageAppListInfo.originApps = this
                            }

                            // showType 0 marks a fixed category, and all its remaining apps start
                            // checked. Any other value goes to the changeable list, and its
                            // checkState is left as toAppInfo produced it.
                            if (rawAppListInfo.showType == 0) {
                                pageAppListInfo.apps?.forEach { appInfo ->
                                    appInfo.checkState = true
                                }
                                fixedAppInfoList.add(pageAppListInfo)
                            } else {
                                changeAppInfoList.add(pageAppListInfo)
                            }
                        }
                        // Nothing left to offer. The inner page restores the original lists so it
                        // is not blank and shows the empty dialog, while the main entry finishes
                        // at once.
                        if (appListSum == 0) {
                            if (!isFromMainActivity()) {
                                fixedAppInfoList.forEach {
                                    it.apps = it.originApps
                                }
                                changeAppInfoList.forEach {
                                    it.apps = it.originApps
                                }

                                showTypeFixedListAdapter.setData(fixedAppInfoList)
                                showTypeFixedListAdapter.notifyDataSetChanged()
                                this@FirstNecessaryActivity.onNecessaryAppSelectListChanged()
                                showTypeChangedAdapter.setData(changeAppInfoList)
                                showTypeChangedAdapter.notifyDataSetChanged()
                                showEmptyDialog()
                            } else {
                                this@FirstNecessaryActivity.finish()
                            }
                        } else {
                            // Drops categories whose apps became empty or are null. These
                            // assignments replace the fields with new lists, which reach the
                            // adapters through setData.
                            fixedAppInfoList = fixedAppInfoList.filter {
                                (it.apps?.isNotEmpty() == true)
                            }.toMutableList()
                            changeAppInfoList = changeAppInfoList.filter {
                                (it.apps?.isNotEmpty() == true)
                            }.toMutableList()
                            // With no changeable categories, the recommend header and its
                            // horizontal list are hidden.
                            if (changeAppInfoList.size == 0) {
                                findViewById<TextView>(R.id.tv_recommend_type).visibility =
                                    View.GONE
                                findViewById<RecyclerView>(R.id.recommend_type_recycler_view).visibility = View.GONE
                            } else {
                                findViewById<TextView>(R.id.tv_recommend_type).visibility =
                                    View.VISIBLE
                                findViewById<RecyclerView>(R.id.recommend_type_recycler_view).visibility = View.VISIBLE
                            }
                            showTypeFixedListAdapter.setData(fixedAppInfoList)
                            showTypeFixedListAdapter.notifyDataSetChanged()
                            this@FirstNecessaryActivity.onNecessaryAppSelectListChanged()
                            showTypeChangedAdapter.setData(changeAppInfoList)
                            showTypeChangedAdapter.notifyDataSetChanged()
                        }
                    } else {
                        loadingLayout.setNetWorkState(NetworkState.NONET)
                    }
                }
            }
        })
    }

    /**
     * Reached only from the all-filtered case on the inner page; its button finishes the activity.
     */
    fun showEmptyDialog() {
        val dialog = CustomDialog(this@FirstNecessaryActivity)
        dialog.setDialogTitle(R.string.app_name)
        dialog.setLeftButtonTitle("好的")
        dialog.setDialogContent("您已下载安装完所有新机必备，去商店发现更多应用吧")
        dialog.setDialogLeftButtonListener {
            dialog.dismiss()
            this@FirstNecessaryActivity.finish()
        }
        dialog.show()
    }

    /**
     * The adapter calls this when the selection changes, and this class also calls it after every
     * list change. It does nothing here.
     */
    override fun onNecessaryAppSelectListChanged() {
    }

    /**
     * Main entry asks for confirmation first. The left button only closes the dialog, and the
     * right button reports operation 2 and then leaves. The inner page leaves directly.
     */
    override fun onBackPressed() {
        if (isFromMainActivity()) {
            val dialog = CustomDialog(this@FirstNecessaryActivity)
            Log.d(TAG, "onBackPressed show exit confirm dialog")
            dialog.setDialogTitle(R.string.app_name)
            dialog.setLeftButtonTitle("再看看")
            dialog.setDialogContent("你确定关闭新机必备吗？")
            dialog.setDialogLeftButtonListener {
                dialog.dismiss()
            }
            dialog.setDialogRightButtonListener {
                dialog.dismiss()
                UserActionReport.reportBootNecessaryOperation(2)
                super.onBackPressed()
            }
            dialog.show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * True for any FROM_CARD_PAGE value other than "1".
     */
    fun isFromMainActivity(): Boolean {
        return fromCardPage != "1"
    }

    /**
     * Explains the notification permission while the system prompt is up, and keeps the dialog so
     * it can be dismissed later.
     */
    private fun showNotificationDialog() {
        popTipDialog = PopTipDialog(this)
        popTipDialog!!.setDialogTitle(R.string.statement_notification)
        popTipDialog!!.setDialogSubTitle(getString(R.string.statement_notification_info))
        popTipDialog!!.show()
    }

    private fun dismissNotificationDialog() {
        popTipDialog!!.dismiss()
    }

    /**
     * FROM_CARD_PAGE is the intent key. ENTER_MAIN and ENTER_INNER_PAGE are the values of enter.
     */
    companion object {
        const val TAG = "FirstNecessaryActivity"
        const val FROM_CARD_PAGE = "FROM_CARD_PAGE"
        const val ENTER_MAIN = "Main"
        const val ENTER_INNER_PAGE = "InnerPage"
    }

    /**
     * A category chosen in the horizontal list is appended to the fixed list with all its apps
     * checked, then scrolled into view. Example: with 3 fixed categories it lands at index 3.
     */
    override fun onShowTypeAdded(necessaryAppInfos: FirstNecessaryInfo) {
        necessaryAppInfos.apps?.forEach { appInfo ->
            appInfo.checkState = true
        }
        fixedAppInfoList.add(necessaryAppInfos)
        this.onNecessaryAppSelectListChanged()
        showTypeFixedListAdapter.notifyItemInserted(fixedAppInfoList.size - 1)
        findViewById<RecyclerView>(R.id.app_list_recycler_view).smoothScrollToPosition(
            fixedAppInfoList.size - 1
        )
    }

    /**
     * The position is looked up by equality before removal so the adapter is told the right index.
     * A category not in the list is ignored.
     */
    override fun onShowTypeRemoved(necessaryAppInfos: FirstNecessaryInfo) {
        val index = fixedAppInfoList.indexOf(necessaryAppInfos)
        if (index != -1) {
            showTypeFixedListAdapter.notifyItemRemoved(index)
            fixedAppInfoList.remove(necessaryAppInfos)
            this.onNecessaryAppSelectListChanged()
        }
    }

    /**
     * On Wi-Fi the hint under the install button is cleared.
     */
    override fun handleWifiConnected() {
        super.handleWifiConnected()
        findViewById<CustomLoadingButton>(R.id.install).setSecondText("")
    }

    /**
     * When downloading over mobile data is disabled, the button tells the user that downloads wait
     * for Wi-Fi; otherwise the hint is cleared.
     */
    override fun handleNetWorkDisconnect() {
        super.handleNetWorkDisconnect()
        if (!SettingUtils.getInstance().isDownloadAtTraffic()) {
            findViewById<CustomLoadingButton>(R.id.install).setSecondText("wifi环境将自动下载，流量无忧")
        } else {
            findViewById<CustomLoadingButton>(R.id.install).setSecondText("")
        }
    }

    /**
     * Same hint rule as a disconnect: it depends only on the traffic-download setting.
     */
    override fun handleNetworkConnect() {
        super.handleNetworkConnect()
        if (!SettingUtils.getInstance().isDownloadAtTraffic()) {
            findViewById<CustomLoadingButton>(R.id.install).setSecondText("wifi环境将自动下载，流量无忧")
        } else {
            findViewById<CustomLoadingButton>(R.id.install).setSecondText("")
        }
    }

    /**
     * Losing Wi-Fi applies the same hint rule based on the traffic-download setting.
     */
    override fun handleWifiDisconnect() {
        super.handleWifiDisconnect()
        if (!SettingUtils.getInstance().isDownloadAtTraffic()) {
            findViewById<CustomLoadingButton>(R.id.install).setSecondText("wifi环境将自动下载，流量无忧")
        } else {
            findViewById<CustomLoadingButton>(R.id.install).setSecondText("")
        }
    }
}
