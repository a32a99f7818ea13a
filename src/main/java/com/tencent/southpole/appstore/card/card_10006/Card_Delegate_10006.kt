/*
 * Renders a card whose rows are shown in a nested vertical list and which also has a title, a
 * subtitle and an optional "more" link. All nested lists built by this delegate share one view
 * pool. configureViewHolder gives each new holder a linear layout and that pool. setVariable
 * rebuilds the adapter, texts and more-click handler only when diffData is true, but it queues
 * exposure reports for the rows on every call. onDestroy empties the shared pool.
 */
package com.tencent.southpole.appstore.card.card_10006

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.CardDataConvertUtils
import com.tencent.southpole.appstore.card.CardDataInfoWithSoftCoreInfo
import com.tencent.southpole.appstore.card.common.itemadapter.Card_Item_Adapter_2
import com.tencent.southpole.appstore.databinding.Card10006Binding
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.widget.smartcard.base.InnerCardData
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingViewHolder
import com.tencent.southpole.common.utils.log.Log
import jce.southpole.AppReportItem

class Card_Delegate_10006 : BindingAdapterDelegate<CardDataInfoWithSoftCoreInfo>(TAG) {
    /**
     * Created once per delegate instance and handed to every nested RecyclerView, so rows scrolled
     * off one card can be reused by another.
     */
    var viewPool: RecyclerView.RecycledViewPool? = null

    companion object {
        val TAG = "10006"
    }

    init {
        viewPool = RecyclerView.RecycledViewPool()
        // Keeps up to 20 recycled views of view type 0 in the shared pool.
        viewPool?.setMaxRecycledViews(0, 20)
    }

    override fun convertDataType(cardPosition: Int, item: SmartCardData): InnerCardData =
            CardDataConvertUtils.convertDataTypeWithSoftCoreInfo(cardPosition, item)

    override fun getLayoutRes(): Int {
        return R.layout.card_10006
    }

    override fun configureViewHolder(holder: BindingViewHolder) {
        Log.w("devuser", "configureViewHolder (Card_Delegate_10006.kt:39)")
        super.configureViewHolder(holder)
        // Runs once per holder, so the layout manager and the pool are not set up again on each
        // bind.
        with((holder.binding as Card10006Binding).recycleView) {
            val context = (holder.binding as Card10006Binding).root.context
            layoutManager = LinearLayoutManager(context)
            setRecycledViewPool(viewPool)
        }
    }

    override fun setVariable(binding: ViewDataBinding, item: CardDataInfoWithSoftCoreInfo, position: Int, diffData: Boolean) {
        val dataList = item.dataList
        if (diffData) {
            val bindDataBinding = binding as Card10006Binding
            // A fresh adapter is built for each changed bind, carrying the card position, id and
            // title for the item adapter's own use.
            val adapter = Card_Item_Adapter_2(viewSource, TAG, position, item.cardId,item.mainTitle)
            bindDataBinding.recycleView.adapter = adapter
            val title = item.mainTitle
            bindDataBinding.title.text = title
            // A missing "subTitle" entry in originMap leaves the subtitle empty instead of
            // failing.
            bindDataBinding.extTitle.text = item.originMap.getOrDefault("subTitle", "")

            adapter.setData(dataList)

            // The more entry is shown only when there is a target URL to open.
            if (item.moreUrl.isEmpty()) {
                bindDataBinding.itemMore.visibility = View.GONE
            } else {
                bindDataBinding.itemMore.visibility = View.VISIBLE
            }

            bindDataBinding.itemMore.setOnClickListener {
                UserActionReport.reportCardMoreClick(viewSource, TAG,  item.cardId, item.mainTitle, item.moreUrl)
                binding.root.context.run {
                    // The title is added as an extra query parameter, so moreUrl "x?id=1" with
                    // title "Games" opens "x?id=1&title=Games".
                    Router.handleScheme(this, item.moreUrl + "&title=$title")
                }
            }
        }


        // This runs outside the diffData check, so each bind queues the rows' exposure items
        // again, even when nothing was redrawn.
        val reportItems = dataList.map { it.reportItem }.toList<AppReportItem>()
        ReportManager.getInstance().addExposureReportItem(reportItems)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared pool so the cached row views are released when the delegate is
        // destroyed.
        viewPool?.clear()
    }
}
