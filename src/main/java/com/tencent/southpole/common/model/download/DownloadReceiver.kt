/*
 * Forwards click and delete broadcasts for a package to DownloadEventIntentService as started
 * services. It copies the action and puts the package name under the "pkgname" extra. Broadcasts
 * missing the package extra or the action are dropped, and the download action is only logged.
 * getAppInfo builds a fixed AppInfo from literals.
 */
package com.tencent.southpole.common.model.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.tencent.southpole.common.model.vo.AppInfo
import com.tencent.southpole.common.utils.log.Log

class DownloadReceiver : BroadcastReceiver() {
    private val TAG = javaClass.name

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(TAG, "onReceive: intent= "+intent)
        if (intent != null) {
            // A missing extra becomes an empty string, so the single isEmpty check below rejects
            // both a missing and an empty name.
            val pkgName: String = if (intent.hasExtra("android.intent.extra.update_progress_key")) {
                intent.getStringExtra("android.intent.extra.update_progress_key")
            } else {
                ""
            }
            Log.d(TAG, "onReceiver, pkgName = $pkgName")
            if (TextUtils.isEmpty(pkgName) || TextUtils.isEmpty(intent.action)) {
                Log.w(TAG, "pkgName is invalid.")
                return
            }
            Log.d(TAG, "onReceive action: " + intent.action + ", pkgname: " + pkgName)
            // Unrecognised actions fall into the empty else and do nothing.
            when (intent.action) {
                "com.miui.home.action.on_click" -> {
                    Log.d(TAG, "click action.")
                    resumeOrPauseDownloadingByIntentService(context, pkgName)
                }
                "com.miui.home.action.on_download" -> {
                    Log.d(TAG, "download action.")
                }
                "com.miui.home.action.on_delete" -> {
                    Log.d(TAG, "delete action.")
                    DeleteDownloadingByIntentService(context, pkgName)
                }
                else -> {
                }
            }
        }
    }

    /**
     * With a null context, the safe call skips startService, so nothing is sent.
     */
    private fun resumeOrPauseDownloadingByIntentService(context: Context?, pkgName: String) {
        val intent = Intent(context, DownloadEventIntentService::class.java)
        intent.action = "com.miui.home.action.on_click"
        intent.putExtra("pkgname", pkgName)
        context?.startService(intent)
    }

    private fun DeleteDownloadingByIntentService(context: Context?, pkgName: String) {
        val intent = Intent(context, DownloadEventIntentService::class.java)
        intent.action = "com.miui.home.action.on_delete"
        intent.putExtra("pkgname", pkgName)
        context?.startService(intent)
    }

    /**
     * Each call returns a new AppInfo built only from constant literals, with download details
     * added through setDownloadInfo; no intent data affects it.
     */
    private fun getAppInfo() : AppInfo {
        val appInfo = AppInfo(
                "更美",
                "com.wanmeizhensuo.zhensuo",
                "http://icon.example/ma_icon/0/icon_10348334_1575467984/256"
        )
        appInfo.setDownloadInfo("http://apk.example/16891/apk/FD6E1C9EDBE5A088AAE386847806C82A.apk?fsname=com.wanmeizhensuo.zhensuo_7.19.1_719100.apk&csr=3f40", 41579939,
                "7.19.1", 719100, "FD6E1C9EDBE5A088AAE386847806C82A")
        return appInfo
    }
}
