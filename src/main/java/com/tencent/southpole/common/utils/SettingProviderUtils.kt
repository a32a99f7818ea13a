/*
 * Stores string settings through a content provider and mirrors two boolean keys into
 * SettingUtils. put inserts a key/value row on the IO dispatcher, then sends a change notice whose
 * URI fragment is the key. observer loads both keys once and registers a ContentObserver; its
 * onChange compares the notice URI with the two constants below and re-reads only the matching
 * key. readSync is the query that both paths go through.
 */
package com.tencent.southpole.common.utils

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import com.tencent.southpole.common.model.database.settings.SettingsColumns
import com.tencent.southpole.common.model.database.settings.SettingsContentValues
import com.tencent.southpole.common.model.database.settings.SettingsSelection
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.log.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object SettingProviderUtils {

    /**
     * Equals the URI that put sends for key "auto_delete", which is how onChange recognises this
     * setting.
     */
    val AUTO_DELETE_URI = Uri.parse("content://com.tencent.southpole.common.settings.authority/settings#auto_delete")
    val DOWNLOAD_TRAFFIC__URI = Uri.parse("content://com.tencent.southpole.common.settings.authority/settings#download_traffic")

    fun put(key: String, value: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val context = BaseApplication.getApplication()
            SettingsContentValues()
                .putSettingskey(key)
                .putSettingsvalue(value)
                .insert(context)

            // Notify observers with the key as URI fragment so onChange can tell which setting changed
            context.contentResolver.notifyChange(Uri.parse("content://com.tencent.southpole.common.settings.authority/settings#$key"), null)
        }
    }

    /**
     * Blocking query for the first row with this key. It returns null when no row matches, and use
     * closes the cursor on every path.
     */
    internal fun readSync(context: Context, key: String): String? {
        val settings = SettingsSelection()
            .settingskey(key)
            .query(context)
        return settings.use {
            if (settings.moveToFirst()) {
                settings.settingsvalue
            } else null
        }
    }

    /**
     * Each call registers another observer object, and the initial load runs concurrently with
     * registration.
     */
    fun observer(context: Context) {
        GlobalScope.launch {
            // parseBoolean is true only for "true" in any letter case, so a stored "TRUE" enables
            // auto delete while "1" or "yes" disables it. A missing row leaves SettingUtils
            // unchanged.
            readSync(context, "auto_delete")?.let {
                SettingUtils.getInstance().setAutoDelete(java.lang.Boolean.parseBoolean(it))
            }
            readSync(context, "download_traffic")?.let {
                SettingUtils.getInstance().setDownloadAtTraffic(java.lang.Boolean.parseBoolean(it))
            }
        }
        context.contentResolver.apply {
            registerContentObserver(SettingsColumns.CONTENT_URI, false, object : ContentObserver(null) {
                override fun onChange(selfChange: Boolean, uri: Uri?) {
                    super.onChange(selfChange, uri)
                    // readSync blocks on a query, so the re-read is moved to the IO dispatcher
                    // rather than run in onChange itself.
                    GlobalScope.launch(Dispatchers.IO) {
                        Log.d("SettingProviderUtils", "onChange SettingsColumns.CONTENT_URI $uri")
                        // Notices for any other key are logged and otherwise ignored.
                        if (uri == AUTO_DELETE_URI) {
                            readSync(context, "auto_delete")?.let {
                                SettingUtils.getInstance().setAutoDelete(java.lang.Boolean.parseBoolean(it))
                            }
                        } else if (uri == DOWNLOAD_TRAFFIC__URI) {
                            readSync(context, "download_traffic")?.let {
                                SettingUtils.getInstance().setDownloadAtTraffic(java.lang.Boolean.parseBoolean(it))
                            }
                        }
                    }
                }
            })
        }
    }
}
