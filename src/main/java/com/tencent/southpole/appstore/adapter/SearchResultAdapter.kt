/*
 * Binds search results into rows showing each app's name, icon, download button, brief and stats
 * line, and can open an inline recommendation grid under one row at a time. convert fills each
 * row, and a qualifying click on the download button marks that row as open, shows its ViewStub
 * and calls showData. showData fetches recommendations once per entity and caches them on it. Rows
 * are recycled, so convert reopens the stub only for the entity equal to lastDisplayItem and moves
 * each icon's attach listener to the currently bound app.
 */
package com.tencent.southpole.appstore.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.mia.advservice.sdk.card.AdvAdCardApi
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.common.ViewUtils
import com.tencent.southpole.appstore.card.common.bean.CardUtil
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.search.SearchResultEntity
import com.tencent.southpole.common.model.vo.AppInfo
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.model.vo.toReportItem
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.NumberUtils
import com.tencent.southpole.common.utils.log.Log
import jce.southpole.GetSearchInstallRecomMoreDataReq
import jce.southpole.ViewCardData

class SearchResultAdapter(data: MutableList<SearchResultEntity>?) :
    BaseMultiItemQuickAdapter<SearchResultEntity, BaseViewHolder>(data) {
    /**
     * Card identifier passed to the recommendation mapping and to the recommendation-shown report.
     */
    private val cardId = "结果页,搜索推荐"

    private var recommendAdapter = SearchAppRecommendAdapter()

    /**
     * Package names whose rc exposure has already been sent. The set lives as long as the adapter,
     * so each package sends that call at most once, while the ad-JSON exposure call runs on every
     * attach.
     */
    private val reportedItems = HashSet<String>()

    // Attach listener currently set on each icon view; removed when that view is bound again.
    private val attachListeners = HashMap<View, View.OnAttachStateChangeListener>()

    /**
     * The one entity whose recommendation area is open. convert compares each bound item to it by
     * equality to decide whether the stub is shown.
     */
    var lastDisplayItem: SearchResultEntity? = null

    /**
     * Stub of the open row. It is hidden when another row opens or when a recommendation fetch
     * fails.
     */
    var lastDisplayView: ViewStub? = null

    /**
     * Entity of the latest qualifying click. showData's asynchronous callback checks it, so a late
     * response fills the grid only if no other row has been opened since.
     */
    var lastClickItem: SearchResultEntity? = null

    init {
        addItemType(SearchResultEntity.TYPE_APPINFO, R.layout.layout_search_result)
    }

    override fun convert(helper: BaseViewHolder?, item: SearchResultEntity?) {
        val softInfo = item?.searchapps
        helper!!.setText(R.id.search_result_appname, softInfo?.appName)
        // Falls back to false when the entity has no searchapps, so the icon is drawn without the
        // new tag.
        val showNewTag =
            softInfo?.let {
                InstalledPackageRepository.get()
                    .showNewTag(it.pkgName, it.versionCode, it.appchannel)
            }
                ?: false
        Glide.with(helper.getView<View>(R.id.search_result_icon))
            .loadIcon(item?.searchapps?.iconUrl)
            .placeholder(R.drawable.card_icon_background)
            .intoIcon(helper.getView<ImageView>(R.id.search_result_icon), showNew = showNewTag)
        val appInfo =
            item?.searchapps?.toAppInfo(
                "SearchActivity", "搜索结果", helper.layoutPosition
            )
        val downloadButton = helper.getView<DownloadButton>(R.id.search_result_downloadbtn)
        downloadButton.setData(appInfo)
        val icon = helper.getView<ImageView>(R.id.search_result_icon)
        icon.tag = ""
        // The icon view keeps only the ad exposure listener of the app it is bound to now, so a
        // recycled icon view reports no earlier app's ad.
        attachListeners.remove(icon)?.let { icon.removeOnAttachStateChangeListener(it) }
        // Only apps carrying ad JSON get a listener. Exposure is sent when the icon is attached to
        // a window, not when the row is bound.
        if (!TextUtils.isEmpty(appInfo?.amsAdJsonStr)) {
            val listener = object :  View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    if (!reportedItems.contains(appInfo?.pkgName)) {
                        appInfo?.pkgName?.let { reportedItems.add(it) }
                        AdvAdCardApi.getInstance().onExposure(appInfo?.rc)
                    }
                    AdvAdCardApi.getInstance().onExposure(appInfo?.amsAdJsonStr, "YOUR_AD_POSITION_ID", icon)
                }

                override fun onViewDetachedFromWindow(v: View) {

                }
            }
            icon.addOnAttachStateChangeListener(listener)
            attachListeners[icon] = listener
        }

        // Without the else branch, a recycled row would keep showing another entity's open
        // recommendation area.
        val viewStub = helper.getView<ViewStub>(R.id.search_recommend_view_stub)
        if (item == lastDisplayItem){
            viewStub.visibility = View.VISIBLE
            showData(helper, appInfo, item!!)
        }else{
            viewStub.visibility = View.GONE
        }
        downloadButton.setOnClickCallback(object : DownloadButton.OnClickedCallback {
            override fun onClicked(view: View) {
                // The area opens for a plain download that cannot be booked, an update, or a
                // paused download, and only when the network is connected and this row is not
                // already open. A bookable app in the normal state never opens it.
                appInfo?.let {
                    //点击按钮增加显示
                    if (((it.state == DownloadStatus.STATUS_DOWNLOAD_NORMAL && !it.isAppCanBook)
                                || it.state == DownloadStatus.STATUS_UPDATE
                                || it.state == DownloadStatus.STATUS_DOWNLOAD_PAUSED)
                        && NetworkUtils.isConnected()
                        && lastDisplayItem != item
                    ) {
                        //刷新列表视图
                        lastClickItem = item
                        viewStub.visibility = View.VISIBLE
                        showData(helper, it, item!!)
                        // The old stub must be hidden before lastDisplayView is overwritten, or
                        // the previous row would stay open.
                        lastDisplayView?.visibility = View.GONE
                        lastDisplayItem = item
                        lastDisplayView = viewStub
                    }
                }
            }

        })
        val editorIntro = item?.searchapps?.editorIntro
        if (TextUtils.isEmpty(editorIntro)) {
            helper.getView<View>(R.id.search_result_brief).visibility = View.GONE
        } else {
            helper.setVisible(R.id.search_result_brief, true)
            helper.setText(R.id.search_result_brief, item?.searchapps?.editorIntro)
        }
        var adLabel = ""
        if (item?.searchapps?.showAdFlag == 1) {
            adLabel = "广告 "
        }

        // The stats line shows installs, rating and size unless betaSubStatus is 2 and isBeta is
        // not 1. For example, betaSubStatus 2 with isBeta 0 shows the booking count instead.
        if (item?.searchapps?.betaSubStatus != 2 || item?.searchapps?.isBeta == 1) {
            helper.setText(
                R.id.search_result_other,
                "$adLabel${NumberUtils.chineseFormat(item?.searchapps?.downCount ?: 0)}次安装 ${
                    String.format("%.1f", item?.searchapps?.rating)
                }分 ${NumberUtils.fileSizeFormat(item?.searchapps?.fileSize!!)}"
            )
        } else {
            helper.setText(
                R.id.search_result_other,
                "$adLabel${NumberUtils.chineseFormat(item?.searchapps?.bookingCount ?: 0)}人已预约"
            )
            // Booking-only rows return here, so they never reach the exposure report below.
            return
        }
        //上报
        ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_EXPOSURE, appInfo?.toReportItem(null))
    }

    /**
     * Fills the recommendation title and a three-column grid. When the entity has no cached
     * recommendations it requests them by package name, and the result arrives later through the
     * observer.
     */
    fun showData(helper: BaseViewHolder, appInfo: AppInfo?, item: SearchResultEntity) {
        appInfo?.let {
            val textView = helper.getView<TextView>(R.id.tv_app_recommend_title)
            textView.text = "下载了" + item.searchapps?.appName + "的人还下载了"
            val recyclerView = helper.getView<RecyclerView>(R.id.recycler_view)
            recyclerView.setLayoutManager(GridLayoutManager(mContext, 3))
            // Both null and an empty list trigger a new request. A cached non-empty list skips the
            // network call on later binds.
            if (item.recommend == null || item.recommend.isNullOrEmpty()) {
                ApiRepository.appStoreService
                    .getSearchInstallRecommendMore(
                        GetSearchInstallRecomMoreDataReq()
                            .apply {
                                pkgName = it.pkgName
                            }
                    ).observeForever { response ->
                        if (response is ApiSuccessResponse<*>) {
                            // The mapped list is stored on the entity itself, which is what lets
                            // later binds of this item reuse it.
                            val viewCardData = response.body as ViewCardData?
                            item.recommend = CardUtil.mapToSoftCoreInfoWithAppSearchRecommend(
                                viewCardData!!.data,
                                "SearchActivity",
                                cardId, it.name
                            )
                            // If the user has since opened a different row, the data stays cached
                            // but the grid is not set.
                            if (lastClickItem == item) {
                                UserActionReport.reportShowAppSearchRecommend(it.name, cardId)
                                recommendAdapter.data = item.recommend
                                //点击触发的app
                                recommendAdapter.triggerApp = it.name
                                recyclerView.adapter = recommendAdapter
                                Log.d("SearchResultAdapter", "展示" + it.name + " 推荐信息")
                            } else {
                                Log.d("SearchResultAdapter", "条目已经关闭")
                            }
                        } else {
                            // Any non-success response closes the open state: both markers are
                            // cleared and the current stub is hidden.
                            lastDisplayItem = null
                            lastClickItem = null
                            lastDisplayView?.visibility = View.GONE
                        }
                    }
            }

            // Runs immediately even when a request is pending, so the grid is set with whatever
            // the entity holds at that moment. The callback above sets it again once data arrives.
            recommendAdapter.data = item.recommend
            //点击触发的app
            recommendAdapter.triggerApp = it.name
            recyclerView.adapter = recommendAdapter
        }
    }

    /**
     * Only the load-more layout gets its Lottie view set up with the base colour. Every other
     * layout is returned as the base adapter built it.
     */
    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val view = super.getItemView(layoutResId, parent)
        if (layoutResId == R.layout.layout_search_loadmore) {
            ViewUtils.setupLottieAnimView(
                parent!!.context,
                view.findViewById<LottieAnimationView>(R.id.search_load_more_lottie_view),
                R.color.c_base_1
            )
        }
        return view
    }
}
