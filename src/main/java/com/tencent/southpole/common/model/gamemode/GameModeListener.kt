package com.tencent.southpole.common.model.gamemode

/**
 * 游戏模式监听器，用于监听黑鲨、华硕等手机的游戏模式进入和退出。
 */
interface GameModeListener {
    /**
     * 进入游戏模式
     *
     * @param packageName 当前前台游戏的包名，可以为空字符串。
     */
    fun onEnter(packageName: String?)

    /**
     * 退出游戏模式
     */
    fun onExit()
}
