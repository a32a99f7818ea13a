/*
 * Shows app entries as selectable cards, each with an icon, a name, a formatted download count and
 * a checkbox. Entries whose name and icon URL are both empty become blank cells. Ticking a
 * checkbox or tapping a card writes checkState back into mData and passes the whole list to
 * ListChangedCallback. Corner backgrounds are chosen by position, and every cell is one third of
 * the screen width minus side margins.
 */
package com.tencent.southpole.appstore.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.databinding.ActivityFirstNecessaryItemBinding
import com.tencent.southpole.appstore.utils.PixelTool
import com.tencent.southpole.common.model.vo.FirstNecessaryAppInfo
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.utils.NumberUtils

class FirstNecessaryAdapter(
    var mData: List<FirstNecessaryAppInfo>,
    val listChangedCallback: ListChangedCallback
) : RecyclerView.Adapter<FirstNecessaryAdapter.VH>() {

    /**
     * Only swaps the list reference that getItemCount and onBindViewHolder read.
     */
    fun setData(data: List<FirstNecessaryAppInfo>) {
        mData = data
    }

    interface ListChangedCallback {
        fun onNecessaryInfoListChanged(necessaryInfoList: List<FirstNecessaryAppInfo>)
    }

    /**
     * Holds only the most recently inflated item; each VH keeps its own binding, and binding uses
     * the holder's.
     */
    lateinit var binding: ActivityFirstNecessaryItemBinding

    override fun onCreateViewHolder(viewGroup: ViewGroup, pos: Int): VH {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.activity_first_necessary_item, viewGroup, false
        )
        return VH(binding)
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(viewHolder: VH, position: Int) {
        val info = mData[position]
        with(viewHolder.binding) {
            // All four child views are hidden, but the cell still gets its background and width
            // below, so it stays as an empty slot.
            if (info.name.isEmpty() && info.iconUrl.isEmpty()) {
                icon.visibility = View.GONE
                name.visibility = View.GONE
                this.info.visibility = View.GONE
                checkBox.visibility = View.GONE
            } else {
                icon.visibility = View.VISIBLE
                name.visibility = View.VISIBLE
                this.info.visibility = View.VISIBLE
                checkBox.visibility = View.VISIBLE

                Glide.with(root.context)
                    .loadIcon(info.iconUrl)
                    .intoIcon(icon)

                name.text = info.name
                this.info.text = NumberUtils.fileDownFormat(info.downloadTimes)

                // The lambda captures the position from bind time and writes to that mData entry.
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    mData[position].checkState = isChecked
                    listChangedCallback.onNecessaryInfoListChanged(mData)
                }
                // Flipping the checkbox here triggers the listener above, so card taps and box
                // taps take the same path.
                root.setOnClickListener {
                    checkBox.isChecked = !mData[position].checkState
                }
                // This runs after the listener is attached, so on a recycled view with a different
                // state, the listener fires and reports the list.
                checkBox.isChecked = info.checkState
            }
            // With 3 items: position 0 is rounded on the left, 1 is square, and 2 is rounded on
            // the right. With 6 items: 0 is left-top, 2 is right-top, 3 is left-bottom, and 5 is
            // right-bottom. Branches match in order, so with 5 items position 2 takes right-top.
            when (mData.size) {
                3 -> {
                    when (position) {
                        0 -> {
                            layout.setBackgroundResource(R.drawable.round_background_left_top_bottom_10)
                        }
                        1 -> {
                        }
                        2 -> {
                            layout.setBackgroundResource(R.drawable.round_background_right_top_bottom_10)
                        }
                    }
                }
                else -> {
                    when (position) {
                        0 -> {
                            layout.setBackgroundResource(R.drawable.round_background_left_top_10)
                        }
                        2 -> {
                            layout.setBackgroundResource(R.drawable.round_background_right_top_10)
                        }
                        mData.size - 2 - 1 -> {
                            layout.setBackgroundResource(R.drawable.round_background_left_bottom_10)
                        }
                        mData.size - 1 -> {
                            layout.setBackgroundResource(R.drawable.round_background_right_bottom_10)
                        }
                    }
                }
            }
            val layoutParams = layout.layoutParams
            val width = PixelTool.getDisplayWidth(layout.context)
            // If 16dp is 48px on a 1080px screen, the width is (1080 - 96) / 3 = 328.
            layoutParams.width = (width - PixelTool.dip2px(layout.context, 16f) * 2) / 3
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    inner class VH(internal var binding: ActivityFirstNecessaryItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
