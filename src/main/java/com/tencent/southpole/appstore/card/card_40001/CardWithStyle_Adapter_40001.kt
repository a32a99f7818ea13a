/*
 * Shows a horizontal row of gift entries, each with an image, a name and an "x"-prefixed count,
 * and sends taps on any of them to one shared callback. The caller supplies the callback and the
 * list through the setters. setData replaces the whole list and triggers a full rebind.
 * onCreateViewHolder inflates each item, and onBindViewHolder fills it from the entry at the same
 * position. The adapter is the click listener for every child view, so every tap ends in the same
 * OpenCallback whichever gift was touched.
 */
package com.tencent.southpole.appstore.card.card_40001

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.callback.OpenCallback
import com.tencent.southpole.appstore.utils.PixelTool
import com.tencent.southpole.common.model.vo.DetailAtmosphereInfo
import com.tencent.southpole.common.utils.log.Log

class CardWithStyle_Adapter_40001 : RecyclerView.Adapter<CardWithStyle_Adapter_40001.VH>(),
    View.OnClickListener {
    inner class VH(v: View) : RecyclerView.ViewHolder(v)

    private var mDetailAtmosphereInfo: DetailAtmosphereInfo? = null

    /**
     * Starts empty, so the adapter reports zero items until setData is called.
     */
    private var mDatas: List<Card_Item_Data_40001> = emptyList()

    private var openCallback: OpenCallback? = null

    fun setItemClickListener(callback: OpenCallback) {
        openCallback = callback
    }

    /**
     * Keeps the caller's list reference instead of copying it, and refreshes everything because no
     * item-level change is computed.
     */
    fun setData(data: List<Card_Item_Data_40001>) {
        mDatas = data
        notifyDataSetChanged()
    }

    fun setDetailAtmosphereInfo(detailAtmosphereInfo: DetailAtmosphereInfo) {
        mDetailAtmosphereInfo = detailAtmosphereInfo
    }

    /**
     * Ignores which view was tapped, and does nothing until setItemClickListener has supplied a
     * callback.
     */
    override fun onClick(v: View?) {
        openCallback?.onClick()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val itemView = holder.itemView
        try {
            val view = itemView.rootView
            // Item width depends on how many gifts share the row
            when (mDatas.size) {
                // Widths are given in dp and converted to pixels; a list of four or more items
                // matches no branch and keeps the inflated width.
                1 -> {
                    view.layoutParams.width = PixelTool.dip2px(view.context, 347f)
                }
                2 -> {
                    view.layoutParams.width = PixelTool.dip2px(view.context, 170f)
                }
                3 -> {
                    view.layoutParams.width = PixelTool.dip2px(view.context, 111f)
                }
            }
            Glide.with(itemView.context).load(mDatas[position].giftUrl)
                .into(itemView.findViewById<ImageView>(R.id.gift_img))
            itemView.findViewById<ImageView>(R.id.gift_img).clipToOutline = true
            itemView.findViewById<TextView>(R.id.gift_text).text = mDatas[position].giftName
            itemView.findViewById<TextView>(R.id.gift_text)
                .setTextColor(mDatas[position].textColor)
            itemView.findViewById<TextView>(R.id.gift_count).text = "x" + mDatas[position].giftCount
            itemView.findViewById<TextView>(R.id.gift_count)
                .setTextColor(mDatas[position].textColor)
            itemView.findViewById<ImageView>(R.id.gift_img).setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.gift_text).setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.gift_count).setOnClickListener(this)
        } catch (e: NullPointerException) {
            Log.w(
                "card_adapter",
                "onBindViewHolder nullpointerexception ${e.message} (CardWithStyle_Adapter_40001.kt:75)"
            )
        }
    }

    override fun getItemCount(): Int = mDatas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_40001_item, parent, false)
        return VH(v)
    }
}
