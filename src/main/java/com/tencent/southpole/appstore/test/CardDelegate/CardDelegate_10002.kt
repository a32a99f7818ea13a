/*
 * Shows a list card whose rows are titles read from a flat string map. On bind, the count under
 * "number" selects the keys title_1 up to title_N, and each value becomes an Item. The items then
 * feed a nested RecyclerView through NormalAdapter, which inflates view_card_10002_item per row
 * and puts the item's title into its TextView. The delegate keeps no state between binds: each
 * bind builds a new list, adapter and layout manager.
 */
package com.tencent.southpole.appstore.test.CardDelegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.databinding.ViewCard10002Binding
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingSpanAdapterDelegate

class CardDelegate_10002 : BindingSpanAdapterDelegate<Map<String, String>>(TAG) {
    // spanSize (1 until set) is the inherited SpanAdapterDelegate property

    override fun getLayoutRes() = R.layout.view_card_10002

    override fun setVariable(binding: ViewDataBinding, item: Map<String, String>, position: Int, diffData: Boolean) {
        // "number" tells how many "title_N" entries the card carries
        val number = item["number"]?.toIntOrNull() ?: 0
        val list = arrayListOf<Item>()
        // With number 3 this reads title_1, title_2 and title_3. With 0 the range 1..0 is empty,
        // so the card has no rows. An absent title key yields an Item whose title is null.
        for (i in 1..number) {
            list.add(Item(item["title_$i"]))
        }

        val cardBinding = binding as ViewCard10002Binding
        val adapter = NormalAdapter(list)
        // Replacing both on every bind means a recycled card view never keeps the previous item's
        // rows.
        cardBinding.recyview.layoutManager = LinearLayoutManager(cardBinding.root.context)
        cardBinding.recyview.adapter = adapter
    }

    companion object {
        val TAG = "10002"
    }

    /**
     * Holds the given list by reference, one row per element.
     */
    class NormalAdapter(private val mDatas: List<Item>) : RecyclerView.Adapter<NormalAdapter.VH>() {
        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.title.text = mDatas[position].title
        }

        override fun getItemCount(): Int = mDatas.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_card_10002_item, parent, false)
            return VH(view)
        }

        inner class VH(v: View) : RecyclerView.ViewHolder(v) {
            val title: TextView = v.findViewById(R.id.title)
        }
    }

    class Item(
            var title: String?
    )
}
