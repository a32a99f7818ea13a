/*
 * Binds a card with a title, an optional "more" link and a vertical nested list of app rows.
 * configureViewHolder runs once per holder and gives the nested RecyclerView a vertical layout and
 * the delegate's shared view pool. setVariable runs on every bind: it wires the link, replaces the
 * nested adapter and queues exposure reports for all rows. convertDataType builds the item that
 * setVariable receives, and onDestroy empties the shared pool.
 */
package com.tencent.southpole.appstore.card.card_10016

import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.CardDataConvertUtils
import com.tencent.southpole.appstore.card.CardDataInfoWithSoftCoreInfo
import com.tencent.southpole.appstore.databinding.Card10016Binding
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.widget.smartcard.base.InnerCardData
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingViewHolder
import jce.southpole.AppReportItem

class Card_Delegate_10016 : BindingAdapterDelegate<CardDataInfoWithSoftCoreInfo>(TAG) {

    /**
     * There is one pool per delegate instance, shared by the nested lists of every card it binds,
     * so row views from one card can be reused by another.
     */
    var viewPool: RecyclerView.RecycledViewPool? = RecyclerView.RecycledViewPool()

    init {
        // Keeps at most 5 spare views of nested view type 0, and any further recycled rows are
        // dropped.
        viewPool?.setMaxRecycledViews(0, 5)
    }

    companion object {

        val TAG = "10016"
    }

    override fun getLayoutRes(): Int {
        return R.layout.card_10016
    }

    override fun configureViewHolder(holder: BindingViewHolder) {

        val binding = holder.binding as Card10016Binding

        val layoutManager = LinearLayoutManager(binding.root.context)
        layoutManager.orientation = RecyclerView.VERTICAL

        binding.recycleView.layoutManager = layoutManager
        binding.recycleView.setRecycledViewPool(viewPool)
    }

    override fun setVariable(
        binding: ViewDataBinding,
        item: CardDataInfoWithSoftCoreInfo,
        position: Int,
        diffData: Boolean
    ) {
        binding as Card10016Binding

        val title = item.mainTitle
        val more = item.moreUrl
        // Hides the link when it is empty and shows it otherwise, so a recycled card matches its
        // current item.
        if (TextUtils.isEmpty(more)) {
            binding.itemMore.visibility = View.GONE
        } else {
            binding.itemMore.visibility = View.VISIBLE
        }

        // The listener is replaced on each bind, so the more and title it captures belong to the
        // item now shown.
        binding.itemMore.setOnClickListener {

            UserActionReport.reportCardMoreClick(
                viewSource,
                TAG,
                item.cardId,
                item.mainTitle,
                item.moreUrl
            )

            // Appends the title to the more URL, for example more "x?id=1" and title "Hot" give
            // "x?id=1&title=Hot".
            Router.handleScheme(binding.root.context, "$more&title=$title")
        }
        binding.title.text = item.mainTitle

        val list = item.dataList

        // A new adapter is built on every bind whatever diffData says, so the nested list follows
        // the current dataList.
        binding.recycleView.adapter = Card_Adapter_10016(
            list,
            viewSource,
            position,
            item.cardId,
            item.mainTitle
        )

        //report
        val reportItems = arrayListOf<AppReportItem>()
        // Collects every row's report item and submits them as one batch, and an empty dataList
        // submits an empty list.
        for (cardInfo in list) {
            reportItems.add(cardInfo.reportItem)
        }

        ReportManager.getInstance().addExposureReportItem(reportItems)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pooled row views when the delegate is destroyed.
        viewPool?.clear()
    }

    override fun convertDataType(cardPosition: Int, item: SmartCardData): InnerCardData {

        return CardDataConvertUtils.convertDataTypeWithSoftCoreInfo(cardPosition, item)
    }
}
