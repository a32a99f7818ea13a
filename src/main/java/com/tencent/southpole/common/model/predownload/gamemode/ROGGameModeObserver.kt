/*
 * Tracks game mode on ROG devices by reading one row from a game-app content provider. getGameInfo
 * queries the row for a fixed package and parses its flags. init caches the current state in
 * isGameMode and registers a ContentObserver on the same URI. On each change the observer re-reads
 * the row and calls notify only when the game flag flips: "pause_download" on entering game mode
 * and "resume_download" on leaving it. isInGameMode queries the provider afresh instead of using
 * the cached flag.
 */
package com.tencent.southpole.common.model.predownload.gamemode

import android.content.Context
import android.database.ContentObserver
import android.net.Uri

import com.tencent.southpole.common.utils.log.Log

import kotlin.Pair

// check if device is inGameMode or not
class ROGGameModeObserver(context: Context):GameModeObserver(context) {
    /**
     * Last state seen by the observer. It is compared on each change, so change events that leave
     * the flag as it was send no notification.
     */
    var isGameMode = false

    init {
        Log.d("amosye","ROGGameModeObserver constructor")
        init()
    }

    override fun isInGameMode(): Boolean {
        return getGameInfo().first
    }

    private fun init() {
        try {
            isGameMode = getGameInfo().first
            context.contentResolver.registerContentObserver(
                URI_STATUS, false, object : ContentObserver(null) {
                    override fun onChange(selfChange: Boolean) {
                        super.onChange(selfChange)
                        val pair = getGameInfo()
                        if (isGameMode != pair.first) {
                            isGameMode = pair.first
                            if (pair.first) {
                                notify("pause_download")
                            } else {
                                notify("resume_download")
                            }
                        }
                    }
                }
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * @return Pair of whether the game mode is on and the game category
     */
    private fun getGameInfo(): Pair<Boolean, String?> {
        // These defaults are returned when the provider is absent, the query throws or returns
        // null, or no row matches. In each of those cases the result reads as not in game mode
        // with no category.
        var isGame = false
        var category: String? = null
        try {
            val cursor = context.contentResolver.query(
                URI_STATUS, arrayOf(
                    COLUMN_NAME_IS_GAME,
                    COLUMN_NAME_AUTO_START,
                    COLUMN_NAME_CATEGORY
                ), "$COLUMN_NAME_PACKAGE_NAME = ?", arrayOf(
                    GAME_GENIE_STATUS_PKG
                ), null, null
            )
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    isGame =
                        cursor.getString(cursor.getColumnIndex(COLUMN_NAME_IS_GAME)) == "1"
                    val autoStart =
                        cursor.getString(cursor.getColumnIndex(COLUMN_NAME_AUTO_START)) == "1"
                    category =
                        cursor.getString(cursor.getColumnIndex(COLUMN_NAME_CATEGORY))
                }
                cursor.close()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return Pair(isGame, category)
    }

    companion object {
        private const val GAME_GENIE_STATUS_PKG = "com.asus.gamewidget.status"
        private const val COLUMN_NAME_PACKAGE_NAME = "packagename"
        private const val COLUMN_NAME_CATEGORY = "category"
        private const val COLUMN_NAME_IS_GAME = "is_game"
        private const val COLUMN_NAME_AUTO_START = "auto_start"
        val URI_STATUS =
            Uri.parse("content://com.asus.focusapplistener.game.GameAppProvider/gameAppMap")
    }
}
