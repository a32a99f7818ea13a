/*
 * Shows one horizontal row of gift names. The delegate supplies name and color pairs through
 * setData, and each bound item shows its name in that item's color, with a comma after every name
 * except the last. Clicking any item calls the single OpenCallback set beforehand.
 */
package com.tencent.southpole.appstore.card.card_40003

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.callback.OpenCallback
import com.tencent.southpole.common.model.vo.DetailAtmosphereInfo
import com.tencent.southpole.common.utils.log.Log

import android.widget.TextView

class CardWithStyle_Adapter_40003 :
        RecyclerView.Adapter<CardWithStyle_Adapter_40003.VH>(),
        View.OnClickListener {
    /**
     * Looks the view up on each access, so every use in onBindViewHolder runs a fresh findViewById
     * on the item view.
     */
    private val View.gift_text: TextView get() = findViewById(R.id.gift_text)
    private var mDatas: List<Card_Item_Data_40003> =
            emptyList()
    private var mDetailAtmosphereInfo: DetailAtmosphereInfo? = null
    private var openCallback: OpenCallback? = null

    fun setItemClickListener(callback: OpenCallback) {
        openCallback = callback
    }

    fun setData(data: List<Card_Item_Data_40003>) {
        mDatas = data
        notifyDataSetChanged()
    }

    fun setDetailAtmosphereInfo(detailAtmosphereInfo: DetailAtmosphereInfo) {
        mDetailAtmosphereInfo = detailAtmosphereInfo
    }

    override fun onClick(v: View?) {
        openCallback?.onClick()
    }

    inner class VH(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.card_40003_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mDatas.count()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        try {
            with(holder.itemView) {
                val gift = mDatas[position].gift
                // Adds a trailing comma to all but the last item, so gifts A, B and C are shown as
                // "A,", "B," and "C".
                val content = if (position < mDatas.count() - 1) "$gift," else gift
                gift_text.text = content
                gift_text.setTextColor(mDatas[position].textColor)
                // The adapter itself is the listener, so a tap on any item calls the same
                // callback, which receives no position; with no callback set a tap does nothing.
                gift_text.setOnClickListener(this@CardWithStyle_Adapter_40003)
            }
        } catch (e: NullPointerException) {
            Log.w("amosye", "onBindViewHolder nullpointerexception ${e.message}")
        }
    }
}
