/*
 * Binds a list of app entries into the rows of an app card. Each row shows three text lines with
 * optional star ratings, an icon and a download button, all coloured by the entry's atmosphere
 * settings. Data is handed in whole through setData, or by assigning mDatas before the adapter is
 * attached, and onBindViewHolder reads the entry at the given position. On every bind it also
 * wires a row click that reports the tap and routes to the app detail screen, passes the card's
 * source, type, position, id and name to the download button, and queues an exposure report.
 */
package com.tencent.southpole.appstore.card.card_10009

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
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
import com.tencent.southpole.common.ui.widget.download.setStyle
import android.widget.ImageView
import android.widget.TextView
import com.tencent.ratingbar.AndRatingBar
import com.tencent.southpole.common.ui.widget.download.DownloadButton

class CardWithStyle_Adapter_10009(
    private val viewSource: String,
    private val cardType: String,
    private val groupPosition: Int,
    var cardId: String = "",
    var cardName: String = ""
) : RecyclerView.Adapter<CardWithStyle_Adapter_10009.VH>() {
    /**
     * Each of these getters calls findViewById on every access and caches nothing, so
     * onBindViewHolder, which touches name twice, does two lookups for it.
     */
    private val View.name: TextView get() = findViewById(R.id.name)
    private val View.type: TextView get() = findViewById(R.id.type)
    private val View.info: TextView get() = findViewById(R.id.info)
    private val View.rating_bar: AndRatingBar get() = findViewById(R.id.rating_bar)
    private val View.rowThree_rating_bar: AndRatingBar get() = findViewById(R.id.rowThree_rating_bar)
    private val View.icon: ImageView get() = findViewById(R.id.icon)
    private val View.download: DownloadButton get() = findViewById(R.id.download)

    /**
     * Assigning this directly skips notifyDataSetChanged, which only works before the adapter is
     * attached, as the delegate does; once attached, use setData instead.
     */
    var mDatas: List<SoftCoreInfoWithStyle> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<SoftCoreInfoWithStyle>) {
        mDatas = data
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VH, position: Int) = with(holder.itemView) {
        val detailAtmosphereInfo = mDatas[position].detailAtmosphereInfo
        val softCoreInfo = mDatas[position].softCoreInfo
        // rowVal must be non-null; a null value throws here and aborts the bind.
        val rowValInfo = RowValUtil(softCoreInfo.rowVal!!)

        name.text = rowValInfo.rowOne
        name.setTextColor(detailAtmosphereInfo.headingTextColor)
        type.text = rowValInfo.rowTwo
        type.setTextColor(detailAtmosphereInfo.descTextColor)
        info.text = rowValInfo.rowThree
        info.setTextColor(detailAtmosphereInfo.descTextColor)
        // A negative star value hides the bar, so -1 means no rating is shown, while 0 still shows
        // an empty bar.
        if (rowValInfo.rowTwoGradeStar >= 0) {
            rating_bar.rating = rowValInfo.rowTwoGradeStar
            rating_bar.visibility = View.VISIBLE
        } else {
            rating_bar.visibility = View.GONE
        }
        if (rowValInfo.rowThreeGradeStar >= 0) {
            rowThree_rating_bar.rating = rowValInfo.rowThreeGradeStar
            rowThree_rating_bar.visibility = View.VISIBLE
        } else {
            rowThree_rating_bar.visibility = View.GONE
        }

        // A missing package name or an unparsable version code falls back to an empty string and
        // 0.
        val showNewTag =
                InstalledPackageRepository.get()
                    .showNewTag(softCoreInfo.pkgName ?: "",
                        softCoreInfo.versionCode?.toIntOrNull() ?: 0,
                        softCoreInfo.appChannel)
        val requestManager = Glide.with(context)
        requestManager.loadIcon(softCoreInfo.iconUrl).intoIcon(icon, softCoreInfo.tagUrl, showNewTag)
        // The listener is replaced on every bind, so it always captures the entry now at this
        // position rather than one from an earlier bind.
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
            // The source tag prefixes the card id, so a cardId of "42" becomes "CARD_42".
            Router.handleScheme(
                holder.itemView.context, AppDetailActivity.forStartUri(softCoreInfo.pkgName, softCoreInfo.rc, "CARD_" + cardId)
            )
        }
        download.setData(softCoreInfo.toAppInfo(position, groupPosition))
        // An empty viewSource leaves the button's own view source unchanged.
        if (viewSource.isNotEmpty()) {
            download.setViewSource(viewSource)
        }
        download.setCardType(cardType)
        download.setCardPosition(groupPosition.toString())
        download.setCardId(cardId)
        download.setCardName(cardName)
        // templateId 0 selects the base style and any other value the light style, matching the
        // delegate's colours for the title and change controls.
        if (detailAtmosphereInfo.templateId == 0) {
            download.setStyle(ButtonV3Style.BASE_3)
        } else {
            download.setStyle(ButtonV3Style.LIGHT_3)
        }
        // The exposure item is added on every bind, including rebinds of recycled rows scrolled
        // back into view.
        ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_EXPOSURE, CardUtil.softCoreInfoToReportInfo(softCoreInfo, 1, position, groupPosition))
    }

    override fun getItemCount() = mDatas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(parent.context).inflate(R.layout.card_item_1, parent, false)
        )
    }

    inner class VH(v: View) : RecyclerView.ViewHolder(v)

}
