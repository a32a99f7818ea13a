/*
 * Binds the rows of card 10007. Each row shows a tag's text and an icon loaded through Glide, and
 * tapping a row passes that tag's jumpUrl to Router. Rows are read straight from mDatas by
 * position, so the count shown equals the list's size.
 */
package com.tencent.southpole.appstore.card.card_10002

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.common.model.router.Router

class Card_Adapter_10007(
    private val mDatas: MutableList<Card_Item_Data_10007>,
) : RecyclerView.Adapter<Card_Adapter_10007.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.apply {
            findViewById<TextView>(R.id.tag_name).text = mDatas[position].tag
            Glide.with(context)
                .load(mDatas[position].icon)
                .into(findViewById<ImageView>(R.id.tag_icon))
        }
        // The jump target is read through the position captured when the row was bound.
        holder.itemView.setOnClickListener {
            Router.handleScheme(it.context, mDatas[position].jumpUrl)
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.card_10007_item, parent, false)
        return VH(v)
    }

    inner class VH(v: View) : RecyclerView.ViewHolder(v) {

    }
}
