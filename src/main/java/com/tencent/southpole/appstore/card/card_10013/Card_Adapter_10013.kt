/*
 * Binds a list of SoftCoreInfo records into app rows inflated from app_info_item, forming the
 * inner list of the card built by Card_Delegate_10013. For each row, RowValUtil turns the record's
 * rowVal into the title, two coloured sub-lines and two optional star ratings. The DownloadButton
 * gets the card identifiers and the record converted to app info. The constructor's groupPosition,
 * cardId and cardName describe the outer card and go into download tagging, click reports and the
 * detail-page link, so every row of one adapter shares them.
 */
package com.tencent.southpole.appstore.card.card_10013

import android.text.TextUtils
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
import com.tencent.southpole.appstore.card.common.bean.RowValUtil
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.SoftCoreInfo
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.DownloadButton

/**
 * viewSource may be null; it is pushed to the download button only when non-empty, but it is
 * passed as is to click reports.
 */
class Card_Adapter_10013(
    var dataList: List<SoftCoreInfo>,
    var viewSource: String?,
    private val groupPosition: Int,
    var cardId: String = "",
    var cardName: String = ""
) : RecyclerView.Adapter<Card_Adapter_10013.VH>() {
    /**
     * Holds no view references, so onBindViewHolder looks every child up through itemView with
     * findViewById on each bind.
     */
    inner class VH(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.app_info_item, parent, false)
        return VH(v)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val info = dataList[position]
        val view = holder.itemView
        // rowVal is parsed afresh on every bind; nothing is cached per position.
        val rowValUtil = RowValUtil(info.rowVal)
        // A negative star value hides the bar, and any value from zero up shows it. Both branches
        // set visibility because a recycled row may still carry the previous item's state.
        if (rowValUtil.rowTwoGradeStar >= 0) {
            view.findViewById<AndRatingBar>(R.id.rating_bar).rating = rowValUtil.rowTwoGradeStar
            view.findViewById<AndRatingBar>(R.id.rating_bar).visibility =
                View.VISIBLE
        } else {
            view.findViewById<AndRatingBar>(R.id.rating_bar).visibility =
                View.GONE
        }
        // The third-row bar follows the same rule, read from rowThreeGradeStar.
        if (rowValUtil.rowThreeGradeStar >= 0) {
            view.findViewById<AndRatingBar>(R.id.rowThree_rating_bar).rating =
                rowValUtil.rowThreeGradeStar
            view.findViewById<AndRatingBar>(R.id.rowThree_rating_bar).visibility =
                View.VISIBLE
        } else {
            view.findViewById<AndRatingBar>(R.id.rowThree_rating_bar).visibility =
                View.GONE
        }
        view.findViewById<TextView>(R.id.name).setText(rowValUtil.rowOne)
        // Sub-lines two and three are built with the c_base_1 colour, resolved from the row's
        // context at bind time.
        view.findViewById<TextView>(R.id.type).setText(rowValUtil.getRowTwo(view.context.getColor(R.color.c_base_1)))
        view.findViewById<TextView>(R.id.info).setText(rowValUtil.getRowThree(view.context.getColor(R.color.c_base_1)))
        val downloadBtn: DownloadButton = view.findViewById<DownloadButton>(R.id.download)
        // A null or empty viewSource leaves whatever viewSource the button already holds.
        if (!viewSource.isNullOrEmpty()) {
            downloadBtn.viewSource = viewSource
        }
        downloadBtn.cardType = Card_Delegate_10013.TAG
        // cardPosition is the outer card's position as text, not this row's index; the row index
        // goes only into toAppInfo.
        downloadBtn.cardPosition = groupPosition.toString()
        downloadBtn.cardId = cardId
        downloadBtn.cardName = cardName
        view.findViewById<DownloadButton>(R.id.download).setData(info.toAppInfo(position, groupPosition))
        // The icon is loaded only when iconUrl is non-empty. For the new-tag check a missing
        // package name becomes an empty string, and a versionCode that does not parse as Int, such
        // as "12a", becomes 0.
        if (!TextUtils.isEmpty(info.iconUrl)) {
            val showNewTag = InstalledPackageRepository.get().showNewTag(
                info.pkgName ?: "",
                info.versionCode?.toIntOrNull() ?: 0, info.appChannel
            )
            Glide.with(view.context).loadIcon(info.iconUrl).intoIcon(
                view.findViewById<ImageView>(R.id.icon),
                info.tagUrl,
                showNewTag
            )
        }
        // A row click first sends the detail-click report, then routes to the app detail page;
        // beta fields that are null or non-numeric are reported as 0.
        view.setOnClickListener {
            UserActionReport.reportAppDetailClick(
                info.pkgName,
                viewSource,
                Card_Delegate_10013.TAG,
                groupPosition,
                cardId,
                cardName,
                info.name,
                info.betaSubStatus?.toIntOrNull() ?: 0,
                info.isBeta?.toIntOrNull() ?: 0
            )
            // The detail link carries the source as "CARD_" followed by cardId, so an empty cardId
            // gives just "CARD_".
            Router.handleScheme(
                view.context,
                AppDetailActivity.forStartUri(info.pkgName, info.rc, "CARD_" + cardId),

                )
        }
    }
}
