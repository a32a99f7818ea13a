/*
 * Lists beta-test apps in the shared app item layout, each with a download button, its icon and a
 * colored start-date and quota line. setData replaces the list and addDataItems appends to it, and
 * both redraw the whole list. Each bind converts the AppInfo to a view object tagged with
 * betaAppActionType 1 and records an exposure report. A row click records a click report and a
 * user-action report, then opens the app detail screen through Router. viewSource is passed into
 * the view object, the reports and the detail link.
 */
package com.tencent.southpole.appstore.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.ratingbar.AndRatingBar
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.toReportItem
import com.tencent.southpole.common.model.vo.toVo
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import java.text.SimpleDateFormat
import jce.southpole.AppInfo

class BetaAppListAdapter(private val viewSource: String) : RecyclerView.Adapter<BaseViewHolder>() {

    var listData: ArrayList<AppInfo> = arrayListOf()
    /**
     * Builds the date part of the info line; the pattern yields 13 characters, for example four
     * year digits, then month and day as two digits each, plus four literal characters.
     */
    val format = SimpleDateFormat("yyyy年MM月dd日开测")

    /**
     * Keeps the caller's list object itself, so a later addDataItems call appends into that same
     * ArrayList.
     */
    fun setData(data: ArrayList<AppInfo>) {
        listData = data
        notifyDataSetChanged()
    }

    fun addDataItems(data: ArrayList<AppInfo>) {
        listData.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.app_info_item, parent, false))

    override fun getItemCount(): Int = listData.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val view = holder.itemView

        val info = listData[position]
        view.findViewById<TextView>(R.id.name).text = info.name
        view.findViewById<TextView>(R.id.type).text = info.editorIntro
        view.findViewById<TextView>(R.id.info).text =
                getInfo(info.betaStartDate, info.limitCount, Color.parseColor("#1A73E8"))
        // Both rating bars in the shared item layout are hidden for every beta row, because the
        // info line takes their place.
        view.findViewById<AndRatingBar>(R.id.rating_bar).visibility = View.GONE
        view.findViewById<AndRatingBar>(R.id.rowThree_rating_bar).visibility = View.GONE
        val appInfoVo = info.toVo(viewSource, "", position)
        // The value 1 reaches the download button through setData and is passed as the string "1"
        // in the detail link on click.
        appInfoVo.betaAppActionType = 1
        val downloadButton = view.findViewById<DownloadButton>(R.id.download)
        downloadButton.setData(appInfoVo)
        // The new-app badge depends on the package name, version code and channel, and is worked
        // out only when there is an icon URL to load.
        if (!TextUtils.isEmpty(info.iconUrl)) {
            val showNewTag = InstalledPackageRepository.get().showNewTag(info.pkgName, info.versionCode, info.appchannel)
            Glide.with(view.context).loadIcon(info.iconUrl).intoIcon(view.findViewById(R.id.icon), showNew = showNewTag)
        }
        // 1 = exposure, 2 = click
        ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_EXPOSURE, appInfoVo.toReportItem())

        view.setOnClickListener {
            ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_CLICK, appInfoVo.toReportItem())
            UserActionReport.reportAppDetailClick(info.pkgName, viewSource, appName = info.name, betaSubStatus = info.betaSubStatus, isBeta = info.isBeta)
            Router.handleScheme(view.context, AppDetailActivity.forStartUri(info.pkgName, info.rc, betaAppActionType = appInfoVo.betaAppActionType.toString()))
        }
    }

    // date is in seconds
    fun getInfo(date: Long, count: Int, spanColor: Int): SpannableString {
        // The date arrives in seconds and SimpleDateFormat expects milliseconds, so for example
        // 1600000000 becomes 1600000000000.
        val startString = format.format(date * 1000)
        val endString = " 剩余${count}个名额"
        val spannableString = SpannableString("$startString$endString")
        val span = ForegroundColorSpan(spanColor)
        // Only the 13-character date part gets the color. With count 5 the quota text " 剩余5个名额"
        // follows it in the default color, and the EXCLUSIVE flags keep text inserted at either
        // end of the span uncolored.
        spannableString.setSpan(span, 0, startString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

}
