/*
 * Supplies banner pages that each show one entry's icon. createView inflates the item layout and
 * keeps its image view, and UpdateUI then loads the entry's icon URL into it with Glide.
 */
package com.tencent.southpole.welfare.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.tencent.southpole.welfare.R
import com.tencent.southpole.widgets.banner.holder.Holder

import jce.southpole.EntranceItem

///Banner填充器
class GameInfoBannerHolder : Holder<EntranceItem> {
    /**
     * This is set only in createView, so UpdateUI must run after it.
     */
    lateinit var image: ImageView
    override fun UpdateUI(context: Context?, position: Int, data: EntranceItem?) {
        Glide.with(context!!)
            .load(data?.iconUrl)
            .into(image)
    }

    override fun createView(context: Context?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.gpass_game_section_describle_item, null, false)
        image = view.findViewById(R.id.image_view)
        return view
    }
}
