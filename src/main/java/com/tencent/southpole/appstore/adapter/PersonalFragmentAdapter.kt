/*
 * Drives a grouped list in which group 0 is the download card and the later groups hold entry
 * rows, and group 1's first entry can act as the app-update row. setDownloadData, setSettingsData
 * and setUpdateAppData change the shared dataList in place. The grouped-adapter callbacks then
 * read that list to decide headers, footers, child counts and view types, and the bind methods
 * fill the views and wire up clicks. Download rows collapse to three, with a footer toggle whose
 * state lives in isExtended. One delete dialog is reused by every download row, and some entries
 * pass through checkLoginAndRun before they run.
 */
package com.tencent.southpole.appstore.adapter

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.mia.advservice.sdk.card.AdvAdCardApi
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.activity.AuthInfoActivity
import com.tencent.southpole.appstore.activity.CommunityMarkedActivity
import com.tencent.southpole.appstore.activity.InstallRecordActivity
import com.tencent.southpole.appstore.activity.NewGameOrderActivity
import com.tencent.southpole.appstore.activity.PrivacySettingsActivity
import com.tencent.southpole.appstore.activity.SettingActivity
import com.tencent.southpole.appstore.activity.UninstallManagerActivity
import com.tencent.southpole.appstore.activity.UpdateActivity
import com.tencent.southpole.appstore.old_to_be_removed.other.NormalItem
import com.tencent.southpole.appstore.old_to_be_removed.other.PersonalCardItem
import com.tencent.southpole.appstore.old_to_be_removed.other.PersonalEntityItem
import com.tencent.southpole.appstore.report.Order_download_del
import com.tencent.southpole.common.model.download.bean.DownloadItem
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.model.download.utils.AdvDataUtils
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.repositories.DownloadRepository
import com.tencent.southpole.common.model.repositories.LoginStatusCallback
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.protocol.AppUpdateInfo
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.report.reportBeacon
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import com.tencent.southpole.common.ui.widget.download.IIDownloadListener
import com.tencent.southpole.common.utils.NumberUtils
import com.tencent.southpole.common.utils.dp2px
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.welfare.activity.WelfareHistoryActivity
import com.tencent.southpole.widgets.dialog.CustomDialog
import com.tencent.southpole.widgets.groupedrecyclerview.GroupedRecyclerViewAdapter

/**
 * When dataList is null, every setter does nothing and getGroupCount returns 0, so the list stays
 * empty.
 */
class PersonalFragmentAdapter(context: Context, var dataList: MutableList<PersonalCardItem>?) :
        GroupedRecyclerViewAdapter(context) {

    companion object {
        const val TAG = "PersonalFragmentAdapter"
        /**
         * Child and footer view-type ids have distinct values, so each layout gets its own
         * holders; the two footer ids choose between the expand button and a blank spacer.
         */
        private const val DOWNLOAD_ITEM_TYPE = 1000
        private const val UPDATE_ITEM_TYPE = 2000
        private const val OTHER_ITEM_TYPE = 3000
        private const val FOOTER_BLANK_TYPE = 4000
        private const val FOOTER_BUTTON_TYPE = 5000
        /**
         * Ad position id passed with every ad SDK call made from a download row.
         */
        private const val AMSADVFRAGMENT_ID = "YOUR_AD_POSITION_ID"
    }

    /**
     * Whether the download card shows all of its rows. Only the footer button toggles it, and
     * getChildrenCount and the footer arrow and label read it.
     */
    private var isExtended = false
    /**
     * These colours are filled in from resources in init and are applied by the download row's
     * status listener.
     */
    var colorNormal = -1
    var colorNone = -1
    var speedColorPaused = -1
    var speedColorDownload = -1
    /**
     * Number of rows shown while the download card is collapsed; more downloads than this add the
     * expand footer. Example: 5 downloads show 3 rows plus a footer label that counts 5.
     */
    private val MAX_DISPLAY_NUM = 3
    /**
     * One dialog is shared by every download row. Each delete tap rebinds its confirm button to
     * that row's item.
     */
    var deleteDialog: CustomDialog? = null

    init {
        deleteDialog = CustomDialog(context)
        deleteDialog?.setDialogTitle("确认删除")
        deleteDialog?.setDialogContent("删除下载任务及本地文件")
        // Back dismisses the dialog and returns true to consume the key; any other key returns
        // false so default handling still runs.
        deleteDialog?.setOnKeyListener { dialog, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                deleteDialog?.dismiss()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        colorNone = ContextCompat.getColor(context, R.color.C15)
        colorNormal = ContextCompat.getColor(context, R.color.C4_L)
        speedColorDownload = ContextCompat.getColor(context, R.color.c_base_1)
        speedColorPaused = ContextCompat.getColor(context, R.color.c_base_1)
    }

    /**
     * Replaces every TYPE_NORMAL group with one new group per section, appended after the groups
     * that remain, then restores the update row. The update list is read from group 1 before the
     * removal, so dataList must already hold at least two groups and group 1 must have a first
     * entry. Example: [download, old normal] with two sections becomes [download, A, B], and A's
     * first entry becomes TYPE_UPDATE with the saved list.
     */
    fun setSettingsData(sections: List<List<PersonalEntityItem>>) {
        dataList?.let {
            val update = it[1]?.data?.get(0)?.updates
            it.removeIf {
                it.itemType == PersonalCardItem.TYPE_NORMAL
            }
            for (group in sections.indices) {
                val item = PersonalCardItem()
                item.data = ArrayList()
                sections[group].let { items ->
                    items.forEach { settingItem ->
                        val personalEntityItem = PersonalEntityItem()
                        personalEntityItem.title = settingItem.title
                        personalEntityItem.resId = settingItem.resId
                        personalEntityItem.normalItem = settingItem.normalItem
                        item.itemType = PersonalCardItem.TYPE_NORMAL
                        item.data.add(personalEntityItem)
                    }
                }
                dataList?.add(item)
            }
            // The first normal entry of the first normal group becomes the update entry
            dataList?.first {
                it.itemType == PersonalCardItem.TYPE_NORMAL
            }?.data.let { list ->
                list?.get(0)?.let { updateItem ->
                    updateItem.type = PersonalEntityItem.TYPE_UPDATE
                    updateItem.updates = update
                }
            }
        }
        // A full refresh is needed because the group count and positions may have changed.
        notifyDataSetChanged()
    }

    /**
     * Swaps in group 0's download list and chooses how much to refresh by comparing package names
     * as ordered lists. Example: old [a,b] and new [a,b] take the partial path, where names and
     * sizes rebind but icons stay. New [b,a] or [a], or an old list that was null, trigger a full
     * refresh.
     */
    fun setDownloadData(list: List<DownloadItem>) {
        dataList?.let { it ->
            val old = it[0]
            val oldDownloads = old.downloads
            old.downloads = list
            val oldAppId = oldDownloads?.map {
                it.pkgName
            }
            val newAppId = list.map {
                it.pkgName
            }
            // Same packages in the same order: refresh without reloading icons
            if (oldAppId == newAppId) {
                changeGroup(0, "ExcludeImage")
            } else {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Stores the list on group 1's first entry and marks that entry TYPE_UPDATE, so
     * getChildViewType picks the update layout for it. Nothing is notified here; the new badge and
     * icons appear the next time the row is bound. A null list is stored as is and shows no badge
     * and no icons.
     */
    fun setUpdateAppData(data: List<AppUpdateInfo>?) {
        dataList?.let {
            Log.d(TAG, "update list = " + data?.size)
            it[1].let { itemCard ->
                itemCard.data[0].updates = data
                itemCard.data[0].type = PersonalEntityItem.TYPE_UPDATE
            }
        }
    }

    /**
     * Group 0 always uses the download row. In group 1 the entry's own type chooses between the
     * update row and the plain entry row. Every other group uses the plain entry row.
     */
    override fun getChildViewType(groupPosition: Int, childPosition: Int): Int {
        return when (groupPosition) {
            0 -> {
                DOWNLOAD_ITEM_TYPE
            }
            1 -> {
                if (dataList!![groupPosition]!!.data[childPosition].type == PersonalEntityItem.TYPE_UPDATE) {
                    UPDATE_ITEM_TYPE
                } else OTHER_ITEM_TYPE
            }
            else -> {
                OTHER_ITEM_TYPE
            }
        }
    }

    /**
     * Only a download card with more than MAX_DISPLAY_NUM items gets the expand button; every
     * other footer is a blank spacer. item!! throws when dataList is null.
     */
    override fun getFooterViewType(groupPosition: Int): Int {
        val item = dataList?.get(groupPosition)
        val list: MutableList<DownloadItem>? = item?.downloads
        if (item!!.itemType == PersonalCardItem.TYPE_DOWNLOAD && list != null && list.size > MAX_DISPLAY_NUM) {
            return FOOTER_BUTTON_TYPE
        }
        return FOOTER_BLANK_TYPE
    }

    override fun getGroupCount(): Int {
        return dataList?.size ?: 0
    }

    /**
     * A download group reports 0 when empty, its full size when expanded or no longer than
     * MAX_DISPLAY_NUM, and MAX_DISPLAY_NUM otherwise. Other groups report their entry count.
     * Example: 5 downloads give 3 collapsed and 5 expanded; 2 downloads give 2 either way.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        val item = dataList?.get(groupPosition)
        return if (item?.itemType == PersonalCardItem.TYPE_DOWNLOAD) {
            val list: MutableList<DownloadItem>? = item.downloads
            if (list != null && list.size > 0) {
                if (isExtended || list.size <= MAX_DISPLAY_NUM) {
                    list.size
                } else {
                    MAX_DISPLAY_NUM
                }
            } else {
                0
            }
        } else {
            item!!.data.size
        }
    }

    /**
     * Only a non-empty download card gets the header.
     */
    override fun hasHeader(groupPosition: Int): Boolean {
        val cardItem = dataList!![groupPosition]
        val list = cardItem.downloads
        return cardItem.itemType == PersonalCardItem.TYPE_DOWNLOAD && list != null && list.size > 0
    }

    /**
     * Every non-download group has a footer, but a download card has one only when it holds items.
     * An empty download card therefore draws no header, no rows and no footer.
     */
    override fun hasFooter(groupPosition: Int): Boolean {
        val cardItem = dataList!![groupPosition]
        val list = cardItem.downloads
        return cardItem.itemType != PersonalCardItem.TYPE_DOWNLOAD || (list != null && list.size > 0)
    }

    /**
     * One header layout serves every header, so viewType is ignored.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.personal_download_header, parent, false)
        return BaseViewHolder(view)
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == FOOTER_BUTTON_TYPE) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.personal_download_footer, parent, false)
            return BaseViewHolder(view)
        }
        val view = LayoutInflater.from(mContext).inflate(R.layout.blank_view, parent, false)
        return BaseViewHolder(view)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view: View? = null
        when (viewType) {
            DOWNLOAD_ITEM_TYPE -> {
                view = LayoutInflater.from(mContext).inflate(R.layout.personal_download_item, parent, false)
            }
            UPDATE_ITEM_TYPE -> {
                view = LayoutInflater.from(mContext).inflate(R.layout.personal_entity_item_update, parent, false)
            }
            else -> {
                view = LayoutInflater.from(mContext).inflate(R.layout.personal_entity_item, parent, false)
            }
        }
        return BaseViewHolder(view!!)
    }

    /**
     * The header layout takes no data, so binding it does nothing.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, groupPosition: Int) {}

    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder, groupPosition: Int) {
        // Only group 0's expand button is bound here; blank spacer footers are left as inflated.
        if (groupPosition == 0 && getFooterViewType(groupPosition) == FOOTER_BUTTON_TYPE) {
            val baseVH = holder as BaseViewHolder
            val arrow = baseVH.getView<ImageView>(R.id.download_footer_arrow)
            // The pivot is set to the centre of a 12dp arrow so the rotation turns it in place; it
            // points the other way, at 180 degrees, while the card is expanded.
            arrow.pivotY = dp2px(12) / 2.0f
            arrow.pivotX = dp2px(12) / 2.0f
            if (isExtended) {
                arrow.rotation = 180f
            } else {
                arrow.rotation = 0f
            }
            baseVH.itemView.setOnClickListener {
                // Flipping the flag and running a full refresh makes getChildrenCount run again,
                // so the rows, the arrow and the label all change together.
                isExtended = !isExtended
                notifyDataSetChanged()
            }
            // While collapsed, the label reads "expand all" followed by the total download count,
            // for example 5 and not the 3 rows on screen; while expanded it reads "collapse".
            val footerText = if (!isExtended) {
                "展开全部（${dataList?.get(groupPosition)?.downloads?.size}）"
            } else {
                "收起"
            }
            baseVH.setText(R.id.download_footer_more, footerText)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindChildViewHolder(
            holder: RecyclerView.ViewHolder,
            groupPosition: Int,
            childPosition: Int,
            payloads: List<Any>?
    ) {
        val baseVH = holder as BaseViewHolder
        val cardItem = dataList!![groupPosition]
        when (getChildViewType(groupPosition, childPosition)) {
            DOWNLOAD_ITEM_TYPE -> {
                val downloadItem = cardItem.downloads!![childPosition]
                baseVH.setText(R.id.download_app_name, downloadItem.appName)
                val speedText = baseVH.getView<TextView>(R.id.download_app_speed)
                baseVH.setText(R.id.download_app_size, downloadItem.size.toString())
                // An ExcludeImage first payload comes from setDownloadData when the package order
                // is unchanged, so the icon already loaded in this row is kept and not fetched
                // again.
                if (!payloads.isNullOrEmpty() && payloads[0] == "ExcludeImage") {
                    Log.d(TAG, "ExcludeImage")
                } else {
                    val downloadIcon = baseVH.getView<ImageView>(R.id.download_app_icon)
                    Glide.with(downloadIcon).loadIcon(downloadItem.iconUrl).intoIcon(downloadIcon)
                }
                val deleteText = baseVH.getView<TextView>(R.id.download_app_delete)
                val downloadBtn = baseVH.getView<DownloadButton>(R.id.download_app_btn)
                // A new listener is attached on every bind, so it always writes into this holder's
                // current views. The button reports status, speed and size changes through it.
                downloadBtn.setDownloadListener(object : IIDownloadListener {
                    override fun onStatusChanged(status: Int, stopReason: Int) {
                        when (status) {
                            DownloadStatus.STATUS_DOWNLOAD_PAUSED -> {
                                speedText.setTextColor(speedColorPaused)
                                // A stopReason of 0 shows "paused"; any other reason shows
                                // "waiting for network connection".
                                if (stopReason == 0) {
                                    speedText.text = "已暂停"
                                } else {
                                    speedText.text = "等待网络连接"
                                }
                                deleteText.setTextColor(colorNormal)
                            }
                            DownloadStatus.STATUS_INSTALLING -> {
                                // While the item is installing, the delete text is dimmed, which
                                // matches the click guard below that refuses deletion in this
                                // state.
                                deleteText.setTextColor(colorNone)
                            }
                            else -> {
                                speedText.setTextColor(speedColorDownload)
                                deleteText.setTextColor(colorNormal)
                            }
                        }
                    }

                    override fun onSpeedChanged(speed: Long, show: Boolean) {
                        speedText.run {
                            // INVISIBLE, rather than GONE, keeps the row's layout space when the
                            // speed is hidden.
                            visibility = if (show) View.VISIBLE else View.INVISIBLE
                            baseVH.getView<TextView>(R.id.download_app_speed).text =
                                    "${NumberUtils.fileSizeFormat(speed)}/S"
                        }
                    }

                    override fun onSizeChanged(size: Long, total: Long) {
                        // Shows downloaded over total, with both values passed through
                        // fileSizeFormat.
                        baseVH.getView<TextView>(R.id.download_app_size).text =
                                "${NumberUtils.fileSizeFormat(size)}/${NumberUtils.fileSizeFormat(total)}"
                    }
                })
                downloadBtn.setData(downloadItem)
                downloadBtn.setViewSource("PersonalFragment")
                baseVH.itemView.setOnClickListener {
                    UserActionReport.reportAppDetailClick(downloadItem.pkgName, "PersonalFragment", null, null,
                            null, null, downloadItem.appName, downloadItem.betaSubStatus, downloadItem.isBeta)
                    // A null ad string is treated as empty, so such an item opens the detail page.
                    val unionAd = downloadItem.amsAdJsonStr ?: ""
                    // For a union ad, the ad SDK handles the whole jump. Other items open the app
                    // detail page through the router, and an item with isYybAd equal to 1 first
                    // reports the click to the SDK.
                    if (AdvDataUtils.isUnionAd(unionAd, downloadItem.isYybAd)) {
                        AdvAdCardApi.getInstance().click2Jump(unionAd, AMSADVFRAGMENT_ID, baseVH.itemView)
                    } else {
                        if (downloadItem.isYybAd == 1) {
                            AdvAdCardApi.getInstance().clickReport(unionAd, AMSADVFRAGMENT_ID, baseVH.itemView)
                        }
                        Router.handleScheme(
                            mContext,
                            AppDetailActivity.forStartUri(
                                    downloadItem.pkgName, null, null, null, "1", unionAd, downloadItem.url)
                        )
                    }
                }
                deleteText.setOnClickListener {
                    // The tap is ignored while the shared dialog is already showing or the item is
                    // installing. The confirm listener is replaced on each accepted tap, so the
                    // single dialog always acts on the item tapped last.
                    if (!deleteDialog?.isShowing!! && downloadBtn.state != DownloadStatus.STATUS_INSTALLING) {
                        deleteDialog?.setDialogRightButtonListener {
                            UserActionReport.reportDownloadButtonClick("PersonalFragment", null, null,
                                    22, downloadItem.pkgName,
                                    null, null, downloadItem.appName, downloadItem.betaSubStatus, downloadItem.isBeta)
                            // Ad apps also cancel their download in the ad SDK before the
                            // repository deletes the task.
                            if (downloadItem.isAdApp()) {
                                AdvAdCardApi.getInstance().cancelDownload(downloadItem.amsAdJsonStr,
                                        AMSADVFRAGMENT_ID)
                            }
                            DownloadRepository.getInstance().deleteDownload(downloadItem)
                            // Items whose reason is 1 send two extra delete reports: an
                            // auto-install event and a beacon order record.
                            if (downloadItem.reason == 1) {
                                UserActionReport.reportAutoInstallGameEvent(
                                        "delete",
                                        downloadItem.pkgName,
                                        downloadItem.appName
                                )
                                Order_download_del().withAppName(downloadItem.appName)
                                        .withPkgName(downloadItem.pkgName)
                                        .withEntrance("PersonalFragment")
                                        .withVersionCode(downloadItem.versionCode.toString())
                                        .reportBeacon()
                            }
                            deleteDialog?.dismiss()
                        }
                        deleteDialog?.show()
                    }
                }
                // Only the last row of a card without the expand footer gets the bottom-rounded
                // background. Example: with 3 downloads, child 2 is rounded; with 4, every row
                // stays flat, even when expanded, because the footer button closes the card.
                if (cardItem.downloads!!.size <= MAX_DISPLAY_NUM && childPosition == getChildrenCount(groupPosition) - 1) {
                    holder.itemView.background = mContext.getDrawable(R.drawable.ripple_round_corner_bottom)
                } else {
                    holder.itemView.background = ColorDrawable(mContext.getColor(R.color.C10_L))
                }
            }
            UPDATE_ITEM_TYPE -> {
                val updateItem = cardItem.data[childPosition]
                Log.d(TAG, "notify update item ," +
                    "groupPosition = $groupPosition , " +
                    "childPosition = $childPosition" + " update = ${updateItem.updates == null}")
                // handleUpdateItem fills the title, the badge and up to three icons from the
                // entry's update list.
                handleUpdateItem(baseVH, updateItem)
                // The update row is drawn as the top of its card, with rounded top corners.
                holder.itemView.background = mContext.getDrawable(R.drawable.ripple_round_corner_top)
                baseVH.itemView.setOnClickListener {
                    UserActionReport.reportMyItemClick(mContext.getString(R.string.app_update))
                    mContext.startActivity(Intent(mContext, UpdateActivity::class.java))
                }
            }
            else -> {
                val entityItem = cardItem.data[childPosition]
                val function = entityItem.normalItem
                baseVH.setText(R.id.personal_title, entityItem.title)
                baseVH.setImageDrawable(R.id.personal_icon, mContext.getDrawable(entityItem.resId))
                holder.itemView.background = mContext.getDrawable(R.drawable.ripple_round_corner)
                baseVH.itemView.setOnClickListener {
                    // MY_GIFT, MY_COLLECT, PERMISSION and INSTALL_RECORD go through
                    // checkLoginAndRun first. MY_ORDER, SETTINGS, PRIVACY_SETTINGS and UNINSTALL
                    // open their page directly. Any other value does nothing.
                    when (function) {
                        NormalItem.MY_GIFT -> {
                            checkLoginAndRun {
                                UserActionReport.reportMyItemClick(mContext.getString(R.string.game_gift))
                                mContext.startActivity(Intent(mContext, WelfareHistoryActivity::class.java))
                            }
                        }
                        NormalItem.MY_COLLECT -> {
                            checkLoginAndRun {
                                UserActionReport.reportMyItemClick(mContext.getString(R.string.community_favor))
                                mContext.startActivity(Intent(mContext, CommunityMarkedActivity::class.java))
                            }
                        }
                        NormalItem.MY_ORDER -> {
                            UserActionReport.reportMyItemClick(mContext.getString(R.string.new_game_order))
                            mContext.startActivity(Intent(mContext, NewGameOrderActivity::class.java))
                        }
                        NormalItem.PERMISSION -> {
                            checkLoginAndRun {
                                UserActionReport.reportMyItemClick(mContext.getString(R.string.settings_auth))
                                mContext.startActivity(Intent(mContext, AuthInfoActivity::class.java))
                            }
                        }
                        NormalItem.INSTALL_RECORD -> {
                            checkLoginAndRun {
                                UserActionReport.reportMyItemClick(mContext.getString(R.string.settings_install_history))
                                mContext.startActivity(Intent(mContext, InstallRecordActivity::class.java))
                            }
                        }
                        NormalItem.SETTINGS -> {
                            UserActionReport.reportMyItemClick(mContext.getString(R.string.app_setting))
                            mContext.startActivity(Intent(mContext, SettingActivity::class.java))
                        }
                        NormalItem.PRIVACY_SETTINGS -> {
                            UserActionReport.reportMyItemClick(mContext.getString(R.string.privacy_settings))
                            mContext.startActivity(Intent(mContext, PrivacySettingsActivity::class.java))
                        }
                        NormalItem.UNINSTALL -> {
                            UserActionReport.reportMyItemClick(mContext.getString(R.string.app_uninstall))
                            mContext.startActivity(Intent(mContext, UninstallManagerActivity::class.java))
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the action at once when the current account value is non-null. Otherwise it starts a
     * login on the current activity and runs the action only if the callback reports success. If
     * there is no current activity, nothing happens and the action is dropped.
     */
    private fun checkLoginAndRun(runnable: () -> Unit) {
        if (AccountRepository.getInstance().currentAccount.value != null) {
            runnable.invoke()
        } else {
            BaseApplication.getApplication().currentActivity?.let {
                AccountRepository.getInstance()
                        .uniLogin(it, object : LoginStatusCallback {
                            override fun onLoginStatus(isLogin: Boolean) {
                                if (isLogin) {
                                    runnable.invoke()
                                }
                            }
                        })
            }
        }
    }

    /**
     * Fills the update row. The badge shows the number of updates, and the icons show at most
     * three of them.
     */
    private fun handleUpdateItem(baseVH: BaseViewHolder, newItem: PersonalEntityItem) {
        baseVH.setText(R.id.personal_title, newItem.title)
        val updateCount = newItem.updates?.size ?: 0
        if (updateCount != 0) {
            // In this BaseViewHolder, setGone's flag means visible: true shows the badge, and
            // false removes it from the layout.
            baseVH.setGone(R.id.tv_update_count, true)
            baseVH.setText(R.id.tv_update_count, "$updateCount")
        } else {
            baseVH.setGone(R.id.tv_update_count, false)
        }
        baseVH.setImageDrawable(R.id.personal_icon, mContext.getDrawable(newItem.resId))
        if (newItem.updates != null && newItem.updates!!.isNotEmpty()) {
            var count = newItem.updates?.size ?: return
            // At most three icon slots exist, so larger lists are capped. Example: 7 updates set
            // count to 3.
            if (count >= 3) {
                count = 3
            }
            Log.d(TAG, "size = $count")
            // Updates are placed from the highest slot in use down to icon1. Example with 2
            // updates: updates[0] goes to icon2 and updates[1] to icon1, and showUpdateIcon then
            // shows icon1 and icon2 and hides icon3.
            when (count) {
                1 -> {
                    Glide.with(mContext).load(newItem.updates!![0].iconUrl?.url)
                            .into(baseVH.getView<ImageView>(R.id.personal_update_icon1))
                    showUpdateIcon(baseVH, 1)
                }
                2 -> {
                    Glide.with(mContext).load(newItem.updates!![0].iconUrl?.url)
                            .into(baseVH.getView<ImageView>(R.id.personal_update_icon2))
                    Glide.with(mContext).load(newItem.updates!![1].iconUrl?.url)
                            .into(baseVH.getView<ImageView>(R.id.personal_update_icon1))
                    showUpdateIcon(baseVH, 2)
                }
                3 -> {
                    Glide.with(mContext).load(newItem.updates!![0].iconUrl?.url)
                            .into(baseVH.getView<ImageView>(R.id.personal_update_icon3))
                    Glide.with(mContext).load(newItem.updates!![1].iconUrl?.url)
                            .into(baseVH.getView<ImageView>(R.id.personal_update_icon2))
                    Glide.with(mContext).load(newItem.updates!![2].iconUrl?.url)
                            .into(baseVH.getView<ImageView>(R.id.personal_update_icon1))
                    showUpdateIcon(baseVH, 3)
                }
            }
        } else {
            // With no updates at all, every icon slot is hidden.
            showUpdateIcon(baseVH, 0)
        }
    }

    // Shows the first `count` update icons and hides the rest
    private fun showUpdateIcon(baseVH: BaseViewHolder, count: Int) {
        val icons = intArrayOf(R.id.personal_update_icon1, R.id.personal_update_icon2, R.id.personal_update_icon3)
        if (count > 0) {
            // Slots at positions below count are shown and the rest are GONE. Example: a count of
            // 2 shows icon1 and icon2 and removes icon3.
            for ((index, element) in icons.withIndex()) {
                if (index >= count) {
                    baseVH.setGone(element, false)
                } else {
                    baseVH.setGone(element, true)
                }
            }
        } else {
            // The zero case uses setVisible(false), which makes the icons INVISIBLE, so they keep
            // their space instead of collapsing as GONE does.
            for (element in icons) {
                baseVH.setVisible(element, false)
            }
        }
    }
}
