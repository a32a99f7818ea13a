/*
 * Holds a list of GameModeListener callbacks and passes enter and exit events on to them, while
 * each subclass decides how game mode is detected. Callers take the shared INSTANCE, call init
 * with a Context before context is read, then register listeners.
 */
package com.tencent.southpole.common.model.gamemode

import android.annotation.SuppressLint
import android.content.Context

/**
 * 游戏模式的监听，监听游戏状态并通知已注册的监听器。
 */
abstract class GameModeObserver {
    val listeners = mutableListOf<GameModeListener>()
    lateinit var context: Context

    /**
     * The when subject is the constant "shark", so INSTANCE is always a SharkGameModeObserver.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        val INSTANCE: GameModeObserver = when ("shark") {
            "shark" -> {
                SharkGameModeObserver()
            }
            "rog" -> {
                ROGGameModeObserver()
            }
            "asus" -> {
                ROGGameModeObserver()
            }
            else -> {
                object : GameModeObserver() {
                    override fun isInGameMode(): Boolean {
                        return false
                    }
                }
            }
        }
    }

    /**
     * There is no duplicate check, so registering the same listener twice makes it receive each
     * event twice.
     */
    fun registerListener(gameModeListener: GameModeListener) {
        listeners.add(gameModeListener)
    }

    fun unregisterListener(gameModeListener: GameModeListener) {
        listeners.remove(gameModeListener)
    }

    open fun init(context: Context) {
        this.context = context
    }

    fun notifyEnterGameMode(packageName: String?) {
        listeners.forEach {
            it.onEnter(packageName)
        }
    }

    fun notifyExitGameMode() {
        listeners.forEach {
            it.onExit()
        }
    }

    abstract fun isInGameMode(): Boolean
}
