/*
 * Renders card type 40002 from a flat string map as a title block, a "more" area and a horizontal
 * strip of gifts. configureViewHolder prepares the strip's layout manager and spacing. setVariable
 * then parses the detailAtmosphereInfo JSON, which must be present, for colors and template,
 * builds gift entries from indexed keys and installs a new CardWithStyle_Adapter_40002. One
 * OpenCallback, which opens moreUrl and reports the click, is shared by the gift cells and the
 * binding, and a blank moreUrl hides every control that leads to it.
 */
package com.tencent.southpole.appstore.card.card_40002

import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.github.salomonbrys.kotson.fromJson
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.callback.OpenCallback
import com.tencent.southpole.appstore.card.common.decoration.CardItemDecoration
import com.tencent.southpole.appstore.databinding.Card40002Binding
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.DetailAtmosphereInfo
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingViewHolder
import com.tencent.southpole.common.utils.GsonUtils

class Card_Delegate_40002 : BindingAdapterDelegate<Map<String, String>>(TAG) {

    companion object {
        /**
         * Card type key passed to the base delegate and included in the more-click report.
         */
        val TAG = "40002"
    }

    override fun getLayoutRes(): Int {
        return R.layout.card_40002
    }

    override fun configureViewHolder(holder: BindingViewHolder) {
        super.configureViewHolder(holder)
        holder.getBinding<Card40002Binding>().run {
            val recyclerView = this.recycleView
            val context = this.root.context
            // Gifts scroll horizontally from left to right, with CardItemDecoration spacing them
            // using the transparent horizontal divider drawable.
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            CardItemDecoration(context, 0).apply {
                setDrawable(ContextCompat.getDrawable(context, R.drawable.card_divider_transparent_7dp_horizontal)!!)
            }.also {
                recyclerView.addItemDecoration(it)
            }
        }
    }

    override fun setVariable(
        binding: ViewDataBinding,
        item: Map<String, String>,
        position: Int,
        diffData: Boolean
    ) {
        val more = item.getOrDefault("moreUrl", "")
        var isBookingApp = item.getOrDefault("isBookingApp", "0").toIntOrNull() ?: 0
        val bookingStatus = item.getOrDefault("bookingStatus", "0").toIntOrNull() ?: 0
        // The map must hold detailAtmosphereInfo as JSON; a missing key throws here, before
        // anything is bound.
        val DetailAtmosphereInfo = item.get("detailAtmosphereInfo")!!.let {
            System.nanoTime()
            GsonUtils.spGson.fromJson<DetailAtmosphereInfo>(it)
        }
        val cardBinding = binding as Card40002Binding
        // Does nothing when moreUrl is blank; otherwise routes to the URL and reports cardId,
        // mainTitle and moreUrl with this delegate's TAG and viewSource.
        val callback = OpenCallback {
                if (more.isNotBlank()) {
                    Router.handleScheme(binding.root.context,more)
                    UserActionReport.reportCardMoreClick(viewSource, Card_Delegate_40002.TAG, item.getOrDefault("cardId", ""), item.getOrDefault("mainTitle", ""), item.getOrDefault("moreUrl", ""));
                }
            }
        // A fresh adapter is built on every bind so its callback and data match this item; all
        // gift cells use headingTextColor.
        var adapter = CardWithStyle_Adapter_40002().also {
            cardBinding.recycleView.adapter = it
            it.setItemClickListener(callback)
            it.setDetailAtmosphereInfo(DetailAtmosphereInfo)
            it.setData(mapToCard40002ItemData(item,DetailAtmosphereInfo.headingTextColor))
        }
        run {
            cardBinding.title.text = item.getOrDefault("mainTitle", "")
            cardBinding.title.setTextColor(DetailAtmosphereInfo.headingTextColor)
            cardBinding.subtitle.text = item.getOrDefault("subTitle", "")
            cardBinding.subtitle.setTextColor(DetailAtmosphereInfo.infoTextColor)
            cardBinding.getGift.setTextColor(DetailAtmosphereInfo.tagTextColor)
            // templateId 0 picks the dark arrow and the base-colored gift button; any other value
            // picks the white arrow and the light colors.
            if(DetailAtmosphereInfo.templateId == 0 ){
                cardBinding.moreImg.setImageResource(R.drawable.ic_expand_more)
                cardBinding.getGift.setTextColor(ContextCompat.getColor(cardBinding.root.context, R.color.c_base_1))
                cardBinding.getGift.setBackgroundResource(R.drawable.btn_background_base3)
            }else{
                cardBinding.moreImg.setImageResource(R.drawable.ic_expand_more_white)
                cardBinding.getGift.setTextColor(ContextCompat.getColor(cardBinding.root.context, R.color.c_light_1))
                cardBinding.getGift.setBackgroundResource(R.drawable.btn_background_light3)
            }

            // Without a moreUrl every control that leads to it is hidden; they are made visible
            // again when a recycled view later gets a URL.
            if (more.isBlank()) {
                cardBinding.getGift.visibility = View.GONE
                cardBinding.more.visibility = View.GONE
                cardBinding.count.visibility = View.GONE
                cardBinding.moreImg.visibility = View.GONE
            } else {
                cardBinding.getGift.visibility = View.VISIBLE
                cardBinding.more.visibility = View.VISIBLE
                cardBinding.count.visibility = View.VISIBLE
                cardBinding.moreImg.visibility = View.VISIBLE
            }
            cardBinding.more.setTextColor(DetailAtmosphereInfo.infoTextColor)
            // packetCount is shown as given, and is empty when absent.
            cardBinding.count.text = item.getOrDefault("packetCount", "")
            cardBinding.count.setTextColor(DetailAtmosphereInfo.infoTextColor)
            // Hands the binding the same callback that the gift cells get.
            cardBinding.callback = callback
        }
    }

    /**
     * Builds showNumber entries from keys suffixed with the index: showNumber "2" reads iconUrl0,
     * name0, giftCount0 and subName0, then the same keys ending in 1. A missing or non-numeric
     * showNumber, zero or a negative value yields an empty list. A missing name defaults to gift,
     * subName to a fixed label and the others to empty strings, and every entry gets the same text
     * color.
     */
    private fun mapToCard40002ItemData(item: Map<String, String>, headingTextColor: Int): ArrayList<Card_Item_Data_40002> {
        var itemDataList = arrayListOf<Card_Item_Data_40002>()

        item.getOrDefault("showNumber", "0").toIntOrNull()?.let {
            for (i in 0..<it) {
                itemDataList.add(
                    Card_Item_Data_40002(
                        item.getOrDefault("iconUrl"+i,""),
                        item.getOrDefault("name"+i,"gift"),
                        headingTextColor,
                        item.getOrDefault("giftCount"+i,""),
                        item.getOrDefault("subName"+i,"第一天")
                    )
                )
            }
        }
        return itemDataList
    }
}
