/*
 * Reads a whole asset file through a buffered reader, which use closes even when reading fails.
 */
package com.tencent.southpole.appstore.utils

import android.content.Context

object LocalFileUtils {

    /**
     * The whole asset file as UTF-8 text.
     */
    fun getStringFormAsset(context: Context, fileName: String): String =
        context.assets.open(fileName).bufferedReader().use { it.readText() }
}
