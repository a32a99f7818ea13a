/*
 * Binds one card: a horizontal strip of screenshots above a single app row with an icon, two
 * rating rows, a download button and an optional "more" link. The views are rebuilt only when
 * diffData is true. Screenshot and tag URLs come from indexed keys in the item's originMap, and
 * the app details come from the first dataList entry. The exposure report is queued on every bind.
 * configureViewHolder gives each holder's nested list a horizontal layout and the delegate-wide
 * viewPool, and onDestroy empties that pool.
 */
package com.tencent.southpole.appstore.card.card_10002

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tencent.ratingbar.AndRatingBar
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.card.CardDataConvertUtils
import com.tencent.southpole.appstore.card.CardDataInfoWithSoftCoreInfo
import com.tencent.southpole.appstore.card.card_10003.Card_Adapter_10003
import com.tencent.southpole.appstore.card.common.bean.CardUtil
import com.tencent.southpole.appstore.databinding.Card10003Binding
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import com.tencent.southpole.common.ui.widget.smartcard.base.InnerCardData
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingViewHolder
import com.tencent.southpole.common.utils.log.Log

class Card_Delegate_10003 : BindingAdapterDelegate<CardDataInfoWithSoftCoreInfo>(TAG) {

    /**
     * Shared by the nested screenshot list of every holder this delegate configures, so screenshot
     * views that scroll out of one card can be reused in another.
     */
    var viewPool: RecyclerView.RecycledViewPool? = RecyclerView.RecycledViewPool()

    init {
        // Keeps at most five spare views of view type 0 in the shared pool.
        viewPool!!.setMaxRecycledViews(0, 5)
    }

    override fun getLayoutRes(): Int {
        return R.layout.card_10003
    }

    override fun setVariable(binding: ViewDataBinding, item: CardDataInfoWithSoftCoreInfo, position: Int, diffData: Boolean) {
        val dataList = item.dataList
        // With an empty list nothing is bound and no exposure is reported, since every later step
        // reads dataList[0].
        if (dataList.size < 1) {
            return
        }
        val softCoreInfo = dataList[0].softCoreInfo
        // When diffData is false the views keep what an earlier bind set, and only the exposure
        // report at the end runs.
        if (diffData) {
            val originMap = item.originMap
            val data = ArrayList<Card_Item_Data_10003>()
            val pictureList = ArrayList<String>()
            // indexed keys are read until the first empty value
            var i = 0
            // For example, with snapShotOriginalUrl0 and snapShotOriginalUrl1 set and
            // snapShotOriginalUrl2 missing, pictureList gets two entries. A gap at index 1 would
            // drop index 2 and everything after it.
            while (true) {
                if (originMap.getOrDefault("snapShotOriginalUrl$i", "").isEmpty()) {
                    break
                }
                pictureList.add(originMap.getOrDefault("snapShotOriginalUrl$i", ""))
                i++
            }
            i = 0
            while (true) {
                if (originMap.getOrDefault("snapShot330Url$i", "").isEmpty()) {
                    break
                }
                // Every preview item gets the same full-size pictureList. The number of 330
                // previews alone decides how many items the strip shows, even if the two key
                // series differ in length.
                data.add(Card_Item_Data_10003(originMap.getOrDefault("snapShot330Url$i", ""), pictureList))
                i++
            }
            val cardBinding = binding as Card10003Binding
            val title = item.mainTitle
            // With an empty title the TextView keeps whatever text it already had.
            if (title.isNotEmpty()) {
                cardBinding.title.text = title
            }
            cardBinding.recycleView.adapter = Card_Adapter_10003(data)
            // The card background takes the dark palette color of the first app.
            cardBinding.card.setBackgroundColor(dataList[0].paletteInfo.indexDark1)
            // A missing package name is passed as "", and a versionCode that is missing or not a
            // number is passed as 0.
            val showNewTag = InstalledPackageRepository.get().showNewTag(softCoreInfo.pkgName
                    ?: "", softCoreInfo.versionCode?.toIntOrNull()
                    ?: 0, softCoreInfo.appChannel)
            Glide.with(cardBinding.root.context).loadIcon(softCoreInfo.iconUrl).intoIcon(
                    cardBinding.item.findViewById<ImageView>(R.id.icon),
                    softCoreInfo.tagUrl,
                    showNewTag)
            val appInfo = softCoreInfo.toAppInfo(0, position)
            var tag = ""
            i = 0
            // Each tag is added after a space, so tag0 "a" and tag1 "b" give " a b".
            while (true) {
                if (originMap.getOrDefault("tag$i", "").isEmpty()) {
                    break
                }
                tag = tag + " " + originMap.getOrDefault("tag$i", "")
                i++
            }

            val rowVal = dataList[0].rowVal
            cardBinding.item.findViewById<TextView>(R.id.info).text = tag
            // The rating bar shows only for a positive star value. Zero hides it with GONE, so it
            // takes no space in the row.
            if (rowVal.rowTwoGradeStar > 0) {
                cardBinding.item.findViewById<AndRatingBar>(R.id.rating_bar).rating = rowVal.rowTwoGradeStar
                cardBinding.item.findViewById<AndRatingBar>(R.id.rating_bar).visibility = View.VISIBLE
            } else {
                cardBinding.item.findViewById<AndRatingBar>(R.id.rating_bar).visibility = View.GONE
            }
            if (rowVal.rowThreeGradeStar > 0) {
                cardBinding.item.findViewById<AndRatingBar>(R.id.rowThree_rating_bar).rating = rowVal.rowThreeGradeStar
                cardBinding.item.findViewById<AndRatingBar>(R.id.rowThree_rating_bar).visibility = View.VISIBLE
            } else {
                cardBinding.item.findViewById<AndRatingBar>(R.id.rowThree_rating_bar).visibility = View.GONE
            }
            cardBinding.item.findViewById<TextView>(R.id.info).text = rowVal.rowThree
            cardBinding.item.findViewById<TextView>(R.id.type).text = rowVal.rowTwo
            cardBinding.item.findViewById<TextView>(R.id.name).text = rowVal.rowOne
            val downloadButton = cardBinding.item.findViewById<DownloadButton>(R.id.download)
            // An empty viewSource leaves the button's existing view source as it was.
            if (viewSource.isNotEmpty()) {
                downloadButton.setViewSource(viewSource)
            }
            downloadButton.setCardType(TAG)
            downloadButton.setCardPosition(position.toString())
            downloadButton.setCardId(item.cardId)
            downloadButton.setCardName(item.mainTitle)
            cardBinding.item.findViewById<DownloadButton>(R.id.download).setData(appInfo)
            // A tap reports the click twice, once as a user action and once as a click report
            // item. It then opens the app detail page with a source of "CARD_" plus originMap's
            // cardId, or just "CARD_" when that key is absent. Beta fields that are missing or not
            // numeric are reported as 0.
            cardBinding.item.setOnClickListener {
                UserActionReport.reportAppDetailClick(
                        pkgName = softCoreInfo.pkgName,
                        pageName = viewSource,
                        cardType = TAG,
                        cardPosition = position,
                        cardId = item.cardId,
                        cardName = item.mainTitle,
                        appName = softCoreInfo.name,
                        betaSubStatus = softCoreInfo.betaSubStatus?.toIntOrNull() ?: 0,
                        isBeta = softCoreInfo.isBeta?.toIntOrNull() ?: 0
                )
                ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_CLICK, CardUtil.softCoreInfoToReportInfo(softCoreInfo, 2, 0, position))
                Router.handleScheme(cardBinding.root.context, AppDetailActivity.forStartUri(softCoreInfo.pkgName, softCoreInfo.rc, "CARD_${originMap.getOrDefault("cardId", "")}"))
                Log.w("cardlog", "${softCoreInfo.pkgName}   ${originMap["pkgName0"]}  ${cardBinding.item}  $position")
            }
            val url = item.moreUrl
            // Only visibility depends on the URL. The click listener below is attached either way.
            if (url.isEmpty()) {
                cardBinding.itemMore.visibility = View.GONE
            } else {
                cardBinding.itemMore.visibility = View.VISIBLE
            }
            cardBinding.itemMore.setOnClickListener {
                UserActionReport.reportCardMoreClick(
                        viewSource = viewSource,
                        cardType = TAG,
                        cardId = item.cardId,
                        cardName = item.mainTitle,
                        jumpUrl = url)
                // The title is appended to the URL. For example, "x?id=1" with title "Top" becomes
                // "x?id=1&title=Top".
                Router.handleScheme(cardBinding.root.context, "$url&title=$title")
            }
        }
        // Queued on every bind, including rebinds where diffData is false.
        ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_EXPOSURE, dataList[0].reportItem)
    }

    override fun convertDataType(cardPosition: Int, item: SmartCardData): InnerCardData {
        return CardDataConvertUtils.convertDataTypeWithSoftCoreInfoOnlyOne(cardPosition, item, true)
    }

    override fun configureViewHolder(holder: BindingViewHolder) {
        val binding = holder.binding as Card10003Binding
        // Horizontal layout, which prefetches four screenshot items when the nested list comes
        // into view.
        LinearLayoutManager(binding.root.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
            initialPrefetchItemCount = 4
            binding.recycleView.layoutManager = this
        }
        binding.recycleView.setRecycledViewPool(viewPool)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pooled views. The pool object itself stays, and it is still attached to any
        // configured list.
        viewPool?.clear()
    }

    companion object {
        /**
         * Used as the delegate key, and as the card type in reports and on the download button.
         */
        val TAG = "10003"
    }
}
