/*
 * Turns the recommend list of a HotwordEntity into RecyclerView rows, each showing an icon, a
 * name, an ad flag and a DownloadButton, and reports exposure and clicks for them. Each bind
 * queues an exposure report, sets up the download button with the item's view object, and sets a
 * row click that either jumps through the ad card API or opens the app detail page through Router.
 * Rows whose item has ad JSON get an attach listener that sends ad exposure. The adapter keeps one
 * listener per view in a map, and a set of package names so the rc exposure is sent once per
 * package.
 */
package com.tencent.southpole.appstore.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tencent.mia.advservice.sdk.card.AdvAdCardApi
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.common.model.download.DownloadManager
import com.tencent.southpole.common.model.download.utils.AdvDataUtils
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.search.HotwordEntity
import com.tencent.southpole.common.model.vo.toReportItem
import com.tencent.southpole.common.model.vo.toVo
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import com.tencent.southpole.common.utils.log.Log

import jce.southpole.AppInfo

/**
 * `type` is mutable and is read when a click happens, so changing it affects later click reports
 * from rows that are already bound.
 */
class SearchRecommendAdapter(
    private val data: HotwordEntity,
    var type: String
) :
    RecyclerView.Adapter<SearchRecommendAdapter.VH>() {


    /**
     * Package names whose rc exposure has already been sent. It only grows while the adapter
     * lives.
     */
    private val reportedItems = HashSet<String>()
    /**
     * Attach listener currently set on each item view; removed when that view is bound again.
     */
    private val attachListeners = HashMap<View, View.OnAttachStateChangeListener>()



    /**
     * viewType 1 inflates the normal item layout, and every other type inflates the last-item
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return when (viewType) {
            1 -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.search_recommend_item, parent, false)

                VH(v)
            }
            else -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.search_recommend_item_last, parent, false)
                VH(v)
            }
        }

    }

    /**
     * Only the final position gets type 2. With 5 items, position 4 is type 2 and positions 0 to 3
     * are type 1. With one item, position 0 is type 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) 2 else 1
    }

    override fun getItemCount(): Int {
        // An empty recommend list gives no rows.
        return data.recommend.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val appInfo = data.recommend[position]
        holder.itemView.also {
            // This runs on every bind, so rebinding the same position after scrolling queues
            // another exposure. The VO carries source "SearchActivity", the card id, the adapter
            // position and card position 0.
            ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_EXPOSURE,
                appInfo.toVo(
                    "SearchActivity",
                    data.cardId,
                    position,
                    0
                ).toReportItem(1)
            )
            it.findViewById<TextView>(R.id.name).text = appInfo.name
            it.findViewById<DownloadButton>(R.id.download).also {
                it.setViewSource("SearchActivity")
                it.setCardId(data.cardId)
                it.setCardPosition("0")
            }
            it.findViewById<DownloadButton>(R.id.download)
                .setOnClickCallback(object : DownloadButton.OnClickedCallback {
                    override fun onClicked(view: View) {
                        // Reads the holder's current position when the click happens, not the
                        // bound one, and reports it 1-based with action "2". NO_POSITION (-1)
                        // would be reported as "0".
                        val pos = holder.adapterPosition
                        UserActionReport.reportSearchRecommendClick(
                            type,
                            "2",
                            (pos + 1).toString(),
                            appInfo.pkgName,
                            appInfo.name,
                            System.currentTimeMillis().toString()
                        )
                    }

                })
            it.findViewById<DownloadButton>(R.id.download).also {
                it.setData(
                    appInfo.toVo(
                        "SearchActivity",
                        data.cardId,
                        position,
                        0
                    )
                )
            }
            // The showNewTag result decides whether the icon is drawn with the new badge. A null
            // package name is passed as an empty string.
            InstalledPackageRepository.get()
                .showNewTag(appInfo.pkgName ?: "",
                    appInfo.versionCode,
                    appInfo.appchannel).also { showTag ->
                    Glide.with(BaseApplication.getApplication())
                        .loadIcon(appInfo.iconUrl)
                        .intoIcon(it.findViewById(R.id.icon), showNew = showTag)
                }
            // The ad flag is shown only when showAdFlag is exactly 1.
            if (appInfo.showAdFlag == 1) {
                it.findViewById<TextView>(R.id.adFlag).visibility = View.VISIBLE
            } else {
                it.findViewById<TextView>(R.id.adFlag).visibility = View.GONE
            }
        }
        // Unlike the download callback, this listener captures the bound position. It queues a
        // click report (toReportItem(2)) before routing.
        holder.itemView.setOnClickListener { v ->
            ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_CLICK,
                appInfo.toVo(
                    "SearchActivity",
                    data.cardId,
                    position,
                    0
                ).toReportItem(2)
            )
            UserActionReport.reportAppDetailClick(
                appInfo.pkgName, "SearchActivity",
                "", 0, "","",
                appInfo.name,
                appInfo.betaSubStatus,
                appInfo.isBeta
            )

            // A null ad string is treated as empty, so such an item opens the detail page.
            (appInfo.amsAdJsonStr ?: "").let {
                // Union ads are synced to DownloadManager and then handed to click2Jump, which
                // skips the detail page. Every non-union item goes to the detail page, and items
                // with isYybAd == 1 report the click first.
                if (AdvDataUtils.isUnionAd(it, appInfo.isYybAd)) {
                    DownloadManager.getInstance()
                        .syncUnionAd(appInfo.pkgName, it)
                    AdvAdCardApi.getInstance().click2Jump(
                        it,
                        "YOUR_AD_POSITION_ID", holder.itemView
                    )
                } else {
                    if (appInfo.isYybAd == 1) {
                        AdvAdCardApi.getInstance().clickReport(
                            it,
                            "YOUR_AD_POSITION_ID", holder.itemView
                        )
                    }

                    // The detail URI carries the card id with a "CARD_" prefix and the ad string,
                    // which may be empty.
                    Router.handleScheme(
                        holder.itemView.context,
                        AppDetailActivity.forStartUri(
                            appInfo.pkgName,
                            appInfo.rc,
                            "CARD_${data.cardId}",
                            betaAppActionType = appInfo.betaAppActionType.toString(),
                            amsAdJsonStr = it,
                            apkUrl = appInfo.apkUrl
                        )
                    )
                }
            }


            // Sent for every row click after routing, with action "0" and the 1-based bound
            // position. For example, position 2 reports "3".
            UserActionReport.reportSearchRecommendClick(
                type,
                "0",
                (position + 1).toString(),
                appInfo.pkgName,
                appInfo.name,
                System.currentTimeMillis().toString()
            )
        }
        holder.itemView.tag = ""
        // Only items carrying ad JSON get exposure tracking, and a view keeps only the listener
        // of its current item.
        attachListeners.remove(holder.itemView)?.let { holder.itemView.removeOnAttachStateChangeListener(it) }
        // An item with null or empty ad JSON leaves the view with no listener after the removal
        // above.
        if (!TextUtils.isEmpty(appInfo.amsAdJsonStr)) {
            val listener = object :
                View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The rc exposure is sent once per recorded package name, while the ad JSON
                    // exposure below is sent on every attach, for example each time the row
                    // scrolls back into view.
                    if (!reportedItems.contains(appInfo.pkgName)) {
                        appInfo?.pkgName?.let { reportedItems.add(it) }
                        AdvAdCardApi.getInstance().onExposure(appInfo.rc)
                    }
                    Log.d("AdvManagerGdt","onExposure start ${appInfo.pkgName}")
                    AdvAdCardApi.getInstance().onExposure(
                        appInfo.amsAdJsonStr,
                        "YOUR_AD_POSITION_ID", holder.itemView
                    )
                }

                // Detaching does nothing. The listener stays on the view until it is bound again.
                override fun onViewDetachedFromWindow(v: View) {
                }

            }
            holder.itemView.addOnAttachStateChangeListener(listener)
            // Keyed by view so that the next bind of this view can find this listener and remove
            // it.
            attachListeners[holder.itemView] = listener
        }
    }

    /**
     * Holds no extra fields, so the child views are looked up with findViewById on every bind.
     */
    inner class VH(v: View) : RecyclerView.ViewHolder(v)
}
