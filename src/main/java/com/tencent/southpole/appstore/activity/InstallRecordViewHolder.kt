/*
 * Caches the icon, app name and install-time views of one install record row, so the adapter can
 * fill them on each bind without repeated lookups.
 */
package com.tencent.southpole.appstore.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.media.R
import androidx.recyclerview.widget.RecyclerView

class InstallRecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val icon: ImageView = itemView.findViewById(R.id.icon)
    val appName: TextView = itemView.findViewById(com.tencent.southpole.appstore.R.id.app_name)
    val installTime: TextView = itemView.findViewById(com.tencent.southpole.appstore.R.id.install_time)
}
