/*
 * Registers the device with the XG push SDK and decides how each incoming push notification is
 * shown. init enables the VIP push service component, installs a notification callback and
 * registers for push; on ROG devices it also changes the heartbeat interval with screen state. The
 * callback first asks isInterceptNotify whether a push should be dropped, then uses
 * notifyCaringActivity to broadcast to the app store when its package is in the foreground. A
 * successful registration calls bind, which tags the device and binds the account from
 * VendorParams.IMEI_LIVE_DATA, either at once or when the value arrives.
 */
package com.tencent.southpole.common.model.push

import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.text.TextUtils

import com.selrevo.method.call.lib.SensitiveInfoHookUtils
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGNotifaction
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.service.XGVipPushService
import com.tencent.mia.tms.AntarcticContext
import com.tencent.southpole.common.utils.ModelUtils
import com.tencent.southpole.common.utils.SupportManufacturer
import com.tencent.southpole.common.utils.Utils
import com.tencent.southpole.common.utils.VendorParams
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.installservice.api.IInstallServiceInterface

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

object XGPushManager {
    /**
     * JSON keys read from a notification's customContent by isInterceptNotify; their values are
     * read as strings and parsed with toBoolean.
     */
    private val KEY_BOOK_PUSH = "isBook"
    private val KEY_LOCAL_USED = "LocalUsed"
    private val KEY_PACKAGE = "PackageName"
    const val TAG = "XGPushManagerImpl"

    fun init(context: Context) {
        // Enables XGVipPushService at runtime; DONT_KILL_APP keeps the current process alive while
        // the component state changes.
        val name = ComponentName(context, XGVipPushService::class.java)
        context.packageManager.setComponentEnabledSetting(
            name,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        com.tencent.android.tpush.XGPushManager.setNotifactionCallback { notifaction ->
            Log.d(TAG, "XGNotification customContent=${notifaction.customContent}, content=${notifaction.content}")
            // An intercepted push returns before doNotify, so nothing is displayed for it.
            if (isInterceptNotify(context, notifaction)) {
                return@setNotifactionCallback
            }
            // The short-circuit means notifyCaringActivity runs here only when the keyguard is
            // locked. If it is locked and the app store is not on top, the check runs again in the
            // else branch. Only the locked-and-on-top case postpones doNotify.
            if (isKeyguardLocked(context) && notifyCaringActivity(context)) {
                // The GlobalScope coroutine is tied to no lifecycle; it shows the notification
                // 1000 ms after the app store broadcast was sent.
                GlobalScope.launch {
                    delay(1000)
                    notifaction.doNotify()
                }
            } else {
                notifyCaringActivity(context)
                notifaction.doNotify()
            }
        }
        com.tencent.android.tpush.XGPushManager.registerPush(context, object :XGIOperateCallback{
            // data carries the device token; bind runs after every successful registration, so
            // repeated registrations bind again.
            override fun onSuccess(data: Any, flag: Int) {
                Log.d(TAG, "注册成功，设备token为：$data")
                bind(context)
            }

            override fun onFail(data: Any, errCode: Int, msg: String) {
                Log.d(TAG,"注册失败，错误码：$errCode, 错误信息：$msg")
            }
        })
        // Only ROG devices get the screen receiver; on other devices the heartbeat interval is
        // left to XGPushConfig.
        if (ModelUtils.manufacturer == SupportManufacturer.ROG) {
            Log.d(TAG,"registerScreenBroadcast")
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(ctx: Context?, intent: Intent?) {
                    Log.d(TAG,"onReceive ${intent?.action}")
                    // USER_PRESENT and CLOSE_SYSTEM_DIALOGS pass the filter but match no branch,
                    // so they are only logged.
                    when (intent?.action) {
                        Intent.ACTION_SCREEN_ON -> {
                            setScreenOnMode(context)
                        }
                        Intent.ACTION_SCREEN_OFF -> {
                            setScreenOffMode(context)
                        }
                    }
                }
            }
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_SCREEN_OFF)
            filter.addAction(Intent.ACTION_SCREEN_ON)
            filter.addAction(Intent.ACTION_USER_PRESENT)
            filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            // Screen on/off broadcasts reach only receivers registered in code, not ones declared
            // in the manifest.
            context.registerReceiver(receiver, filter)
        }
    }

    private fun setScreenOnMode(context: Context) {
        Log.d(TAG,"setScreenOnMode")
        // The screen-on interval (285) is shorter than the screen-off one (540).
        XGPushConfig.setHeartbeatInterval(context, 285)
    }

    private fun setScreenOffMode(context: Context) {
        Log.d(TAG,"setScreenOffMode")
        XGPushConfig.setHeartbeatInterval(context, 540)
    }

    /***
     * @return whether the notification is cared by caring activity
     */
    private fun notifyCaringActivity(context: Context): Boolean {
        Log.i(TAG, "notifyCaringActivity!")
        // The intent has no target package, so any receiver registered for this action gets it.
        if (isTopActivity(context, "com.tencent.southpole.appstore")) {
            context.sendBroadcast(Intent("action_user_xg_message_arrived"))
            return true
        }
        return false
    }

    /**
     * Asks the TMS core install service for the current top activity. An empty value, a different
     * name or any exception, including a failed cast, gives false. The name comparison ignores
     * case.
     */
    private fun isTopActivityByTMSCore(packageName: String): Boolean {
        var result = false
        try {
            var server = AntarcticContext.get()
                .getAntarcticServer(IInstallServiceInterface::class.java) as IInstallServiceInterface
            val s = System.currentTimeMillis()
            val topActivity = server.topActivity
            Log.d(TAG,"isTopActivityByTMSCore = $topActivity , cost ${System.currentTimeMillis() - s}")
            result = !TextUtils.isEmpty(topActivity) && topActivity.equals(packageName, true)
        } catch (e: Exception) {
            Log.w(TAG, "isTopActivityByTMSCore ", e)
        }
        Log.d(TAG,"isTopActivityByTMSCore $result")
        return result
    }

    private fun isTopActivity(context: Context, packageName: String): Boolean {
        var result = false
        // TMS core, when installed, takes priority; otherwise the running process list is scanned.
        if (Utils.isTmsCoreInstalled(context)) {
            result = isTopActivityByTMSCore(packageName)
        } else {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningApps = SensitiveInfoHookUtils.invokeGetRunningAppProcesses(am,
                "com.tencent.southpole.common.model.push.XGPushManager.isTopActivity")
            if (runningApps.isEmpty()) {
                return false
            } else {
                for (app in runningApps) {
                    // Matches only a foreground process whose name equals the package, i.e. its
                    // main process. The loop does not stop early, so any match makes the result
                    // true.
                    if (app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && app.processName == packageName) {
                        result = true
                    }
                }
            }
        }
        Log.d(TAG,"isTopActivity $result")
        return result
    }

    fun isKeyguardLocked(context: Context): Boolean {
        var result = false
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        result = keyguardManager.isKeyguardLocked
        Log.d(TAG,"isKeyguardLocked $result")
        return result
    }

    fun bind(context: Context) {
        // The tag is the device model string, read through the hook utility with this method's
        // full name.
        com.tencent.android.tpush.XGPushManager.setTag(context,
            SensitiveInfoHookUtils.invokeGetDeviceModel("com.tencent.southpole.common.model.push.XGPushManager.bind"))
        val michAccount = VendorParams.IMEI_LIVE_DATA.value
        // A value already present binds right away and no observer is added.
        if (michAccount != null) {
            Log.d(TAG, "currentAccount changed, bind $michAccount")
            com.tencent.android.tpush.XGPushManager.bindAccount(context, michAccount, object : XGIOperateCallback {
                override fun onSuccess(data: Any?, flag: Int) {
                    Log.d(TAG, "bindAccount $michAccount success : $data")
                }

                override fun onFail(data: Any?, errCode: Int, msg: String?) {
                    Log.d(TAG, "bindAccount $michAccount onFail $data, errorCode: $errCode, message: $msg")
                }
            })
        } else {
            // Account not yet known: bind once the live data delivers it
            VendorParams.IMEI_LIVE_DATA.observeForever { account ->
                if (account != null) {
                    // observeForever has no lifecycle owner, so the observer stays registered and
                    // every later non-null account binds again.
                    Log.d(TAG, "currentAccount changed, bind $account")
                    com.tencent.android.tpush.XGPushManager.bindAccount(context, account, object : XGIOperateCallback {
                        override fun onSuccess(data: Any?, flag: Int) {
                            Log.d(TAG, "bindAccount $account success : $data")
                        }

                        override fun onFail(data: Any?, errCode: Int, msg: String?) {
                            Log.d(TAG, "bindAccount $account onFail $data, errorCode: $errCode, message: $msg")
                        }
                    })
                }
            }
        }
    }

    /**
     * Returns true only for a "book" push with LocalUsed set and a package name. Example:
     * {"isBook":"true","LocalUsed":"true","PackageName":"p"} is shown when p is installed and its
     * last-used time is 0. It is intercepted when p is missing or has a non-zero time. Other
     * cases, empty content or malformed JSON give false.
     */
    private fun isInterceptNotify(context: Context, xgNotification: XGNotifaction): Boolean {
        val customContent = xgNotification.customContent
        Log.d("PushManager","customContent = $customContent")
        if (!TextUtils.isEmpty(customContent)) {
            try {
                val pushJsonObj = JSONObject(customContent)
                // optString also turns a JSON boolean true into "true", and toBoolean ignores
                // case, so both forms count.
                val isBook = pushJsonObj.optString(KEY_BOOK_PUSH, "false").toBoolean()
                Log.d("PushManager","isBook = $isBook")
                if (isBook) {
                    val isLocalUsed = pushJsonObj.optString(KEY_LOCAL_USED, "false").toBoolean()
                    val pkgName = pushJsonObj.optString(KEY_PACKAGE)
                    Log.d("PushManager","localUsed = $isLocalUsed")
                    // isPackageInstalled repeats the empty-name check, so it needs no guard of its
                    // own here.
                    if (isLocalUsed && !TextUtils.isEmpty(pkgName)) {
                        val isInstalled = isPackageInstalled(context, pkgName)
                        val usedAtPeriod = isUsedAtPeriod(pkgName)
                        Log.d("PushManager","$pkgName is used $usedAtPeriod isInstalled = $isInstalled")
                        if (isInstalled && !usedAtPeriod) {
                            return false
                        }
                        return true
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        return false
    }

    /**
     * A non-zero last-used time from the install service means the package counts as used. A
     * missing server, a server of another type or any exception counts as unused.
     */
    private fun isUsedAtPeriod(pkgName: String): Boolean {
        try {
            val server = AntarcticContext.get().getAntarcticServer(IInstallServiceInterface::class.java)
            if (server is IInstallServiceInterface) {
                val time = server.getAppLastTime(pkgName)
                Log.d("MessageUtils", "pkg $pkgName , lastused time  = $time")
                return time != 0L
            }
        } catch (e: Exception) {
        }

        return false
    }

    /**
     * getApplicationInfo with flags 0 throws NameNotFoundException for an unknown package, which
     * becomes false.
     */
    private fun isPackageInstalled(context: Context, packageName: String): Boolean {
        if (TextUtils.isEmpty(packageName)) {
            return false
        }
        try {
            val packageInfo = context.packageManager.getApplicationInfo(packageName, 0)
            Log.d("PushManager","info = $packageInfo")
            if (packageInfo != null) {
                return true
            } else {
                return false
            }
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }

    }
}
