/*
 * Tracks game mode on ASUS devices by reading one status row from a content provider and watching
 * that provider for changes. init caches the current state and registers a ContentObserver. Each
 * change re-queries through getGameInfo and notifies listeners only when the boolean flips.
 * isInGameMode queries the provider again rather than reading the cache.
 */
package com.tencent.southpole.common.model.gamemode

import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri

class ROGGameModeObserver : GameModeObserver() {

    companion object {
        val URI_STATUS: Uri = Uri.parse("content://com.asus.focusapplistener.game.GameAppProvider/gameAppMap")
        private var GAME_GENIE_STATUS_PKG = "com.asus.gamewidget.status"

        private var COLUMN_NAME_PACKAGE_NAME = "packagename"
        private var COLUMN_NAME_CATEGORY = "category"
        private var COLUMN_NAME_IS_GAME = "is_game"
        private var COLUMN_NAME_AUTO_START = "auto_start"
    }

    /**
     * Last state seen, compared with each fresh query so that repeated change callbacks with an
     * unchanged state send nothing.
     */
    var isGameMode = false

    override fun isInGameMode(): Boolean {
        return getGameInfo().first
    }

    override fun init(context: Context) {
        super.init(context)
        try {
            isGameMode = getGameInfo().first
            context.contentResolver.registerContentObserver(URI_STATUS, false, object : ContentObserver(null) {
                override fun onChange(selfChange: Boolean) {
                    super.onChange(selfChange)
                    val gameInfo = getGameInfo()
                    // Example: the cache holds false and the query returns (true, category), so
                    // the cache becomes true and listeners get onEnter with that category value; a
                    // later query that again returns true notifies nothing.
                    if (isGameMode != gameInfo.first) {
                        isGameMode = gameInfo.first
                        if (gameInfo.first) {
                            notifyEnterGameMode(gameInfo.second)
                        } else {
                            notifyExitGameMode()
                        }
                    }
                }
            })
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Returns (false, null) when the cursor is null, the row is absent or the query throws,
     * including when init has not yet set context.
     */
    private fun getGameInfo(): Pair<Boolean, String?> {
        var inGameMode = false
        var packageName: String? = null
        try {
            val cursor: Cursor? = context.contentResolver
                    .query(URI_STATUS,
                            arrayOf(
                                    COLUMN_NAME_IS_GAME, COLUMN_NAME_AUTO_START,
                                    COLUMN_NAME_CATEGORY
                            ),
                            COLUMN_NAME_PACKAGE_NAME + " = ?", arrayOf(GAME_GENIE_STATUS_PKG),
                            null, null
                    )

            if (cursor != null && cursor.moveToFirst()) {
                // Only the exact string "1" counts as game mode; null or any other value gives
                // false.
                inGameMode = (cursor.getString(cursor.getColumnIndex(COLUMN_NAME_IS_GAME)) == "1")
                val mGameAutoStart = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_AUTO_START)) == "1"
                packageName = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_CATEGORY))
            }
            cursor?.close()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return Pair(inGameMode, packageName)
    }

}
