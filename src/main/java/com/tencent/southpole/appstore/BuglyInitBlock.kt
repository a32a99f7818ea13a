/*
 * Initialises Bugly crash reporting for the global application with a fixed app ID and debug mode
 * off.
 */
package com.tencent.southpole.appstore

import com.tencent.bugly.crashreport.CrashReport
import com.tencent.southpole.common.ui.base.BaseApplication

object BuglyInitBlock : () -> Unit {

    override fun invoke() {
        CrashReport.initCrashReport(
            BaseApplication.getApplication(),
            "YOUR_BUGLY_APP_ID", false
        )
    }

}
