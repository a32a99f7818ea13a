/*
 * Turns alarm broadcasts into service starts: onReceive maps each known action string to one of
 * three background services and ignores any other action. The work runs in a GlobalScope
 * coroutine, so onReceive returns at once and nothing ties the launch to the receiver's lifetime.
 * Each startService call is wrapped so an exception while starting is printed rather than thrown.
 */
package com.tencent.southpole.appstore.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.southpole.common.model.push.ServiceManager
import com.tencent.southpole.common.utils.log.Log
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppstoreAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        log("receive intent $intent")
        GlobalScope.launch {
            // The four daily actions ending in 0 to 3 all start the same service without extras; a
            // null intent matches no branch.
            when (intent?.action) {
                "com.tencent.southpole.appstore.daily.booked.download_0",
                "com.tencent.southpole.appstore.daily.booked.download_1",
                "com.tencent.southpole.appstore.daily.booked.download_2",
                "com.tencent.southpole.appstore.daily.booked.download_3" -> {
                    log("will launch daily service")
                    try {
                        context?.startService(Intent(context, PushPublicGameService::class.java))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                "com.tencent.appstore.auto.update" -> {
                    log("will launch AutoUpdateService")
                    try {
                        context?.startService(Intent(context, AutoUpdateService::class.java))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                "com.tencent.southpole.appstore.push.booked.download" -> {
                    log("will launch pushed Service")
                    // Asks ServiceManager to set the pushed-book alarm before the service starts;
                    // this runs even when context is null, unlike the guarded start below.
                    ServiceManager.getInstance().setPushedBookAlarm(context)
                    val intentService = Intent(
                        context,
                        PushPublicGameService::class.java
                    )
                    // Only this branch adds fromAlarm = true, so it is the one
                    // PushPublicGameService start that carries that extra.
                    intentService.putExtra("fromAlarm", true)
                    try {
                        context?.startService(intentService)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                "com.tencent.southpole.appstore.timer.booked.download" -> {
                    log("will launch order Service")
                    try {
                        context?.startService(Intent(context, TimerPublicGameService::class.java))
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun log(s: String) {
        // Tags every message with a fixed source-location suffix.
        Log.d("AppstoreAlarmReceiverImpl", "$s (AppstoreAlarmReceiver.kt:70)")
    }
}
