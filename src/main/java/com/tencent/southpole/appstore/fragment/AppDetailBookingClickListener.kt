/*
 * Handles the booking button of a beta booking guide dialog. It sets a flag shared with the
 * caller, reports the click, and then asks the order repository to book the game pack for the
 * current activity.
 */
package com.tencent.southpole.appstore.fragment

import com.tencent.southpole.appstore.widget.dialog.BookingGuideDialog
import com.tencent.southpole.common.model.repositories.OrderRepository
import com.tencent.southpole.common.model.vo.AppInfo
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseApplication
import kotlin.jvm.internal.Ref

class AppDetailBookingClickListener(private val showBookingDialog: Ref.BooleanRef, private val appInfo: AppInfo?, private val viewSource: String) : BookingGuideDialog.OnBookingClickListener {
    override fun onClickBooking() {
        showBookingDialog.element = true
        // appInfo must not be null, because the !! throws; after it appInfo is smart-cast to
        // non-null for the repository call.
        UserActionReport.reportGameBookingClick(appInfo!!.pkgName, 1, "", "", "",
                "内测预约弹框", appInfo.name, viewSource)
        OrderRepository.instance.reqBookingGamePack(
                BaseApplication.getApplication().currentActivity,
                appInfo.pkgName,
                appInfo.rc,
                1,
                appInfo.betaSubStatus,
                appInfo.isBeta
        )
    }
}
