/*
 * Displays a list of RechargeInfo entries, each as a row with an icon, a name and an optional tag,
 * and reports row taps to an ItemCallback. setData replaces the adapter's own copy of the list and
 * refreshes every row. onCreateViewHolder inflates plus_pay_list_item, and onBindViewHolder fills
 * it from the entry at that position. The eid given at construction belongs to no entry and is
 * passed unchanged with every click.
 */
package com.tencent.southpole.appstore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.callback.ItemCallback
import com.tencent.southpole.common.utils.log.Log

import jce.southpole.RechargeInfo

class PlusPayListAdapter(private val context: Context, private val callback: ItemCallback, private var eid: String) :
        RecyclerView.Adapter<PlusPayListAdapter.PlusPayListHolder>() {

    /**
     * The adapter's own copy of the entries: callers' lists are copied in, so changing them later
     * does not change what is shown.
     */
    private val mDatas = ArrayList<RechargeInfo>()

    /**
     * A null argument leaves the list empty, so getItemCount becomes 0 and every row is removed.
     */
    fun setData(data: ArrayList<RechargeInfo>?) {
        mDatas.clear()
        if (data != null) {
            mDatas.addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PlusPayListHolder, position: Int) {
        holder.itemView.let {
            try {
                // The same drawable serves while loading, when a load fails and when the icon URL
                // is null.
                val options = RequestOptions()
                        .error(R.drawable.plus_pay_app_icon_bg)
                        .placeholder(R.drawable.plus_pay_app_icon_bg)
                        .fallback(R.drawable.plus_pay_app_icon_bg)

                Glide.with(it.context).load(mDatas[position].icon).apply(options).into(it.findViewById<ImageView>(R.id.app_icon))
                it.findViewById<ImageView>(R.id.app_icon).setClipToOutline(true)
                if (mDatas[position].tagText.isBlank()) {
                    it.findViewById<TextView>(R.id.app_tag).visibility = View.GONE
                } else {
                    // Visibility is set in both branches because a recycled row may still carry
                    // the state of an earlier entry.
                    it.findViewById<TextView>(R.id.app_tag).visibility = View.VISIBLE
                    it.findViewById<TextView>(R.id.app_tag).text = mDatas[position].tagText
                }
                it.findViewById<TextView>(R.id.app_name).text = mDatas[position].name
                it.setOnClickListener {
                    if (callback != null) {
                        callback.onClick(mDatas[position].groupId, mDatas[position].busId, mDatas[position].name, eid)
                    }
                }
            } catch (nullExp: NullPointerException) {
                Log.w("dev_user", "onBindViewHolder nullpointerexception " + nullExp.message)
            }
        }
    }

    override fun getItemCount() = mDatas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlusPayListHolder {
        return PlusPayListHolder(LayoutInflater.from(context).inflate(R.layout.plus_pay_list_item, parent, false))
    }

    inner class PlusPayListHolder(v: View) : RecyclerView.ViewHolder(v)

}
