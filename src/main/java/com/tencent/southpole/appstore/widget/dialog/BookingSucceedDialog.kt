/*
 * Shows a confirmation naming the booked app, with a right button whose only action is to close
 * the dialog; texts are set on every call.
 */
package com.tencent.southpole.appstore.widget.dialog

import android.content.Context

import com.tencent.southpole.common.model.vo.AppInfo
import com.tencent.southpole.widgets.dialog.CustomDialog

/**
 * Confirms a booking made from the booking guide.
 */
class BookingSucceedDialog(context: Context?) : CustomDialog(context!!) {

    fun showAppInfo(appInfo: AppInfo) {
        setDialogTitle("预约成功")
        setDialogContent("《${appInfo.name}》开放下载时将第一时间通知您。")
        setLeftButtonTitle(null)
        setRightButtonTitle("知道了")
        setDialogRightButtonListener { dismiss() }
        show()
    }
}
