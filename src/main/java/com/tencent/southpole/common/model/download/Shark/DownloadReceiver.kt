/*
 * Handles broadcasts that carry a package name in an update-progress extra, and turns click and
 * delete actions into resume/pause or delete requests through DownloadUtils. Intents that lack the
 * extra or an action are logged and dropped before any dispatch.
 */
package com.tencent.southpole.common.model.download.Shark

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.tencent.southpole.common.model.download.utils.DownloadUtils
import com.tencent.southpole.common.utils.log.Log

class DownloadReceiver : BroadcastReceiver() {
    private val TAG = DownloadReceiver::class.java.name

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(TAG, "onReceive: intent= $intent")
        intent?.apply {
            // If the extra is missing or its string value is null, the name falls back to empty,
            // so the check below rejects the intent.
            val pkgName =
                if (hasExtra("android.intent.extra.update_progress_key")) getStringExtra("android.intent.extra.update_progress_key")
                    ?: ""
                else
                    ""
            Log.d(TAG, "onReceiver, pkgName = $pkgName")
            if (TextUtils.isEmpty(pkgName) || TextUtils.isEmpty(action)) {
                Log.w(TAG, "pkgName is invalid.")
                return
            }
            Log.d(TAG, "onReceive action: $action, pkgname: $pkgName")
            // Actions not listed here fall through with no effect.
            when (action) {
                "com.miui.home.action.on_click" -> {
                    Log.d(TAG, "click action.")
                    DownloadUtils.resumeOrPauseDownloadingByIntentService(context, pkgName)
                }
                "com.miui.home.action.on_download" -> {
                    Log.d(TAG, "download action.")
                }
                "com.miui.home.action.on_delete" -> {
                    Log.d(TAG, "delete action.")
                    DownloadUtils.deleteDownloadingByIntentService(context, pkgName)
                }
            }
        }
    }
}
