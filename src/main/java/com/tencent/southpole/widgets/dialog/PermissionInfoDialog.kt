/*
 * Shows a bottom dialog that lists permissions with an optional description under each one.
 * Construction inflates the layout and wires a RecyclerView to a PermissionsAdapter.
 * setPermissions then passes raw permission strings to the adapter, which turns them into
 * PermissionDesc rows through PermissionUtils and redraws the list.
 */
package com.tencent.southpole.widgets.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.southpole.common.utils.PermissionDesc
import com.tencent.southpole.common.utils.PermissionUtils
import com.tencent.southpole.widgets.R

class PermissionInfoDialog(context: Context) : BottomWideDialog(context, R.style.CustomDialog) {

    /**
     * This is assigned by initView during construction, so it is set before any caller can reach
     * setPermissions.
     */
    lateinit var permissionsAdapter: PermissionsAdapter

    init {
        initView()
    }

    fun initView() {
        // The content view must be set before findViewById, or the recycler view cannot be found
        // in the layout.
        setContentView(R.layout.permission_info_dialog)
        val recyclerView: RecyclerView = findViewById(R.id.recyclerview)
        permissionsAdapter = PermissionsAdapter(this.context)
        recyclerView.adapter = permissionsAdapter
        recyclerView.layoutManager = LinearLayoutManager(this.context)
    }

    fun setPermissions(permissions: List<String>) {
        permissionsAdapter.setData(permissions)
    }

    class PermissionsAdapter(val context: Context) : RecyclerView.Adapter<PermissionsAdapter.PermissionInfoViewHolder>() {
        val permissionList: MutableList<PermissionDesc> = ArrayList()
        fun setData(permissions: List<String>) {
            // Clearing first makes each call replace the rows rather than add to them: a call with
            // three permissions and then a call with two leaves two rows.
            permissionList.clear()
            permissionList.addAll(PermissionUtils.getPermissionsName(context, permissions))
            // The whole list is swapped, so every row is refreshed instead of reporting single
            // changes.
            notifyDataSetChanged()
        }


        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PermissionInfoViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.permission_info_detail, parent, false)
            return PermissionInfoViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: PermissionInfoViewHolder, position: Int) {
            val desc = permissionList[position]
            holder.label.text = desc.label
            holder.desc.text = desc.desc
            // Both branches set visibility because holders are reused: a row hidden for a null,
            // empty or whitespace-only description would otherwise stay hidden when it is reused
            // for a row that has text.
            if (desc.desc.isNullOrBlank()) {
                holder.desc.visibility = View.GONE
            } else {
                holder.desc.visibility = View.VISIBLE
            }
        }

        override fun getItemCount(): Int {
            return permissionList.size
        }

        class PermissionInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val label: TextView = itemView.findViewById(R.id.label)
            val desc: TextView = itemView.findViewById(R.id.desc)
        }

    }
}
