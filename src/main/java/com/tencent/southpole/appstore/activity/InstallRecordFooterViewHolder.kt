/*
 * Holds the footer row's text view so the adapter can set its clickable support message.
 */
package com.tencent.southpole.appstore.activity

import android.view.View
import android.widget.TextView
import androidx.media.R
import androidx.recyclerview.widget.RecyclerView

class InstallRecordFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val info: TextView = itemView.findViewById(R.id.info)
}
