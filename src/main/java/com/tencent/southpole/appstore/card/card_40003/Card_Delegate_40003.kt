/*
 * Binds a gift card of up to two rows from a string map: title, subtitle, packet count and a more
 * link are read by key, and each row's intro string is split into names shown by its own
 * CardWithStyle_Adapter_40003. A DetailAtmosphereInfo parsed from JSON in the map colors every
 * label and picks the arrow icon. configureViewHolder prepares the two horizontal lists on the
 * holder, and setVariable fills them on each bind.
 */
package com.tencent.southpole.appstore.card.card_40003

import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.github.salomonbrys.kotson.fromJson
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.callback.OpenCallback
import com.tencent.southpole.appstore.card.common.decoration.CardItemDecoration
import com.tencent.southpole.appstore.databinding.Card40003Binding
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.DetailAtmosphereInfo
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingViewHolder
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.log.Log

/**
 * 1或2行礼包
 * @property TAG the view data type and the card type reported to server.
 */
class Card_Delegate_40003 : BindingAdapterDelegate<MutableMap<String, String>>(TAG) {
    companion object {
        val TAG = "40003"
    }

    override fun getLayoutRes(): Int {
        return R.layout.card_40003
    }

    override fun setVariable(
        binding: ViewDataBinding,
        item: MutableMap<String, String>,
        position: Int,
        diffData: Boolean
    ) {
        // A missing moreUrl becomes empty, which disables the action in the callback and hides the
        // more container below.
        val moreUrl = item.getOrDefault("moreUrl", "")
        val isBookingApp =
            item.getOrDefault("isBookingApp", "0").toIntOrNull() ?: 0
        val detailAtmosphereInfo =
            GsonUtils.spGson.fromJson<DetailAtmosphereInfo>(
                item["detailAtmosphereInfo"]!!
            )
        binding as Card40003Binding
        // This one callback is shared by both row adapters and the binding, so every tap does the
        // same thing. If moreUrl is not blank it opens the URL through Router and reports the
        // click with the card id, main title and URL; otherwise it does nothing.
        val callback = OpenCallback {
            if (moreUrl.isNotBlank()) {
                Router.handleScheme(
                    binding.root.context,
                    moreUrl
                )
                UserActionReport.reportCardMoreClick(
                    viewSource,
                    TAG,
                    item.getOrDefault("cardId", ""),
                    item.getOrDefault("mainTitle", ""),
                    item.getOrDefault("moreUrl", "")
                )
            }
        }

        binding.title.text = item.getOrDefault("title", "")
        binding.title.setTextColor(detailAtmosphereInfo.headingTextColor)

        binding.subtitle.text = item.getOrDefault("subTitle", "")
        binding.subtitle.setTextColor(detailAtmosphereInfo.headingTextColor)

        val row1Intro = item.getOrDefault("0_rowIntro", "")

        // A row is shown only when its intro has non-blank text. Setting GONE or VISIBLE on every
        // bind keeps a recycled view from showing a stale row.
        if (row1Intro.isBlank()) {
            binding.gift1.visibility = View.GONE
        } else {
            binding.gift1.visibility = View.VISIBLE
            binding.gift1Name.text = item.getOrDefault("0_rowTitle", "礼包1")
            binding.gift1Name.setTextColor(detailAtmosphereInfo.headingTextColor)
            // A new adapter replaces the previous one on every bind, so no row content carries
            // over between items.
            val adaptor = CardWithStyle_Adapter_40003()
            binding.gift1List.adapter =
                adaptor
            adaptor.setItemClickListener(
                callback
            )
            adaptor.setDetailAtmosphereInfo(detailAtmosphereInfo)
            adaptor.setData(
                mapToCard40003ListItemData(
                    row1Intro,
                    detailAtmosphereInfo.headingTextColor
                )
            )
        }

        // The second row follows the same steps with the 1_ keys, so either row may appear without
        // the other.
        val row2Intro = item.getOrDefault("1_rowIntro", "")
        Log.d("amosye", "row1intro=$row2Intro")
        if (row2Intro.isBlank()) {
            binding.gift2.visibility = View.GONE
        } else {
            binding.gift2.visibility = View.VISIBLE
            binding.gift2Name.text = item.getOrDefault("1_rowTitle", "礼包2")
            binding.gift2Name.setTextColor(detailAtmosphereInfo.headingTextColor)
            val adaptor = CardWithStyle_Adapter_40003()
            binding.gift2List.adapter =
                adaptor
            adaptor.setItemClickListener(
                callback
            )
            adaptor.setDetailAtmosphereInfo(detailAtmosphereInfo)
            adaptor.setData(
                mapToCard40003ListItemData(
                    row2Intro,
                    detailAtmosphereInfo.headingTextColor
                )
            )
        }

        binding.more.setTextColor(detailAtmosphereInfo.headingTextColor)

        binding.count.text = item.getOrDefault("packetCount", "")
        binding.count.setTextColor(detailAtmosphereInfo.headingTextColor)

        // A templateId of 0 selects the default arrow drawable; any other value selects the light
        // variant.
        if (detailAtmosphereInfo.templateId == 0) {
            binding.moreImg.setImageResource(R.drawable.ic_expand_more_32dp)
        } else {
            binding.moreImg.setImageResource(R.drawable.ic_expand_more_32dp_light)
        }
        // Hides the container when moreUrl is blank and shows it otherwise, so a recycled view
        // matches the current item.
        if (moreUrl.isNullOrBlank()) {
            binding.moreContainer.visibility = View.GONE
        } else {
            binding.moreContainer.visibility = View.VISIBLE
        }
        // Sets the layout's callback variable to the same action used by the gift items.
        binding.callback = callback
    }

    private fun mapToCard40003ListItemData(
        intro: String,
        textColor: Int
    ): ArrayList<Card_Item_Data_40003> {
        val list: ArrayList<Card_Item_Data_40003> =
            arrayListOf()
        Log.d("amosye", "intro=$intro")
        // Splits on the separator character, so an intro with n separators yields n+1 items, and
        // one with no separator yields a single item. Adjacent separators leave an empty item
        // between them.
        val giftList = intro.split("、")
        Log.d("amosye", "giftList=${giftList.size}")
        for (gift in giftList) {
            // Every item gets the same color, the heading color passed in by setVariable.
            list.add(Card_Item_Data_40003(gift, textColor))
        }
        return list
    }

    /**
     * setVariable only swaps adapters, so the horizontal layout managers and spacing set here stay
     * in place across binds.
     */
    override fun configureViewHolder(holder: BindingViewHolder) {
        super.configureViewHolder(holder)
        val gift1List = holder.getBinding<Card40003Binding>().gift1List
        val gift2List = holder.getBinding<Card40003Binding>().gift2List

        val context = holder.getBinding<Card40003Binding>().root.context
        gift1List.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        gift2List.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
        )
        // One decoration instance is added to both lists, putting the transparent divider drawable
        // between items.
        val decoration = CardItemDecoration(
                context,
                LinearLayoutManager.HORIZONTAL
        )
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable
                .card_divider_transparent_9dp_horizontal)!!)
        gift1List.addItemDecoration(
                decoration
        )
        gift2List.addItemDecoration(
                decoration
        )
    }
}
