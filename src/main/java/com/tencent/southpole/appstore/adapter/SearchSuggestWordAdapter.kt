/*
 * Binds the rows of a search-suggestion list. A row is either a suggestion word, with the typed
 * key coloured, or an app with its size or booking count, icon, download button and ad exposure
 * reporting. Tapping the download button on an eligible app row expands a recommendation panel
 * under that row. Only one panel is open at a time, tracked by lastClickItem, lastDisplayItem and
 * lastDisplayView. Recommendations are fetched once per entity and cached on it, then shown
 * through one SearchAppRecommendAdapter shared by all rows.
 */
package com.tencent.southpole.appstore.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.mia.advservice.sdk.card.AdvAdCardApi
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.common.bean.CardUtil
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.search.SuggestWordEntity
import com.tencent.southpole.common.model.vo.AppInfo
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.model.vo.toReportItem
import com.tencent.southpole.common.report.ReportConstant
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.NumberUtils
import com.tencent.southpole.common.utils.log.Log
import jce.southpole.GetSearchInstallRecomMoreDataReq

class SearchSuggestWordAdapter(appList: List<SuggestWordEntity>?) :
    BaseMultiItemQuickAdapter<SuggestWordEntity, BaseViewHolder>(appList) {

    /**
     * Card id passed to the recommendation mapping and to the recommendation exposure report.
     */
    private val cardId = "联想词,搜索推荐"

    /**
     * One instance serves every row; each showData call overwrites its data and triggerApp, so it
     * only ever reflects the panel opened last.
     */
    private var recommendAdapter = SearchAppRecommendAdapter()

    /**
     * Package names whose rc exposure has already been sent; keeps that report to once per package
     * for the adapter's lifetime.
     */
    private val reportedItems = HashSet<String>()
    /**
     * Remembers the attach listener put on each icon view, so a recycled holder can drop the
     * previous item's listener before adding a new one; otherwise listeners pile up and report
     * exposures for stale items.
     */
    private val attachListeners = HashMap<View, View.OnAttachStateChangeListener>()
    /**
     * Stub of the currently expanded row, hidden when another row expands or when a recommendation
     * request fails.
     */
    private var lastDisplayView: ViewStub? = null

    init {
        addItemType(SuggestWordEntity.TYPE_APP, R.layout.layout_suggest_app)
        addItemType(SuggestWordEntity.TYPE_WORD, R.layout.layout_suggest_word)
    }

    override fun convert(helper: BaseViewHolder?, item: SuggestWordEntity?) {
        if (helper?.itemViewType == SuggestWordEntity.TYPE_WORD) {
            val spannedBuilder = SpannableStringBuilder(item?.word)
            if (item?.word != null && item.key != null) {
                // Only the first occurrence is coloured, e.g. word "photo editor" with key "edit"
                // gives index 6 and a span over characters 6 to 10; a key not in the word gives -1
                // and no span.
                val index = item.word!!.indexOf(item.key!!)
                if (index >= 0) {
                    spannedBuilder.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_base_1)),
                        index, index + item.key!!.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
            helper.getView<TextView>(R.id.suggest_word_title).text = spannedBuilder
        } else if (helper?.itemViewType == SuggestWordEntity.TYPE_APP) {
            item?.let {
                val appInfo =
                    item.searchAppInfo?.toAppInfo("SearchActivity", "联想词", helper.layoutPosition)
                val appName = item.searchAppInfo?.appName
                helper.setText(R.id.suggest_app_name, appName)
                // Comparing with false sends a null appInfo to the booking branch, which then
                // shows a count of 0.
                if (appInfo?.isBookOnlyApp == false) {
                    val byteSize = item.searchAppInfo?.fileSize!!
                    if (appInfo?.showAdFlag == 1) {
                        helper.setText(
                            R.id.suggest_app_size,
                            "广告 " + NumberUtils.fileSizeFormat(byteSize)
                        )
                    } else {
                        helper.setText(R.id.suggest_app_size, NumberUtils.fileSizeFormat(byteSize))
                    }
                    // An exposure item is queued on every bind of a non-booking app row, not once
                    // per app.
                    ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_EXPOSURE, appInfo?.toReportItem(ReportConstant.CLICK_TYPE_NORMAL))

                } else {
                    helper.setText(
                        R.id.suggest_app_size,
                        NumberUtils.chineseFormat(item.searchAppInfo?.bookingCount ?: 0) + "人已预约"
                    )
                }
                // 应用图标是否显示NEW标签
                val isNewIcon =
                    item.searchAppInfo?.run {
                        // Whether the icon gets a NEW tag is decided from the package name,
                        // version code and channel together.
                        InstalledPackageRepository.get()
                            .showNewTag(pkgName, versionCode, appchannel)
                    } ?: false
                val iconView = helper.getView<ImageView>(R.id.suggest_app_icon)
                Glide.with(iconView).loadIcon(item.searchAppInfo?.iconUrl)
                    .placeholder(R.drawable.card_icon_background).intoIcon(iconView, showNew = isNewIcon)
                val downloadButton = helper.getView<DownloadButton>(R.id.suggest_app_downloadbtn)
                downloadButton.setData(appInfo)
                iconView.tag = ""
                // Runs on every bind, whether or not the new item carries ad data, so a non-ad
                // item never inherits an ad listener.
                attachListeners.remove(iconView)?.let { iconView.removeOnAttachStateChangeListener(it) }
                if (appInfo?.amsAdJsonStr.isNullOrEmpty().not()) {
                    val listener = object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // The rc exposure is sent once per package, while the ad-JSON exposure
                            // below fires on every attach of the icon.
                            if (!reportedItems.contains(appInfo?.pkgName)) {
                                appInfo?.pkgName?.let { reportedItems.add(it) }
                                AdvAdCardApi.getInstance().onExposure(appInfo?.rc)
                            }
                            AdvAdCardApi.getInstance().onExposure(appInfo?.amsAdJsonStr, "AD_POS_ID_PLACEHOLDER", iconView)
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                        }
                    }
                    iconView.addOnAttachStateChangeListener(listener)
                    attachListeners[iconView] = listener
                }
                val stubView = helper
                    .getView<ViewStub>(R.id.search_recommend_view_stub)
                // Rebinding a recycled holder re-expands the panel only for the item last clicked,
                // and collapses every other row's stub.
                if (item == lastClickItem) {
                    stubView.visibility = View.VISIBLE
                    showData(helper, appInfo, item)
                } else {
                    stubView.visibility = View.GONE
                }

                downloadButton.setOnClickCallback(object : DownloadButton.OnClickedCallback {
                    override fun onClicked(view: View) {
                        if (appInfo == null) {
                            return
                        }
                        // Eligible states are a normal download that cannot be booked, an update,
                        // or a paused download; && binds tighter than ||, so the booking check
                        // applies to the first state only.
                        val isCanShowRecommend = (appInfo.state == DownloadStatus.STATUS_DOWNLOAD_NORMAL &&
                                !appInfo.isAppCanBook
                                || appInfo.state == DownloadStatus.STATUS_UPDATE
                                || appInfo.state == DownloadStatus.STATUS_DOWNLOAD_PAUSED)
                        // 联网连接情况下才会出现联想推荐词
                        if (isCanShowRecommend && NetworkUtils.isConnected() && lastDisplayItem != item
                        ) {
                            lastClickItem = item
                            stubView.visibility = View.VISIBLE
                            showData(helper, appInfo, item)
                            // The previous row's stub is hidden before lastDisplayView is
                            // replaced, keeping only one panel visible.
                            lastDisplayView?.run { visibility = View.GONE }
                            lastDisplayItem = item
                            lastDisplayView = stubView
                        }
                    }
                })
            }
        }
    }

    /**
     * Item whose panel convert should show expanded; also checked when a fetch completes to decide
     * whether to display it.
     */
    private var lastClickItem: SuggestWordEntity? = null
    /**
     * Item currently expanded; cleared on request failure so the same row can be expanded again.
     */
    private var lastDisplayItem: SuggestWordEntity? = null

    /**
     * Fills the recommendation panel inside holder for item, fetching recommendations when item
     * has none cached; does nothing when appInfo is null.
     */
    private fun showData(holder: BaseViewHolder, appInfo: AppInfo?, item: SuggestWordEntity) {
        if (appInfo == null) {
            return
        }
        val tvRecommendTitle = holder.getView<TextView>(R.id.tv_app_recommend_title)
        tvRecommendTitle.text = "下载了" + item.searchAppInfo?.appName + "的人还下载了"
        val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
        // A fresh three-column grid layout manager is set on every call.
        recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        // Recommendations are requested only when none are cached on the entity; later expansions
        // reuse item.recommend.
        if (item.recommend.isNullOrEmpty()) {
            val req = GetSearchInstallRecomMoreDataReq().apply { pkgName = appInfo.pkgName }
            ApiRepository.getAppStoreService().getSearchInstallRecommendMore(req)
                .observeForever { apiResponse ->
                    when (apiResponse) {
                        is ApiSuccessResponse -> {
                            // The mapped result is cached on the entity even if the row was
                            // collapsed meanwhile, so reopening it needs no new request.
                            item.recommend = CardUtil.mapToSoftCoreInfoWithAppSearchRecommend(
                                apiResponse.body.data,
                                "SearchActivity",
                                cardId,
                                appInfo.name
                            )
                            // 判断是否还是当前展开点击的，如果点击别的收起了，就不显示了
                            if (lastClickItem == item) {
                                // 上报曝光，只有与服务器请求成功后才上报
                                UserActionReport.reportShowAppSearchRecommend(appInfo.name, cardId)
                                recommendAdapter.data = item.recommend
                                // 设置触发该推荐的应用名称
                                recommendAdapter.triggerApp = appInfo.name
                                recyclerView.adapter = recommendAdapter
                                Log.d("SearchResultAdapter", "展示${appInfo.name} 推荐信息")
                            } else {
                                Log.d("SearchResultAdapter", "条目已经关闭")
                            }
                        }
                        else -> {
                            // 请求错误需要把状态还原了
                            lastDisplayItem = null
                            lastClickItem = null
                            lastDisplayView?.run { visibility = View.GONE }
                        }
                    }
                }
        }
        // Runs immediately after starting a request too, so on a first expansion the panel is
        // bound to the still-empty item.recommend until the response callback fills it in.
        recommendAdapter.data = item.recommend
        // 设置触发该推荐的应用名称
        recommendAdapter.triggerApp = appInfo.name
        recyclerView.adapter = recommendAdapter

    }
}
