/*
 * Card_Adapter_10016 shows one app_info_item row per ItemInfo for card 10016. onBindViewHolder
 * fills three text rows from rowVal and tags the download button with the source, position, id and
 * name of the card. It also shows or hides two rating bars, loads the icon, and on a row click
 * reports the click and then opens the app's detail page. groupPosition is the card's position,
 * while the bound position is the row index.
 */
package com.tencent.southpole.appstore.card.card_10016

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.ratingbar.AndRatingBar
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.card.CardDataInfoWithSoftCoreInfo
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.DownloadButton

class Card_Adapter_10016(
    var dataList: List<CardDataInfoWithSoftCoreInfo.ItemInfo>,
    var viewSource: String?,
    private val groupPosition: Int,
    var cardId: String = "",
    var cardName: String = ""
) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.app_info_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val softCoreInfo = dataList[position].softCoreInfo
        val itemView = holder.itemView
        val rowValUtil = dataList[position].rowVal

        itemView.findViewById<TextView>(R.id.name).text = rowValUtil.rowOne
        // Rows two and three are built with the c_base_1 color, which is looked up through the
        // row's context.
        itemView.findViewById<TextView>(R.id.type).text = rowValUtil.getRowTwo(itemView.context.getColor(R.color.c_base_1))
        itemView.findViewById<TextView>(R.id.info).text = rowValUtil.getRowThree(itemView.context.getColor(R.color.c_base_1))

        val downloadButton = itemView.findViewById<DownloadButton>(R.id.download)
        // A null or empty viewSource skips this call, so the button's source is left as it was.
        if (!viewSource.isNullOrEmpty()) {
            downloadButton.setViewSource(viewSource)
        }
        downloadButton.setCardType(Card_Delegate_10016.TAG)
        downloadButton.setCardPosition(groupPosition.toString())
        downloadButton.setCardId(cardId)
        downloadButton.setCardName(cardName)

        // A negative rowTwoGradeStar hides the bar. For example, 3.5 is shown as the rating, 0
        // still shows the bar, and -1 hides it.
        if (rowValUtil.rowTwoGradeStar >= 0F) {
            itemView.findViewById<AndRatingBar>(R.id.rating_bar).rating = rowValUtil.rowTwoGradeStar
            itemView.findViewById<AndRatingBar>(R.id.rating_bar).visibility = View.VISIBLE
        } else {
            itemView.findViewById<AndRatingBar>(R.id.rating_bar).visibility = View.GONE
        }
        // Both bars have their visibility set in both branches, so a recycled row never keeps the
        // previous app's bar state.
        if (rowValUtil.rowThreeGradeStar >= 0F) {
            itemView.findViewById<AndRatingBar>(R.id.rowThree_rating_bar).rating = rowValUtil.rowThreeGradeStar
            itemView.findViewById<AndRatingBar>(R.id.rowThree_rating_bar).visibility = View.VISIBLE
        } else {
            itemView.findViewById<AndRatingBar>(R.id.rowThree_rating_bar).visibility = View.GONE
        }

        // This is the same view as downloadButton. toAppInfo receives both the row index and the
        // card's groupPosition.
        val button = itemView.findViewById<DownloadButton>(R.id.download)
        val appInfo = softCoreInfo.toAppInfo(position, groupPosition)
        button.setData(appInfo)

        if (!TextUtils.isEmpty(softCoreInfo.iconUrl)) {
            // A null pkgName is passed as an empty name. A versionCode that is null or not a
            // number, such as "12a", is passed as 0.
            val showNewTag = InstalledPackageRepository.get()
                .showNewTag(softCoreInfo.pkgName ?: "", softCoreInfo.versionCode?.toIntOrNull() ?: 0, softCoreInfo.appChannel)
            val builder = Glide.with(itemView.context).loadIcon(softCoreInfo.iconUrl)
            builder.intoIcon(itemView.findViewById(R.id.icon), softCoreInfo.tagUrl, showNewTag)
        }
        itemView.setOnClickListener {
            // Both beta flags arrive as strings, and a null or non-numeric value is reported as 0.
            UserActionReport.reportAppDetailClick(softCoreInfo.pkgName, viewSource, Card_Delegate_10016.TAG, groupPosition, cardId, cardName, softCoreInfo.name, softCoreInfo.betaSubStatus?.toIntOrNull() ?: 0, softCoreInfo.isBeta?.toIntOrNull() ?: 0 )
            // The source in the detail URI is "CARD_" plus cardId, so a cardId of 42 gives
            // CARD_42.
            Router.handleScheme(itemView.context, AppDetailActivity.forStartUri(softCoreInfo.pkgName ,softCoreInfo.rc ,"CARD_" + cardId))
        }
    }
}
