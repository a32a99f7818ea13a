/*
 * Binds a CardDataInfoWithSoftCoreInfo into the card_10004 layout. The first entry of dataList
 * fills a featured app block (icon, name, rating, download button and detail link), and the rest
 * go to a nested list through Card_Item_Adapter_1. Views are filled only when setVariable gets
 * diffData true, while exposure reports are queued on every call. All nested lists made by this
 * delegate share one RecycledViewPool, which onDestroy clears.
 */
package com.tencent.southpole.appstore.card.card_10004

import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.CardDataConvertUtils
import com.tencent.southpole.appstore.card.CardDataInfoWithSoftCoreInfo
import com.tencent.southpole.appstore.card.common.itemadapter.Card_Item_Adapter_1
import com.tencent.southpole.appstore.databinding.Card10004Binding
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.smartcard.base.InnerCardData
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingViewHolder

/**
 * Delegate for card type "10004": a banner picture ("bgImgUrl") over the first app, coloured with
 * that app's palette, and the following apps as a list in the light style of Card_Item_Adapter_1.
 */
class Card_Delegate_10004 : BindingAdapterDelegate<CardDataInfoWithSoftCoreInfo>(TAG) {
    companion object {
        val TAG = "10004"
    }

    /**
     * Shared by every card this delegate binds, so rows of one card's list can be reused in
     * another card.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    override fun getLayoutRes(): Int {
        return R.layout.card_10004
    }

    override fun configureViewHolder(holder: BindingViewHolder) {
        super.configureViewHolder(holder)
        val binding = holder.getBinding<Card10004Binding>()
        // The layout manager and the pool are set once per holder, not on every bind.
        binding.recycleView.layoutManager = LinearLayoutManager(binding.root.context)
        binding.recycleView.setRecycledViewPool(viewPool)
    }

    override fun setVariable(
        binding: ViewDataBinding,
        item: CardDataInfoWithSoftCoreInfo,
        position: Int,
        diffData: Boolean
    ) {
        val dataList = item.dataList
        // An empty card binds nothing and reports no exposure.
        if (dataList.isEmpty()) {
            return
        }
        // With diffData false, the views are not touched and only the exposure is reported again.
        if (diffData) {
            val cardBinding = binding as Card10004Binding
            val context = cardBinding.root.context
            cardBinding.title.text = item.mainTitle
            // The banner address comes from the card's raw map, not from dataList.
            Glide.with(context).load(item.originMap.getOrDefault("bgImgUrl", "")).into(cardBinding.banner)

            val first = dataList[0]
            val softCoreInfo = first.softCoreInfo
            // A zero colour leaves the background untouched.
            if (first.paletteInfo.indexDark1 != 0) {
                cardBinding.colorBg.setBackgroundColor(first.paletteInfo.indexDark1)
            }
            val showNewTag = InstalledPackageRepository.get().showNewTag(
                softCoreInfo.pkgName ?: "",
                softCoreInfo.versionCode?.toIntOrNull() ?: 0,
                softCoreInfo.appChannel
            )
            Glide.with(context).loadIcon(softCoreInfo.iconUrl).intoIcon(cardBinding.icon, softCoreInfo.tagUrl, showNewTag)
            cardBinding.name.text = first.rowVal.rowOne
            cardBinding.info.text = first.rowVal.rowThree
            // The bar shows only for a positive star value; 0 or less hides it.
            if (first.rowVal.rowTwoGradeStar > 0) {
                cardBinding.ratingBar.rating = first.rowVal.rowTwoGradeStar
                cardBinding.ratingBar.visibility = View.VISIBLE
            } else {
                cardBinding.ratingBar.visibility = View.GONE
            }
            cardBinding.download.apply {
                // The button keeps its own viewSource unless the delegate has a non-empty one.
                if (this@Card_Delegate_10004.viewSource.isNotEmpty()) {
                    viewSource = this@Card_Delegate_10004.viewSource
                }
                cardType = TAG
                cardPosition = position.toString()
                cardId = item.cardId
                cardName = item.mainTitle
                // The report fields are set above, before setData hands the app over at index 0
                // and the card's position.
                setData(softCoreInfo.toAppInfo(0, position))
            }
            cardBinding.mainAppContainer.setOnClickListener {
                UserActionReport.reportAppDetailClick(
                    softCoreInfo.pkgName, viewSource, TAG, position, item.cardId, item.mainTitle, softCoreInfo.name
                )
                // The source tag is CARD_ followed by the card id, for example CARD_123 for card
                // id 123.
                Router.handleScheme(
                    context,
                    AppDetailActivity.forStartUri(softCoreInfo.pkgName, softCoreInfo.rc, "CARD_${item.cardId}")
                )
            }

            // A new adapter is made on each full bind, and it always takes the delegate's
            // viewSource.
            cardBinding.recycleView.adapter = Card_Item_Adapter_1(
                viewSource = viewSource,
                cardType = TAG,
                groupPosition = position,
                cardId = item.cardId,
                cardName = item.mainTitle
            ).apply {
                // Skips the first entry, already shown in the featured block; with one entry the
                // list is empty.
                setData(dataList.subList(1, dataList.size))
            }

            // The more link shows only when moreUrl is non-empty.
            cardBinding.itemMore.visibility = if (item.moreUrl.isEmpty()) View.GONE else View.VISIBLE
            cardBinding.itemMore.setOnClickListener {
                UserActionReport.reportCardMoreClick(viewSource, TAG, item.cardId, item.mainTitle, item.moreUrl)
                // The title is appended with &, so an address such as ...?id=5 becomes
                // ...?id=5&title= followed by the main title.
                Router.handleScheme(context, "${item.moreUrl}&title=${item.mainTitle}")
            }
        }
        // Every entry, including the featured one, is queued for exposure on each call.
        ReportManager.getInstance().addExposureReportItem(dataList.map { it.reportItem })
    }

    override fun convertDataType(cardPosition: Int, item: SmartCardData): InnerCardData {
        // Turns the raw SmartCardData into the CardDataInfoWithSoftCoreInfo that setVariable later
        // receives.
        return CardDataConvertUtils.convertDataTypeWithSoftCoreInfo(cardPosition, item, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the recycled rows held for the nested lists.
        viewPool.clear()
    }
}
