/*
 * Shows a list of app rows for card 10027, with each row's colors taken from the atmosphere info
 * on its item. onBindViewHolder splits each item's rowVal through RowValUtil into three text rows
 * and two optional star ratings, and colors them from detailAtmosphereInfo. It then loads the
 * icon, sets up the download button with the card's reporting fields and adds an exposure report
 * item on every bind. A row click first sends a click report and then routes to the app detail
 * page. Every row shares the card-level constructor values, which feed both the reports and the
 * download button.
 */
package com.tencent.southpole.appstore.card.card_10027

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tencent.ratingbar.AndRatingBar
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.card.common.bean.CardUtil
import com.tencent.southpole.appstore.card.common.bean.RowValUtil
import com.tencent.southpole.appstore.card.common.bean.SoftCoreInfoWithStyle
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.ButtonV3Style
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import com.tencent.southpole.common.ui.widget.download.DownloadProgressButtonV3
import com.tencent.southpole.common.ui.widget.download.setStyle

/**
 * viewSource, cardType and groupPosition are fixed for each adapter. cardId and cardName can be
 * changed, and they are read at bind and click time, so a change affects rows bound or clicked
 * after it.
 */
class CardWithStyle_Adapter_10027(
    private val viewSource: String,
    private val cardType: String,
    private val groupPosition: Int,
    var cardId: String = "",
    var cardName: String = ""
) : RecyclerView.Adapter<CardWithStyle_Adapter_10027.VH>() {
    /**
     * Assigning this directly, as Card_Delegate_10027 does on a fresh adapter, does not notify the
     * RecyclerView; setData does.
     */
    var mDatas: List<SoftCoreInfoWithStyle> = listOf()

    /**
     * Replaces the whole list and redraws every row, with no item-level diffing.
     */
    fun setData(data: List<SoftCoreInfoWithStyle>) {
        this.mDatas = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.apply {
            val detailAtmosphereInfo = mDatas[position].detailAtmosphereInfo
            val softCoreInfo = mDatas[position].softCoreInfo
            // rowVal must be non-null for every item; otherwise binding throws
            // NullPointerException.
            val rowValUtil = RowValUtil(softCoreInfo.rowVal!!)
            findViewById<TextView>(R.id.name).text = rowValUtil.rowOne
            findViewById<TextView>(R.id.name).setTextColor(detailAtmosphereInfo.headingTextColor)
            findViewById<TextView>(R.id.type).text = rowValUtil.rowTwo
            findViewById<TextView>(R.id.type).setTextColor(detailAtmosphereInfo.descTextColor)
            findViewById<TextView>(R.id.info).text = rowValUtil.rowThree
            findViewById<TextView>(R.id.info).setTextColor(detailAtmosphereInfo.descTextColor)
            // A negative grade hides the bar, and zero or above shows it, so 0 gives a visible
            // empty bar while -1 removes the bar from the layout.
            if (rowValUtil.rowTwoGradeStar >= 0) {
                findViewById<AndRatingBar>(R.id.rating_bar).rating =
                    rowValUtil.rowTwoGradeStar
                findViewById<AndRatingBar>(R.id.rating_bar).visibility = View.VISIBLE
            } else {
                findViewById<AndRatingBar>(R.id.rating_bar).visibility = View.GONE
            }
            if (rowValUtil.rowThreeGradeStar >= 0) {
                findViewById<AndRatingBar>(R.id.rowThree_rating_bar).rating =
                    rowValUtil.rowThreeGradeStar
                findViewById<AndRatingBar>(R.id.rowThree_rating_bar).visibility = View.VISIBLE
            } else {
                findViewById<AndRatingBar>(R.id.rowThree_rating_bar).visibility = View.GONE
            }
            // A missing package name becomes "", and a missing or non-numeric versionCode such as
            // "1.2" becomes 0, before the installed-package repository is asked whether to show
            // the new tag.
            val showNewTag = InstalledPackageRepository.get().showNewTag(
                softCoreInfo.pkgName ?: "",
                softCoreInfo.versionCode?.toIntOrNull() ?: 0,
                softCoreInfo.appChannel
            )
            // 更新信息
            Glide.with(context)
                .loadIcon(softCoreInfo.iconUrl)
                .intoIcon(findViewById(R.id.icon), softCoreInfo.tagUrl, showNewTag)

            // The listener is replaced on each bind, so it always refers to the item now at this
            // position. The click report is sent before navigation.
            holder.itemView.setOnClickListener {
                UserActionReport.reportAppDetailClick(
                    softCoreInfo.pkgName,
                    viewSource,
                    cardType,
                    groupPosition,
                    cardId,
                    cardName,
                    softCoreInfo.name,
                    softCoreInfo.betaSubStatus?.toIntOrNull() ?: 0,
                    softCoreInfo.isBeta?.toIntOrNull() ?: 0
                )
                // The source label is built from the current cardId: cardId "55" gives "CARD_55",
                // and an empty id gives "CARD_".
                val appDetailActivityUri = AppDetailActivity.forStartUri(softCoreInfo.pkgName, softCoreInfo.rc, "CARD_$cardId")
                Router.handleScheme(holder.itemView.context, appDetailActivityUri)
            }
            (findViewById(R.id.download) as DownloadButton).apply {
                // position is the row inside this card, and groupPosition is the card's position
                // in the outer list.
                setData(softCoreInfo.toAppInfo(position, groupPosition))
                // An empty viewSource leaves the button's view source as it is.
                if (this@CardWithStyle_Adapter_10027.viewSource.isNotEmpty()) {
                    setViewSource(this@CardWithStyle_Adapter_10027.viewSource)
                }
                setCardType(this@CardWithStyle_Adapter_10027.cardType)
                setCardPosition(groupPosition.toString())
                setCardId(this@CardWithStyle_Adapter_10027.cardId)
                setCardName(this@CardWithStyle_Adapter_10027.cardName)
            }

            // The same download view is cast to DownloadProgressButtonV3 here. templateId 0 picks
            // the base style and any other value picks the light style, matching how the delegate
            // colors its header.
            if (detailAtmosphereInfo.templateId == 0) {
                (findViewById(R.id.download) as DownloadProgressButtonV3).setStyle(ButtonV3Style.BASE_3)
            } else {
                (findViewById(R.id.download) as DownloadProgressButtonV3).setStyle(ButtonV3Style.LIGHT_3)
            }
            // 上报
            ReportManager.getInstance().addReportItem(
                ReportManager.REPORT_TYPE_EXPOSURE,
                CardUtil.softCoreInfoToReportInfo(softCoreInfo, 1, position, groupPosition)
            )
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * Every row uses the same layout and the default view type 0, which is the type the delegate's
     * shared pool caps at five.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_item_1, parent, false)
        return VH(v)
    }

    /**
     * The holder has no fields, so views are looked up with findViewById on each bind.
     */
    inner class VH(v: View) : RecyclerView.ViewHolder(v)
}
