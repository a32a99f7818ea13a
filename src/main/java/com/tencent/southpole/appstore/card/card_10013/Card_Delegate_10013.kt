/*
 * Renders card type 10013: a title, an optional "more" entry and a vertical list of apps shown
 * through Card_Adapter_10013. configureViewHolder sets up each card's inner RecyclerView with a
 * LinearLayoutManager and the delegate-wide view pool. setVariable then fills the card from its
 * string map on every bind. The map supplies mainTitle, totalNumber, moreUrl and cardId directly,
 * and CardUtil.mapToSoftCoreInfo derives the app list from the same map. Every listed app is also
 * queued as an exposure report.
 */
package com.tencent.southpole.appstore.card.card_10013

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.common.bean.CardUtil
import com.tencent.southpole.appstore.databinding.Card10013Binding
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingViewHolder

class Card_Delegate_10013 : BindingAdapterDelegate<MutableMap<String, String>>(TAG) {

    /**
     * Shared by the inner lists of all cards this delegate builds, so rows inflated for one card
     * can be reused by another; it is created in init and cleared in onDestroy.
     */
    var viewPool: RecyclerView.RecycledViewPool? = null

    override fun getLayoutRes(): Int = R.layout.card_10013

    override fun configureViewHolder(viewHolder: BindingViewHolder) {
        // The cast relies on getLayoutRes returning card_10013, whose generated binding is
        // Card10013Binding.
        val cardBinding = viewHolder.binding as Card10013Binding
        val layoutManager = LinearLayoutManager(cardBinding.root.context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        cardBinding.recycleView.layoutManager = layoutManager
        cardBinding.recycleView.setRecycledViewPool(viewPool)
    }

    override fun setVariable(
        binding: ViewDataBinding,
        map: MutableMap<String, String>,
        position: Int,
        diffData: Boolean
    ) {
        val rootBinding = binding as Card10013Binding
        // A missing mainTitle key gives an empty title.
        val title = map.getOrDefault("mainTitle", "")
        rootBinding.title.text = title

        // Text that is not a number falls back to 0. For example, "12" shows 12, while "abc"
        // leaves the count view untouched.
        val totalNumberStr = map.getOrDefault("totalNumber", "0")
        val totalNumber = totalNumberStr.toIntOrNull() ?: 0
        if (totalNumber > 0) {
            rootBinding.itemMore.findViewById<TextView>(R.id.more_num).text =
                totalNumber.toString()
            rootBinding.itemMore.findViewById<TextView>(R.id.more_num)
                .setVisibility(View.VISIBLE)
        }
        val moreUrl = map.getOrDefault("moreUrl", "")
        // itemMore is hidden when there is no URL and shown otherwise, so a recycled card
        // always reflects its own data.
        if (TextUtils.isEmpty(moreUrl)) {
            rootBinding.itemMore.visibility = View.GONE
        } else {
            rootBinding.itemMore.visibility = View.VISIBLE
        }
        // The listener captures this bind's map and title, and each rebind replaces it with one
        // for the new data.
        rootBinding.itemMore.setOnClickListener {
            UserActionReport.reportCardMoreClick(
                viewSource,
                TAG,
                map.getOrDefault("cardId", ""),
                map.getOrDefault("mainTitle", ""),
                map.getOrDefault("moreUrl", "")
            )
            Router.handleScheme(rootBinding.root.context, "$moreUrl&title=$title")
        }

        val dataList = CardUtil.mapToSoftCoreInfo(map)
        // A fresh adapter is built on every bind, with the card's position as groupPosition and
        // mainTitle as the card name.
        rootBinding.recycleView.adapter = Card_Adapter_10013(
            dataList,
            viewSource,
            position,
            map.getOrDefault("cardId", ""),
            map.getOrDefault("mainTitle", "")
        )

        // When mapToSoftCoreInfo returns null, no exposure is queued. Otherwise each app is
        // reported with its index in the list and the card position.
        dataList?.forEachIndexed { index, softCoreInfo ->
            ReportManager.getInstance().addReportItem(
                ReportManager.REPORT_TYPE_EXPOSURE, CardUtil.softCoreInfoToReportInfo(
                    softCoreInfo, 1, index, position
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewPool?.clear()
    }

    init {
        // View type 0 is the only type Card_Adapter_10013 produces, since it does not override
        // getItemViewType; at most 5 spare rows of it are kept.
        viewPool = RecyclerView.RecycledViewPool()
        viewPool?.setMaxRecycledViews(0, 5)
    }

    companion object {
        /**
         * Used as the delegate's type key and as the card type in download tagging and click
         * reports.
         */
        val TAG = "10013"
    }
}
