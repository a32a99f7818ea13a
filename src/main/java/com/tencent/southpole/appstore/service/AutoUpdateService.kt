/*
 * Android service that hands every start command to a single AutoUpdateManager, which stops this
 * service itself once its check is done.
 */
package com.tencent.southpole.appstore.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

class AutoUpdateService : Service() {

    lateinit var autoUpdateManager: AutoUpdateManager

    override fun onCreate() {
        super.onCreate()
        autoUpdateManager = AutoUpdateManager(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        autoUpdateManager.handleServiceCreate()
        // Not restarted by the system after being killed unless a new start request comes in.
        return Service.START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        const val TAG = "AutoUpdateServiceImpl"
    }
}
