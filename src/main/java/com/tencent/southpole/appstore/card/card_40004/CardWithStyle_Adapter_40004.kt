/*
 * Shows a horizontal row of gift items for a RecyclerView, each with an image loaded by Glide, a
 * coloured name and a subtitle whose "#"-marked middle part is highlighted. The list is filled
 * through setData, and every bind reads the gift at its position from that list. Clicks on any
 * bound image, name or subtitle all go to one shared OpenCallback. That callback carries no
 * position, so the caller cannot tell which gift was tapped.
 */
package com.tencent.southpole.appstore.card.card_40004

import android.text.Html
import android.text.Spanned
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
import com.tencent.southpole.common.utils.log.Log

class CardWithStyle_Adapter_40004 : RecyclerView.Adapter<CardWithStyle_Adapter_40004.VH>(), View.OnClickListener {
    private val mDatas: ArrayList<Card_Gift_Item_Data_40004> = ArrayList()
    private var openCallback: OpenCallback? = null
    fun setItemClickListener(callback: OpenCallback) {
        openCallback = callback
    }

    /**
     * Appends to the existing items rather than replacing them, so calling this twice with the
     * same list shows each gift twice; the whole list is then redrawn.
     */
    fun setData(data: List<Card_Gift_Item_Data_40004>) {
        mDatas.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Does nothing until setItemClickListener has been called.
     */
    override fun onClick(v: View?) {
        if (openCallback != null) {
            openCallback!!.onClick()
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val itemView = holder.itemView
        // A NullPointerException anywhere below is only logged, so an item can be left partly
        // bound.
        try {
            // Item width depends on how many gifts share the row
            when (mDatas!!.size) {
                3 -> holder.itemView.rootView.layoutParams.width =
                    PixelTool.dip2px(holder.itemView.rootView.context, 110.toFloat())
                2 -> holder.itemView.rootView.layoutParams.width =
                    PixelTool.dip2px(holder.itemView.rootView.context, 140.toFloat())
                1 -> holder.itemView.rootView.layoutParams.width =
                    PixelTool.dip2px(holder.itemView.rootView.context, 160.toFloat())
                else -> {}
            }
            Glide.with(itemView!!.context).load(mDatas!![position].giftUrl)
                .into(itemView.findViewById<View>(R.id.gift_img) as ImageView)
            (itemView.findViewById<View>(R.id.gift_name) as TextView).text = mDatas[position]
                .giftName
            (itemView.findViewById<View>(R.id.gift_name) as TextView).setTextColor(
                mDatas[position].headingColor
            )
            (itemView.findViewById<View>(R.id.gift_subname) as TextView).text = dealWithGiftSubNameText(
                    mDatas[position].giftSubName
                )

            (itemView.findViewById<View>(R.id.gift_subname) as TextView).setTextColor(
                mDatas[position].subheadingColor
            )
            // The adapter is the listener for all three views, which routes every tap to onClick
            // above.
            itemView.findViewById<View>(R.id.gift_img).setOnClickListener(this)
            itemView.findViewById<View>(R.id.gift_name).setOnClickListener(this)
            itemView.findViewById<View>(R.id.gift_subname).setOnClickListener(this)
        } catch (e: NullPointerException) {
            Log.w("cardgift", "onBindViewHolder nullpointerexception ${e.message}")
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // attachToRoot is false because RecyclerView adds the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_40004_gift_item, parent, false)
        return VH(view)
    }

    // Text of the form "a#b#c" gets its middle part highlighted
    private fun dealWithGiftSubNameText(text: String): Spanned {
        val result: Spanned
        val subName = text.split("#")
        // For example, "Get #10# coins" splits into "Get ", "10" and " coins", and only "10" gets
        // the colour. Text with any other number of "#" is rendered as is, keeping its "#" signs.
        result = if (subName.size == 3) {
            Html.fromHtml(
                subName[0] + "<font color='#D4B57C'>" + subName[1] + "</font>" + subName[2],
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        }
        return result
    }

    inner class VH(v: View) : RecyclerView.ViewHolder(v)
}
