/*
 * Shows booked games as a grouped list. `setBookingGameListData` fills `dataList` with three
 * groups in a fixed order: the booked-game list, an Int count of public games, and the
 * unbooked-game list. Every count, view-type, header and footer override branches on whether a
 * group's element is an `ArrayList` or an Int. Group 0 shows at most three games until its expand
 * footer sets `isExpand` and calls `notifyDataSetChanged`. Tapping a game row opens its detail
 * page, the count row opens `PublicGameActivity`, and the placeholder for an empty booked list
 * opens `NewGameActivity`.
 */
package com.tencent.southpole.appstore.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.activity.NewGameActivity
import com.tencent.southpole.appstore.activity.PublicGameActivity
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import com.tencent.southpole.common.utils.NumberUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.groupedrecyclerview.GroupedRecyclerViewAdapter

import jce.southpole.BookingGameListData
import jce.southpole.InnerAppInfo

class NewGameOrderAdapter(context: Context) : GroupedRecyclerViewAdapter(context) {
    /**
     * Starts collapsed, is set only by the expand footer, and is never reset, even by
     * `setBookingGameListData`, so once expanded the booked group stays expanded across reloads.
     */
    private var isExpand: Boolean = false
    // Groups: booked games list, public game count, unbooked games list
    private var dataList = ArrayList<Any>()

    /**
     * The view-type values only need to differ from one another: three child types and two footer
     * types.
     */
    companion object {
        private const val ORDER_ITEM_TYPE = 1000
        private const val OTHER_ITEM_TYPE = 2000
        private const val FOOTER_EXPAND_TYPE = 3000
        private const val FOOTER_BLANK_TYPE = 4000
        private const val ORDER_ITEM_EMPTY_TYPE = 5000
        private const val TAG = "NewGameOrderAdapter"
    }

    /**
     * Replaces all groups at once; group order matters because the other overrides use index 0 for
     * the booked list and type checks for the rest.
     */
    fun setBookingGameListData(data: BookingGameListData) {
        dataList.clear()
        dataList.add(data.bookingList)
        dataList.add(data.publicCount)
        dataList.add(data.unbookingList)
        isDataChanged = true
        Log.d(TAG, "dataList.size = ${dataList.size}")
    }

    override fun onBindChildViewHolder(
        holder: RecyclerView.ViewHolder,
        groupPosition: Int,
        childPosition: Int,
        payloads: List<Any>
    ) {
        val baseViewHolder = holder as BaseViewHolder
        // `ORDER_ITEM_TYPE` rows bind a game, `OTHER_ITEM_TYPE` is the count row, and anything
        // else is the empty placeholder for group 0.
        if (getChildViewType(groupPosition, childPosition) == ORDER_ITEM_TYPE) {
            bindChildData(groupPosition, childPosition, baseViewHolder)
        } else if (getChildViewType(groupPosition, childPosition) == OTHER_ITEM_TYPE) {
            // Only the count group yields `OTHER_ITEM_TYPE`, so this element is the Int count.
            val publicCount = dataList[groupPosition] as Int
            baseViewHolder.setText(R.id.title, R.string.public_app)
            baseViewHolder.setText(R.id.count, publicCount.toString())
            baseViewHolder.getView<TextView>(R.id.count).visibility = View.VISIBLE
            baseViewHolder.itemView.setOnClickListener {
                val intent = Intent(mContext, PublicGameActivity::class.java)
                mContext.startActivity(intent)
            }
        } else {
            baseViewHolder.itemView.apply {
                baseViewHolder.getView<View>(R.id.tv_nothing_action).setOnClickListener {
                    val intent = Intent(context, NewGameActivity::class.java)
                    context.startActivity(intent)
                }
            }
        }
    }

    private fun bindChildData(
        groupPosition: Int,
        childPosition: Int,
        viewHolder: BaseViewHolder
    ) {
        // `ORDER_ITEM_TYPE` children come only from non-Int groups, so the element read here is
        // the game list for this group.
        val list = dataList[groupPosition]
        lateinit var gameAppInfo: InnerAppInfo
        if (list is ArrayList<*>) {
            gameAppInfo = list[childPosition] as InnerAppInfo
        }
        viewHolder.itemView.apply {
            val name = findViewById<TextView>(R.id.name)
            name.text = gameAppInfo.gameName
            val type = findViewById<TextView>(R.id.type)
            type.text = gameAppInfo.gameOnewordSummary
            val releaseDate = findViewById<TextView>(R.id.release_date)
            releaseDate.text = gameAppInfo.spredictPubDate
            val info = findViewById<TextView>(R.id.info)
            // The booking count is formatted by `NumberUtils.chineseFormat` and followed by a
            // fixed suffix.
            info.text = "${NumberUtils.chineseFormat(gameAppInfo.bookingCount)}人已预约"
            // The converted `appInfo` feeds the click report, the detail-page route and the
            // download button below.
            val appInfo = gameAppInfo.toAppInfo()
            Log.d(
                TAG,
                "gameAppInfo.isBooking = ${gameAppInfo.isBooking} groupPosition = $groupPosition +childPosition = $childPosition"
            )
            // Each click first reports the detail click, then routes to `AppDetailActivity` by
            // package name and rc.
            viewHolder.itemView.setOnClickListener {
                UserActionReport.reportAppDetailClick(
                    appInfo.pkgName,
                    "NewGameOrderActivity", null, null, null, null, appInfo.name,
                    appInfo.betaSubStatus,
                    appInfo.isBeta
                )
                Router.handleScheme(
                    context,
                    AppDetailActivity.forStartUri(appInfo.pkgName, appInfo.rc)
                )
            }
            val downloadBtn = findViewById<DownloadButton>(R.id.download)
            downloadBtn.setEnableCancelBook(true)
            downloadBtn.setData(appInfo)
            // Tries the icon keys "108", then "512", then "256", and loads the first non-empty
            // one; with none found, no load is started.
            gameAppInfo.icons?.let { it ->
                if (it.isNotEmpty()) {
                    var iconUrl = it["108"]
                    if (TextUtils.isEmpty(iconUrl)) {
                        iconUrl = it["512"]
                    }
                    if (TextUtils.isEmpty(iconUrl)) {
                        iconUrl = it["256"]
                    }
                    if (!TextUtils.isEmpty(iconUrl)) {
                        Glide.with(context).loadIcon(iconUrl)
                            .intoIcon(findViewById(R.id.icon))
                    }
                }
            }
            // Only the last visible child above a blank footer gets the rounded bottom. For
            // example, a collapsed group 0 of 5 games has an expand footer, so child 2 keeps the
            // flat colour.
            if (getFooterViewType(groupPosition) == FOOTER_BLANK_TYPE && childPosition == getChildrenCount(
                    groupPosition
                ) - 1
            ) {
                setBackgroundResource(R.drawable.round_background_bottom_10)
            } else {
                setBackgroundColor(context.getColor(R.color.C10_L))
            }
        }
    }

    /**
     * Int groups give the count row. Group 0 with an empty list gives the placeholder type, and an
     * empty later group has no children, so it never reaches here.
     */
    override fun getChildViewType(groupPosition: Int, childPosition: Int): Int {
        val list = dataList[groupPosition]
        if (list is Int) {
            return OTHER_ITEM_TYPE
        }
        return if (groupPosition == 0 && (list as ArrayList<*>).isEmpty()) {
            ORDER_ITEM_EMPTY_TYPE
        } else {
            ORDER_ITEM_TYPE
        }
    }

    /**
     * Only a collapsed group 0 holding more than three games gets the expand footer; for example,
     * 5 booked games give `FOOTER_EXPAND_TYPE` until tapped.
     */
    override fun getFooterViewType(groupPosition: Int): Int {
        if (!isExpand && groupPosition == 0) {
            val list = dataList[0]
            if ((list as ArrayList<*>).size > 3) return FOOTER_EXPAND_TYPE
        }
        return FOOTER_BLANK_TYPE
    }

    override fun getGroupCount(): Int {
        return dataList.size
    }

    /**
     * For group 0, 5 games collapsed give 3 and expanded give 5. An empty group 0 gives 1 for the
     * placeholder, while an empty later list gives 0.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        val list = dataList[groupPosition]
        if (list is ArrayList<*>) {
            if (!isExpand && groupPosition == 0 && list.size > 3) {
                return 3
            }
            if (groupPosition == 0 && list.size == 0) {
                return 1
            }
            return list.size
        }

        // The count group shows its single row only when the count is positive.
        return if (list is Int && list > 0) {
            1
        } else {
            0
        }
    }

    /**
     * Only non-empty lists get a header; the count group and any empty list get none.
     */
    override fun hasHeader(groupPosition: Int): Boolean {
        val list = dataList[groupPosition]
        if (list is ArrayList<*>) {
            return list.size > 0
        }
        return false
    }

    /**
     * An empty later list and a zero count have no footer. An empty group 0 keeps a blank footer
     * under its placeholder.
     */
    override fun hasFooter(groupPosition: Int): Boolean
    {
        val list = dataList[groupPosition]
        if (groupPosition != 0 && list is ArrayList<*> && list.size == 0) {
            return false
        }
        return list !is Int || list != 0
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.card_item_header, parent, false)
        )
    }

    /**
     * Footer layouts follow `getFooterViewType`: the expand prompt or a blank spacer.
     */
    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == FOOTER_EXPAND_TYPE) {
            BaseViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.footer_expand, parent, false)
            )
        } else {
            BaseViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.blank_view, parent, false)
            )
        }

    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ORDER_ITEM_TYPE -> {
                BaseViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.oder_info_item, parent, false)
                )
            }
            ORDER_ITEM_EMPTY_TYPE -> {
                BaseViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.order_info_empty_item, parent, false)
                )
            }
            else -> {
                // Reached by `OTHER_ITEM_TYPE`, the public-count row bound in
                // `onBindChildViewHolder`.
                BaseViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.card_item_more, parent, false)
                )
            }
        }

    }

    /**
     * Group 0 gets the upcoming-games title; every other list group gets the other-bookings title.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, groupPosition: Int) {
        val helper = holder as BaseViewHolder
        if (groupPosition == 0) {
            helper.setText(R.id.title, "即将上线")
        } else {
            helper.setText(R.id.title, "其它新游预约")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder, groupPosition: Int) {
        // Blank footers need no binding; only the expand footer gets a click handler and text.
        if (getFooterViewType(groupPosition) == FOOTER_EXPAND_TYPE) {
            val baseViewHolder = holder as BaseViewHolder
            // Expanding makes `getChildrenCount` return the full list and `getFooterViewType`
            // return blank, so the full refresh rebuilds group 0.
            baseViewHolder.getView<View>(R.id.footer_more).setOnClickListener {
                isExpand = true
                notifyDataSetChanged()
            }
            // The "view all" text shows the full list size, not the three visible rows.
            val list = dataList[groupPosition]
            baseViewHolder.setText(
                R.id.footer_more_text, holder.itemView.context.getString(
                    R.string.view_all,
                    (list as ArrayList<*>).size
                )
            )
        }
    }
}
