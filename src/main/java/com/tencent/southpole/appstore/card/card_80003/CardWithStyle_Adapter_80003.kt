/*
 * Renders a list of SoftCoreInfo app entries as card_item_1 rows for the 80003 card. Each bind
 * parses the entry's rowVal into three text rows with optional star ratings and loads the icon
 * with its tag overlay. It also makes the row open the app detail page and report the click,
 * configures the download button with the card's context, and queues an exposure report. The
 * owning delegate supplies the card context through the constructor and the rows through mDatas or
 * setData.
 */
package com.tencent.southpole.appstore.card.card_80003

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
import com.tencent.southpole.appstore.card.common.bean.CardUtil
import com.tencent.southpole.appstore.card.common.bean.RowValUtil
import com.tencent.southpole.appstore.utils.PixelTool
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.SoftCoreInfo
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.DownloadButton

class CardWithStyle_Adapter_80003(
    private val viewSource: String,
    private val cardType: String,
    private val groupPosition: Int,
    var cardId: String = "",
    var cardName: String = "",
    var withBg: Boolean = false
) :
    RecyclerView.Adapter<CardWithStyle_Adapter_80003.VH>() {

    /**
     * Replaced as a whole. Assigning it directly does not notify observers, so that only works
     * before the adapter is attached, which is how the delegate uses it.
     */
    var mDatas = listOf<SoftCoreInfo>()


    fun setData(data: List<SoftCoreInfo>) {
        mDatas = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VH, index: Int) {
        val view = holder.itemView
        val data = mDatas[index]
        // Throws if rowVal is null, so every entry must carry one.
        val util = RowValUtil(data.rowVal!!)
        view.findViewById<TextView>(R.id.name).text = util.rowOne
        view.findViewById<TextView>(R.id.type).text = util.rowTwo
        view.findViewById<TextView>(R.id.info).text = util.rowThree
        // A negative grade hides the bar, while 0 still shows it with no stars filled. For
        // example, -1 gives GONE and 3.5 shows three and a half stars.
        if (util.rowTwoGradeStar >= 0) {
            view.findViewById<AndRatingBar>(R.id.rating_bar).rating = util.rowTwoGradeStar
            view.findViewById<AndRatingBar>(R.id.rating_bar).visibility = View.VISIBLE
        } else {
            view.findViewById<AndRatingBar>(R.id.rating_bar).visibility = View.GONE
        }
        if (util.rowThreeGradeStar >= 0) {
            view.findViewById<AndRatingBar>(R.id.rowThree_rating_bar).rating =
                util.rowThreeGradeStar
            view.findViewById<AndRatingBar>(R.id.rowThree_rating_bar).visibility = View.VISIBLE
        } else {
            view.findViewById<AndRatingBar>(R.id.rowThree_rating_bar).visibility = View.GONE
        }
        // A null pkgName becomes "" and a missing or non-numeric versionCode becomes 0 before the
        // new-tag check.
        val showTag = InstalledPackageRepository.get()
            .showNewTag(data.pkgName ?: "", data.versionCode?.toIntOrNull() ?: 0, data.appChannel)
        Glide.with(view.context)
            .loadIcon(data.iconUrl)
            .intoIcon(view.findViewById<ImageView>(R.id.icon), data.tagUrl, showTag)
        // withBg is fixed for the adapter, so recycled rows always get the same branch. With it
        // they get the card background; without it they get 8dp of top and bottom padding instead.
        if (withBg) {
            view.background = (view.context.getDrawable(R.drawable.collection_apk_card_background))
        } else {
            holder.itemView.setPadding(
                0,
                PixelTool.dip2px(view.context, 8f),
                0,
                PixelTool.dip2px(view.context, 8f)
            )
        }
        // The listener is replaced on every bind, so it always uses the entry currently shown in
        // this row.
        holder.itemView.setOnClickListener {
            UserActionReport.reportAppDetailClick(
                data.pkgName,
                viewSource,
                cardType,
                groupPosition,
                cardId,
                cardName,
                data.name,
                data.betaSubStatus?.toIntOrNull() ?: 0,
                data.isBeta?.toIntOrNull() ?: 0
            )
            // The source passed to the detail page is "CARD_" plus cardId, so cardId "12" gives
            // "CARD_12" and an empty cardId gives "CARD_".
            Router.handleScheme(
                holder.itemView.context, AppDetailActivity.forStartUri(
                    data.pkgName,
                    data.rc,
                    "CARD_" + cardId
                )
            )
        }

        val downloadButton = view.findViewById<DownloadButton>(R.id.download)
        downloadButton.setData(data.toAppInfo(index, groupPosition))
        downloadButton.apply {
            // An empty viewSource leaves the button's own view source unchanged.
            if (this@CardWithStyle_Adapter_80003.viewSource.isNotEmpty()) {
                setViewSource(this@CardWithStyle_Adapter_80003.viewSource)
            }
            setCardType(this@CardWithStyle_Adapter_80003.cardType)
            setCardPosition(groupPosition.toString())
            setCardId(this@CardWithStyle_Adapter_80003.cardId)
            setCardName(this@CardWithStyle_Adapter_80003.cardName)
        }

        // One exposure item is added on every bind, so a row scrolled back into view is reported
        // again. The entry's index and the card's group position go with it.
        ReportManager.getInstance().addReportItem(
            ReportManager.REPORT_TYPE_EXPOSURE,
            CardUtil
                .softCoreInfoToReportInfo(
                    data,
                    1,
                    index,
                    groupPosition
                )
        )
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.card_item_1, parent, false)
        return VH(view)
    }

    inner class VH(v: View) : RecyclerView.ViewHolder(v)
}
