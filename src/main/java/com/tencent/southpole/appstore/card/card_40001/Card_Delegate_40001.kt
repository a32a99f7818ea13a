/*
 * Binds a gift-pack card from a flat string map: a title, a subtitle, a horizontal list of gifts
 * and a "more" row that opens a URL. configureViewHolder prepares the nested RecyclerView with a
 * horizontal layout and spacing. Each setVariable call then parses the card's colour theme from
 * JSON, builds a fresh gift adapter and recolours the text views from that theme. One
 * OpenCallback, created on each bind, is shared by the gift items and the layout's binding
 * variable, and it routes and reports only when moreUrl is non-blank. mapToCard40001ItemData reads
 * the gift entries from numbered map keys.
 */
package com.tencent.southpole.appstore.card.card_40001

import android.view.View

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.salomonbrys.kotson.fromJson
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.callback.OpenCallback
import com.tencent.southpole.appstore.card.common.decoration.CardItemDecoration
import com.tencent.southpole.appstore.databinding.Card40001Binding
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.DetailAtmosphereInfo
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingViewHolder
import com.tencent.southpole.common.utils.GsonUtils

class Card_Delegate_40001 : BindingAdapterDelegate<Any?>(TAG) {
    companion object {
        val TAG = "40001"
    }

    /**
     * Entry point from the delegate base; the cast assumes every value given to this delegate is a
     * Map of strings, and a non-Map value throws ClassCastException.
     */
    override fun setVariable(
        binding: ViewDataBinding,
        value: Any?,
        position: Int,
        diffData: Boolean
    ) {
        setVariable(
            binding,
            value as Map<String, String>,
            position,
            diffData
        )
    }

    override fun configureViewHolder(holder: BindingViewHolder) {
        super.configureViewHolder(holder)
        val recycleView = holder.getBinding<Card40001Binding>().recycleView
        val context = holder.getBinding<Card40001Binding>().root.context
        // The layout manager and divider are set here on the holder, so each later bind only has
        // to attach a new adapter.
        recycleView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        val itemDecoration = CardItemDecoration(
            context,
            RecyclerView.HORIZONTAL
        )
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.card_divider_transparent_7dp_horizontal)!!
        itemDecoration.setDrawable(drawable)
        recycleView.addItemDecoration(itemDecoration)
    }

    fun setVariable(binding: ViewDataBinding, item: Map<String, String>, position: Int, diffData: Boolean) {
        val requestUrl = item.getOrDefault("moreUrl", "")
        val isBooking = item.getOrDefault("isBookingApp", "0").toIntOrNull() ?: 0
        val bookingStatus = item.getOrDefault("bookingStatus", "0").toIntOrNull() ?: 0

        // The detailAtmosphereInfo key is required: if it is absent, the !! throws before anything
        // is bound.
        val mDetailAtmosphereInfo: DetailAtmosphereInfo =
            GsonUtils.spGson.fromJson(item["detailAtmosphereInfo"]!!)
        val binding = binding as Card40001Binding
        val openCallback =
            OpenCallback {
                if (requestUrl.isNotBlank()) {
                    Router.handleScheme(binding.root.context, requestUrl)

                    UserActionReport.reportCardMoreClick(
                        viewSource,
                        TAG,
                        item.getOrDefault("cardId", ""),
                        item.getOrDefault("mainTitle", ""),
                        item.getOrDefault("moreUrl", "")
                    )
                }
            }
        // A new adapter is created on every bind and replaces the previous one on the nested list.
        val adapter = CardWithStyle_Adapter_40001()
        binding.recycleView.adapter = adapter
        adapter.setItemClickListener(openCallback)
        adapter.setDetailAtmosphereInfo(mDetailAtmosphereInfo)
        adapter.setData(mapToCard40001ItemData(item, mDetailAtmosphereInfo.headingTextColor))
        binding.title.text = item.getOrDefault("mainTitle", "")
        binding.title.setTextColor(mDetailAtmosphereInfo.headingTextColor)
        binding.subtitle.text = item.getOrDefault("subTitle", "")
        binding.subtitle.setTextColor(mDetailAtmosphereInfo.descTextColor)
        binding.getGift.setTextColor(mDetailAtmosphereInfo.tagTextColor)
        // A templateId of 0 selects the dark arrow and base-coloured button styling; any other id
        // selects the white arrow and light styling.
        if (mDetailAtmosphereInfo.templateId == 0) {
            binding.moreImg.setImageResource(R.drawable.ic_expand_more)
            binding.getGift.setTextColor(ContextCompat.getColor(binding.root.context, R.color.c_base_1))
            binding.getGift.setBackgroundResource(R.drawable.btn_background_base3)
        } else {
            binding.moreImg.setImageResource(R.drawable.ic_expand_more_white)
            binding.getGift.setTextColor(ContextCompat.getColor(binding.root.context, R.color.c_light_1))
            binding.getGift.setBackgroundResource(R.drawable.btn_background_light3)
        }
        // Without a URL the whole "more" row is hidden; with one it is shown again.
        if (requestUrl.isBlank()) {
            binding.getGift.visibility = View.GONE;binding.more.visibility = View.GONE;
            binding.count.visibility = View.GONE;binding.moreImg.visibility = View.GONE
        } else {
            binding.getGift.visibility = View.VISIBLE;binding.more.visibility = View.VISIBLE;
            binding.count.visibility = View.VISIBLE;binding.moreImg.visibility = View.VISIBLE
        }
        binding.more.setTextColor(mDetailAtmosphereInfo.infoTextColor)
        binding.count.text = item.getOrDefault("packetCount", "")
        binding.count.setTextColor(mDetailAtmosphereInfo.infoTextColor)
        // Gives the same callback to the layout, so its binding expressions can trigger the same
        // action as the gift items.
        binding.callback = openCallback
    }

    /**
     * Builds one item for each index from 0 to showNumber minus 1, reading iconUrl, name and
     * giftCount with that index appended. A missing name becomes "gift", and a missing URL or
     * count becomes an empty string. A showNumber that is absent, non-numeric, zero or negative
     * gives an empty list. Example: showNumber "2" reads iconUrl0 and iconUrl1, and the loop
     * breaks after the second item, when the counter drops to 0.
     */
    private fun mapToCard40001ItemData(map: Map<String, String>, textColor: Int): ArrayList<Card_Item_Data_40001> {
        val list: ArrayList<Card_Item_Data_40001> = ArrayList()
        var giftData: Card_Item_Data_40001
        var showNumber = map.getOrDefault("showNumber", "0").toIntOrNull() ?: 0
        if (showNumber > 0) {
            var index = 0
            while (true) {
                giftData = Card_Item_Data_40001(
                    map.getOrDefault("iconUrl$index", ""),
                    map.getOrDefault("name$index", "gift"),
                    textColor,
                    map.getOrDefault("giftCount$index", ""))
                list.add(giftData)
                showNumber--
                index++
                if (showNumber < 1) {
                    break
                }
            }
            return list
        }
        return list
    }

    @LayoutRes
    override fun getLayoutRes(): Int {
        return R.layout.card_40001
    }
}
