/*
 * Started, unbound service that checks the declared runtime permissions and the stored CTA
 * agreement before doing any work. When both pass, it hands the intent to OrderManager, either as
 * an alarm wake-up or as a pushed policy parsed from JSON, and then stops itself. START_NOT_STICKY
 * means the system will not recreate it after it is killed.
 */
package com.tencent.southpole.appstore.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.github.salomonbrys.kotson.fromJson
import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.common.model.push.PushPolicyData
import com.tencent.southpole.common.model.strategy.OrderManager
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.PermissionUtils
import com.tencent.southpole.common.utils.log.Log

/**
 * 接收推送下发的策略或闹钟唤醒，并交给 OrderManager 执行的服务
 */
class PushPublicGameService : Service() {

    companion object {
        private const val TAG = "PushPublicGameService"
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "onStartCommand")
        if (shouldConnect()) {
            handleIntent(intent)
        }
        return START_NOT_STICKY
    }

    private fun handleIntent(intent: Intent?) {
        // A null intent counts as not coming from an alarm, so it falls through to the JSON branch
        // with an empty string.
        val fromAlarm = intent?.getBooleanExtra("fromAlarm", false) ?: false
        Log.d(TAG, "fromAlarm = $fromAlarm")
        if (fromAlarm) {
            OrderManager.getInstance().startTaskFromPushedAlarm()
        } else {
            val json = intent?.getStringExtra("json") ?: ""
            Log.d(TAG, "json = $json")
            // 解析失败时以 null 启动任务
            val policyData = kotlin.runCatching {
                // An empty or unparsable string leaves policyData null, because runCatching
                // swallows any parse exception.
                GsonUtils.spGson.fromJson<PushPolicyData>(json)
            }.getOrNull()
            OrderManager.getInstance().startTask(policyData)
        }
        // Runs after either branch, so the service stops once the work has been handed off.
        stopSelf()
    }

    private fun shouldConnect(): Boolean {
        if (!PermissionUtils.checkPermissions(this, PermissionUtils.perms)) {
            Log.d(TAG, "not has permission so return false")
            return false
        }
        // The value is compared with true, so a null value also blocks the work.
        if (PreferenceHelper.getInstance().ctaAgreement.value != true) {
            Log.d(TAG, "not agree so return false")
            return false
        }
        return true
    }
}
