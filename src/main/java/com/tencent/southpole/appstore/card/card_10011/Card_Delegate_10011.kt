/*
 * Shows a titled card whose apps scroll in one horizontal row. configureViewHolder only sets the
 * horizontal layout manager. setVariable parses the card JSON into entries through CardUtil and
 * fills in the title. It then attaches a new Card_Adapter_10011 and queues one exposure report per
 * entry.
 */
package com.tencent.southpole.appstore.card.card_10011

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.common.bean.CardUtil
import com.tencent.southpole.appstore.databinding.Card10011Binding
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingViewHolder

class Card_Delegate_10011 : BindingAdapterDelegate<String>(TAG) {
    override fun getLayoutRes(): Int {
        return R.layout.card_10011
    }

    companion object {
        /**
         * Any code can read it, including the adapter for its reports, but only this class can
         * assign it.
         */
        var TAG = "10011"
            private set
    }

    override fun configureViewHolder(holder: BindingViewHolder) {
        val binding = holder.binding as Card10011Binding
        val layoutManager = LinearLayoutManager(binding.root.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recycleView.layoutManager = layoutManager
    }

    override fun setVariable(binding: ViewDataBinding, item: String, position: Int, diffData: Boolean) {
        binding as Card10011Binding
        val map = Gson().fromJson<Map<String, String>>(item)
        val showNum = map.getOrDefault("showNumber", "0").toIntOrNull()
        var dataList = CardUtil.mapToSoftCoreInfoWithBackground(map)

        binding.title.text = map.getOrDefault("mainTitle", "")
        // The card's own position becomes the adapter's groupPosition, and the main title also
        // serves as the card name.
        val adapter = Card_Adapter_10011(dataList, position, map.getOrDefault("cardId", ""), map.getOrDefault("mainTitle", ""))
        adapter.viewSource = viewSource
        binding.recycleView.adapter = adapter
        // An exposure is queued for each entry, with its index and the card position; a null list
        // queues nothing.
        dataList?.forEachIndexed { index, background ->
            ReportManager.getInstance().addReportItem(
                ReportManager.REPORT_TYPE_EXPOSURE, CardUtil.softCoreInfoToReportInfo(
                    background?.softCoreInfo, 1, index, position
                )
            )
        }
    }
}
