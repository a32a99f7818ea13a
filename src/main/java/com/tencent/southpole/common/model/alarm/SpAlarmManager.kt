/*
 * Schedules, checks and cancels broadcast alarms aimed at a component and action. Each operation
 * goes through an injected IExactAlarm when init has supplied one, and otherwise through the
 * platform AlarmManager. Every path rebuilds the same Intent (component plus action) with request
 * code 0, so an alarm is identified only by package, class and action. When the delegate takes a
 * registration, any matching platform alarm is cancelled, so only one scheduler holds it.
 */
package com.tencent.southpole.common.model.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.RemoteException

import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.ModelUtils
import com.tencent.southpole.common.utils.SupportManufacturer
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.exact_alarm.api.IExactAlarm

object SpAlarmManager {

    private const val TAG = "SpAlarmManager"

    /**
     * Set to true by init even when null is passed; nothing in this object reads it.
     */
    var inited = false

    /**
     * Stays null until init runs; while it is null, all four operations fall back to AlarmManager.
     */
    private var mExactAlarm: IExactAlarm? = null

    fun init(iExactAlarm: IExactAlarm?) {
        Log.d(TAG, "init iExactAlarm = $iExactAlarm")
        mExactAlarm = iExactAlarm
        inited = true
    }

    /**
     * On the AlarmManager path triggerAtMillis is read as time since boot, so a caller passes
     * SystemClock.elapsedRealtime() + 60000 for one minute from now, not a wall-clock time.
     */
    fun registerAlarm(
        context: Context,
        packageName: String,
        cls: String,
        action: String,
        triggerAtMillis: Long
    ) {
        Log.d(TAG, "registerAlarm $packageName $cls $action $triggerAtMillis")
        val intent = Intent()
        intent.component = ComponentName(packageName, cls)
        intent.action = action
        // FLAG_UPDATE_CURRENT reuses an existing PendingIntent with the same intent and request
        // code 0, so registering again replaces the earlier alarm instead of adding a second one.
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0,
            intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        mExactAlarm?.let {
            it.registerAlarmBroadcast(packageName, cls, action, triggerAtMillis)
            // Removes a platform alarm scheduled while no delegate was set, so the broadcast is
            // not delivered twice.
            alarmManager.cancel(pendingIntent)
        } ?: run {
            /**
             * 鲨鱼手机使用非精确闹钟
             */
            if (ModelUtils.getManufacturer() == SupportManufacturer.SHARK) {
                alarmManager.setAndAllowWhileIdle(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    triggerAtMillis,
                    pendingIntent
                )
            } else {
                /**
                 * 使用开机以来的时间计时，不受本地时间修改影响
                 */
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    triggerAtMillis,
                    pendingIntent
                )
            }

        }
    }

    @Throws(RemoteException::class)
    fun registerRepeatingAlarm(
        context: Context,
        packageName: String,
        cls: String,
        action: String,
        triggerAtMillis: Long,
        intervalMillis: Long
    ) {
        Log.d(
            TAG,
            "registerRepeatingAlarm $packageName $cls $action $triggerAtMillis $intervalMillis"
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent()
        intent.component = ComponentName(packageName, cls)
        intent.action = action
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0,
            intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        mExactAlarm?.let {
            it.registerRepeatingAlarmBroadcast(
                packageName,
                cls,
                action,
                triggerAtMillis,
                intervalMillis
            )
            alarmManager.cancel(pendingIntent)
        } ?: run {
            // Since API 19 setRepeating is inexact, so the platform may shift each firing; the
            // interval is also in milliseconds of elapsed time.
            alarmManager.setRepeating(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                triggerAtMillis,
                intervalMillis,
                pendingIntent
            )
        }
    }


    fun cancelAlarm(context: Context, packageName: String, cls: String, action: String) {
        Log.d(TAG, "cancelAlarm $packageName $cls $action")

        // The delegate is cancelled unconditionally and the platform side afterwards, so both are
        // cleared whichever one scheduled the alarm.
        mExactAlarm?.cancelAlarmBroadcast(packageName, cls, action)

        val intent = Intent()
        intent.component = ComponentName(packageName, cls)
        intent.action = action

        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, and then there is
        // nothing to cancel; this uses the application context rather than the context parameter.
        val pendingIntent = PendingIntent.getBroadcast(
            BaseApplication.getApplication(), 0,
            intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager =
            BaseApplication.getApplication()
                .getSystemService(Context.ALARM_SERVICE) as AlarmManager
        pendingIntent?.let {
            Log.d("OrderServiceManager", "cancelPushedBookAlarm")
            alarmManager.cancel(it)
            // Cancelling the PendingIntent itself makes a later lookup with FLAG_NO_CREATE return
            // null, so the hasAlarm fallback then reports false.
            it.cancel()
        }
    }

    fun hasAlarm(context: Context, packageName: String, cls: String, action: String): Boolean {
        val result = mExactAlarm?.let {
            it.hasAlarmBroadcast(packageName, cls, action)
        } ?: run {
            val intent = Intent()
            intent.component = ComponentName(packageName, cls)
            intent.action = action
            val pendingIntent = PendingIntent.getBroadcast(
                context, 0,
                intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
            )
            // In the fallback, true means a matching PendingIntent exists; the register calls
            // create one and cancelAlarm destroys it.
            pendingIntent != null
        }
        Log.d(TAG, "hasAlarm action $action is $result")
        return result
    }

}
