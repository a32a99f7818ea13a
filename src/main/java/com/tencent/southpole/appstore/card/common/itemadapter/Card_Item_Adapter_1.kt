/*
 * Binds a list of app items into the rows of a RecyclerView card: name, type and info text,
 * optional star ratings, an icon with a tag, and a download button. setData replaces the list and
 * redraws every row. onCreateViewHolder picks one of two layouts by cardType, and onBindViewHolder
 * fills the row and wires its click and attach listeners. A click queues a click report and a
 * user-action report, then either hands a union ad to the ad SDK or routes to the app detail page.
 * For items carrying an ad string, attaching the row to the window sends exposure reports, and
 * reportedItems, shared by all rows, limits the rc-based report to once per package name.
 */
package com.tencent.southpole.appstore.card.common.itemadapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tencent.mia.advservice.sdk.card.AdvAdCardApi
import com.tencent.ratingbar.AndRatingBar
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.card.CardDataInfoWithSoftCoreInfo
import com.tencent.southpole.appstore.card.card_10004.Card_Delegate_10004
import com.tencent.southpole.appstore.card.common.bean.CardUtil
import com.tencent.southpole.common.model.download.DownloadManager
import com.tencent.southpole.common.model.download.utils.AdvDataUtils
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.ButtonV3Style
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import com.tencent.southpole.common.ui.widget.download.setStyle
import com.tencent.southpole.common.utils.log.Log

/**
 * cardId and cardName are copied into mutable fields in init. viewSource, cardType and
 * groupPosition are read on every bind and in every report.
 */
class Card_Item_Adapter_1(
    private val viewSource: String,
    private val cardType: String,
    private val groupPosition: Int,
    cardId: String = "",
    cardName: String = ""
) :
    RecyclerView.Adapter<Card_Item_Adapter_1.VH>() {

    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private var mDatas = listOf<CardDataInfoWithSoftCoreInfo.ItemInfo>()
    private var cardId: String = ""
    private var cardName: String = ""
    /**
     * Package names whose rc exposure has already been sent. It lives as long as the adapter, so
     * rebinding or re-attaching a row does not resend that report. A null package name is never
     * recorded.
     */
    private var reportedItems = HashSet<String>()

    init {
        this.cardId = cardId
        this.cardName = cardName
    }


    /**
     * Keeps the given list as is and redraws every row, with no diffing of old and new items.
     */
    fun setData(data: List<CardDataInfoWithSoftCoreInfo.ItemInfo>) {
        mDatas = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.apply {
            val softCoreInfo = mDatas[position].softCoreInfo
            val rowVal = mDatas[position].rowVal
            findViewById<TextView>(R.id.name).text = rowVal.rowOne
            findViewById<TextView>(R.id.type).text = rowVal.rowTwo
            // A showAdFlag of 1 puts a fixed label before the third row's text; any other value
            // shows rowThree unchanged.
            if(softCoreInfo.showAdFlag == 1){
                findViewById<TextView>(R.id.info).text = "广告 " + "${rowVal.rowThree}"
            }else{
                findViewById<TextView>(R.id.info).text = rowVal.rowThree
            }
            // cardType is fixed for the adapter, so every row takes the same branch here. Only
            // when it equals Card_Delegate_10004.TAG are the light text colours and the LIGHT_3
            // button style applied; other types keep the colours from their layout.
            if (cardType == Card_Delegate_10004.TAG) {
                findViewById<TextView>(R.id.name).setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.c_light_1
                    )
                )
                findViewById<TextView>(R.id.type).setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.c_light_2
                    )
                )
                findViewById<TextView>(R.id.info).setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.c_light_2
                    )
                )

                val rdb = findViewById<DownloadButton>(R.id.download)
                rdb.setStyle(ButtonV3Style.LIGHT_3)
            }
            // A negative star value hides the bar, while 0 or more shows it. For example, 4.5
            // shows a bar with 4.5 stars, and -1 hides it.
            if (rowVal.rowTwoGradeStar >= 0) {
                findViewById<AndRatingBar>(R.id.rating_bar).setRating(rowVal.rowTwoGradeStar)
                findViewById<AndRatingBar>(R.id.rating_bar).visibility = View.VISIBLE
            } else {
                findViewById<AndRatingBar>(R.id.rating_bar).visibility = View.GONE
            }
            if (rowVal.rowThreeGradeStar >= 0) {
                findViewById<AndRatingBar>(R.id.rowThree_rating_bar).setRating(rowVal.rowThreeGradeStar)
                findViewById<AndRatingBar>(R.id.rowThree_rating_bar).visibility = View.VISIBLE
            } else {
                findViewById<AndRatingBar>(R.id.rowThree_rating_bar).visibility = View.GONE
            }
            // A missing package name becomes an empty string, and a missing or non-numeric
            // versionCode becomes 0. For example, "12a" gives 0.
            val showNewTag = InstalledPackageRepository.get().showNewTag(
                softCoreInfo.pkgName ?: "",
                softCoreInfo.versionCode?.toIntOrNull() ?: 0,
                softCoreInfo.appChannel
            )
            Glide.with(holder.itemView.context)
                .loadIcon(softCoreInfo.iconUrl)
                .intoIcon(findViewById(R.id.icon), softCoreInfo.tagUrl, showNewTag)
            holder.itemView.setOnClickListener {

                //  データ上报
                val reportInfo = CardUtil.softCoreInfoToReportInfo(softCoreInfo, 2, position, groupPosition)
                // The click report is queued before any branch below, so it is sent whether the
                // row opens an ad or the detail page.
                ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_CLICK, reportInfo)

                UserActionReport.reportAppDetailClick(softCoreInfo.pkgName,
                    viewSource, cardType, groupPosition, this@Card_Item_Adapter_1.cardId,
                    this@Card_Item_Adapter_1.cardName, softCoreInfo.name, softCoreInfo.betaSubStatus?.toIntOrNull() ?: 0, softCoreInfo.isBeta?.toIntOrNull() ?: 0)

                var amsAdJsonStr = softCoreInfo.amsAdJsonStr ?: ""
                // A null ad string is treated as empty, so such an item opens the detail page.
                if (AdvDataUtils.isUnionAd(amsAdJsonStr, softCoreInfo.isYybAd)){
                    //联盟广告
                    DownloadManager.getInstance().syncUnionAd(softCoreInfo.pkgName,amsAdJsonStr)

                    // For union ads, navigation is left to click2Jump, so this branch does not
                    // open the detail page.
                    AdvAdCardApi.getInstance().click2Jump(amsAdJsonStr,"YOUR_AD_POSITION_ID", holder.itemView)
                }else{
                    // Non-union items still open the detail page; only items flagged isYybAd ==
                    // 1 send an ad click report first.
                    if(softCoreInfo.isYybAd == 1){
                        AdvAdCardApi.getInstance().clickReport(amsAdJsonStr,"YOUR_AD_POSITION_ID", holder.itemView)
                    }
                    // The detail uri takes softCoreInfo.amsAdJsonStr itself rather than the local
                    // copy, so a null ad string is passed on as null here.
                    Router.handleScheme(
                        holder.itemView.context,
                        AppDetailActivity.forStartUri(
                            softCoreInfo.pkgName,
                            softCoreInfo.rc,
                            "CARD_${this@Card_Item_Adapter_1.cardId}",
                            betaAppActionType = softCoreInfo.betaAppActionType.toString(),
                            amsAdJsonStr = softCoreInfo.amsAdJsonStr
                        )
                    )
                }
            }
            holder.itemView.tag = ""
            // The listener from an earlier bind of this holder is removed, so a recycled view only
            // reports for the ad item it currently shows.
            holder.attachListener?.let { holder.itemView.removeOnAttachStateChangeListener(it) }
            holder.attachListener = null
            // Rows without an ad string get no attach listener, because the previous one was just
            // removed and attachListener stays null.
            if (!TextUtils.isEmpty(softCoreInfo.amsAdJsonStr)){
                val onAttachStateChangeListener = object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // The rc exposure goes out only once per package name for this adapter.
                        // The ad-string exposure below runs on every attach.
                        if(!reportedItems.contains(softCoreInfo.pkgName)){
                            softCoreInfo.pkgName?.let { reportedItems.add(it) }
                            AdvAdCardApi.getInstance().onExposure(softCoreInfo.rc) //上报曝光
                        }
                        Log.d("AdvManagerGdt", "onExposure start " + softCoreInfo.pkgName + " (Card_Item_Adapter_1.kt:106)")
                        AdvAdCardApi.getInstance().onExposure(softCoreInfo.amsAdJsonStr,"YOUR_AD_POSITION_ID", holder.itemView)
                    }
                    override fun onViewDetachedFromWindow(v: View) {
                    }
                }
                // The listener is stored on the holder so that the next bind of this holder can
                // remove it.
                holder.itemView.addOnAttachStateChangeListener(onAttachStateChangeListener)
                holder.attachListener = onAttachStateChangeListener
            }
            val downloadButton = findViewById<DownloadButton>(R.id.download)
            // An empty viewSource is not passed on, so the button keeps whatever source it already
            // had.
            if (viewSource.isNotEmpty()) {
                downloadButton.setViewSource(viewSource)
            }
            downloadButton.setCardType(cardType)
            downloadButton.setCardPosition(groupPosition.toString())
            downloadButton.setCardId(cardId)
            downloadButton.setCardName(cardName)
            val rdb = findViewById<DownloadButton>(R.id.download)
            // toAppInfo receives the row position and the card's groupPosition along with the
            // item.
            rdb.setData(softCoreInfo.toAppInfo(position, groupPosition))
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * The layout depends only on cardType and not on viewType, so all rows of one adapter share a
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = if (cardType == Card_Delegate_10004.TAG) {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.app_info_item_inner, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.card_item_1, parent, false)
        }
        return VH(view)
    }


    inner class VH(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * Holds the listener added by the last bind of this holder, or null when that item had no
         * ad string.
         */
        var attachListener: View.OnAttachStateChangeListener? = null

    }
}
