/*
 * Starts user-action reporting for the global application instance, passing a fixed version
 * string.
 */
package com.tencent.southpole.appstore

import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseApplication

object BeaconInitBlock : () -> Unit {

    override fun invoke() {
        UserActionReport.initUserAction(
            BaseApplication.getApplication(), "3.6.2.136.0524.672c9cfbb.rb"
        )
    }

}
