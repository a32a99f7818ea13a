/*
 * Binds a card holding a horizontal list of apps. The whole dataList goes to Card_Adapter_10022,
 * together with the card's view source, position, id and title for reporting. The views are
 * rebuilt only when diffData is true, while exposure items for every app in the list are queued on
 * each bind. configureViewHolder gives each holder's nested list a horizontal layout and the
 * delegate-wide viewPool, and onDestroy clears that pool.
 */
package com.tencent.southpole.appstore.card.card_10002

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.CardDataConvertUtils
import com.tencent.southpole.appstore.card.CardDataInfoWithSoftCoreInfo
import com.tencent.southpole.appstore.databinding.Card10022Binding
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.widget.smartcard.base.InnerCardData
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingViewHolder
import jce.southpole.AppReportItem

class Card_Delegate_10022 : BindingAdapterDelegate<CardDataInfoWithSoftCoreInfo>(TAG) {

    /**
     * Shared by the nested app list of every holder this delegate configures. Up to five spare
     * views of type 0 are kept.
     */
    var viewPool: RecyclerView.RecycledViewPool? = RecyclerView.RecycledViewPool()

    init {
        viewPool!!.setMaxRecycledViews(0, 5)
    }

    override fun getLayoutRes(): Int {
        return R.layout.card_10022
    }

    override fun setVariable(binding: ViewDataBinding, item: CardDataInfoWithSoftCoreInfo, position: Int, diffData: Boolean) {
        // There is no empty check here. An empty list gives an empty adapter and an empty exposure
        // batch.
        val softCoreInfoList = item.dataList
        if (diffData) {
            val cardBinding = binding as Card10022Binding
            // A new adapter is created on each bind where diffData is true, so it carries the
            // current position and title.
            cardBinding.recycleView.adapter = Card_Adapter_10022(softCoreInfoList, TAG, viewSource, position, item.cardId, item.mainTitle)
            cardBinding.title.text = item.mainTitle
            val url = item.moreUrl
            val title = item.mainTitle
            // With no url, the arrow is hidden and any click listener set by an earlier bind is
            // removed.
            if (url.isEmpty()) {
                cardBinding.imageView2.visibility = View.GONE
                cardBinding.more.setOnClickListener(null)
            } else {
                cardBinding.imageView2.visibility = View.VISIBLE
                cardBinding.more.setOnClickListener {
                    UserActionReport.reportCardMoreClick(
                            viewSource = viewSource,
                            cardType = TAG,
                            cardId = item.cardId,
                            cardName = item.mainTitle,
                            jumpUrl = item.moreUrl)
                    // The URL gets "&title=" and the card title appended. For example, "x?id=1"
                    // with title "Top" opens "x?id=1&title=Top".
                    Router.handleScheme(cardBinding.root.context, "${item.moreUrl}&title=$title")
                }
            }
        }
        // One exposure item per app, in list order, sent as a single batch on every bind.
        val reportItems = arrayListOf<AppReportItem>()
        softCoreInfoList.forEach {
            reportItems.add(it.reportItem)
        }
        ReportManager.getInstance().addExposureReportItem(reportItems)
    }

    override fun convertDataType(cardPosition: Int, item: SmartCardData): InnerCardData {
        return CardDataConvertUtils.convertDataTypeWithSoftCoreInfo(cardPosition, item)
    }

    override fun configureViewHolder(holder: BindingViewHolder) {
        val binding = holder.binding as Card10022Binding
        LinearLayoutManager(binding.root.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
            // Prefetches five app items when the nested list comes into view.
            initialPrefetchItemCount = 5
            binding.recycleView.layoutManager = this
        }
        binding.recycleView.setRecycledViewPool(viewPool)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pooled views but keeps the pool object attached to configured lists.
        viewPool?.clear()
    }

    companion object {
        val TAG = "10022"
    }
}
