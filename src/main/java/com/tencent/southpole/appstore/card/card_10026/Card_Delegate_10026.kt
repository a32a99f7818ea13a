/*
 * Draws the "10026" card, a title above a horizontal RecyclerView of apps. configureViewHolder
 * gives each holder a horizontal layout manager once. setVariable reads the title and card id from
 * originMap, builds a new Card_Adapter_10026 on every bind and queues exposure report items for
 * every item. convertDataType hands raw SmartCardData to CardDataConvertUtils with the flag true.
 */
package com.tencent.southpole.appstore.card.card_10026

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.CardDataConvertUtils
import com.tencent.southpole.appstore.card.CardDataInfoWithSoftCoreInfo
import com.tencent.southpole.appstore.databinding.Card10026Binding
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.ui.widget.smartcard.base.InnerCardData
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingViewHolder

import jce.southpole.AppReportItem

class Card_Delegate_10026 : BindingAdapterDelegate<CardDataInfoWithSoftCoreInfo>(
    TAG
) {
    companion object {
        const val TAG = "10026"
    }

    override fun configureViewHolder(holder: BindingViewHolder) {
        val bind: Card10026Binding = holder.binding as Card10026Binding
        LinearLayoutManager(bind.root.context).apply {
            // The layout manager prefetches two items ahead while scrolling horizontally.
            initialPrefetchItemCount = 2
            orientation = LinearLayoutManager.HORIZONTAL
        }.also { bind.recycleView.layoutManager = it }
    }

    override fun setVariable(
        binding: ViewDataBinding,
        item: CardDataInfoWithSoftCoreInfo,
        position: Int,
        diffData: Boolean
    ) {
        val bind: Card10026Binding = binding as Card10026Binding

        val map = item.originMap
        val showNumber = map.getOrDefault("showNumber", "0").toIntOrNull() ?: 0
        val userLabels = item.dataList
        bind.title.text = map.getOrDefault("mainTitle", "")
        // The card's own position becomes the adapter's groupPosition, and mainTitle is used both
        // as the card name and as the title text.
        val adapter = Card_Adapter_10026(
            userLabels,
            position,
            map.getOrDefault("cardId", ""),
            map.getOrDefault("mainTitle", "")
        )
        // viewSource is copied before setAdapter, so the first item bind already sees it.
        adapter.viewSource = viewSource
        bind.recycleView.apply {
            setAdapter(adapter)
        }
        // One exposure item is queued for each entry in dataList, whether or not it is scrolled
        // into view.
        val items = mutableListOf<AppReportItem>()
        userLabels.forEach { items.add(it.reportItem) }
        ReportManager.getInstance().addExposureReportItem(items)
    }

    override fun convertDataType(
        cardPosition: Int,
        item: SmartCardData
    ): InnerCardData {
        return CardDataConvertUtils.convertDataTypeWithSoftCoreInfoWithBg(cardPosition, item, true)
    }

    override fun getLayoutRes(): Int = R.layout.card_10026
}
