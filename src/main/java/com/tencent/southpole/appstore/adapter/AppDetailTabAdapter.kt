/*
 * Shows each TagMap's tagName as a data-bound tag chip in a RecyclerView and can recolor the text.
 * The caller hands over the list with setData and a color with setTagTextColor. onBindViewHolder
 * reads both only when a row is bound, so changes show on the next bind.
 */
package com.tencent.southpole.appstore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.databinding.FragmentAppdetailTagItemBinding
import com.tencent.southpole.common.utils.log.Log
import jce.southpole.TagMap

class AppDetailTabAdapter : RecyclerView.Adapter<AppDetailTabAdapter.VH>() {
    var mData: List<TagMap> = ArrayList()

    lateinit var binding: FragmentAppdetailTagItemBinding

    /**
     * Zero is the value of Color.TRANSPARENT, so until setTagTextColor passes another value, rows
     * keep the text color set in the layout.
     */
    var mTextColor = 0


    fun setData(data: List<TagMap>) {
        mData = data
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): VH {
        // Each call overwrites this shared field, so onBindViewHolder reads holder.binding
        // instead, and every row uses the layout it inflated itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context),
                R.layout.fragment_appdetail_tag_item, viewGroup, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, i: Int) {
        val data = mData[i]
        Log.d("Tavner", "onBindViewHolder." + " (AppDetailTabAdapter.kt:32)")
        holder.binding.let {
            it.tag.text = data.tagName
            if (mTextColor != android.graphics.Color.TRANSPARENT) {
                it.tag.setTextColor(mTextColor)
            }
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun setTagTextColor(colorStr: Int) {
        mTextColor = colorStr
    }

    inner class VH(internal var binding: FragmentAppdetailTagItemBinding) : RecyclerView.ViewHolder(binding.root)
}
