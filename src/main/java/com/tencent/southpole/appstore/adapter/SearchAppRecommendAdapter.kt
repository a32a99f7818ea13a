/*
 * Shows up to six recommended apps, each with an icon, title and download button, taken from a
 * list of SoftCoreInfo. Until data is set, six placeholder rows are shown with a tinted title
 * background. Binding a real row wires the icon to a click report and navigation to the app detail
 * page. It also wires the download button to a download-click report that includes triggerApp, and
 * queues an exposure report. triggerApp is read when a download is tapped, so setting it after
 * binding still takes effect.
 */
package com.tencent.southpole.appstore.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.card.common.bean.CardUtil
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.SoftCoreInfo
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.DownloadButton

class SearchAppRecommendAdapter : RecyclerView.Adapter<SearchAppRecommendAdapter.VH>() {
    inner class VH(v: View) : BaseViewHolder(v)
    var triggerApp: String? = null
    /**
     * The setter keeps at most the first six entries, as a view of the given list: ten entries
     * give six rows, and four give four. Assigning does not call any notify method.
     */
    var data: List<SoftCoreInfo>? = null
        set(value) {
            if (value != null) {
                field = if (value.size > 6) value.subList(0, 6)
                else value
            } else {
                field = null
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.app_download_recommend_item, parent, false)
        )
    }

    // Without data, six placeholder items are shown
    override fun getItemCount(): Int {
        val data = this.data
        return data?.size ?: 6
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val itemView = holder.itemView
        val data = data
        // Real rows need a non-null list; with a null list, all six rows take the placeholder
        // branch below.
        if (data != null && position < data.size) {
            // Makes the title background transparent, undoing the placeholder color that a
            // recycled holder may still have.
            holder.setBackgroundColor(
                R.id.title,
                Color.parseColor("#00000000")
            )
            val softCoreInfo = data[position]
            holder.setText(R.id.title, softCoreInfo.name)
            // A missing package name becomes empty and a missing or non-numeric version code
            // becomes 0. The result is passed to the icon loader as showNew.
            val showNewTag = InstalledPackageRepository.get().showNewTag(
                softCoreInfo.pkgName ?: "",
                softCoreInfo.versionCode?.toIntOrNull() ?: 0,
                softCoreInfo.appChannel
            )
            Glide.with(holder.getView<View>(R.id.icon))
                .loadIcon(softCoreInfo.iconUrl)
                .placeholder(R.drawable.bg_icon_loading)
                .intoIcon(holder.getView<ImageView>(R.id.icon), showNew = showNewTag)
            val downloadBtn = holder.getView<DownloadButton>(R.id.btn_download)
            // The position goes to the download button twice, inside the converted AppInfo and as
            // a string in cardPosition; for example, the third row passes 2 and "2".
            downloadBtn.setData(softCoreInfo.toAppInfo(position))
            downloadBtn.cardId = softCoreInfo.cardId
            downloadBtn.cardPosition = position.toString()
            downloadBtn.setOnClickCallback(object : DownloadButton.OnClickedCallback {
                override fun onClicked(view: View) {
                    UserActionReport.reportShowAppSearchRecommendDownloadClick(
                        softCoreInfo.name,
                        softCoreInfo.pkgName,
                        triggerApp,
                        softCoreInfo.cardId
                    )
                }
            })
            holder.getView<View>(R.id.icon).setOnClickListener {
                // A tap on the icon first queues a click report in ReportManager. It then sends
                // the detail-click action, with the beta fields parsed to 0 when missing or
                // non-numeric, and finally opens the detail page with the package name and rc.
                ReportManager.getInstance()
                    .addReportItem(
                        ReportManager.REPORT_TYPE_CLICK, CardUtil.softCoreInfoToReportInfo(
                        softCoreInfo,
                        200,
                        position
                    ))
                UserActionReport.reportAppDetailClick(
                    softCoreInfo!!.pkgName,
                    softCoreInfo.source,
                    cardPosition = position,
                    cardId = softCoreInfo.cardId,
                    appName = softCoreInfo.name,
                    betaSubStatus = softCoreInfo.betaSubStatus?.toIntOrNull() ?: 0,
                    isBeta = softCoreInfo.isBeta?.toIntOrNull() ?: 0
                )
                Router.handleScheme(
                    itemView.context,
                    AppDetailActivity.forStartUri(softCoreInfo.pkgName, softCoreInfo.rc)
                )
            }
            // An exposure item is queued on each bind, so a row that scrolls back into view and is
            // bound again is queued again.
            ReportManager.getInstance()
                .addReportItem(
                    ReportManager.REPORT_TYPE_EXPOSURE, CardUtil.softCoreInfoToReportInfo(
                    softCoreInfo, 1, position
                ))
        } else {
            // Placeholder rows only get the base color on the title; nothing is loaded and no
            // listener is set.
            holder.setBackgroundColor(
                R.id.title,
                itemView.context.getColor(R.color.c_base_3)
            )
        }

    }

}
