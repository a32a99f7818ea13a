/*
 * Shows one selectable row per FirstNecessaryAppInfo, with its icon, name, formatted download
 * count and a checkbox. A row whose name and icon URL are both empty is drawn as a blank
 * placeholder with no listeners. Tapping a row reports the select or deselect action and flips the
 * checkbox. The checkbox listener then writes checkState back into mData and calls the callback,
 * so the list items themselves hold the current selection.
 */
package com.tencent.southpole.appstore.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.databinding.LayoutFirstNecessaryItemBinding
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.vo.FirstNecessaryAppInfo
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.utils.NumberUtils

class FirstNecessaryAppItemAdapter(

    val enter: String,
    var mData: List<FirstNecessaryAppInfo>,
    val topicName: String?,
    private val listChangedCallbackShowTypeFixed: FirstNecessaryShowTypeFixedAdapter.AppSelectChangedCallback
) :
    RecyclerView.Adapter<FirstNecessaryAppItemAdapter.VH>() {

    /**
     * Reassigned on every onCreateViewHolder, so it holds the most recently inflated row; binding
     * uses each holder's own binding instead.
     */
    lateinit var binding: LayoutFirstNecessaryItemBinding

    /**
     * Replaces the list without notifying RecyclerView, so the caller must trigger a refresh.
     */
    fun setData(data: List<FirstNecessaryAppInfo>) {
        mData = data
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.layout_first_necessary_item,
            viewGroup,
            false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val showTypeInfo = mData[position]
        val binding = holder.binding
        // The checkbox cannot be tapped directly; it changes only through the row click listener
        // below.
        binding.checkBox.isClickable = false
        // Placeholder row: views are hidden and listeners cleared so a recycled holder keeps no
        // handlers from an earlier item.
        if (showTypeInfo.name.isEmpty() && showTypeInfo.iconUrl.isEmpty()) {
            binding.icon.visibility = View.GONE
            binding.name.visibility = View.GONE
            binding.info.visibility = View.GONE
            binding.checkBox.visibility = View.GONE
            binding.root.setOnClickListener(null)
            binding.checkBox.setOnCheckedChangeListener(null)
            return
        } else {
            binding.icon.visibility = View.VISIBLE
            binding.name.visibility = View.VISIBLE
            binding.info.visibility = View.VISIBLE
            binding.checkBox.visibility = View.VISIBLE
        }
        // A null package name is passed as an empty string.
        val showNewTag = InstalledPackageRepository
            .get()
            .showNewTag(
                showTypeInfo.pkgName ?: "",
                showTypeInfo.versionCode,
                showTypeInfo.appChannel
            )
        Glide.with(binding.root.context)
            .loadIcon(showTypeInfo.iconUrl)
            .intoIcon(binding.icon, showNew = showNewTag)

        binding.name.text = showTypeInfo.name
        binding.info.text = NumberUtils.fileDownFormat(showTypeInfo.downloadTimes)

        // Reads checkState from mData at click time, with the position captured at bind time, and
        // reports 1 for selecting and 0 for deselecting.
        binding.root.setOnClickListener {
            val isSelect = !mData[position].checkState
            if (isSelect) {
                UserActionReport.reportBootNecessaryAppSelectOperation(
                    showTypeInfo.name,
                    showTypeInfo.pkgName,
                    topicName,
                    1,
                    enter
                )
            } else {
                UserActionReport.reportBootNecessaryAppSelectOperation(
                    showTypeInfo.name,
                    showTypeInfo.pkgName,
                    topicName,
                    0,
                    enter
                )
            }
            // Setting isChecked fires the checked-change listener below, which stores the state
            // and notifies the callback.
            binding.checkBox.isChecked = isSelect
        }

        // The listener is removed before the stored state is restored, so restoring it neither
        // writes to mData nor calls the callback.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = showTypeInfo.checkState
        binding.checkBox.setOnCheckedChangeListener { _, checked ->
            mData[position].checkState = checked
            listChangedCallbackShowTypeFixed.onNecessaryAppSelectListChanged()
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    inner class VH(internal var binding: LayoutFirstNecessaryItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
