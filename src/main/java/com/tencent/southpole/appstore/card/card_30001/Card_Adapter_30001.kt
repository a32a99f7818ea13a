/*
 * Provides RecyclerView rows for a list of Card_Item_Data_30001. The row count comes from the list
 * size, but binding reads none of the item fields. Every row gets the same click action, which
 * shows a short toast.
 */
package com.tencent.southpole.appstore.card.card_30001

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.appstore.R
import com.tencent.southpole.common.utils.ToastUtils

class Card_Adapter_30001(private val mDatas: List<Card_Item_Data_30001>) :
    RecyclerView.Adapter<Card_Adapter_30001.VH>() {
    inner class VH(v: View) : RecyclerView.ViewHolder(v) {
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.apply {

        }
        // The listener is replaced on each bind, so recycled views don't keep the previous
        // handler.
        holder.itemView.setOnClickListener {
            ToastUtils.showShortToastSafe("跳转主题页面")
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // The parent is passed only for layout params, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        var itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_30001_item, parent, false)
        return VH(itemView)
    }
}
