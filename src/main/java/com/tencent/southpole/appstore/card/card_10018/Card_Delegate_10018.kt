/*
 * Binds card type 10018, which shows a vertical nested list of app entries under an optional
 * title. configureViewHolder sets up the nested RecyclerView's layout manager and gives it the
 * delegate's shared view pool. setVariable runs on each bind: it builds a new adapter from
 * dataList and hides the title for group positions 1 and 2. It also queues every entry for
 * exposure reporting. onDestroy empties the shared pool.
 */
package com.tencent.southpole.appstore.card.card_10018

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.CardDataConvertUtils
import com.tencent.southpole.appstore.card.CardDataInfoWithSoftCoreInfo
import com.tencent.southpole.appstore.card.common.itemadapter.Card_Item_Adapter_1
import com.tencent.southpole.appstore.databinding.Card10018Binding
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.ui.widget.smartcard.base.InnerCardData
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingViewHolder
import jce.southpole.AppReportItem

class Card_Delegate_10018 : BindingAdapterDelegate<CardDataInfoWithSoftCoreInfo>(TAG) {

    /**
     * One pool is shared by every nested list this delegate configures, so item views from one
     * card can be reused by another.
     */
    var viewPool: RecyclerView.RecycledViewPool? = null

    init {
        viewPool = RecyclerView.RecycledViewPool().apply {
            // View type 0 keeps up to 20 spare item views.
            setMaxRecycledViews(0, 20)
        }
    }

    override fun configureViewHolder(holder: BindingViewHolder) {
        super.configureViewHolder(holder)
        holder.getBinding<Card10018Binding>().recycleView.apply {
            // The one-argument LinearLayoutManager lays items out vertically.
            layoutManager = LinearLayoutManager(holder.getBinding<Card10018Binding>().root.context)
            setRecycledViewPool(viewPool)
        }
    }

    override fun setVariable(
        binding: ViewDataBinding,
        item: CardDataInfoWithSoftCoreInfo,
        position: Int,
        diffData: Boolean
    ) {
        val data = item.dataList
        binding as Card10018Binding

        // If the "position" key is missing, the default "-1" parses to -1 and the title is shown.
        // A value that is present but not a number becomes 0. For example "2" hides the title.
        val groupPosition = item.originMap.getOrDefault("position", "-1").toIntOrNull() ?: 0

        if (groupPosition == 1 || groupPosition == 2) {
            binding.title.visibility = View.GONE
            binding.titleFrame.visibility = View.GONE
        } else {
            binding.title.visibility = View.VISIBLE
            binding.titleFrame.visibility = View.VISIBLE
        }

        // A fresh adapter is made on every bind, so nothing from a previously bound card carries
        // over.
        val adapter = Card_Item_Adapter_1(viewSource, TAG, groupPosition, item.cardId, item.mainTitle)
        adapter.setData(data)
        binding.recycleView.adapter = adapter

        binding.title.text = item.mainTitle
        // Every entry is queued for exposure on each bind, even when diffData is set.
        val reportItems = arrayListOf<AppReportItem>()
        for (datum in data) {
            reportItems.add(datum.reportItem)
        }
        ReportManager.getInstance().addExposureReportItem(reportItems)
    }

    override fun convertDataType(cardPosition: Int, item: SmartCardData): InnerCardData {
        return CardDataConvertUtils.convertDataTypeWithSoftCoreInfo(cardPosition, item)
    }

    override fun getLayoutRes(): Int {
        return R.layout.card_10018
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pooled item views are dropped together with the delegate.
        viewPool?.clear()
    }

    companion object {
        val TAG = "10018"
    }
}
