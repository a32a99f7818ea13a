/*
 * Shows one row per FirstNecessaryInfo group, each with a title, a horizontal list of that group's
 * apps and a toggle that checks or unchecks every app in the group. Check state lives on the app
 * objects themselves, so the nested FirstNecessaryAppItemAdapter, the toggle and refreshUi all
 * read and write the same data. Any change, from a single app or from the toggle, is passed upward
 * through AppSelectChangedCallback, and the toggle label is recomputed from the current states.
 */
package com.tencent.southpole.appstore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.databinding.LayoutFirstNecessaryContainerBinding
import com.tencent.southpole.common.model.vo.FirstNecessaryInfo
import com.tencent.southpole.common.report.UserActionReport

class FirstNecessaryShowTypeFixedAdapter(
    val enter: String,
    var mData: List<FirstNecessaryInfo>,
    var appSelectChangedCallback: AppSelectChangedCallback
) :
    RecyclerView.Adapter<FirstNecessaryShowTypeFixedAdapter.AppListVH>() {
    /**
     * Overwritten on every onCreateViewHolder; binding work elsewhere goes through each holder's
     * own binding instead.
     */
    lateinit var binding: LayoutFirstNecessaryContainerBinding

    /**
     * Only replaces the list reference; the rows change once the RecyclerView is next notified.
     */
    fun setData(data: List<FirstNecessaryInfo>) {
        this.mData = data
    }

    inner class AppListVH(internal var binding: LayoutFirstNecessaryContainerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): AppListVH {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.layout_first_necessary_container, viewGroup, false
        )
        return AppListVH(binding)
    }

    override fun onBindViewHolder(holder: AppListVH, i: Int) {
        val firstNecessaryInfo = mData[i]
        holder.binding.tvName.text = firstNecessaryInfo.title
        // A fresh layout manager and nested adapter are built on every bind, so a recycled holder
        // never keeps the previous group's apps.
        holder.binding.recyclerView.layoutManager = LinearLayoutManager(
            holder.itemView.context, LinearLayoutManager.HORIZONTAL, false
        )
        val appItemAdapter = FirstNecessaryAppItemAdapter(
            enter, firstNecessaryInfo.apps!!,
            firstNecessaryInfo.title,
            object : AppSelectChangedCallback {
                // Fired by the nested adapter after one app is toggled; forwards upward first,
                // then recomputes this group's toggle label.
                override fun onNecessaryAppSelectListChanged() {
                    appSelectChangedCallback.onNecessaryAppSelectListChanged()
                    refreshUi(holder, firstNecessaryInfo)

                }
            }
        )
        holder.binding.recyclerView.adapter = appItemAdapter
        holder.binding.tvSelect.setOnClickListener {
            // Unchecked apps decide the action: if none are left, all are unchecked and 0 is
            // reported, otherwise all are checked and 1 is reported. With 3 apps and 1 unchecked,
            // the list holds one entry, so all 3 become checked and the label switches to the
            // cancel text. An empty apps list counts as fully checked.
            val list = firstNecessaryInfo.apps!!
                .filter {
                    !it.checkState
                }
            if (list.isEmpty()) {
                for (info in firstNecessaryInfo.apps!!) {
                    info.checkState = false
                }
                UserActionReport.reportBootNecessarySelectAllOperation(
                    firstNecessaryInfo.title, 0, enter
                )
            } else {
                for (info in firstNecessaryInfo.apps!!) {
                    info.checkState = true
                }
                UserActionReport.reportBootNecessarySelectAllOperation(
                    firstNecessaryInfo.title, 1, enter
                )
            }
            // The order is label, then nested rows, then the outer listener, so each one sees the
            // states just written.
            refreshUi(holder, firstNecessaryInfo)
            appItemAdapter.notifyDataSetChanged()
            appSelectChangedCallback.onNecessaryAppSelectListChanged()
        }
        refreshUi(holder, firstNecessaryInfo)
    }

    private fun refreshUi(holder: AppListVH, firstNecessaryInfo: FirstNecessaryInfo) {
        // Shows the cancel label when no app is unchecked, which includes a group with no apps;
        // otherwise it shows the select-all label.
        if (
            firstNecessaryInfo.apps!!.filter {
                !it.checkState
            }.isEmpty()
        ) {
            holder.binding.tvSelect.text = "取消全选"
        } else {
            holder.binding.tvSelect.text = "全选"
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }


    //应用选中状态变化回调
    interface AppSelectChangedCallback {
        /**
         * Fired after any app's check state changes, whether singly or through a group toggle.
         */
        fun onNecessaryAppSelectListChanged()
    }

    companion object {
        const val TAG = "FirstNecessaryAppContainerAdapter"
    }
}
