/*
 * Base for the game-mode pre-download switch. isSwitchOn is the opposite of the subclass's
 * isInGameMode, so pre-downloading is allowed only outside game mode. get chooses the subclass by
 * manufacturer.
 */
package com.tencent.southpole.common.model.predownload.gamemode

import android.content.Context

import com.tencent.southpole.common.model.predownload.PreDownloadSwitch
import com.tencent.southpole.common.utils.ModelUtils
import com.tencent.southpole.common.utils.SupportManufacturer
import com.tencent.southpole.common.utils.log.Log

// 是否处于游戏模式
abstract class GameModeObserver(context: Context):PreDownloadSwitch(context) {

    init {
        Log.d("amosye","GameModeObserver constructor")
    }

    //游戏模式下预下载开关
    override fun isSwitchOn(subStatus: Int): Boolean {
        // subStatus is ignored; only the game-mode check decides.
        return !isInGameMode()
    }

    override val switchName: String
        get() = TAG

    abstract fun isInGameMode(): Boolean

    companion object {
        private const val TAG = "GameModeObserver"
        fun get(context: Context): GameModeObserver {
            // Only ROG devices get the provider-based observer. Each call builds a new observer,
            // and each one registers its own listener.
            return when (ModelUtils.getManufacturer()) {
                //适配ROG
                SupportManufacturer.ROG -> {
                    ROGGameModeObserver(context)
                }
                else -> {
                    CommonGameModeObserver(context)
                }
            }
        }
    }
}
