/*
 * Shows the apps with pending updates in one list, adds an update-history block and a
 * recommendation-card block as footers of that list, and offers a button that starts or stops
 * downloading every listed update. onCreate reads the launch flag, wires the views, then
 * observeViewModel subscribes to the UpdateViewModel LiveData streams. The updates stream fills
 * the main adapter and picks the header and loading state. The updating set and the view model's
 * maxUpdates counter drive the button text through handleLoadingBtn. isUpdatingAll is shared by
 * the button click and handleLoadingBtn, so each tap either starts or stops the batch.
 */
package com.tencent.southpole.appstore.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.adapter.UpdateAdapter
import com.tencent.southpole.appstore.adapter.UpdateHistoryAdapter
import com.tencent.southpole.appstore.card.common.SmartCardConfig
import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.appstore.viewmodel.UpdateViewModel
import com.tencent.southpole.common.model.download.DownloadManager
import com.tencent.southpole.common.model.download.update.UpdateInfo
import com.tencent.southpole.common.model.repositories.NetworkPackageRepository
import com.tencent.southpole.common.model.repositories.UpdateIdentifier
import com.tencent.southpole.common.model.repositories.UpdateRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.AppInfo
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.model.vo.Status
import com.tencent.southpole.common.model.vo.protocol.AppUpdateInfo
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.widget.button.CustomLoadingButton
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.ui.widget.smartcard.span.SpanSmartAdapter
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.NumberUtils
import com.tencent.southpole.common.utils.Utils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.common.utils.urlbuilder.UrlBuilder
import com.tencent.southpole.widgets.actionbar.CustomActionBar

import jce.southpole.ViewCardData

class UpdateActivity : BaseActivity() {
    /**
     * These getters call findViewById on every access and do not cache the view.
     */
    private val custom_action_bar: CustomActionBar get() = findViewById(R.id.custom_action_bar)
    private val update_recyclerview: RecyclerView get() = findViewById(R.id.update_recyclerview)
    private val update_btn: CustomLoadingButton get() = findViewById(R.id.update_btn)
    private val empty_update: LoadingLayout get() = findViewById(R.id.empty_update)
    /**
     * Alias of update_btn assigned in initView; it stays null before that, and the safe calls on
     * it then do nothing.
     */
    private var updateAll: CustomLoadingButton? = null
    /**
     * True while the updating set is non-empty or a batch download has been started; the button
     * click passes its negation to handleUpdateAll.
     */
    private var isUpdatingAll = false

    var viewModel: UpdateViewModel? = null

    private val updateAdapter by lazy { UpdateAdapter(this, mutableListOf()) }
    private val historyAdapter by lazy { UpdateHistoryAdapter(ArrayList()) }
    private var loadingLayout: LoadingLayout? = null
    /**
     * Created once on first use; the tag "History" or "Recommend" set on each footer is how the
     * footer checks tell them apart.
     */
    private var updateHistoryFooter: View? = null
    private var recommendHeadView: View? = null

    // Card 列表，一个 Adapter
    private var spanSmartAdapter = SpanSmartAdapter()

    private var enterByAuto = false // 通过 auto 方式进入更新页，返回时回到主界面
    /**
     * Formatted total size of the pending updates; it stays null until a non-empty list arrives,
     * and its presence selects the button text.
     */
    private var lastCapacity: String? = null

    /**
     * initView must run before observeViewModel: the observers and the first handleLoadingBtn call
     * use updateAll and loadingLayout, which are null until initView sets them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update)
        handleIntent()
        this.custom_action_bar.setBackButtonListener {
            handleBack()
            // Resetting the counter to 0 makes the next visit show the "全部下载并更新" text rather than
            // the "继续" text.
            viewModel?.setMaxUpdates(0)
            finish()
        }
        this.custom_action_bar.setRightButtonTextColor(ContextCompat.getColor(this, R.color.C4_L))

        initView()
        observeViewModel()
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause")
        spanSmartAdapter.onPause()
    }

    override fun onResume() {
        super.onResume()
        spanSmartAdapter.onResume()
        spanSmartAdapter.setViewSource(TAG)
    }

    override fun onDestroy() {
        super.onDestroy()
        spanSmartAdapter.onDestroy()
    }

    // 读取是否通过 auto 方式进入
    private fun handleIntent() {
        // A missing extra counts as false, so back navigation then only finishes this page.
        enterByAuto = intent.getBooleanExtra(KEY_ENTER_BY_AUTO, false)
        Log.d(TAG, "enterByAuto = $enterByAuto")
    }

    private fun initView() {
        // Opens the detail page of the tapped package, with resource "1", after reporting the
        // click.
        updateAdapter.setOnItemClickListener { _, _, position ->
            val packageName = updateAdapter.data[position].packageName
            UserActionReport.reportAppDetailClick(packageName, TAG, appName = updateAdapter.data[position].appName)
            Router.handleScheme(this, AppDetailActivity.forStartUri(
                packageName,
                resource = "1"))
        }
        update_recyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        update_recyclerview.adapter = updateAdapter
        updateAll = update_btn
        updateAll?.isSelected = true
        updateAll?.setOnClickListener {
            // When nothing is updating, a tap starts the batch; while updating, a tap stops it.
            handleUpdateAll(!isUpdatingAll)
        }
        loadingLayout = empty_update
        loadingLayout?.setNothingTip(resources.getString(R.string.empty_update_page))
    }

    private fun setUpdateHeader() {
        val view = LayoutInflater.from(this).inflate(R.layout.layout_item_common_head, null, false)
        val title = view?.findViewById<TextView>(R.id.common_head_title)
        // Called after setNewData, so the count reflects the newly delivered list; each call
        // replaces the previous header.
        title?.setText("待更新应用（${updateAdapter.data.size}）")
        updateAdapter.setHeaderView(view)
    }

    private fun setUpdateEmptyHeader() {
        val view = LayoutInflater.from(this).inflate(R.layout.layout_update_empty, null, false)
        updateAdapter.setHeaderView(view)
    }

    /**
     * Shows only history entries whose package is still installed, newest time first. The footer
     * view is built once; later calls only refresh the adapter data.
     */
    private fun setUpdateHistoryFooter(historyInfo: List<UpdateInfo>) {
        val installData = historyInfo.filter {
            Utils.isPackageInstalled(this, it.pkgName)
        }
        historyAdapter.setNewData(installData.sortedByDescending { it.time })
        if (updateHistoryFooter == null) {
            updateHistoryFooter = LayoutInflater.from(this).inflate(R.layout.layout_update_history, null, false)
            updateHistoryFooter!!.tag = "History"
            val rv = updateHistoryFooter!!.findViewById<RecyclerView>(R.id.update_history_recyclerview)
            val recentMonthHeader = LayoutInflater.from(this).inflate(R.layout.layout_item_common_head, null, false)
            val title = recentMonthHeader.findViewById<TextView>(R.id.common_head_title)
            title.setText("更新历史")
            historyAdapter.setHeaderView(recentMonthHeader)
            rv?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            rv?.adapter = historyAdapter
            // With no footer yet it becomes the only footer; with one footer that is not itself it
            // is appended after it. Example: if recommendations arrived first, the order becomes
            // recommend then history.
            if (updateAdapter.footerLayoutCount == 0) {
                updateAdapter.setFooterView(updateHistoryFooter)
            } else if (updateAdapter.footerLayoutCount == 1 && updateAdapter.footerLayout.getChildAt(0).tag != updateHistoryFooter?.tag) {
                updateAdapter.addFooterView(updateHistoryFooter)
            }
        }
    }

    /**
     * A null list yields empty card data, and a null title becomes "". All delegates are
     * registered before the data is set.
     */
    private fun setRecommendHeaders(batchRecommendList: ArrayList<ViewCardData>?) {
        for (delegate in SmartCardConfig.getAllAdapterDelegate()) {
            spanSmartAdapter.addDelegate(delegate)
        }
        val data = ArrayList<SmartCardData>()
        batchRecommendList?.forEach {
            data.add(SmartCardData(it.data, it.viewCardId.toString(), it.cardId.toString(), it.title ?: ""))
        }
        spanSmartAdapter.setDataItems(data)
        if (recommendHeadView == null) {
            recommendHeadView = LayoutInflater.from(this).inflate(R.layout.layout_update_recommend, null, false)
            recommendHeadView!!.tag = "Recommend"
            val rv = recommendHeadView!!.findViewById<RecyclerView>(R.id.cardview)
            rv.layoutManager = LinearLayoutManager(this)
            rv.adapter = spanSmartAdapter
            if (updateAdapter.footerLayoutCount == 0) {
                updateAdapter.setFooterView(recommendHeadView)
            } else if (updateAdapter.footerLayoutCount == 1 && updateAdapter.footerLayout.getChildAt(0).tag != recommendHeadView?.tag) {
                // Inserted at index 0, so the recommendations sit above the history whichever
                // arrives first.
                updateAdapter.addFooterView(recommendHeadView, 0)
            }
        }
    }

    private fun observeViewModel() {
        viewModel = ViewModelProviders.of(this).get(UpdateViewModel::class.java)
        viewModel?.updates?.observe(this, Observer {
            Log.d(TAG, "getUpdates count = " + it?.size)
            updateAdapter.setNewData(it)
            // Example: two updates of 10 MB and 25 MB sum to 35 MB for lastCapacity. The button is
            // only made visible for more than one update; with exactly one it keeps its current
            // visibility.
            if (it != null && it.isNotEmpty()) {
                var updateCapacity = 0L
                it.forEach {
                    updateCapacity += it.fileSize
                }
                if (it.size > 1) {
                    updateAll?.visibility = View.VISIBLE
                }
                lastCapacity = NumberUtils.fileSizeFormat(updateCapacity)
                // Refreshes the button so the new total appears in the idle text.
                handleLoadingBtn(viewModel?.updating?.value)

                // 有待更新应用，设置待更新头部
                setUpdateHeader()
                loadingLayout?.setNetworkStateImmediately(NetworkState.LOADED) // 待更新有数据，一定要显示出来
                // 记录已展示的待更新信息
                val realUpdates = UpdateRepository.instance.allUpdates
                val currentUpdates = UpdateIdentifier(realUpdates)
                PreferenceHelper.instance.put("showed_update_info", currentUpdates.toString())
            } else {
                updateAll?.visibility = View.GONE
                setUpdateEmptyHeader()
                // With no pending updates, the empty state shows only when both the history and
                // the recommendations are empty as well.
                if (historyAdapter.data == null || historyAdapter.data.size == 0) { // 没有待更新，没有更新历史
                    if (spanSmartAdapter.getDataCount() == 0) { // 没有待更新，没有更新历史，没有推荐
                        loadingLayout?.setNetworkStateImmediately(NetworkState.NOTHING) // 只有 Header ，显示空状态
                    } else { // 没有待更新，没有更新历史，有推荐
                        loadingLayout?.setNetworkStateImmediately(NetworkState.LOADED) // 只有推荐，LoadingLayout 关闭
                    }
                } else { // 没有待更新，有更新历史
                    loadingLayout?.setNetworkStateImmediately(NetworkState.LOADED) // 显示历史，LoadingLayout 关闭
                }
            }
        })
        // The observer body is empty; the call is made with true, and its returned LiveData is
        // only subscribed for this lifecycle.
        viewModel?.loadIgnoreAndRequestUpdate(true)?.observe(this, androidx.lifecycle.Observer {
        })

        // These card ids are passed to the view model unchanged.
        val batchRecommend = arrayListOf(4, 14, 15)
        viewModel?.getBatchRecommend(batchRecommend)?.observe(this, Observer {
            // Statuses other than SUCCESS are ignored and leave the loading state as it is.
            when (it.status) {
                Status.SUCCESS -> {
                    val list = it.data as ArrayList<ViewCardData>?
                    Log.d(TAG, "getBatchRecommend ${list?.size}")
                    setRecommendHeaders(list)
                    loadingLayout?.setNetworkStateImmediately(NetworkState.LOADED) // Recommend 准备好了，必须关闭 LoadingLayout
                }
                else -> {
                }
            }
        })

        viewModel?.ignoreUpdatesApp?.observe(this, androidx.lifecycle.Observer {
            Log.d(TAG, "ignore1 number = ${it.size}")
            // Only ignored apps that are still installed are counted; with zero, the right button
            // text is cleared by passing null.
            val realIgnore = it.filter {
                Utils.isPackageInstalled(this, it.packageName)
            }
            val number = realIgnore.size
            if (number == 0) {
                custom_action_bar.setRightButtonText(null)
            } else {
                custom_action_bar.setRightButtonText("已忽略($number)")
                custom_action_bar.setRightButtonListener {
                    val intent = Intent(this, IgnoreUpdateActivity::class.java)
                    startActivity(intent)
                }
            }
        })
        viewModel?.updateHistory?.observe(this, androidx.lifecycle.Observer {
            Log.d(TAG, "new data1 size = ${it?.size}")
            // When no history entry is installed, the adapter data is cleared; otherwise the
            // footer is built or refreshed, and it filters the list again itself.
            if (it.filter {
                Utils.isPackageInstalled(this, it.pkgName)
            }.isNullOrEmpty()) {
                historyAdapter.setNewData(null)
            } else {
                setUpdateHistoryFooter(it)
                loadingLayout?.setNetworkStateImmediately(NetworkState.LOADED)
            }
        })

        // Requires the updating LiveData to already hold a value, because the !! throws if it is
        // null; this sets the button before the first emission.
        handleLoadingBtn(viewModel?.updating?.value!!)
        viewModel?.updating?.observe(this, androidx.lifecycle.Observer {
            Log.d(TAG, "observe111 updating ${it.size} max size = ${viewModel?.maxUpdates}")
            handleLoadingBtn(it)
        })
    }

    /**
     * A non-empty set shows the loading state with the view model's hasUpdates count. Otherwise, a
     * null or non-zero maxUpdates gives the "继续下载并更新" text, and 0 gives the "全部下载并更新" text.
     * Example: after a pause sets -1, the continue text shows; after leaving resets it to 0, the
     * text becomes "全部下载并更新 (共35 MB)".
     */
    private fun handleLoadingBtn(set: HashSet<String>?) {
        if (set != null && set.size > 0) { // updating
            isUpdatingAll = true
            updateAll?.startLoading()
            updateAll?.setCurrentText("正在更新 ( 已完成${viewModel?.hasUpdates}个)", true)
        } else {
            isUpdatingAll = false
            updateAll?.stopLoading()
            if (viewModel?.maxUpdates == null || viewModel?.maxUpdates != 0) {
                if (lastCapacity != null) {
                    updateAll?.setCurrentText("继续下载并更新  ( 已完成${viewModel?.hasUpdates}个)", true)
                } else {
                    updateAll?.setCurrentText("继续下载并更新", true)
                }
            } else if (lastCapacity != null) {
                updateAll?.setCurrentText("全部下载并更新  (共$lastCapacity)", true)
            } else {
                updateAll?.setCurrentText("全部下载并更新", true)
            }
        }
    }

    /**
     * Starting converts each listed update to an AppInfo whose status is synced by the repository,
     * then downloads all of them together. Stopping clears the view model's update item, sets the
     * counter to -1 and stops each download by package name.
     */
    private fun handleUpdateAll(updating: Boolean) {
        // 下载处理
        Log.d("updateall1", "updating = $updating")
        if (updating) {
            val downloading = mutableListOf<AppInfo>()
            updateAdapter.data.forEach {
                val installInfo = it.toAppInfo()
                downloading.add(NetworkPackageRepository.instance.syncAppInfoStatus(installInfo))
            }

            // Each callback adds one to maxUpdates. Example: starting from 0 with three listed
            // apps, the third callback brings it to 3, which equals the list size and clears
            // isUpdatingAll.
            DownloadManager.instance.startDownload(downloading, { _: Int, _: AppInfo ->
                if (updating) {
                    viewModel?.let { it.setMaxUpdates(it.maxUpdates + 1) }
                    Log.d("updateall1", "install MaxUpdates = ${viewModel?.maxUpdates}")
                    updateAll?.setCurrentText("正在安装 (已完成${viewModel?.hasUpdates}个)", true)
                }
                if (viewModel?.maxUpdates == updateAdapter.data.size) {
                    Log.d("updateall1", "isUpdatingAll = $isUpdatingAll")
                    isUpdatingAll = false
                }
            })
        } else {
            Log.d("updateall1", "pause updating = $updating")
            isUpdatingAll = updating
            viewModel?.clearUpdateItem()
            viewModel?.setMaxUpdates(-1)
            updateAdapter.data.forEach {
                DownloadManager.instance.stopDownload(it.packageName)
            }
        }
    }

    /**
     * handleBack runs before super, so MainActivity is started before this page finishes; the
     * counter is reset afterwards.
     */
    override fun onBackPressed() {
        handleBack()
        super.onBackPressed()
        viewModel?.setMaxUpdates(0)
    }

    /**
     * Only an automatic entry starts MainActivity; otherwise back simply leaves the page.
     */
    private fun handleBack() {
        // 通过 auto 方式进入时，返回主界面
        if (enterByAuto) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        }
    }

    companion object {
        const val TAG = "UpdateActivity"

        const val HOST = "update"
        const val KEY_ENTER_BY_AUTO = "auto"

        /**
         * Builds a URI with scheme sppage, host update, and the auto parameter as "true" or
         * "false"; handleIntent reads the flag under the same key.
         */
        fun forStartUri(auto: Boolean): String {
            return UrlBuilder.empty()
                .withScheme("sppage")
                .withHost(HOST)
                .addParameter(KEY_ENTER_BY_AUTO, auto.toString())
                .toString()
        }
    }
}
