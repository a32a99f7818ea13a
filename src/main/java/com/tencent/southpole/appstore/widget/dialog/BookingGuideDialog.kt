/*
 * Builds a booking prompt for one app on a CustomDialog and shows it. The caller sets an
 * OnBookingClickListener, then calls showAppInfo, which fills in the app name and booking count.
 */
package com.tencent.southpole.appstore.widget.dialog

import android.content.Context

import com.tencent.southpole.common.model.vo.AppInfo
import com.tencent.southpole.widgets.dialog.CustomDialog

/**
 * Asks the user to book a beta game before it opens; "预约" reports to the listener and closes.
 */
class BookingGuideDialog(context: Context?) : CustomDialog(context!!) {

    interface OnBookingClickListener {
        fun onClickBooking()
    }

    private var onBookingClickListener: OnBookingClickListener? = null

    fun setOnBookingClickListener(listener: OnBookingClickListener?) {
        onBookingClickListener = listener
    }

    /**
     * Sets all texts and the right-button action on every call, so one dialog can be shown again
     * for another app.
     */
    fun showAppInfo(appInfo: AppInfo, bookingCount: Long) {
        setDialogTitle("预约《${appInfo.name}》")
        setDialogContent("该游戏尚未开放下载，已有${bookingCount}人预约，预约后开放时将提醒您。")
        setLeftButtonTitle("取消")
        setRightButtonTitle("预约")
        setDialogRightButtonListener {
            // The listener is read at tap time; with none set, the tap only closes the dialog.
            onBookingClickListener?.onClickBooking()
            dismiss()
        }
        show()
    }
}
