/*
 * Renders card type 10002 as a title above a horizontal RecyclerView whose rows come from
 * Card_Adapter_10002. configureViewHolder sets up each holder's layout manager and the delegate's
 * shared view pool. setVariable sets the title and installs a new adapter only when diffData is
 * true. On every call, setVariable also queues exposure report items for all list entries.
 * onDestroy clears the pool, and convertDataType hands raw card data to CardDataConvertUtils.
 */
package com.tencent.southpole.appstore.card.card_10002

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.CardDataConvertUtils
import com.tencent.southpole.appstore.card.CardDataInfoWithSoftCoreInfo
import com.tencent.southpole.appstore.databinding.Card10002Binding
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.ui.widget.smartcard.base.InnerCardData
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingViewHolder

import jce.southpole.AppReportItem

/**
 * 预装大字话卡片
 */
class Card_Delegate_10002 : BindingAdapterDelegate<CardDataInfoWithSoftCoreInfo>(TAG) {

    /**
     * 多个相同的联动列表，应该公用ViewPool，只是在类范围内进行ViewPool的公用
     */
    var viewPool: RecyclerView.RecycledViewPool? = null

    companion object {
        val TAG = "10002"
    }

    init {
        // One pool per delegate instance, shared by every inner list this delegate configures.
        // View type 0 keeps up to 20 recycled rows.
        viewPool = RecyclerView.RecycledViewPool()
        // 设置最大缓存个数
        viewPool!!.setMaxRecycledViews(0, 20)
    }

    override fun configureViewHolder(holder: BindingViewHolder) {
        val binding = holder.binding as Card10002Binding
        val linearLayoutManager = LinearLayoutManager(binding.root.context)
        // 设置LinearLayoutManager为水平方向
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // 设置初始预取item的数量为3
        linearLayoutManager.initialPrefetchItemCount = 3
        // 给RecyclerView设置LinearLayoutManager
        binding.recycleView.layoutManager = linearLayoutManager
        // 设置共用的ViewPool
        binding.recycleView.setRecycledViewPool(viewPool)
    }

    override fun setVariable(binding: ViewDataBinding, item: CardDataInfoWithSoftCoreInfo, position: Int, diffData: Boolean) {
        binding.root.findViewById<TextView>(R.id.title).text = item.mainTitle
        // When diffData is false, the existing adapter stays in place along with its per-package
        // report sets.
        if (diffData) {
            (binding as Card10002Binding).recycleView.adapter = Card_Adapter_10002(item.dataList, TAG, viewSource, position, item.cardId, item.mainTitle)
        }
        // The list is rebuilt and queued on each call, so every rebind reports exposure for all
        // entries again.
        val exposureList: MutableList<AppReportItem> = ArrayList()
        for (info in item.dataList) {
            exposureList.add(info.reportItem)
        }
        ReportManager.getInstance().addExposureReportItem(exposureList)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the pool drops the recycled rows still held for the inner lists.
        viewPool?.clear()
    }

    override fun convertDataType(cardPosition: Int, item: SmartCardData): InnerCardData {
        return CardDataConvertUtils.convertDataTypeWithSoftCoreInfo(cardPosition, item)
    }

    override fun getLayoutRes(): Int {
        return R.layout.card_10002
    }
}
