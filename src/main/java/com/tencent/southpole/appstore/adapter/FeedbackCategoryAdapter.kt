/*
 * Shows feedback category labels as a checklist and tracks which ones are ticked. Each label at
 * index i has a matching flag at listStatus[i]; the constructors and addData keep the two lists
 * the same length. Every checkbox change updates its flag and, when hosted by FeedbackActivity,
 * tells that activity. getSelectedItemString returns the ticked labels in list order.
 */
package com.tencent.southpole.appstore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.FeedbackActivity

class FeedbackCategoryAdapter: RecyclerView.Adapter<FeedbackCategoryAdapter.VH> {
    /**
     * Parallel to categoryDataList: entry i records whether label i is checked. It must be at
     * least as long as categoryDataList, or indexing fails.
     */
    private val listStatus = ArrayList<Boolean>()
    private var context: Context
    private var categoryDataList = mutableListOf<String>()

    constructor(context: Context): super() {
        this.context = context
    }

    constructor(context: Context, list: MutableList<String>): super() {
        this.context = context
        this.categoryDataList = list
        val size = list.size
        for (i in 0..size - 1) {
            listStatus.add(false)
        }
    }

    /**
     * Example: with labels [A, B, C] and flags [false, true, true], the result is [B, C].
     */
    fun getSelectedItemString(): ArrayList<String> {
        val retArray = ArrayList<String>()
        val size = categoryDataList.size
        for (i in 0..size - 1) {
            if (listStatus[i] == true) {
                retArray.add(categoryDataList[i])
            }

        }

        return retArray
    }

    /**
     * Appended labels start unchecked, with one false flag added per label to keep both lists
     * aligned.
     */
    fun addData(strings: List<String>) {
        categoryDataList.addAll(strings)
        for (i in 0..strings.size - 1) {
            listStatus.add(false)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(context).inflate(
            R.layout.feedback_list_item, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.textView.text = categoryDataList[position]
        // Tapping the label toggles the checkbox, which then runs the checked-change listener
        // below.
        holder.textView.setOnClickListener{
            holder.checkBox.isChecked = !holder.checkBox.isChecked
        }
        // The new listener is attached before isChecked is restored. A recycled checkbox would
        // otherwise fire its old listener and overwrite the previous row's flag.
        holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            listStatus.set(position, isChecked)
            val ac = if (context is FeedbackActivity) context as FeedbackActivity else null
            if (ac != null) {
                ac.onCheckBoxChanged()
            }
        }
        // Restoring the stored state runs this row's listener, which writes the same value back to
        // listStatus.
        holder.checkBox.isChecked = listStatus[position]
    }

    override fun getItemCount() = categoryDataList.size

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        var checkBox: CheckBox = view.findViewById(R.id.checkbox)
        var textView: TextView = view.findViewById(R.id.category)
    }
}
