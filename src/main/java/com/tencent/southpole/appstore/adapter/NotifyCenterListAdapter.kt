/*
 * Shows notification-center messages in a RecyclerView, using one item layout for every message
 * style. insertMessage adds or replaces messages on the main thread, sorts them newest first by
 * msgPubDate, and grows a fold-state list alongside them; fillData reads that list by adapter
 * position. Each bind runs switchMessageType first, which sets visibility, click listeners, unread
 * dots and alpha from msgStyle. It then runs fillData, which fills text and images and decides
 * whether to show the expand/collapse toggle. Read state is sent to the NotifyCenterManager and
 * also set on the bean, then the whole list is redrawn.
 */
package com.tencent.southpole.appstore.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.widget.RoundConstraintLayout
import com.tencent.southpole.common.model.notify.NotifyCenterManager
import com.tencent.southpole.common.model.notify.NotifyCenterMsg
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.AppInfo
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.banner.Utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * @Description NotifyCenter中消息列表的Adapter
 */
class NotifyCenterListAdapter(val context: Context) : RecyclerView.Adapter<NotifyCenterListAdapter.MyViewHolder>() {
    /**
     * The msgType values pick the default title icon, and the msgStyle values choose which parts
     * of the shared item layout each row shows.
     */
    companion object {
        // 消息类型
        val TYPE_EVENT = 1    // 活动类
        val TYPE_SYSTEM = 2   // 系统消息类

        // 消息展示的样式
        val STYLE_DATE = -1       // 仅展示日期
        val STYLE_TEXT = 0        // 文本为主
        val STYLE_TEXT_IMG = 1    // 文本图片同时展示
        val STYLE_IMG = 2         // 图片为主
        val STYLE_APP = 3         // 应用推荐
    }

    private val TAG = "NotifyCenterListAdapter"
    /**
     * Divisor for the line-count estimate in fillData. For example, a 1080 px screen minus a 210
     * px d70 gives 870 px. It is lazy, so it is first computed on the first bind that measures
     * text.
     */
    private val mMsgContentWidth by lazy { Utils.getDisplayWidth(context) - context.resources.getDimensionPixelOffset(R.dimen.d70) }  // 消息内容TextView的宽度
    private val manager by lazy { NotifyCenterManager.getInstance() }
    /**
     * Day-only format used for STYLE_DATE rows.
     */
    private val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.CHINA) }

    /**
     * Backing list in display order after insertMessage sorts it.
     */
    private val beans = mutableListOf<NotifyCenterMsg>()
    /**
     * Expand flag per row, read as foldStatus[position]. insertMessage keeps its size equal to
     * beans by adding one entry per new message and clearing both lists together.
     */
    private val foldStatus = ArrayList<Boolean>(0) // msg的折叠状态

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_notify_center, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = beans[position]

        switchMessageType(holder, bean)

        fillData(holder, bean, position)
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    /**
     * With reset false the messages are appended. The list is copied before launching, so the
     * coroutine works on a snapshot of the caller's list.
     */
    fun insertMessage(messages: List<NotifyCenterMsg>, reset: Boolean = false) {
        Log.d(TAG, "[insertMessage] curItemCount: $itemCount, newItemCount: ${messages.size}, reset: $reset")

        val newMessages = messages.toList()
        // 切到主线程刷新列表
        GlobalScope.launch(Dispatchers.Main) {
            // Both lists are cleared together so their sizes stay equal.
            if(reset) {
                beans.clear()
                foldStatus.clear()
            }
            beans.addAll(newMessages)
            // Sorting on the negated date gives descending order: dates 100, 300, 200 become 300,
            // 200, 100. Lists of 0 or 1 items skip the sort.
            if(beans.size > 1) { // 根据时间排序：从最近->最远（越大代表越近）
                beans.sortBy { -it.msgPubDate }
            }

            // Each new message adds a false flag at the front. Without these entries,
            // foldStatus[position] in fillData would go past the end of the list.
            for(index in 0 until newMessages.size) {  // 每条消息默认不折叠查看全部status
                foldStatus.add(0, false)
            }

            // A full refresh is used because the sort may move every row.
            notifyDataSetChanged()
        }
    }

    /**
     * The manager is updated first, then every bean's flag, so the list shows all rows as read
     * without reloading them.
     */
    fun setAllReaded() {
        manager.setAllReaded()
        beans.forEach {
            it.msgIsRead = true
        }
        notifyDataSetChanged()
    }

    /**
     * 根据消息类型显示样式
     */
    private fun switchMessageType(holder: MyViewHolder, bean: NotifyCenterMsg) {
        val hasTitle: Boolean
        val hasContent: Boolean
        val hasApp: Boolean
        val hasImg: Boolean
        val hasTitleIcon: Boolean
        // Maps the style to five view flags. STYLE_DATE and unknown styles get the same flags as
        // STYLE_TEXT, but a date row hides the whole card below.
        when (bean.msgStyle) {
            STYLE_TEXT -> {
                hasContent = true
                hasTitle = true
                hasApp = false
                hasImg = false
                hasTitleIcon = true
            }
            STYLE_TEXT_IMG -> {
                hasContent = true
                hasTitle = true
                hasApp = false
                hasImg = true
                hasTitleIcon = true
            }
            STYLE_IMG -> {
                hasContent = false
                hasTitle = false
                hasApp = false
                hasImg = true
                hasTitleIcon = false
            }
            STYLE_APP -> {
                hasContent = true
                hasTitle = true
                hasApp = true
                hasImg = false
                hasTitleIcon = true
            }
            STYLE_DATE -> {
                hasContent = true
                hasTitle = true
                hasApp = false
                hasImg = false
                hasTitleIcon = true
            }
            else -> {
                hasContent = true
                hasTitle = true
                hasApp = false
                hasImg = false
                hasTitleIcon = true
            }
        }

        /**
         * 日期 Start
         */
        holder.tvPublishDate.visibility = if(bean.msgStyle == STYLE_DATE) View.VISIBLE else View.GONE
        /**
         * 日期 End
         */

        /**
         * 消息卡片 Start
         */
        holder.rclCard.visibility = if(bean.msgStyle == STYLE_DATE) View.GONE else View.VISIBLE
        // Marks the message read only once. If it is already read, or its id is null, nothing
        // happens and no click is reported. The download button, the image and the expand toggle
        // all route through this listener via performClick.
        holder.rclCard.setOnClickListener {
            if(!bean.msgIsRead) {
                bean.id?.let {
                    manager.setReadState(it, true)
                    bean.msgIsRead = true
                    // Rebinding updates the unread dot and the card alpha for this row.
                    notifyDataSetChanged()

                    UserActionReport.reportNotifyMsgClick(bean.msgId, bean.msgType.toString(), bean.msgStyle.toString(),
                        bean.msgTitle, bean.msgPubDate.toString())
                }
            }
        }
        /**
         * 消息卡片 End
         */

        /**
         * 应用推荐 Start
         */
        holder.tvAppName.visibility = if(hasApp) View.VISIBLE else View.GONE
        holder.tvAppDesc.visibility = if(hasApp) View.VISIBLE else View.GONE
        holder.ivAppLogo.visibility = if(hasApp) View.VISIBLE else View.GONE
        // Builds the AppInfo the download button needs. pkgName!! throws if a STYLE_APP message
        // has no package name.
        if(hasApp) {
            val appInfo = AppInfo(bean.appName, bean.pkgName!!, bean.logoUrl)
            appInfo.apkUrl = bean.apkUrl
            appInfo.fileSize = bean.fileSize
            appInfo.versionName = bean.versionName
            appInfo.versionCode = bean.versionCode
            appInfo.md5 = bean.apkMd5
            appInfo.setBookingStatus(bean.betaSubStatus, bean.isBooking, bean.isBeta)
            appInfo.betaAppActionType = 1
            appInfo.bookStatus = bean.isBooking
            appInfo.appId = bean.appId.toString()
            appInfo.rc = bean.rc
            appInfo.channelId = bean.channelId
            appInfo.apkId = bean.apkId
            appInfo.source = bean.source
            holder.dbOperate.setData(appInfo)
            // A download-button click also counts as opening the message, so it marks the message
            // read.
            holder.dbOperate.setOnClickCallback(object : DownloadButton.OnClickedCallback{
                override fun onClicked(v: View) {
                    holder.rclCard.performClick()
                }
            })
        }
        holder.flOperate.visibility = if(hasApp) View.VISIBLE else View.GONE
        /**
         * 应用推荐 End
         */

        /**
         * 文本展示 Start
         */
        holder.ivIcon.visibility = if(hasTitleIcon) View.VISIBLE else View.GONE
        // A remote icon URL takes precedence. Otherwise a local drawable is chosen by msgType, and
        // unknown types fall back to the first icon.
        if(bean.msgTypeIconUrl.isNotEmpty()) {
            Glide.with(context).load(bean.msgTypeIconUrl).into(holder.ivIcon)
        }else { // 默认
            holder.ivIcon.setImageDrawable(context.getDrawable(when(bean.msgType) {
                TYPE_EVENT -> R.drawable.ic_notify_icon_system
                TYPE_SYSTEM -> R.drawable.ic_notify_icon_hot
                else -> R.drawable.ic_notify_icon_system
            }))
        }

        holder.llTitle.visibility = if(hasTitle) View.VISIBLE else View.GONE
        holder.tvMsgTitle.visibility = if(hasTitle) View.VISIBLE else View.GONE
        // Unread text-style messages get a dot at the end of the title. STYLE_IMG uses its own dot
        // on tvImgTitle further down. Bounds are set because setCompoundDrawablesRelative draws
        // the drawable at its existing bounds.
        if(!bean.msgIsRead && bean.msgStyle != STYLE_IMG) { // 查看后红点消失
            val drawable = context.getDrawable(R.drawable.ic_notify_point)
            val width = context.resources.getDimensionPixelSize(R.dimen.d24)
            drawable?.setBounds(0, 0, width, width)
            holder.tvMsgTitle.setCompoundDrawablesRelative(null, null, drawable, null)
        }else {
            holder.tvMsgTitle.setCompoundDrawablesRelative(null, null, null, null)
        }

        holder.tvMsgContent.visibility = if(hasContent) View.VISIBLE else View.GONE
        // Holders are recycled, so each bind resets the line limit and hides the toggle. fillData
        // turns the toggle back on when the text needs it.
        holder.tvMsgContent.maxLines = 99 // 暂时给个较大的值
        holder.tvUnfold.compoundDrawablePadding = context.resources.getDimensionPixelOffset(R.dimen.d10) // icon与text的间隔
        holder.tvUnfold.visibility = View.GONE
        /**
         * 文本展示 End
         */

        /**
         * 大图Banner Start
         */
        holder.ivImg.visibility = if(hasImg) View.VISIBLE else View.GONE
        // Opens msgJumpUrl when it is present. For the two image styles the click also marks the
        // message read through the card listener.
        holder.ivImg.setOnClickListener {
            if(bean.msgJumpUrl.isNotEmpty()) {
                Router.handleScheme(context, bean.msgJumpUrl)
            }
            if (bean.msgStyle == STYLE_IMG || bean.msgStyle == STYLE_TEXT_IMG) {
                holder.rclCard.performClick()
            }
        }
        holder.vDarkBkg.visibility = if(bean.msgStyle == STYLE_IMG) View.VISIBLE else View.GONE
        holder.tvImgTitle.visibility = if(bean.msgStyle == STYLE_IMG) View.VISIBLE else View.GONE
        if(bean.msgStyle == STYLE_IMG && !bean.msgIsRead) { // 查看后红点消失
            val drawable = context.getDrawable(R.drawable.ic_notify_point_2)
            val width = context.resources.getDimensionPixelSize(R.dimen.d24)
            drawable?.setBounds(0, 0, width, width)
            holder.tvImgTitle.setCompoundDrawablesRelative(null, null, drawable, null)
        }else {
            holder.tvImgTitle.setCompoundDrawablesRelative(null, null, null, null)
        }
        /**
         * 大图Banner End
         */

        // OtherOps
        if(bean.msgStyle != STYLE_DATE) { // 查看后alpha变化
            // Read cards are dimmed to 40% opacity. Date rows are skipped because their card is
            // hidden.
            holder.rclCard.alpha = if(bean.msgIsRead) 0.4f else 1.0f
        }
    }

    /**
     * 将msg中的数据填入到View中成型
     */
    private fun fillData(holder: MyViewHolder, bean: NotifyCenterMsg, position: Int) {
        /**
         * 日期 Start
         */
        if(bean.msgStyle == STYLE_DATE) {
            // msgPubDate is multiplied by 1000, so it is treated as seconds; Date expects
            // milliseconds.
            holder.tvPublishDate.text = dateFormat.format(Date(bean.msgPubDate * 1000))
        }
        /**
         * 日期 End
         */

        /**
         * 应用推荐 Start
         */
        if(bean.msgStyle == STYLE_APP) {
            holder.tvAppName.text = bean.appName
            holder.tvAppDesc.text = bean.appDesc

            // The logo is center-cropped with d12 rounded corners and is not stored in Glide's
            // disk cache.
            var options = RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(context.resources.getDimensionPixelOffset(R.dimen.d12))
            ).diskCacheStrategy(DiskCacheStrategy.NONE)//不做缓存
            Glide.with(context).asBitmap().load(bean.logoUrl).apply(options).into(holder.ivAppLogo)
        }
        /**
         * 应用推荐 End
         */

        /**
         * 文本图片 Start
         */
        if(bean.msgStyle != STYLE_IMG) {
            // Clears the image title so a recycled holder does not show an old one.
            holder.tvImgTitle.text = ""
            holder.tvMsgTitle.text = bean.msgTitle
            holder.tvMsgContent.text = bean.msgContent

            var arrowDrawable: Drawable? = null
            // A false flag shows the down-arrow "全文" state, and a true flag shows the "收起" state.
            // The arrow needs explicit bounds (d14 by d8) for the same reason as the dot.
            arrowDrawable = if(!foldStatus[position]) { // 未折叠
                context.getDrawable(R.drawable.ic_notify_arrow_unfold)
            }else {
                context.getDrawable(R.drawable.ic_notify_arrow_fold)
            }
            val w = context.resources.getDimensionPixelOffset(R.dimen.d14) // 箭头的宽度
            val h = context.resources.getDimensionPixelOffset(R.dimen.d8) // 箭头的高度
            arrowDrawable?.setBounds(0, 0, w, h)
            if (!foldStatus[position]) { // 未折叠
                holder.tvMsgContent.text.apply {
                    if (this.isNotEmpty()) {
                        // Estimates the line count as the full text width divided by the content
                        // width. A text measuring 4000 px over 870 px gives about 4.6, so it is
                        // cut to 3 lines and the toggle is shown. A text of 3000 px gives about
                        // 3.4, so it stays at full length with no toggle.
                        val realLineNumber: Float =
                            holder.tvMsgContent.paint.measureText(
                                holder.tvMsgContent.text,
                                0,
                                holder.tvMsgContent.text.length
                            ) / mMsgContentWidth // 用measureText估算的内容行数
                        Log.d(TAG, "realLineNumber: $realLineNumber, txt: ${holder.tvMsgContent.text}")
                        if (realLineNumber > 4.0f) { // 超过4行时才显示折叠展开的操作
                            holder.tvMsgContent.maxLines = 3
                            holder.tvUnfold.visibility = View.VISIBLE
                            holder.tvUnfold.text = "全文"
                            holder.tvUnfold.setCompoundDrawablesRelative(arrowDrawable, null, null, null)
                            // The listener captures this bind's position. It sets the flag,
                            // rebinds every row, and marks the message read through the card
                            // listener.
                            holder.tvUnfold.setOnClickListener {
                                foldStatus[position] = true
                                notifyDataSetChanged()
                                holder.rclCard.performClick()
                            }
                        }
                    }
                }
            } else { // 已折叠
                // In the expanded state the toggle is always shown, whatever the text length.
                holder.tvMsgContent.maxLines = 99 // 暂时给个较大的值
                holder.tvUnfold.visibility = View.VISIBLE
                holder.tvUnfold.text = "收起"
                holder.tvUnfold.setCompoundDrawablesRelative(arrowDrawable, null, null, null)
                // Collapsing only clears the flag; unlike expanding, it does not click the card.
                holder.tvUnfold.setOnClickListener {
                    foldStatus[position] = false
                    notifyDataSetChanged()
                }
            }
        }else {
            holder.tvImgTitle.text = bean.msgTitle
        }

        // 加载大图
        if(bean.msgStyle == STYLE_IMG || bean.msgStyle == STYLE_TEXT_IMG) {
            // Only the two image styles load msgImgUrl into the shared banner image.
            Glide.with(context).asBitmap().load(bean.msgImgUrl).into(holder.ivImg)
        }
        /**
         * 文本图片 End
         */
    }

    /**
     * All views are looked up once per holder. Each bind then sets their visibility, so every
     * style's views must be set on every bind.
     */
    inner class MyViewHolder(parentView: View) : RecyclerView.ViewHolder(parentView) {
        // 日期
        val tvPublishDate: TextView = parentView.findViewById(R.id.tv_publish_date)

        // 消息卡片
        val rclCard: RoundConstraintLayout = parentView.findViewById(R.id.rcl_card)

        // 文本图片公用Banner大图
        val ivImg: ImageView = parentView.findViewById(R.id.iv_img)
        val vDarkBkg: View = parentView.findViewById(R.id.v_dark_bkg)
        val tvImgTitle: TextView = parentView.findViewById(R.id.tv_img_title)

        // 文本消息
        val llTitle: LinearLayout = parentView.findViewById(R.id.ll_title)
        val ivIcon: ImageView = parentView.findViewById(R.id.iv_icon)
        val tvMsgTitle: TextView = parentView.findViewById(R.id.tv_msg_title)
        val tvMsgContent: TextView = parentView.findViewById(R.id.tv_msg_content)
        val tvUnfold: TextView = parentView.findViewById(R.id.tv_unfold)

        // 应用推荐
        val ivAppLogo: ImageView = parentView.findViewById(R.id.iv_app_logo)
        val flOperate: FrameLayout = parentView.findViewById(R.id.fl_operate)
        val dbOperate: DownloadButton = parentView.findViewById(R.id.db_operate)
        val tvAppName: TextView = parentView.findViewById(R.id.tv_app_name)
        val tvAppDesc: TextView = parentView.findViewById(R.id.tv_app_desc)
    }
}
