/*
 * Shows a list of mini-app items as rows with a name, two text lines and an icon, and opens the
 * tapped item's mini app. setData swaps in a whole new list and redraws every row.
 * onBindViewHolder reads the item at the bound position and sets a click handler on the row. That
 * handler sends two reports, then either shows a login hint or launches the mini app. The
 * constructor values viewSource, cardType, groupPosition, cardId and cardName are used only in
 * those reports.
 */
package com.tencent.southpole.appstore.card.card_90002

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.CardDataInfoWithMinAppInfo.ItemInfo
import com.tencent.southpole.appstore.card.common.bean.CardUtil
import com.tencent.southpole.appstore.qqmini.QQMiniManager
import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon

class Card_Item_Adapter_90002(
    private val viewSource: String,
    private val cardType: String,
    private val groupPosition: Int,
    private var cardId: String = "",
    private var cardName: String = ""
) : RecyclerView.Adapter<Card_Item_Adapter_90002.VH>() {

    /**
     * Starts empty, so getItemCount returns 0 until setData is first called.
     */
    private var mData: List<ItemInfo> = emptyList()

    /**
     * Takes the caller's list reference without copying it and signals a full data change, so any
     * new size or order is accepted without computing item differences.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<ItemInfo>) {
        mData = data
        notifyDataSetChanged()
    }

    inner class VH(v: View) : RecyclerView.ViewHolder(v)

    override fun onBindViewHolder(holder: VH, position: Int) {

        with(holder.itemView) {
            val minAppInfo = mData[position].minAppInfo
            // Null name and row texts become empty strings, so a recycled row never keeps the text
            // of the item it showed before.
            findViewById<TextView>(R.id.name).text = minAppInfo.appName.orEmpty()
            findViewById<TextView>(R.id.type).text = minAppInfo.rowTwo.orEmpty()
            findViewById<TextView>(R.id.info).text = minAppInfo.rowThree.orEmpty()
            Glide.with(context)
                .loadIcon(minAppInfo.appIcon)
                .intoIcon(findViewById(R.id.icon))

            // A new listener is set on every bind and replaces the one left from the holder's
            // previous item, so a tap always acts on the item bound last.
            holder.itemView.setOnClickListener {
                ReportManager.getInstance().addReportItem(
                    ReportManager.REPORT_TYPE_CLICK,
                    CardUtil.miniAppInfoToReportItem(
                        minAppInfo,
                        2,
                        position,
                        groupPosition
                    )
                )
                UserActionReport.reportAppDetailClick(
                    minAppInfo.appId,
                    viewSource,
                    cardType,
                    groupPosition,
                    cardId,
                    cardName,
                    minAppInfo.appName
                )
                val authentication = QQMiniManager.Companion.getAuthentication()
                val activity = BaseApplication.getApplication().currentActivity
                // The login hint appears only when paymentState is 1 and getAuthentication returns
                // null. In every other case, including paymentState 1 with authentication present,
                // the "payment_minigame_need_remind" preference is removed and then openMiniApp is
                // called.
                if (minAppInfo.paymentState == 1 && authentication == null) {
                    QQMiniManager.showLoginHintDialog(activity, minAppInfo, null)
                } else {
                    PreferenceHelper.getInstance()
                        .remove("payment_minigame_need_remind")
                    QQMiniManager.openMiniApp(activity, minAppInfo)
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.card_90002_item, parent, false)
        return VH(v)
    }
}
