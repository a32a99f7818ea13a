/*
 * Notification center page that shows the messages held by NotifyCenterManager in a list, with a
 * date header row above each day. Cached messages are drawn once in onCreate, a network reload
 * runs on every onStart, and the manager's hasNewMsg LiveData starts a rebuild whenever it turns
 * true. updateMsgList is the single place that decides between the empty view and a rebuilt list,
 * and every caller switches to the main thread before calling it. The action bar's right button
 * marks all messages read through the adapter.
 */
package com.tencent.southpole.appstore.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.adapter.NotifyCenterListAdapter
import com.tencent.southpole.common.model.notify.NotifyCenterManager
import com.tencent.southpole.common.model.notify.NotifyCenterMsg
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.actionbar.CustomActionBar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NotifyCenterActivity : BaseActivity() {

    private val TAG = "NotifyCenterActivity" + "_TAG"

    private val notifyAdapter: NotifyCenterListAdapter by lazy { NotifyCenterListAdapter(this) }
    private val manager: NotifyCenterManager by lazy { NotifyCenterManager.getInstance() }
    /**
     * Day-only pattern, so message times are grouped by calendar day; used only to compare days
     * and never shown.
     */
    private val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.CHINA) }

    private lateinit var customActionBar: CustomActionBar
    private lateinit var rcvNotifyInfo: RecyclerView
    private lateinit var llEmpty: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notify_center)

        initView()
        loadData()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the list is refreshed from the network each time the page comes
        // back to the foreground.
        // The app messages' app data is filled once the messages are in the table.
        manager.loadMsgFromNet(true) { hasNewMsg ->
            appExecutors.mainThread().execute { updateMsgList(hasNewMsg) }
            manager.updateAppInfo { updated ->
                appExecutors.mainThread().execute { updateMsgList(updated) }
            }
        }
    }

    private fun initView() {
        customActionBar = findViewById(R.id.custom_action_bar)
        rcvNotifyInfo = findViewById(R.id.rcv_notify_info)
        llEmpty = findViewById(R.id.ll_empty)

        // 初始化全部已读按钮
        val rightButton = customActionBar.rightButtonTxt
        val drawable = getDrawable(R.drawable.ic_check_all)
        // Compound drawables are drawn using their own bounds, so the bounds must be set before
        // setCompoundDrawablesRelative or the icon will not appear.
        drawable?.setBounds(
            0, 0, rightButton.resources.getDimensionPixelSize(R.dimen.d32),
            rightButton.resources.getDimensionPixelSize(R.dimen.d32)
        )
        rightButton.setCompoundDrawablesRelative(drawable, null, null, null)
        rightButton.setTextColor(Color.rgb(26, 115, 232))
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        rightButton.typeface = Typeface.DEFAULT
        rightButton.text = "全部已读"
        rightButton.setOnClickListener {
            notifyAdapter.setAllReaded()
            UserActionReport.reportNotifyAllReadClick()
        }

        // 初始化推送消息列表
        val rcvLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rcvNotifyInfo.layoutManager = rcvLayoutManager
        rcvNotifyInfo.adapter = notifyAdapter
        rcvNotifyInfo.addItemDecoration(DividerItemDecoration(this, RecyclerView.VERTICAL).apply {
            setDrawable(
                rcvNotifyInfo.resources.getDrawable(R.drawable.item_notify_divide))
        })
    }

    private fun loadData() {
        // First render from the messages the manager already holds, before any network result
        // arrives.
        updateMsgList(false)

        // Clears the new-message flag and recalculates the badge count once the user has opened
        // the page.
        NotifyCenterManager.getInstance().hasNewMsg.postValue(false)
        SettingUtils.getInstance().updateBadgesCount(BaseApplication.getApplication())

        // The observer ignores false, so the resets posted here and in updateMsgList do not
        // trigger another rebuild.
        manager.hasNewMsg.observe(this) { hasNewMsg ->
            if (hasNewMsg) {
                updateMsgList(hasNewMsg)
            }
        }
        UserActionReport.reportEnterNotifyCenter()
    }

    private fun updateMsgList(hasNewMsg: Boolean) {
        Log.d(TAG, "[updateMsgList] hasNewMsg: $hasNewMsg, itemCount: ${notifyAdapter.itemCount}")
        // Three outcomes: no messages shows the empty view and hides the button. An empty adapter
        // or new messages rebuilds the list. Otherwise the current list is kept as it is.
        if (manager.getMsgDatas().isEmpty()) {
            rcvNotifyInfo.visibility = View.GONE
            customActionBar.rightButtonTxt.visibility = View.GONE
            llEmpty.visibility = View.VISIBLE
        } else if (notifyAdapter.itemCount == 0 || hasNewMsg) {
            rcvNotifyInfo.visibility = View.VISIBLE
            customActionBar.rightButtonTxt.visibility = View.VISIBLE
            llEmpty.visibility = View.GONE
            manager.hasNewMsg.postValue(false)

            val insertList = mutableListOf<NotifyCenterMsg>()
            var oldDate = ""
            manager.getMsgDatas().forEach {
                // msgPubDate is multiplied by 1000, which treats it as seconds and turns it into
                // the milliseconds Date expects.
                val newDate = dateFormat.format(Date(it.msgPubDate * 1000))
                // The first message always gets a header because no day has been seen yet. For
                // messages on days A, A, B the result is header, msg, msg, header, msg. Unordered
                // days would produce repeated headers for the same day.
                if (oldDate != newDate) {
                    // Date header row placed before the first message of each day
                    insertList.add(
                        NotifyCenterMsg(
                            null, "", it.msgType, "", "",
                            NotifyCenterListAdapter.STYLE_DATE, "", "", it.msgPubDate, "", "",
                            false
                        )
                    )
                    oldDate = newDate
                }
                insertList.add(it)
            }

            if (insertList.isNotEmpty()) {
                notifyAdapter.insertMessage(insertList, true)
            }
        }
    }
}
