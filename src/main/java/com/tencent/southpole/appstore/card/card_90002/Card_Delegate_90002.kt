/*
 * Renders card type 90002: a title, a vertical list handled by Card_Item_Adapter_90002, and a
 * "more" entry that opens a mini app by link when moreUrl is set. configureViewHolder runs once
 * for each holder and attaches a LinearLayoutManager and this delegate's shared view pool.
 * setVariable builds a new adapter and reports exposure for all items on each bind. onDestroy
 * clears the pool.
 */
package com.tencent.southpole.appstore.card.card_90002

import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.CardDataConvertUtils
import com.tencent.southpole.appstore.card.CardDataInfoWithMinAppInfo
import com.tencent.southpole.appstore.databinding.Card90002Binding
import com.tencent.southpole.appstore.qqmini.QQMiniManager
import com.tencent.southpole.common.model.vo.MiniAppItem
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.widget.smartcard.base.InnerCardData
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingViewHolder

import jce.southpole.AppReportItem

class Card_Delegate_90002 : BindingAdapterDelegate<CardDataInfoWithMinAppInfo>(TAG) {

    /**
     * The pool is shared by the inner lists of every card this delegate binds and keeps up to 20
     * spare views of view type 0.
     */
    var viewPool: RecyclerView.RecycledViewPool? = RecyclerView.RecycledViewPool().also {
        it.setMaxRecycledViews(0, 20)
    }

    override fun getLayoutRes(): Int {
        return R.layout.card_90002
    }

    override fun configureViewHolder(holder: BindingViewHolder) {
        // The base setup runs first, then the inner list is configured.
        super.configureViewHolder(holder)
        val recycleView = (holder.binding as Card90002Binding).recycleView
        val context = (holder.binding as Card90002Binding).root.context
        // LinearLayoutManager defaults to vertical, so rows stack down the card.
        recycleView.layoutManager = LinearLayoutManager(context)
        recycleView.setRecycledViewPool(viewPool)
    }

    override fun setVariable(
        binding: ViewDataBinding,
        item: CardDataInfoWithMinAppInfo,
        cardPosition: Int,
        diffData: Boolean
    ) {
        // The cast on the next line smart-casts this to Card90002Binding for the rest of the
        // block.
        binding.apply binding@{
            this as Card90002Binding
            // Data is set before the adapter is attached, and a new adapter is created on every
            // bind.
            val adapter = Card_Item_Adapter_90002(
                viewSource, TAG, cardPosition, item.cardId, item.mainTitle)
            adapter.setData(item.dataList)
            this.recycleView.adapter = adapter
            this.title.text = item.mainTitle
            val url = item.moreUrl
            // A null or empty moreUrl hides "more", so no listener is attached in that case.
            if (url.isNullOrEmpty()) {
                this.itemMore.visibility = View.GONE
            } else {
                this.itemMore.visibility = View.VISIBLE
                this.itemMore.setOnClickListener {
                    UserActionReport.reportCardMoreClick(
                        viewSource, TAG, item.cardId, item.mainTitle, item.moreUrl)
                    // A MiniAppItem with only appLink set is built, so the mini app is opened
                    // through the link alone.
                    val miniAppInfo = MiniAppItem()
                    miniAppInfo.appLink = url
                    // The current activity is looked up at tap time.
                    val currentActivity = BaseApplication.getApplication().currentActivity
                    QQMiniManager.openMiniApp(currentActivity, miniAppInfo, 2)
                }
            }

            // Exposure is reported for every entry in dataList on each bind.
            val items = mutableListOf<AppReportItem>()
            item.dataList.forEach {
                items.add(it.reportItem)
            }
            ReportManager.getInstance().addExposureReportItem(items)

        }
    }

    /**
     * Clearing the pool drops the spare row views when the delegate is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewPool?.clear()
    }

    override fun convertDataType(cardPosition: Int, item: SmartCardData): InnerCardData {
        return CardDataConvertUtils.convertDataTypeWithMinAppInfo(cardPosition, item)
    }

    companion object {
        /**
         * This value is used both as the delegate key and as the card tag in reports.
         */
        val TAG = "90002"
    }
}
