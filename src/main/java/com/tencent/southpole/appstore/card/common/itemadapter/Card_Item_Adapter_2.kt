/*
 * Shows a list of card items as rows, each with three text lines, up to two star ratings, an icon
 * with a tag overlay and a download button. setData swaps in the list, and each bind reads the
 * item's softCoreInfo and rowVal. Tapping a row adds a click report, sends a user action report
 * and then routes to the app detail screen. The constructor values viewSource, cardType,
 * groupPosition, cardId and cardName feed both the reports and the download button.
 */
package com.tencent.southpole.appstore.card.common.itemadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tencent.ratingbar.AndRatingBar
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.card.CardDataInfoWithSoftCoreInfo
import com.tencent.southpole.appstore.card.common.bean.CardUtil
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.DownloadButton

class Card_Item_Adapter_2(
    private val viewSource:String,
    private val cardType:String,
    private val groupPosition:Int,
    var cardId: String = "",
    var cardName: String = "") : RecyclerView.Adapter<Card_Item_Adapter_2.VH>() {

    var mDatas: List<CardDataInfoWithSoftCoreInfo.ItemInfo> = listOf()

    /**
     * Replaces the whole list and redraws every visible row, with no diffing of old and new items.
     */
    fun setData(data: List<CardDataInfoWithSoftCoreInfo.ItemInfo>) {
        mDatas = data
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: VH, position: Int) {
        val itemView = holder.itemView
        val softCoreInfo = mDatas[position].softCoreInfo
        val rowVal = mDatas[position].rowVal
        itemView.findViewById<TextView>(R.id.name).text = rowVal.rowOne
        itemView.findViewById<TextView>(R.id.type).text = rowVal.rowTwo
        itemView.findViewById<TextView>(R.id.info).text = rowVal.rowThree
        // Only a negative value hides the bar, so 0f still shows an empty bar while -1f hides it;
        // both branches set visibility because recycled rows keep the last state.
        if (rowVal.rowTwoGradeStar >= 0f) {
            itemView.findViewById<AndRatingBar>(R.id.rating_bar).rating = rowVal.rowTwoGradeStar
            itemView.findViewById<AndRatingBar>(R.id.rating_bar).visibility = View.VISIBLE
        }else {
            itemView.findViewById<AndRatingBar>(R.id.rating_bar).visibility = View.GONE
        }
        if (rowVal.rowThreeGradeStar >= 0f) {
            itemView.findViewById<AndRatingBar>(R.id.rowThree_rating_bar).rating = rowVal.rowThreeGradeStar
            itemView.findViewById<AndRatingBar>(R.id.rowThree_rating_bar).visibility = View.VISIBLE
        }else {
            itemView.findViewById<AndRatingBar>(R.id.rowThree_rating_bar).visibility = View.GONE
        }

        // A missing pkgName becomes "" and a versionCode that is null or not an integer, such as
        // "12a", becomes 0 before the repository decides on the new tag.
        val showNewTag = InstalledPackageRepository.get().showNewTag(
            softCoreInfo.pkgName?:"", softCoreInfo.versionCode?.toIntOrNull() ?:0, softCoreInfo.appChannel)
        Glide.with(itemView.context).loadIcon(softCoreInfo.iconUrl).intoIcon(itemView.findViewById<ImageView>(R.id.icon),
            softCoreInfo.tagUrl,showNewTag)

        // The listener is set again on each bind so it captures this row's softCoreInfo rather
        // than one from a recycled row.
        holder.itemView.setOnClickListener {

            ReportManager.getInstance()
                .addReportItem(ReportManager.REPORT_TYPE_CLICK, CardUtil.softCoreInfoToReportInfo(softCoreInfo,2))

            UserActionReport.reportAppDetailClick(softCoreInfo.pkgName,viewSource,cardType, groupPosition,cardId,cardName,softCoreInfo.name,softCoreInfo.betaSubStatus?.toIntOrNull() ?:0,softCoreInfo.isBeta?.toIntOrNull() ?:0)

            // The source tag is "CARD_" plus cardId, so cardId "7" gives "CARD_7" and the default
            // empty cardId gives "CARD_".
            Router.handleScheme(
                holder.itemView.context,
                AppDetailActivity.forStartUri(
                    softCoreInfo.pkgName, softCoreInfo.rc,
                    "CARD_${cardId}"
                )
            )

        }
        val downloadButton = itemView.findViewById<DownloadButton>(R.id.download)
        downloadButton.setData(softCoreInfo.toAppInfo())

        val downloadBtn=downloadButton
        // Only a non-empty viewSource is copied onto the button, while the other card fields are
        // set on every bind.
        if(viewSource.isNotEmpty()) {
            downloadBtn.viewSource=(viewSource)
        }
        downloadBtn.cardType=(cardType)
        downloadBtn.cardPosition=(groupPosition.toString())
        downloadBtn.cardId=(cardId)
        downloadBtn.cardName =(cardName)

    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v:View? =
            LayoutInflater.from(parent.context).inflate(R.layout.card_item_1, parent, false)
        // inflate with attachToRoot false returns the inflated layout root, which the not-null
        // assertion relies on.
        return VH(v!!)
    }

    inner class VH(v: View) :RecyclerView.ViewHolder(v){

    }

}
