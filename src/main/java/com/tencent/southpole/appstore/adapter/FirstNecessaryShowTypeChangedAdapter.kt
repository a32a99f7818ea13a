/*
 * Lists FirstNecessaryInfo topics, each shown as a row with its title, a checkbox and previews of
 * the icons of up to three of its apps. A row tap flips the checkbox. The checkbox listener
 * reports the change, calls onShowTypeAdded or onShowTypeRemoved on the SelectTypeChangedCallback,
 * and only then stores isSelected on the topic. The selection state therefore lives in the
 * FirstNecessaryInfo objects, and setData swaps the list without notifying RecyclerView.
 */
package com.tencent.southpole.appstore.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.databinding.LayoutFirstNecessaryTypeContainerBinding
import com.tencent.southpole.common.model.vo.FirstNecessaryInfo
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon

class FirstNecessaryShowTypeChangedAdapter(
    val enter: String,
    var mData: List<FirstNecessaryInfo>,
    var selectTypeChangeCallback: SelectTypeChangedCallback
) :
    RecyclerView.Adapter<FirstNecessaryShowTypeChangedAdapter.TypeSelectListVH>() {

    /**
     * Overwritten by each onCreateViewHolder; binding reads each holder's own binding.
     */
    lateinit var binding: LayoutFirstNecessaryTypeContainerBinding

    fun setData(data: List<FirstNecessaryInfo>) {
        mData = data
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): TypeSelectListVH {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.layout_first_necessary_type_container,
            viewGroup,
            false
        )
        return TypeSelectListVH(binding)
    }

    override fun onBindViewHolder(holder: TypeSelectListVH, position: Int) {
        val showTypeInfo = mData[position]
        holder.binding.name.text = showTypeInfo.title

        // Detach the old listener before restoring isSelected so that binding does not report or
        // call the callback.
        holder.binding.checkBox.setOnCheckedChangeListener(null)
        holder.binding.checkBox.isChecked = showTypeInfo.isSelected
        holder.binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                UserActionReport.reportBootNecessaryTopicSelectOperation(
                    showTypeInfo.title,
                    enter,
                    1
                )
                selectTypeChangeCallback.onShowTypeAdded(showTypeInfo)
            } else {
                UserActionReport.reportBootNecessaryTopicSelectOperation(
                    showTypeInfo.title,
                    enter,
                    0
                )
                selectTypeChangeCallback.onShowTypeRemoved(showTypeInfo)
            }
            // Set after the callback, so inside onShowTypeAdded or onShowTypeRemoved the topic
            // still has its previous isSelected value.
            showTypeInfo.isSelected = isChecked
        }
        holder.binding.root.setOnClickListener {
            // Flips the checkbox against the stored state, which fires the listener above.
            holder.binding.checkBox.isChecked = !showTypeInfo.isSelected
        }
        holder.binding.layout.setBackgroundColor(holder.binding.layout.context.getColor(R.color.c_base_3))
        // A null apps list skips this block, so icon visibility is not changed here.
        showTypeInfo.apps?.let {
            // The three checks show one icon per available app. For example, with 2 apps icon1 and
            // icon2 show the first two icons and icon3 is hidden. With an empty list all three are
            // hidden.
            if (it.isNotEmpty()) {
                Glide.with(holder.binding.icon1).loadIcon(it[0].iconUrl).intoIcon(holder.binding.icon1)
                holder.binding.icon1.visibility = View.VISIBLE

            } else {
                holder.binding.icon1.visibility = View.GONE
                holder.binding.icon2.visibility = View.GONE
                holder.binding.icon3.visibility = View.GONE
            }

            if (it.size > 1) {
                Glide.with(holder.binding.icon2).loadIcon(it[1].iconUrl).intoIcon(holder.binding.icon2)
                holder.binding.icon2.visibility = View.VISIBLE

            } else {
                holder.binding.icon2.visibility = View.GONE
                holder.binding.icon3.visibility = View.GONE
            }

            if (it.size > 2) {
                Glide.with(holder.binding.icon3).loadIcon(it[2].iconUrl).intoIcon(holder.binding.icon3)
                holder.binding.icon3.visibility = View.VISIBLE

            } else {
                holder.binding.icon3.visibility = View.GONE
            }
        }

    }

    override fun getItemCount(): Int {
        return mData.size
    }

    inner class TypeSelectListVH(internal var binding: LayoutFirstNecessaryTypeContainerBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Tells the owner when a topic is checked (added) or unchecked (removed). Each call receives
     * the topic object itself.
     */
    interface SelectTypeChangedCallback {

        fun onShowTypeAdded(necessaryAppInfos: FirstNecessaryInfo)

        fun onShowTypeRemoved(necessaryAppInfos: FirstNecessaryInfo)
    }

    companion object {
        const val TAG = "FirstNecessaryAppContainerAdapter"
    }
}
