/*
 * Binds mini app entries to mini_app_info_item views, showing the name, a recently-played note and
 * the icon, and reports an exposure on each bind. A click reports the click and then either shows
 * a login hint, when the app is paid and QQMiniManager has no authentication, or clears a payment
 * reminder preference and opens the mini app. dataList is a public field read directly, and
 * assigning it triggers no redraw.
 */
package com.tencent.southpole.appstore.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.CardDataInfoWithMinAppInfo
import com.tencent.southpole.appstore.card.card_90001.Card_Delegate_90001
import com.tencent.southpole.appstore.card.common.bean.CardUtil
import com.tencent.southpole.appstore.qqmini.QQMiniManager
import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import android.widget.ImageView
import android.widget.TextView

/**
 * viewSource is passed unchanged to the click report.
 */
class MoreMiniAppListAdapter constructor(private val viewSource: String?) :  RecyclerView.Adapter<BaseViewHolder>() {
    private val View.appName: TextView get() = findViewById(R.id.appName)
    private val View.useInfo: TextView get() = findViewById(R.id.useInfo)
    private val View.icon: ImageView get() = findViewById(R.id.icon)
    /**
     * No notify method is called when this list is replaced, so the caller refreshes the adapter
     * itself.
     */
    var dataList: ArrayList<CardDataInfoWithMinAppInfo.ItemInfo> = ArrayList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.mini_app_info_item, parent, false) as View
        return BaseViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.itemView.apply {
            val miniAppInfo = dataList[position].minAppInfo
            val latestStartTime = dataList[position].latestStartTime
            appName.text = miniAppInfo.appName
            // A latestStartTime above zero shows the recently-played note. Zero or less sets empty
            // text, which also clears a note a recycled view may still show.
            if (latestStartTime > 0) {
                useInfo.text = "最近一个月内玩过该游戏"
            } else {
                useInfo.text = ""
            }
            // An empty icon skips loading, so a recycled view keeps whatever icon it last showed.
            if (!TextUtils.isEmpty(miniAppInfo.appIcon)) {
                Glide.with(this.context).loadIcon(miniAppInfo.appIcon).intoIcon(icon)
            }

            // The exposure and click items are built with the same arguments, using the row
            // position as the item position.
            val reportItem = CardUtil.miniAppInfoToReportItem(miniAppInfo, 2, position, 90001)
            ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_EXPOSURE, reportItem)
            this.setOnClickListener {
                val reportItem = CardUtil.miniAppInfoToReportItem(miniAppInfo, 2, position, 90001)
                ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_CLICK, reportItem)
                UserActionReport.reportAppDetailClick(
                    miniAppInfo.appId,
                    viewSource,
                    Card_Delegate_90001.TAG, miniAppInfo.position,
                    miniAppInfo.cardId, "90001",
                    miniAppInfo.appName)

                val authentication = QQMiniManager.getAuthentication()
                // The mini app opens from the application's current activity, not from this view's
                // context.
                val activity = BaseApplication.getApplication().currentActivity
                // The login hint appears only for paid apps (paymentState 1) with no
                // authentication. Free apps open without login, and paid ones open once
                // authentication exists.
                if (miniAppInfo.paymentState == 1 && authentication == null) {
                    QQMiniManager.showLoginHintDialog(
                        activity,
                        miniAppInfo,
                        null
                    )
                } else {
                    // The payment_minigame_need_remind key is removed on every click that reaches
                    // the open branch, before the app is opened.
                    PreferenceHelper.getInstance()
                        .remove("payment_minigame_need_remind")
                    QQMiniManager.openMiniApp(activity, miniAppInfo)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
