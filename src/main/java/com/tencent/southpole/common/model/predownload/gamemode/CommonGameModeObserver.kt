/*
 * Decides whether pre-downloads may run by watching screen state. Construction registers a
 * receiver that calls notify with "pause_download" when the screen turns on and "resume_download"
 * when it turns off. isInGameMode treats any screen-on state as game mode.
 */
package com.tencent.southpole.common.model.predownload.gamemode

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.tencent.southpole.common.utils.SystemUtils
import com.tencent.southpole.common.utils.log.Log

// check if device is inGameMode or not
class CommonGameModeObserver(context: Context):GameModeObserver(context) {

    init {
        Log.d("amosye","ROGGameModeObserver constructor")
        init(context)
    }

    fun init(context: Context) = registerScreenReceiver(context)

    /**
     * Because screen state stands in for game mode, the parent's isSwitchOn returns false whenever
     * SystemUtils reports the screen on.
     */
    override fun isInGameMode(): Boolean {
        return SystemUtils.isScreenOn(context)
    }

    private fun registerScreenReceiver(context: Context){
        Log.d("SharkGameModeObserver", "registerScreenReceiver")
        val screenReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                Log.d("SharkGameModeObserver", "onReceiver. $intent")
                // A null intent makes both checks false, so nothing is notified.
                if (intent?.action == Intent.ACTION_SCREEN_ON) {
                    Log.d("SharkGameModeObserver", "开屏")
                    notify("pause_download")
                } else if (intent?.action == Intent.ACTION_SCREEN_OFF) {
                    Log.d("SharkGameModeObserver", "锁屏")
                    notify("resume_download")
                }
            }
        }
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        context.registerReceiver(screenReceiver, filter)
    }
}
