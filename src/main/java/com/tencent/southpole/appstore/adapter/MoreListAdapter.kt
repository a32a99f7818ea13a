/*
 * Binds a list of AppInfo rows to app_info_item views, filling in the name, two text rows,
 * optional star ratings, the icon and a download button from each row's values. Each bind reports
 * an exposure. A click reports a click and then either hands the item to the ad SDK or opens the
 * app detail page through the router. Items with a nonempty ad string also get an attach listener
 * that reports ad exposure, and attachListeners makes sure a recycled view holds only the listener
 * of the row it shows now.
 */
package com.tencent.southpole.appstore.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.mia.advservice.sdk.card.AdvAdCardApi
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.card.common.bean.RowValUtil
import com.tencent.southpole.common.model.download.DownloadManager
import com.tencent.southpole.common.model.download.utils.AdvDataUtils
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.toReportItem
import com.tencent.southpole.common.model.vo.toVo
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import com.tencent.southpole.common.utils.log.Log

import jce.southpole.AppInfo
import android.widget.ImageView
import android.widget.TextView
import com.tencent.ratingbar.AndRatingBar

/**
 * viewSource is a source key, optionally followed by a colon and an extra value that becomes the
 * card id of each item's vo.
 */
class MoreListAdapter(private val viewSource: String?) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * These extension properties call findViewById on every access, so each read in
     * onBindViewHolder is a fresh lookup in the item view.
     */
    private val View.name: TextView get() = findViewById(R.id.name)
    private val View.type: TextView get() = findViewById(R.id.type)
    private val View.info: TextView get() = findViewById(R.id.info)
    private val View.rating_bar: AndRatingBar get() = findViewById(R.id.rating_bar)
    private val View.rowThree_rating_bar: AndRatingBar get() = findViewById(R.id.rowThree_rating_bar)
    private val View.icon: ImageView get() = findViewById(R.id.icon)
    private val View.download: DownloadButton get() = findViewById(R.id.download)

    var listData: ArrayList<AppInfo> = ArrayList()
    /**
     * Package names whose rc exposure has already been sent. The set lives as long as the adapter,
     * so each package gets that exposure at most once even across setData calls, and rows with the
     * same package share one entry.
     */
    private val reportedItems = HashSet<String>()
    // Attach listener currently set on each item view; removed when that view is bound again.
    private val attachListeners = HashMap<View, View.OnAttachStateChangeListener>()

    /**
     * Keeps the caller's list reference instead of copying it, and notifyDataSetChanged redraws
     * every row.
     */
    fun setData(data: ArrayList<AppInfo>) {
        this.listData = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.app_info_item, parent, false) as View
        return BaseViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val holderDataInfo = listData[position]
        holder.itemView.apply {
            val rvu = RowValUtil(holderDataInfo.rowVal)
            name.text = rvu.rowOne
            // When betaSubStatus is 2, the second and third rows are built with the c_base_1
            // color; any other value takes the plain rowTwo and rowThree texts.
            if (holderDataInfo.betaSubStatus == 2) {
                type.text =
                    rvu.getRowTwo(this.context.getColor(R.color.c_base_1))
                info.text =
                    rvu.getRowThree(this.context.getColor(R.color.c_base_1))
            } else {
                type.text = rvu.rowTwo
                info.text = rvu.rowThree
            }
            // A negative star value means no rating, so the bar is set to GONE, which also hides a
            // bar left visible by the row this recycled view showed before.
            if (rvu.rowTwoGradeStar >= 0) {
                rating_bar.rating = rvu.rowTwoGradeStar
                rating_bar.visibility = View.VISIBLE
            } else {
                rating_bar.visibility = View.GONE
            }
            if (rvu.rowThreeGradeStar >= 0) {
                rowThree_rating_bar.rating = rvu.rowThreeGradeStar
                rowThree_rating_bar.visibility = View.VISIBLE
            } else {
                rowThree_rating_bar.visibility = View.GONE
            }
            // This runs after info is set, so the ad label goes in front of whichever third-row
            // text was chosen above.
            if (holderDataInfo.showAdFlag == 1) {
                info.text = "广告 ${info.text}"
            }
            // Example: "home:42" gives sourceKey "home" and extra "42", "home" gives "home" and
            // "", and a null viewSource gives a null key and "". With more than one colon, only
            // the first two parts are used.
            val preViewSource = viewSource?.split(":")
            val sourceKey =
                if ((preViewSource?.size ?: 0) > 1) preViewSource?.get(0) else viewSource
            val viewSourceExtra = if ((preViewSource?.size ?: 0) > 1) preViewSource?.get(1) else ""

            val vo = holderDataInfo.toVo(
                source = sourceKey,
                cardId = viewSourceExtra,
                itemPos = position
            )
            val downloadBtn = download as DownloadButton
            downloadBtn.setData(vo)

            // Nothing is loaded for a null or empty icon url. The new-tag flag comes from the
            // installed package repository for this package, version code and channel.
            if (!holderDataInfo.iconUrl.isNullOrEmpty()) {
                val showNewIcon = InstalledPackageRepository.get()
                    .showNewTag(
                        holderDataInfo.pkgName,
                        holderDataInfo.versionCode,
                        holderDataInfo.appchannel
                    )
                Glide.with(this.context).loadIcon(holderDataInfo.iconUrl).intoIcon(icon, null, showNewIcon)
            }

            // report exposure
            val reportItem = vo.toReportItem()
            // This is added on every bind, so a row scrolled back into view is reported again.
            ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_EXPOSURE, reportItem)
            this.setOnClickListener {
                val reportClickItem = vo.toReportItem()
                ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_CLICK, reportClickItem)
                // report app detail click
                UserActionReport.reportAppDetailClick(
                    holderDataInfo.pkgName, viewSource, "", null, "", "", holderDataInfo.name,
                    holderDataInfo.betaSubStatus, holderDataInfo.isBeta
                )
                // Union ads sync the ad with the download manager and let the ad SDK jump. Every
                // other item opens the detail page, and those with isYybAd 1 first report the
                // click to the ad SDK.
                val advJsonStr = holderDataInfo.amsAdJsonStr ?: ""
                // A null ad string is treated as empty, so such an item opens the detail page.
                if (AdvDataUtils.isUnionAd(advJsonStr, holderDataInfo.isYybAd)) {
                    DownloadManager.getInstance()
                        .syncUnionAd(holderDataInfo.pkgName, advJsonStr)
                    AdvAdCardApi.getInstance().click2Jump(advJsonStr, "YOUR_AD_POS_ID", holder.itemView)
                } else {
                    if (holderDataInfo.isYybAd == 1) {
                        AdvAdCardApi.getInstance().clickReport(advJsonStr, "YOUR_AD_POS_ID", holder.itemView)
                    }
                    Router.handleScheme(
                        this.context,
                        AppDetailActivity.forStartUri(
                            holderDataInfo.pkgName, holderDataInfo.rc, null, null,
                            holderDataInfo.betaAppActionType.toString(), advJsonStr, holderDataInfo.apkUrl
                        )
                    )
                }
            }
        }
        holder.itemView.tag = ""
        // Only ad items get an attach listener, and a view keeps only the listener of its current
        // row.
        attachListeners.remove(holder.itemView)?.let { holder.itemView.removeOnAttachStateChangeListener(it) }
        // The listener captures holderDataInfo and holder, so it keeps reporting this row until
        // the next bind of this view removes it.
        if (!TextUtils.isEmpty(holderDataInfo.amsAdJsonStr)) {
            val listener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                            // The rc exposure is sent once per package name, but the ad string
                            // exposure below is sent on every attach, including each re-attach
                            // after scrolling.
                            if (!reportedItems.contains(holderDataInfo.pkgName)) {
                    reportedItems.add(holderDataInfo.pkgName)
                    AdvAdCardApi.getInstance().onExposure(holderDataInfo.rc)
                }
                    Log.d("AdvManagerGdt", "onExposure start ${holderDataInfo.pkgName}")
                    AdvAdCardApi.getInstance().onExposure(holderDataInfo.amsAdJsonStr,
                        "YOUR_AD_POS_ID", holder.itemView)
                }
                // Detaching does nothing, and the listener stays in place until the view is bound
                // again.
                override fun onViewDetachedFromWindow(v: View) {
                }
            }
            holder.itemView.addOnAttachStateChangeListener(listener)
            attachListeners[holder.itemView] = listener
        }
    }
}
