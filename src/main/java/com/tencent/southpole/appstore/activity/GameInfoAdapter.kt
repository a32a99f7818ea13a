/*
 * Shows one user's game authorizations as a list, with an icon, a name and a formatted
 * authorization time on each row. Rows come from authGameInfos, which the host fills before
 * display, and the adapter reads them by position. Pressing a row's cancel button deletes every
 * stored record for that package and useId on an IO coroutine. It also drops the rows from the
 * in-memory list at once, without waiting for the deletion. When the list becomes empty,
 * authEmptyRunnable lets the host switch to an empty state.
 */
package com.tencent.southpole.appstore.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.common.model.database.GameAuthInfo
import com.tencent.southpole.common.model.database.GameAuthInfoDataBase
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.utils.log.Log
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GameInfoAdapter(val useId: String, val authEmptyRunnable: () -> Unit) :
        RecyclerView.Adapter<GameInfoViewHolder>() {

    /**
     * Backing list for the rows; callers fill it and the cancel handler removes from it, so it
     * must be changed only on the main thread.
     */
    val authGameInfos: MutableList<GameAuthInfo> = mutableListOf()
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val gameAuthInfoDataBase =
            GameAuthInfoDataBase.getInstance(BaseApplication.getApplication())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameInfoViewHolder {
        var itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_game_auth_info, parent,
                        false)

        return GameInfoViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: GameInfoViewHolder, position: Int) {
        val item = authGameInfos[position]
        holder.icon.let { Glide.with(it).load(item.iconUrl).intoIcon(it) }
        holder.appName.text = item.name
        // authTime is passed to Date, so it is taken as epoch milliseconds.
        holder.authTime.text =
                "授权时间 ${simpleDateFormat.format(Date(item.authTime))}"
        holder.cancelAuth.setOnClickListener {
            // Remove the stored authorizations in the background, update the list right away
            GlobalScope.launch(Dispatchers.IO) {
                // A null result is allowed and simply means nothing is deleted.
                val allGameAuthInfoList: List<GameAuthInfo>? =
                        gameAuthInfoDataBase.gameAuthInfoDao()
                            .findAllInfo(item.packageName, useId)

                allGameAuthInfoList?.forEach { gameAuthInfo ->
                    Log.d(TAG,
                            "delete from GameAuthInfoDataBase ${gameAuthInfo.packageName}")
                    gameAuthInfoDataBase.gameAuthInfoDao().delete(gameAuthInfo)
                }
            }

            // Matching is by packageName, so every row for that package disappears, not only the
            // clicked one.
            authGameInfos.removeIf { it.packageName == item.packageName }
            notifyDataSetChanged()
            // Checked after removal, so the callback fires only when the last row was cancelled.
            if (authGameInfos.isEmpty()) {
                authEmptyRunnable.invoke()
            }
        }
    }

    override fun getItemCount(): Int {
        return authGameInfos.size
    }

    companion object {
        const val TAG = "GameInfoAdapter"
    }
}
