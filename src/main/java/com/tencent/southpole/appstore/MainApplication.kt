/*
 * Routes the base application's lifecycle hooks to InitManager. The main process runs early init,
 * then bootstrap, CTA and permission setup in that order, while other processes get early init and
 * bootstrap keyed by process name. Going to the foreground logs and sends a launcher beacon
 * report; going to the background only logs.
 */
package com.tencent.southpole.appstore

import android.content.Context
import com.tencent.southpole.appstore.report.Applicaton_launcher
import com.tencent.southpole.common.report.reportBeacon
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.log.Log

class MainApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
    }

    companion object {
        const val TAG = "MainApplication"
    }

    override fun earlyInitProcess(context: Context, name: String) {
        InitManager.earlyInit(context, name)
    }

    override fun earlyInitMainProcess(context: Context) {
        InitManager.earlyInit(context)
    }

    override fun initMainProcess() {
        InitManager.initBootstrap(this)
        InitManager.initCtaStrap(this)
        InitManager.initPermissionStrap(this)
    }

    override fun initProcess(name: String) {
        InitManager.initBootstrap(this, name)
    }

    override fun onAppForeground() {
        Log.d(TAG, "onAppForeground")
        Applicaton_launcher().reportBeacon()
    }

    override fun onAppBackground() {
        Log.d(TAG, "onAppBackground")
    }
}
