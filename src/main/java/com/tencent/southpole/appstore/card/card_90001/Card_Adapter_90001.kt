/*
 * Shows a card's mini apps as rows, each with a name and an icon, up to a cap. Each row's tap
 * handler logs a click report and a detail-click report, then either shows a login hint or opens
 * the mini app. Card_Delegate_90001 creates a new instance on every bind and passes the card id,
 * title, position and cap, which are used only in reports and the row count.
 */
package com.tencent.southpole.appstore.card.card_90001

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.CardDataInfoWithMinAppInfo
import com.tencent.southpole.appstore.card.common.bean.CardUtil
import com.tencent.southpole.appstore.qqmini.QQMiniManager
import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon

/**
 * The data list and card metadata are fixed for the adapter's life. showAppNum may be null, and
 * then a cap of 5 rows is used.
 */
class Card_Adapter_90001(
        private val mData: List<CardDataInfoWithMinAppInfo.ItemInfo>,
        private var cardType: String = "",
        private val viewSource: String = "",
        private val cardPosition: Int?,
        private var cardId: String = "",
        private var cardName: String = "",
        private val showAppNum: Int?
) :
        RecyclerView.Adapter<Card_Adapter_90001.VH>() {

    inner class VH(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(parent.context).inflate(R.layout.card_90001_item, parent, false))
    }

    /**
     * Row count is the smaller of the list size and the cap (showAppNum, or 5 when null). For
     * example, 8 items with a null cap gives 5 rows, and 3 items with a cap of 4 gives 3 rows.
     */
    override fun getItemCount() = if (mData.size < (showAppNum ?: 5)) {
        mData.size
    } else {
        (showAppNum ?: 5)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The index is always in range because getItemCount never exceeds mData.size.
        val item = mData[position].minAppInfo
        holder.itemView.apply {
            findViewById<TextView>(R.id.name).text = item.appName ?: ""
            Glide.with(context).loadIcon(item.appIcon).intoIcon(findViewById<ImageView>(R.id.icon))
            // The listener captures this bind's item and position, so each rebind replaces it with
            // one for the new row.
            holder.itemView.setOnClickListener {
                ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_CLICK, CardUtil.miniAppInfoToReportItem(item, 2, position, cardPosition))
                UserActionReport.reportAppDetailClick(item.appId, viewSource,
                        Card_Delegate_90001.TAG, cardPosition, cardId, cardName, item.appName)
                val service = QQMiniManager.getAuthentication()
                val activity = BaseApplication.getApplication().currentActivity
                // When paymentState is 1 and QQMiniManager has no authentication, the app does not
                // open and the login hint dialog is shown instead.
                if (item.paymentState == 1 && service == null) {
                    QQMiniManager.showLoginHintDialog(activity, item, null)
                } else {
                    // The stored remind flag is cleared before every open that goes through this
                    // branch.
                    PreferenceHelper.getInstance().remove("payment_minigame_need_remind")
                    QQMiniManager.openMiniApp(activity, item)
                }
            }
        }
    }
}
