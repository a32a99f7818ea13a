/*
 * Hosts the download binder as a bound service. On create it registers itself with the
 * DownloadManagerService singleton, and on destroy it unregisters, so the registration lasts
 * exactly as long as the service. START_NOT_STICKY means Android does not recreate it after
 * killing it. Every client gets the singleton's binder.
 */
package com.tencent.southpole.common.model.download

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Process

import com.tencent.southpole.common.utils.log.Log

class DownloadService : Service() {
    companion object {
        const val TAG = "DownloadService"
    }
    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "lifecycle-onCreate pid = ${Process.myPid()} , tid = ${Process.myTid()}")
        Log.d(TAG, "lifecycle-onCreate local $this")
        DownloadManagerService.getSingleton().registerService(this)
    }

    override fun onBind(intent: Intent?): IBinder? {
        Log.d(TAG, "lifecycle-onBind  $this")
        // All clients share the same binder object from the singleton.
        return DownloadManagerService.getSingleton().mBinder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return Service.START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "lifecycle-onDestroy")
        DownloadManagerService.getSingleton().unregisterService(this)
    }

    override fun onUnbind(intent: Intent): Boolean {
        Log.d(TAG, "lifecycle-onUnBind")
        return super.onUnbind(intent)
    }
}
