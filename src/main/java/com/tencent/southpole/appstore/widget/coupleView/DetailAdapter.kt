/*
 * An adapter for a list of RightBean rows of three kinds: title rows (type 0), shown app rows
 * (type 1) and hidden rows (type 2). getItemViewType picks the kind, getLayoutId maps it to a
 * layout, and getHolder builds a ClassifyHolder, which looks up that kind's views in init and
 * fills them in bindHolder. Title rows show a name and toggle the refresh views. App rows load an
 * icon, show a formatted download count, and wrap the bean in an AppInfo for the DownloadButton.
 * Each bind of an app row also adds an exposure report item.
 */
package com.tencent.southpole.appstore.widget.coupleView

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.vo.AppInfo
import com.tencent.southpole.common.model.vo.toReportItem
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import com.tencent.southpole.common.utils.NumberUtils

class DetailAdapter(context: Context, list: List<RightBean>, listener: RvListener) :
        RvAdapter<RightBean>(context, list, listener) {
    /**
     * isTitle is checked first, so a title bean is type 0 even when isShow is false.
     */
    override fun getItemViewType(position: Int): Int {
        if (list[position].isTitle) {
            return 0
        }
        return if (list[position].isShow) {
            1
        } else {
            2
        }
    }

    override fun getHolder(view: View, viewType: Int): RvHolder<*> {
        return ClassifyHolder(view, viewType, listener)
    }

    /**
     * Any type other than 0 or 1 gets the empty layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        when (viewType) {
            0 ->
                return R.layout.couple_right_title_item
            1 ->
                return R.layout.couple_right_data_item
            else ->
                return R.layout.couple_right_data_item_empty
        }
    }

    inner class ClassifyHolder(itemView: View, type: Int, listener: RvListener) :
            RvHolder<RightBean>(itemView, type, listener) {
        /**
         * These are nullable because init looks up only the views for the holder's own type and
         * leaves the rest null.
         */
        internal var name: TextView? = null
        internal var icon: ImageView? = null
        private var nameInfo: TextView? = null
        private var button: DownloadButton? = null
        private var tvTitle: TextView? = null
        private var refresh_text: TextView? = null
        private var refresh_icon: ImageView? = null

        init {
            when (type) {
                0 -> {
                    tvTitle = itemView.findViewById<View>(R.id.tv_title) as TextView
                    refresh_text = itemView.findViewById<View>(R.id.refresh_text) as TextView
                    refresh_icon = itemView.findViewById<View>(R.id.refresh_icon) as ImageView
                }
                1 -> {
                    name = itemView.findViewById<View>(R.id.tvCity) as TextView
                    icon = itemView.findViewById<View>(R.id.ivAvatar) as ImageView
                    nameInfo = itemView.findViewById<View>(R.id.info) as TextView
                    button = itemView.findViewById<View>(R.id.btDetail) as DownloadButton
                }
                2 -> {
                    // GONE keeps type 2 rows from taking up any space.
                    itemView.visibility = View.GONE
                }
            }
        }

        override fun bindHolder(bean: RightBean, position: Int) {
            // The type is derived again from the position; the !! accesses below assume it matches
            // the type the holder was built with.
            when (getItemViewType(position)) {
                0 -> {
                    tvTitle?.text = bean.name
                    // When isRefresh is true, both refresh views are hidden; otherwise both are
                    // shown.
                    if (bean.isRefresh) {
                        refresh_text!!.visibility = View.GONE
                        refresh_icon!!.visibility = View.GONE
                    } else {
                        refresh_text!!.visibility = View.VISIBLE
                        refresh_icon!!.visibility = View.VISIBLE
                    }
                }
                1 -> {
                    name!!.text = bean.name
                    // A null packName becomes "", and a null or non-numeric versionCode becomes 0,
                    // the same fallback used for the download info below.
                    val showNewTag = InstalledPackageRepository.get().showNewTag(bean.packName
                            ?: "", bean.versionCode?.toIntOrNull() ?: 0,
                            bean.appChannel)
                    Glide.with(icon!!).loadIcon(bean.icon).intoIcon(icon!!, showNew = showNewTag)

                    val fileDownFormat = NumberUtils.fileDownFormat(bean.downCount)
                    nameInfo!!.text = fileDownFormat

                    // A new AppInfo is built on every bind from the bean's current fields.
                    val appInfo = AppInfo(bean.name, bean.packName, bean.icon)
                    appInfo.setDownloadInfo(bean.apkUrl, bean.fileSize, "",
                            bean.versionCode?.toIntOrNull() ?: 0)
                    appInfo.appId = bean.appId
                    appInfo.apkId = bean.apkId
                    appInfo.rc = bean.rc
                    appInfo.channelId = bean.channel
                    appInfo.position = position
                    // mContext must be an Activity or this cast throws; the source is that
                    // activity's simple class name.
                    appInfo.source = (mContext as Activity).javaClass.simpleName
                    appInfo.betaSubStatus = bean.betaSubStatus
                    appInfo.bookStatus = bean.isBooking
                    // Booking state is both assigned directly above and passed to
                    // setBookingStatus.
                    appInfo.setBookingStatus(bean.betaSubStatus, bean.isBooking)
                    button!!.setData(appInfo)
                    // A row that is scrolled back into view is bound again and reported again.
                    ReportManager.getInstance()
                            .addReportItem(ReportManager.REPORT_TYPE_EXPOSURE,
                                    appInfo.toReportItem())
                }
            }
        }
    }
}
