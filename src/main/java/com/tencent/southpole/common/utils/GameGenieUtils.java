/*
 * Reports whether a game-assistant feature is switched on by querying another app's content
 * provider. isGameGenieActive asks for the auto_start column of the row whose packagename equals
 * the status key, and treats a value above zero as active. A null resolver, no matching row or any
 * exception yields false.
 */
package com.tencent.southpole.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.selrevo.method.call.lib.SensitiveInfoHookUtils;
import com.tencent.southpole.common.utils.log.Log;

/** 华硕手机游戏管家辅助 工具判断 */
public class GameGenieUtils {

  private static final String TAG = "GameGenieUtils";

  public static final String GAME_GENIE_STATUS_URI =
      "content://com.asus.focusapplistener.game" + ".GameAppProvider";
  public static final String COLUMN_NAME_PACKAGE_NAME = "packagename";
  public static final String COLUMN_NAME_AUTO_START = "auto_start";
  private static final String GAME_GENIE_STATUS = "com.asus.gamewidget.status";

  public static boolean isGameGenieActive(Context context) {
    ContentResolver resolver = context.getContentResolver();
    if (resolver != null) {
      Cursor cursor = null;
      try {
        // The query goes through SensitiveInfoHookUtils.invokeQuery, which receives this method's
        // fully qualified name as its last argument.
        cursor =
            SensitiveInfoHookUtils.invokeQuery(resolver,
                Uri.parse(GAME_GENIE_STATUS_URI), new String[] {COLUMN_NAME_AUTO_START},
                COLUMN_NAME_PACKAGE_NAME + " = ?", new String[] {GAME_GENIE_STATUS}, null,
                "com.tencent.southpole.common.utils"
                + ".GameGenieUtils.isGameGenieActive");
        if (cursor != null && cursor.moveToFirst()) {
          Log.d(TAG, "auto_start = " + Integer
              .valueOf(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_AUTO_START))));

          // Only the first matching row counts: auto_start "1" gives true and "0" gives false. A
          // non-numeric value throws, and the catch leads to false.
          return Integer.valueOf(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_AUTO_START)))
              > 0;

        }
        Log.d(TAG, "can't find the GAME_GENIE_STATUS row");
        return false;
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        // Runs on every path, including the early returns, so the cursor is always closed.
        if (cursor != null) {
          cursor.close();
        }
      }
    }
    return false;
  }
}
