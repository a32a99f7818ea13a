/*
 * Renders the card with tag "10001": a title, a "more" button and a vertical nested RecyclerView
 * whose rows come from Card_Item_Adapter_1. configureViewHolder gives each holder a
 * LinearLayoutManager and a view pool shared by this delegate. setVariable rebuilds the inner
 * adapter, title and click handling only when diffData is true, but queues exposure reports on
 * every call. convertDataType turns raw SmartCardData into the typed card data, and onDestroy
 * empties the shared pool.
 */
package com.tencent.southpole.appstore.card.card_10001

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.CardDataConvertUtils
import com.tencent.southpole.appstore.card.CardDataInfoWithSoftCoreInfo
import com.tencent.southpole.appstore.card.common.itemadapter.Card_Item_Adapter_1
import com.tencent.southpole.appstore.databinding.Card10001Binding
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.widget.smartcard.base.InnerCardData
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingViewHolder

class Card_Delegate_10001 : BindingAdapterDelegate<CardDataInfoWithSoftCoreInfo>(TAG) {
    companion object {
        val TAG = "10001"
    }

    /**
     * Every nested list this delegate configures uses this pool, so row views recycled in one card
     * can be reused by another. It lives as long as the delegate and is cleared in onDestroy.
     */
    var viewPool: RecyclerView.RecycledViewPool? = null
    init {
        viewPool = RecyclerView.RecycledViewPool()
        // Keeps up to 20 spare views of view type 0; other view types keep the pool's default
        // limit.
        viewPool?.setMaxRecycledViews(0,20)
    }

    override fun getLayoutRes(): Int {
        return R.layout.card_10001
    }

    override fun configureViewHolder(holder: BindingViewHolder) {
        super.configureViewHolder(holder)
        // The binding must already exist here, because `!!` throws if getBinding returns null.
        holder.getBinding<Card10001Binding>()!!.recycleView?.apply {
            val context = holder.getBinding<Card10001Binding>()!!.root.context
            layoutManager = LinearLayoutManager(context)
            setRecycledViewPool(viewPool)
        }
    }

    override fun setVariable(
        binding: ViewDataBinding,
        item: CardDataInfoWithSoftCoreInfo,
        position: Int,
        diffData: Boolean
    ) {
        // When diffData is false, the previous adapter, title and click listener stay in place,
        // and only the exposure report below runs again.
        if (diffData) {
            val list = item.dataList
            val binding = binding as Card10001Binding
            // A new adapter is built on each rebind and carries the card's position, id and title
            // so its rows can report them.
            binding.recycleView.adapter = Card_Item_Adapter_1(
                viewSource = viewSource,
                cardType = TAG,
                groupPosition = position,
                cardId = item.cardId,
                cardName = item.mainTitle
            ).apply {
                setData(list)
            }
            binding.title.text = item.mainTitle
            val moreUrl = item.moreUrl
            // An empty moreUrl hides the button, but the listener below is still attached.
            if (moreUrl.isEmpty()) {
                binding.itemMore.visibility = View.GONE
            } else {
                binding.itemMore.visibility = View.VISIBLE
            }
            // Builds the route from the item captured at bind time; for example, moreUrl "a?id=1"
            // with mainTitle "Games" gives "a?id=1&title=Games".
            binding.itemMore.setOnClickListener {
                UserActionReport.reportCardMoreClick(
                    viewSource, TAG,
                    item.cardId, item.mainTitle, item.moreUrl
                )
                Router.handleScheme(
                    binding.root.context,
                    "${item.moreUrl}&title=${item.mainTitle}"
                )
            }
        }
        // Queues one exposure item per entry in dataList on every bind, including rebinds where
        // diffData is false.
        ReportManager.instance.addExposureReportItem(item.dataList.map { it.reportItem })
    }

    /**
     * Passes the card position through and leaves the whole conversion to CardDataConvertUtils.
     */
    override fun convertDataType(cardPosition: Int, item: SmartCardData): InnerCardData {
        return CardDataConvertUtils.convertDataTypeWithSoftCoreInfo(
            cardPosition,
            item
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        viewPool?.clear()
    }
}
