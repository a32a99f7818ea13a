/*
 * Renders card type 90001: a title, a horizontal list of mini apps driven by Card_Adapter_90001,
 * and a "more" entry that appears only when the list holds more items than the card shows.
 * configureViewHolder runs once for each holder and sets the layout manager and the shared view
 * pool. setVariable runs on each bind, building a fresh adapter and reporting exposure for every
 * item. The pool belongs to this delegate instance, is shared by all its cards' inner lists, and
 * is cleared in onDestroy.
 */
package com.tencent.southpole.appstore.card.card_90001

import android.content.Intent
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.MoreMiniAppActivity
import com.tencent.southpole.appstore.card.CardDataConvertUtils
import com.tencent.southpole.appstore.card.CardDataInfoWithMinAppInfo
import com.tencent.southpole.appstore.databinding.Card90001Binding
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.ViewManager
import com.tencent.southpole.common.ui.widget.smartcard.base.InnerCardData
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingViewHolder

import jce.southpole.AppReportItem

class Card_Delegate_90001 : BindingAdapterDelegate<CardDataInfoWithMinAppInfo>(TAG) {

    /**
     * Card_Adapter_90001 does not override getItemViewType, so all its rows use view type 0. The
     * pool therefore keeps up to 20 spare row views across every card this delegate binds.
     */
    var viewPool: RecyclerView.RecycledViewPool? = RecyclerView.RecycledViewPool().also {
        it.setMaxRecycledViews(0, 20)
    }

    override fun getLayoutRes(): Int {
        return R.layout.card_90001
    }

    override fun configureViewHolder(holder: BindingViewHolder) {
        (holder.binding as Card90001Binding).apply {
            val linearLayoutManager = LinearLayoutManager(root.context)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            // Five prefetched rows match the adapter's default cap of 5 when showAppNum is null.
            linearLayoutManager.initialPrefetchItemCount = 5
            recycleView.layoutManager = linearLayoutManager
            recycleView.setRecycledViewPool(viewPool)
        }
    }

    override fun setVariable(
        binding: ViewDataBinding,
        item: CardDataInfoWithMinAppInfo,
        cardPosition: Int,
        diffData: Boolean
    ) {
        (binding as Card90001Binding).apply {
            // A new adapter is set on every bind, so the inner list always shows this item's data.
            // showAppNum is passed through to cap the row count.
            recycleView.adapter = Card_Adapter_90001(item.dataList,
                TAG,
                viewSource,
                cardPosition,
                item.cardId,
                item.mainTitle,
                item.showAppNum)
            title.text = item.mainTitle
            val name = item.mainTitle
            // "More" shows only when there are more items than the cap. For example, with
            // showAppNum 5 and 8 items it is visible; with 5 items it is hidden.
            if (item.showAppNum < item.dataList.size) {
                itemMore.visibility = View.VISIBLE
                itemMore.setOnClickListener {
                    UserActionReport.reportCardMoreClick(
                        viewSource, TAG, item.cardId, item.mainTitle, item.moreUrl)
                    // The target activity is resolved when the tap happens, not when the card is
                    // bound.
                    val intent = Intent(ViewManager.getInstance().currentActivity(),
                        MoreMiniAppActivity::class.java)
                    intent.putExtra("title", name)
                    // The whole list is serialized to JSON, so the more screen receives all items,
                    // not just the first showAppNum.
                    intent.putExtra("dataList", Gson().toJson(item.dataList))
                    ViewManager.getInstance().currentActivity().startActivity(intent)
                }
            } else {
                itemMore.visibility = View.GONE
            }
            // The exposure report takes a reportItem from every entry in dataList, including
            // entries beyond the displayed cap.
            val items = mutableListOf<AppReportItem>()
            item.dataList.forEach {
                items.add(it.reportItem)
            }
            ReportManager.getInstance().addExposureReportItem(items)
        }
    }

    /**
     * Data conversion is shared with card 90002 through the same helper.
     */
    override fun convertDataType(cardPosition: Int, item: SmartCardData): InnerCardData {
        return CardDataConvertUtils.convertDataTypeWithMinAppInfo(cardPosition, item)
    }

    /**
     * Spare row views held in the pool are released when the delegate is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewPool?.clear()
    }

    companion object {
        /**
         * The same value serves as the delegate key and as the card tag in click reports.
         */
        val TAG = "90001"
    }
}
