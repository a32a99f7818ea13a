/*
 * A started service that turns intents from the Nubia side into pause, resume or delete calls on a
 * download, identified by package name. Each onStartCommand first passes the shouldConnect gate,
 * which needs both the permission check and a CTA agreement. Only after that does handleIntent
 * read the package extra and dispatch on the intent action. Binding is refused, so the service
 * only does work through start requests.
 */
package com.tencent.southpole.common.model.download.Nubia

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.text.TextUtils
import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.common.model.download.utils.DownloadUtils
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.PermissionUtils
import com.tencent.southpole.common.utils.log.Log

/**
 * 处理努比亚发起的暂停、继续、删除下载操作的Service
 */
class DownloadOperationService : Service() {
    /**
     * Permission list passed to the check in shouldConnect. This class never reassigns it.
     */
    private var perms = arrayOf<String>()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "onStartCommand")

        if (shouldConnect()) {
            handleIntent(intent)
        }

        // START_NOT_STICKY means the system will not recreate the service just to redeliver this
        // command if the process is killed.
        return Service.START_NOT_STICKY
    }

    private fun handleIntent(intent: Intent?) {
        Log.d(TAG, "handleIntent $intent")
        intent?.let {
            // A missing extra and a null extra both become an empty string. That way the single
            // isEmpty check below rejects both.
            val pkgName =
                if (it.hasExtra(EXTRA_UPDATE_PROGRESS_KEY)) it.getStringExtra(
                    EXTRA_UPDATE_PROGRESS_KEY
                ) ?: "" else ""

            Log.d(TAG, "handleIntent, pkgName = $pkgName")

            // A request needs both a package name and an action. If either is empty, nothing is
            // dispatched.
            if (TextUtils.isEmpty(pkgName) || TextUtils.isEmpty(it.action)) {
                Log.w(TAG, "pkgName is invalid.")
                return
            }
            when (it.action) {
                ACTION_PAUSE_DOWNLOAD -> {
                    Log.d(TAG, "pause action.")
                    // Pause and resume go through the same call with only the package name. The
                    // action picks the branch but is not passed on.
                    DownloadUtils.resumeOrPauseDownloadingByIntentService(
                        BaseApplication.getApplication(),
                        pkgName
                    )
                }

                ACTION_RESUME_DOWNLOAD -> {
                    Log.d(TAG, "resume action.")
                    DownloadUtils.resumeOrPauseDownloadingByIntentService(
                        BaseApplication.getApplication(),
                        pkgName
                    )
                }

                ACTION_DELETE_DOWNLOAD -> {
                    Log.d(TAG, "delete action.")
                    // Delete uses a separate call and also passes only the package name. Any
                    // action other than these three falls through without doing anything.
                    DownloadUtils.deleteDownloadingByIntentService(
                        BaseApplication.getApplication(),
                        pkgName
                    )
                }

            }
        }
        // Stops the service once the intent has been dispatched, so it does not keep running
        // between requests.
        stopSelf()
    }

    /**
     * Returns true only when the permission check passes and ctaAgreement is exactly true. A null
     * or false agreement value refuses the request.
     */
    private fun shouldConnect(): Boolean {
        // 未授权则不处理
        if (!PermissionUtils.checkPermissions(this, perms)) {
            Log.d(TAG, "not has permission so return false")
            return false
        }
        // 未同意cta则不处理
        if (PreferenceHelper.getInstance().ctaAgreement.value != true) {
            Log.d(TAG, "not agree so return false")
            return false
        }
        return true
    }

    /**
     * Returning null rejects binding, so clients can only reach this service with startService.
     */
    override fun onBind(intent: Intent?): IBinder? {
        //not support bind service
        return null
    }

    companion object {
        private const val TAG = "DownloadOperationService"
        /**
         * Action strings compared in handleIntent. Callers must send one of these exactly,
         * together with EXTRA_UPDATE_PROGRESS_KEY holding the package name.
         */
        const val ACTION_RESUME_DOWNLOAD = "cn.nubia.neostore.RESUME_DOWNLOAD"
        const val ACTION_PAUSE_DOWNLOAD = "cn.nubia.neostore.PAUSE_DOWNLOAD"
        const val ACTION_DELETE_DOWNLOAD = "cn.nubia.neostore.DELETE_DOWNLOAD"
        const val EXTRA_UPDATE_PROGRESS_KEY = "android.intent.extra.update_progress_key"
    }
}
