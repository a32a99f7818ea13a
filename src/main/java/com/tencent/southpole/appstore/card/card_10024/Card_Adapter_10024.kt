/*
 * Binds each ranked-list row: three text lines, a rank number, a download button tagged with this
 * card's metadata, and an app icon that may carry a new tag. The constructor values are shared by
 * every row, and each bind also installs a click listener that reports the tap and opens the app
 * detail page. Views are looked up with findViewById on every bind.
 */
package com.tencent.southpole.appstore.card.card_10024

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.card.common.bean.CardUtil
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.DownloadButton

/**
 * mDatas is read only by index. cardPosition may be null, and its toString() then passes the text
 * "null" to the download button.
 */
class Card_Adapter_10024(
    private val mDatas: List<Card_Delegate_10024.CardDataInfo_10024.ItemInfo>,
    private var cardType: String = "",
    private val viewSource: String = "",
    private val cardPosition: Int?,
    private var cardId: String = "",
    private var cardName : String = "") : RecyclerView.Adapter<Card_Adapter_10024.VH>() {
    /**
     * Holds no view references, so onBindViewHolder looks each child up from itemView.
     */
    inner class VH(v: View) : RecyclerView.ViewHolder(v) {

    }

    override fun getItemCount() = mDatas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(
                R.layout.card_10024_item_list,
                parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val itemInfo = mDatas[position]
        val softCoreInfo = itemInfo.softCoreInfo
        val view = holder.itemView
        val rowVal = itemInfo.rowVal
        view.findViewById<TextView>(R.id.new_rank_item_appName).text = rowVal.rowOne
        view.findViewById<TextView>(R.id.new_rank_item_appType).text = rowVal.rowTwo
        view.findViewById<TextView>(R.id.new_rank_item_appDesc).text =
                rowVal.rowThree
        // The shown rank is the adapter position plus 4, so position 0 shows "4" and position 2
        // shows "6".
        view.findViewById<TextView>(R.id.new_rank_item_index).text =
                (position + 4).toString()
        val downloadButton = view.findViewById<DownloadButton>(R.id.new_rank_item_download)
        // The button's own viewSource is overwritten only when a non-empty source was given;
        // otherwise the button keeps its existing value.
        if (viewSource.length > 0) {
            downloadButton.viewSource = this.viewSource
        }
        downloadButton.cardType = this.cardType
        downloadButton.cardPosition = this.cardPosition.toString()
        downloadButton.cardId = this.cardId
        downloadButton.cardName = this.cardName
        // This is the same button as downloadButton, looked up again. It gets its data after the
        // card fields above are set.
        view.findViewById<DownloadButton>(R.id.new_rank_item_download).setData(softCoreInfo.toAppInfo(position, cardPosition))
        // A null package name becomes "", and a missing or non-numeric versionCode becomes 0
        // before the new-tag check.
        val isNewApp = InstalledPackageRepository.get().showNewTag(softCoreInfo.pkgName ?: "", softCoreInfo.versionCode?.toIntOrNull()
                ?: 0, softCoreInfo.appChannel)
        val loadIcon = Glide.with(view.context).loadIcon(softCoreInfo.iconUrl)
        loadIcon.intoIcon(view.findViewById(R.id.new_rank_item_appIcon), softCoreInfo.tagUrl, isNewApp)
        // The listener captures position and softCoreInfo at bind time. One tap sends a click
        // report item, then a user-action report with card id "10024" and beta flags defaulting to
        // 0, then routes to the detail URI tagged "CARD_" plus cardId.
        holder.itemView.setOnClickListener {
            ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_CLICK, CardUtil.softCoreInfoToReportInfo(softCoreInfo, 2, position, cardPosition))

            UserActionReport.reportAppDetailClick(softCoreInfo.pkgName, viewSource, "10024", cardPosition, cardId, cardName, softCoreInfo.name, softCoreInfo.betaSubStatus?.toIntOrNull() ?: 0, softCoreInfo.isBeta?.toIntOrNull() ?: 0)
            Router.handleScheme(holder.itemView.context, AppDetailActivity.forStartUri(softCoreInfo.pkgName, softCoreInfo.rc, "CARD_" + this.cardId))
        }
    }


}
