/*
 * Handles launcher download actions on the worker thread of an IntentService, which takes intents
 * one at a time. The package comes from the "pkgname" extra. A CLICK_DOWNLOAD action toggles
 * resume or pause in DownloadManager, and DELETE_DOWNLOAD removes the download through
 * DownloadRepository. Intents without a package name or with any other action are ignored.
 */
package com.tencent.southpole.common.model.download

import android.app.IntentService
import android.content.Intent

import com.tencent.southpole.common.model.repositories.DownloadRepository
import com.tencent.southpole.common.utils.log.Log

class DownloadEventIntentService : IntentService("DownloadEventIntentService") {
    private val TAG = DownloadEventIntentService::class.java.name

    override fun onHandleIntent(intent: Intent?) {
        Log.d(TAG, "DownloadEventIntentService intent: $intent")
        val pkgName: String? = intent?.getStringExtra("pkgname")
        pkgName?.let {
            Log.d(TAG, "onHandleIntent pkgName = $pkgName, ${Thread.currentThread().name}")
            // The intent cannot be null here, because pkgName was read from it.
            if ("com.tencent.southpole.appstore.CLICK_DOWNLOAD" == intent!!.action) {
                DownloadManager.getInstance().resumeOrPauseDownloadingFromLauncher(pkgName)
            } else if ("com.tencent.southpole.appstore.DELETE_DOWNLOAD" == intent.action) {
                DownloadRepository.getInstance().deleteDownloadFromLauncher(pkgName)
            }
        }
    }
}
