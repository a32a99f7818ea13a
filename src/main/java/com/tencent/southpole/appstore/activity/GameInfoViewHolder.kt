/*
 * Looks up the icon, name, time and cancel-button views of a game authorization row once, so
 * GameInfoAdapter can bind them by field for each position.
 */
package com.tencent.southpole.appstore.activity

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.media.R
import androidx.recyclerview.widget.RecyclerView

class GameInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val icon: ImageView = itemView.findViewById(R.id.icon)
    val appName: TextView = itemView.findViewById(com.tencent.southpole.appstore.R.id.app_name)
    val authTime: TextView = itemView.findViewById(com.tencent.southpole.appstore.R.id.auth_time)
    val cancelAuth: Button = itemView.findViewById(com.tencent.southpole.appstore.R.id.cancel_auth_button)
}
