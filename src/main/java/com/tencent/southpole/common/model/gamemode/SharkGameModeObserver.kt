/*
 * Treats screen events as game mode changes. init registers a broadcast receiver, and each
 * screen-on calls notifyEnterGameMode with an empty package name while each screen-off calls
 * notifyExitGameMode.
 */
package com.tencent.southpole.common.model.gamemode

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.tencent.southpole.common.utils.log.Log

class SharkGameModeObserver : GameModeObserver() {

    override fun init(context: Context) {
        super.init(context)
        registerScreenReceiver(context)
    }

    private fun registerScreenReceiver(context: Context) {
        Log.d("SharkGameModeObserver", "registerScreenReceiver")
        val mScreenObserver: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                Log.d("SharkGameModeObserver", "onReceiver. $intent")
                if (intent?.action == "android.intent.action.SCREEN_ON") {
                    Log.d("SharkGameModeObserver", "开屏")
                    notifyEnterGameMode("")
                } else if (intent?.action == "android.intent.action.SCREEN_OFF") {
                    Log.d("SharkGameModeObserver", "锁屏")
                    notifyExitGameMode()
                }
            }
        }

        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        // This uses the Context passed to init, so events arrive only after init runs;
        // USER_PRESENT broadcasts reach onReceive but match neither branch and are dropped.
        context.registerReceiver(mScreenObserver, filter)
    }

    /**
     * This returns false whatever the screen state.
     */
    override fun isInGameMode(): Boolean {
        return false
    }

}
