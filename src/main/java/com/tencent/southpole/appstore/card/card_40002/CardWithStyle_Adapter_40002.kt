/*
 * Shows a horizontal row of gift cells, one per entry of the list given to setData, each inflated
 * from card_40002_item. Binding loads the gift image with Glide, fills name, count and date in the
 * entry's text color, and sizes the cell by the list length. Every tapped child view goes to
 * onClick, which forwards to the one OpenCallback set through setItemClickListener, so all cells
 * trigger the same action whatever their position.
 */
package com.tencent.southpole.appstore.card.card_40002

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

@Suppress("NAME_SHADOWING")
class CardWithStyle_Adapter_40002 : RecyclerView.Adapter<CardWithStyle_Adapter_40002.VH>(),
    View.OnClickListener {

    /**
     * Replaced as a whole by setData; getItemCount and every bind read it, so an empty list shows
     * no cells.
     */
    private var mDatas: List<Card_Item_Data_40002> = emptyList()
    private var openCallback: OpenCallback? = null
    private var mDetailAtmosphereInfo: DetailAtmosphereInfo? = null

    fun setItemClickListener(callback: OpenCallback) {
        openCallback = callback
    }

    fun setData(data: List<Card_Item_Data_40002>) {
        mDatas = data
        notifyDataSetChanged()
    }

    fun setDetailAtmosphereInfo(detailAtmosphereInfo: DetailAtmosphereInfo) {
        mDetailAtmosphereInfo = detailAtmosphereInfo
    }

    /**
     * Ignores which view was tapped; with no callback registered the tap does nothing.
     */
    override fun onClick(v: View?) {
        openCallback?.onClick();
    }

    inner class VH(v: View) : RecyclerView.ViewHolder(v)

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.apply {
            try {
                // Item width depends on how many gifts share the row
                when (mDatas.size) {
                    1 -> rootView.layoutParams.width = PixelTool.dip2px(rootView.context, 347f)
                    2 -> rootView.layoutParams.width = PixelTool.dip2px(rootView.context, 170f)
                    3 -> rootView.layoutParams.width = PixelTool.dip2px(rootView.context, 111f)
                    else -> {
                    }
                }
                Glide.with(context).load(mDatas.get(position).giftUrl)
                    .into(findViewById<ImageView>(R.id.gift_img))
                findViewById<ImageView>(R.id.gift_img).clipToOutline = true
                findViewById<TextView>(R.id.gift_text).text = mDatas.get(position).giftName
                findViewById<TextView>(R.id.gift_text).setTextColor(mDatas.get(position).textColor)
                // The count gets an x prefix, so "3" reads x3 and an empty count reads just x.
                findViewById<TextView>(R.id.gift_count).text = "x" + mDatas.get(position).giftCount
                findViewById<TextView>(R.id.gift_count).setTextColor(mDatas.get(position).textColor)
                findViewById<TextView>(R.id.date).text = mDatas.get(position).date
                findViewById<TextView>(R.id.date).setTextColor(mDatas.get(position).textColor)
                findViewById<ImageView>(R.id.gift_img).setOnClickListener(this@CardWithStyle_Adapter_40002)
                findViewById<TextView>(R.id.gift_text).setOnClickListener(this@CardWithStyle_Adapter_40002)
                findViewById<TextView>(R.id.gift_count).setOnClickListener(this@CardWithStyle_Adapter_40002)
                findViewById<TextView>(R.id.date).setOnClickListener(this@CardWithStyle_Adapter_40002)
            } catch (e: NullPointerException) {
                Log.w("card_dev","onBindViewHolder nullpointerexception " + e.message)
            }
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(parent.context).inflate(R.layout .card_40002_item, parent, false))
    }

}
