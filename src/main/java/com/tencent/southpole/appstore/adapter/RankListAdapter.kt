/*
 * Feeds a RecyclerView with a paged ranking list in which position 0 is a header card showing up
 * to three apps and every later position is a row for one app. getItemCount caps the row count at
 * MAX_NUM and hands the first non-empty raw count once to an optional DataCallBack. Both holder
 * types fill their text from RankItemInfo and load icons through Glide with a new-tag flag from
 * InstalledPackageRepository. They also build an AppInfo for the download button and send an
 * exposure report when they bind. On a tap they send click reports and route to the app detail
 * screen through Router. The view type and the holder cast in onBindViewHolder both depend only on
 * whether the position is 0, so the two must stay in step.
 */
package com.tencent.southpole.appstore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.databinding.RankTopItemBinding
import com.tencent.southpole.appstore.databinding.RanklistItemBinding
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.RankItemInfo
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.model.vo.toReportItem
import com.tencent.southpole.common.report.ReportConstant
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.utils.NumberUtils

/**
 * PagedListAdapter diffs incoming pages with RankItemInfo.DIFF_CALLBACK. rankType is turned into a
 * string for every AppInfo built here, so the default gives "0" and a null rankType gives "null".
 */
class RankListAdapter(
    private val context: Context,
    private val rankType: Int? = 0
) : PagedListAdapter<RankItemInfo, RecyclerView.ViewHolder>(RankItemInfo.DIFF_CALLBACK) {

    companion object {
        private const val TAG = "RankListAdapter"

        /**
         * Upper bound on the rows reported to RecyclerView: one header row plus 96 app rows. The
         * last visible row is therefore position 96, which RankListViewHolder labels 99.
         */
        private const val MAX_NUM = 97
        /**
         * Source tag passed to toAppInfo for every AppInfo built in this adapter.
         */
        private const val SOURCE = "RankActivity"
    }

    /**
     * View type returned only for position 0, the header card.
     */
    val TOPITEM = 1
    /**
     * View type returned for every position after 0.
     */
    val ITEM = 2
    /**
     * One-shot listener. getItemCount nulls it after the first notification, so a caller that
     * wants to hear about a later load must set it again.
     */
    var callback: DataCallBack? = null
    fun setDataCallback(call: DataCallBack) {
        this.callback = call
    }
    /**
     * Receives the uncapped count from the paged list, so the size passed in can exceed MAX_NUM.
     */
    interface DataCallBack {
        fun hasData(size: Int)
    }
    /**
     * RecyclerView calls this often, and the first call that sees a count above 0 fires the
     * callback and clears it. Example: a list of 150 items calls hasData(150) and returns 97. A
     * list of 40 calls hasData(40) and returns 40. An empty list fires nothing and returns 0.
     */
    override fun getItemCount(): Int {
        val count = super.getItemCount()
        if (callback != null && count > 0) {
            callback!!.hasData(count)
            callback = null
        }
        return if (super.getItemCount() < MAX_NUM) {
            super.getItemCount()
        } else {
            MAX_NUM
        }
    }

    /**
     * Only position 0 is the header, and onBindViewHolder repeats the same test to pick its cast.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TOPITEM
        } else ITEM
    }

    /**
     * attachToRoot is false because RecyclerView attaches holder views itself. The parent is still
     * passed so the layout params resolve against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == TOPITEM) {
            val binding = RankTopItemBinding.inflate(
                inflater,
                parent,
                false
            )
            return RankTopViewHolder(binding)
        }
        val binding = RanklistItemBinding.inflate(
            inflater,
            parent,
            false
        )
        return RankListViewHolder(binding)
    }

    /**
     * The holder is cast by position rather than by holder type. This works only while
     * getItemViewType uses the same position rule; changing one without the other throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem can return null for a page placeholder, and both bindTo methods dereference the
        // item with !!, so such a null throws.
        if (position == 0) {
            (holder as RankTopViewHolder).bindTo(getItem(position), position)
        } else {
            (holder as RankListViewHolder).bindTo(getItem(position), position)
        }
    }

    /**
     * Header holder with three fixed slots, app1 to app3, filled from item.topItem.
     */
    inner class RankTopViewHolder(private val ranklistItemBinding: RankTopItemBinding) : RecyclerView.ViewHolder(ranklistItemBinding.root) {
        /**
         * Branches on the size of topItem, and sizes 3, 2 and 1 fill that many slots in order.
         * Index i goes to slot i+1 and is also passed as toAppInfo's last argument. Any other
         * size, including an empty list, writes nothing, so the card keeps whatever the recycled
         * view last showed.
         */
        fun bindTo(item: RankItemInfo?, position: Int) {
            // Both the item and its topItem list must be non-null here; !! throws otherwise.
            val infoList = item!!.topItem
            when (infoList!!.size) {
                3 -> {
                    val app1Detail = item.topItem!![0]
                    ranklistItemBinding.app1Name.text = app1Detail.appName
                    // The Info view shows only the formatted download count, while the Size view
                    // below receives editorIntro.
                    ranklistItemBinding.app1Info.text = NumberUtils.fileDownFormat(app1Detail.appDownCount)
                    val s1 = NumberUtils.fileDownFormat(app1Detail.appDownCount) + " " + NumberUtils.fileSizeFormat(app1Detail.fileSize)
                    app1Detail.let {
                        ranklistItemBinding.app1Size.text = it.editorIntro
                    }

                    // icon
                    val showNewTag: Boolean = InstalledPackageRepository.get().showNewTag(app1Detail.pkgName, app1Detail.versionCode, app1Detail.appchannel!!)
                    // The new-tag flag computed just above needs a non-null appchannel, because !!
                    // throws otherwise; the list row falls back to 0 instead. Glide then draws the
                    // icon with or without the badge.
                    Glide.with(context).loadIcon(app1Detail.iconUrl).intoIcon(ranklistItemBinding.app1Icon, showNew = showNewTag)

                    app1Detail.let {
                        // The fourth argument is the slot index, which tells the three header apps
                        // apart in reports, since position is always 0 in this holder.
                        val appInfo = app1Detail.toAppInfo(SOURCE, rankType.toString(), position, 0)
                        // Tapping the icon sends the click report and the user-action report
                        // tagged "RankFragment", then opens the detail scheme with the app's rc.
                        // The listener captures this bind's appInfo, and a rebind replaces it.
                        ranklistItemBinding.app1Icon.setOnClickListener { view: View? ->
                            ReportManager.getInstance()
                                .addReportItem(ReportManager.REPORT_TYPE_CLICK, appInfo.toReportItem(ReportConstant.CLICK_TYPE_NORMAL))
                            UserActionReport.reportAppDetailClick(it.pkgName, "RankFragment", null, null, null, null, it.appName, it.betaSubStatus, it.isBeta)

                            Router.handleScheme(context, AppDetailActivity.forStartUri(it.pkgName, rc = it.rc))
                        }

                        // download button
                        ranklistItemBinding.app1Download.setData(appInfo)

                        // The exposure report is sent every time the header binds, so scrolling
                        // back to the top reports it again.
                        ReportManager.getInstance()
                            .addReportItem(ReportManager.REPORT_TYPE_EXPOSURE, appInfo.toReportItem(ReportConstant.CLICK_TYPE_NORMAL))
                    }
                    val app2Detail = item.topItem!![1]
                    ranklistItemBinding.app2Name.text = app2Detail.appName
                    ranklistItemBinding.app2Info.text = NumberUtils.fileDownFormat(app2Detail.appDownCount)
                    val s2 = NumberUtils.fileDownFormat(app2Detail.appDownCount) + " " + NumberUtils.fileSizeFormat(app2Detail.fileSize)
                    app2Detail.let {
                        ranklistItemBinding.app2Size.text = it.editorIntro
                    }

                    // icon
                    val showNewTag2: Boolean = InstalledPackageRepository.get().showNewTag(app2Detail.pkgName, app2Detail.versionCode, app2Detail.appchannel!!)
                    Glide.with(context).loadIcon(app2Detail.iconUrl).intoIcon(ranklistItemBinding.app2Icon, showNew = showNewTag2)
                    app2Detail.let {
                        // Same steps as slot 1, with slot index 1.
                        val appInfo = app2Detail.toAppInfo(SOURCE, rankType.toString(), position, 1)
                        ranklistItemBinding.app2Icon.setOnClickListener { view: View? ->
                            ReportManager.getInstance()
                                .addReportItem(ReportManager.REPORT_TYPE_CLICK, appInfo.toReportItem(ReportConstant.CLICK_TYPE_NORMAL))
                            UserActionReport.reportAppDetailClick(it.pkgName, "RankFragment", null, null, null, null, it.appName, it.betaSubStatus, it.isBeta)

                            Router.handleScheme(context, AppDetailActivity.forStartUri(it.pkgName, rc = it.rc))
                        }
                        ranklistItemBinding.app2Download.setData(appInfo)
                        ReportManager.getInstance()
                            .addReportItem(ReportManager.REPORT_TYPE_EXPOSURE, appInfo.toReportItem(ReportConstant.CLICK_TYPE_NORMAL))
                    }
                    val app3Detail = item.topItem!![2]
                    ranklistItemBinding.app3Name.text = app3Detail.appName
                    ranklistItemBinding.app3Info.text = NumberUtils.fileDownFormat(app3Detail.appDownCount)
                    val s3 = NumberUtils.fileDownFormat(app3Detail.appDownCount) + " " + NumberUtils.fileSizeFormat(app3Detail.fileSize)
                    app3Detail.let {
                        ranklistItemBinding.app3Size.text = it.editorIntro
                    }

                    // icon
                    val showNewTag3: Boolean = InstalledPackageRepository.get().showNewTag(app3Detail.pkgName, app3Detail.versionCode, app3Detail.appchannel!!)
                    Glide.with(context).loadIcon(app3Detail.iconUrl).intoIcon(ranklistItemBinding.app3Icon, showNew = showNewTag3)
                    app3Detail.let {
                        // Same steps as slot 1, with slot index 2.
                        val appInfo = app3Detail.toAppInfo(SOURCE, rankType.toString(), position, 2)
                        ranklistItemBinding.app3Icon.setOnClickListener { view: View? ->
                            ReportManager.getInstance()
                                .addReportItem(ReportManager.REPORT_TYPE_CLICK, appInfo.toReportItem(ReportConstant.CLICK_TYPE_NORMAL))
                            UserActionReport.reportAppDetailClick(it.pkgName, "RankFragment", null, null, null, null, it.appName, it.betaSubStatus, it.isBeta)

                            Router.handleScheme(context, AppDetailActivity.forStartUri(it.pkgName, rc = it.rc))
                        }

                        // download button
                        ranklistItemBinding.app3Download.setData(appInfo)

                        ReportManager.getInstance()
                            .addReportItem(ReportManager.REPORT_TYPE_EXPOSURE, appInfo.toReportItem(ReportConstant.CLICK_TYPE_NORMAL))
                    }
                }
                // Two-app case, in which the slot 3 views are not written.
                2 -> {
                    val app1Detail = item.topItem!![0]
                    ranklistItemBinding.app1Name.text = app1Detail.appName
                    ranklistItemBinding.app1Info.text = NumberUtils.fileDownFormat(app1Detail.appDownCount)
                    val s1 = NumberUtils.fileDownFormat(app1Detail.appDownCount) + " " + NumberUtils.fileSizeFormat(app1Detail.fileSize)
                    app1Detail.let {
                        ranklistItemBinding.app1Size.text = it.editorIntro
                    }

                    // icon, new tag add
                    val showNewTag: Boolean = InstalledPackageRepository.get().showNewTag(app1Detail.pkgName, app1Detail.versionCode, app1Detail.appchannel!!)
                    Glide.with(context).loadIcon(app1Detail.iconUrl).intoIcon(ranklistItemBinding.app1Icon, showNew = showNewTag)

                    app1Detail.let {
                        val appInfo = app1Detail.toAppInfo(SOURCE, rankType.toString(), position, 0)
                        // In this branch the user-action report and the routing run before the
                        // click report.
                        ranklistItemBinding.app1Icon.setOnClickListener { view: View? ->
                            UserActionReport.reportAppDetailClick(it.pkgName, "RankFragment", null, null, null, null, it.appName, it.betaSubStatus, it.isBeta)

                            Router.handleScheme(context, AppDetailActivity.forStartUri(it.pkgName, rc = it.rc))
                            ReportManager.getInstance()
                                .addReportItem(ReportManager.REPORT_TYPE_CLICK, appInfo.toReportItem(ReportConstant.CLICK_TYPE_NORMAL))
                        }
                        ranklistItemBinding.app1Download.setData(appInfo)
                        ReportManager.getInstance()
                            .addReportItem(ReportManager.REPORT_TYPE_EXPOSURE, appInfo.toReportItem(ReportConstant.CLICK_TYPE_NORMAL))
                    }
                    val app2Detail = item.topItem!![1]
                    ranklistItemBinding.app2Name.text = app2Detail.appName
                    ranklistItemBinding.app2Info.text = NumberUtils.fileDownFormat(app2Detail.appDownCount)
                    val s2 = NumberUtils.fileDownFormat(app2Detail.appDownCount) + " " + NumberUtils.fileSizeFormat(app2Detail.fileSize)
                    app2Detail.let {
                        ranklistItemBinding.app2Size.text = it.editorIntro
                    }

                    // icon
                    val showNewTag2: Boolean = InstalledPackageRepository.get().showNewTag(app2Detail.pkgName, app2Detail.versionCode, app2Detail.appchannel!!)
                    Glide.with(context).loadIcon(app2Detail.iconUrl).intoIcon(ranklistItemBinding.app2Icon, showNew = showNewTag2)
                    app2Detail.let {
                        val appInfo = app2Detail.toAppInfo(SOURCE, rankType.toString(), position, 1)
                        ranklistItemBinding.app2Icon.setOnClickListener { view: View? ->
                            ReportManager.getInstance()
                                .addReportItem(ReportManager.REPORT_TYPE_CLICK, appInfo.toReportItem(ReportConstant.CLICK_TYPE_NORMAL))
                            UserActionReport.reportAppDetailClick(it.pkgName, "RankFragment", null, null, null, null, it.appName, it.betaSubStatus, it.isBeta)

                            Router.handleScheme(context, AppDetailActivity.forStartUri(it.pkgName, rc = it.rc))
                        }
                        ranklistItemBinding.app2Download.setData(app2Detail.toAppInfo())
                        ReportManager.getInstance()
                            .addReportItem(ReportManager.REPORT_TYPE_EXPOSURE, appInfo.toReportItem(ReportConstant.CLICK_TYPE_NORMAL))
                    }
                }
                // One-app case, in which only slot 1 is written. The exposure report here goes out
                // before the download button gets its data.
                1 -> {
                    val app1Detail = item.topItem!![0]
                    ranklistItemBinding.app1Name.text = app1Detail.appName
                    ranklistItemBinding.app1Info.text = NumberUtils.fileDownFormat(app1Detail.appDownCount)
                    val s1 = NumberUtils.fileDownFormat(app1Detail.appDownCount) + " " + NumberUtils.fileSizeFormat(app1Detail.fileSize)
                    app1Detail.let {
                        ranklistItemBinding.app1Size.text = it.editorIntro
                    }

                    // icon, new tag add
                    val showNewTag: Boolean = InstalledPackageRepository.get().showNewTag(app1Detail.pkgName, app1Detail.versionCode, app1Detail.appchannel!!)
                    Glide.with(context).loadIcon(app1Detail.iconUrl).intoIcon(ranklistItemBinding.app1Icon, showNew = showNewTag)
                    app1Detail.let {
                        val appInfo = app1Detail.toAppInfo(SOURCE, rankType.toString(), position, 0)
                        ranklistItemBinding.app1Icon.setOnClickListener { view: View? ->
                            UserActionReport.reportAppDetailClick(it.pkgName, "RankFragment", null, null, null, null, it.appName, it.betaSubStatus, it.isBeta)

                            Router.handleScheme(context, AppDetailActivity.forStartUri(it.pkgName, rc = it.rc))
                            ReportManager.getInstance()
                                .addReportItem(ReportManager.REPORT_TYPE_CLICK, appInfo.toReportItem(ReportConstant.CLICK_TYPE_NORMAL))
                        }
                        ReportManager.getInstance()
                            .addReportItem(ReportManager.REPORT_TYPE_EXPOSURE, appInfo.toReportItem(ReportConstant.CLICK_TYPE_NORMAL))
                        ranklistItemBinding.app1Download.setData(appInfo)
                    }
                }
            }
        }
    }

    /**
     * Row holder for every position from 1 on. Each paged entry carries one app in item.
     */
    inner class RankListViewHolder(private val ranklistItemBinding: RanklistItemBinding) : RecyclerView.ViewHolder(ranklistItemBinding.root) {
        fun bindTo(pagedItem: RankItemInfo?, position: Int) {
            // Row entries must have both the wrapper and its item non-null; !! throws otherwise.
            val rankApp = pagedItem!!.item!!
            // The rank label adds 3 to the adapter position, so position 1 shows 4, right after
            // the header's three apps, and position 96 shows 99.
            ranklistItemBinding.num.text = (position + 3).toString()

            // app name
            ranklistItemBinding.appName.text = rankApp.appName

            // info
            ranklistItemBinding.info.text = rankApp.editorIntro
            // Falls back to the category name when the editor intro is an empty string.
            if (rankApp.editorIntro.isEmpty()) {
                ranklistItemBinding.info.text = rankApp.categoryName
            }

            // size
            val sizeText = NumberUtils.fileDownFormat(rankApp.appDownCount) + " " + NumberUtils.fileSizeFormat(rankApp.fileSize)
            // Formatted download count, a space, then the formatted file size, both produced by
            // NumberUtils.
            ranklistItemBinding.size.text = sizeText

            // download btn text
            ranklistItemBinding.downloadButton.setCurrentText("下载")
            // Tapping anywhere on the row reports the click and the user action, then opens the
            // detail scheme with the app's rc.
            ranklistItemBinding.root.setOnClickListener {
                // Builds a fresh AppInfo at tap time from the same arguments as the appInfo used
                // for the download button.
                ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_CLICK, rankApp.toAppInfo(SOURCE, rankType.toString(), position).toReportItem(ReportConstant.CLICK_TYPE_NORMAL))

                // 点击事件上报
                UserActionReport.reportAppDetailClick(rankApp.pkgName, "RankFragment", null, null, null, null, rankApp.pkgName, rankApp.betaSubStatus, rankApp.isBeta)

                Router.handleScheme(context, AppDetailActivity.forStartUri(rankApp.pkgName, rc = rankApp.rc))
            }

            // download button
            val appInfo = rankApp.toAppInfo(SOURCE, rankType.toString(), position)

            ranklistItemBinding.downloadButton.setData(appInfo)
            // The exposure report is sent on every bind, so a row that scrolls out of view and
            // back in is reported again.
            ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_EXPOSURE, appInfo.toReportItem(ReportConstant.CLICK_TYPE_NORMAL))
            // Unlike the header slots, a null appchannel falls back to 0 here instead of throwing.
            val showNewTag: Boolean =
                InstalledPackageRepository.get().showNewTag(appInfo.pkgName, appInfo.versionCode, pagedItem.item?.appchannel ?: 0)
            // icon
            Glide.with(context)
                .loadIcon(rankApp.iconUrl)
                .intoIcon(ranklistItemBinding.icon, showNew = showNewTag)
        }
    }
}
