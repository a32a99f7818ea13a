/*
 * Small static helpers: a network check that tolerates a null context, time and date formatting,
 * and string shaping for video URLs and nick names.
 */
package com.tencent.southpole.appstore.utils

import android.content.Context
import android.net.Uri
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.tencent.southpole.common.utils.Utils as CommonUtils

object Utils {

    fun isNetworkConnected(context: Context?): Boolean =
        context != null && CommonUtils.isNetworkConnected(context)

    /**
     * Seconds as "mm:ss", or "h:mm:ss" from one hour on.
     */
    fun convertTimeToString(seconds: Int): String = CommonUtils.convertTimeToString(seconds)

    /**
     * The video id of a video page URL: its "vid" query parameter, else the last path segment
     * without extension (".../x/page/<vid>.html"). A bare id is returned as it is.
     */
    fun getVidByUrl(url: String?): String {
        if (url.isNullOrBlank()) return ""
        val uri = Uri.parse(url)
        // A vid parameter that is present but blank falls through to the path. Example: a URL
        // whose path ends in page/abc123.html and has no vid gives "abc123".
        uri.getQueryParameter("vid")?.takeIf { it.isNotBlank() }?.let { return it }
        // Everything after the first dot is dropped, so a segment "a.b.html" gives "a".
        return (uri.lastPathSegment ?: url).substringBefore('.')
    }

    /**
     * A nick name with its middle hidden: first and last character kept ("张*三", "a***z").
     */
    fun anonymousName(name: String?): String {
        if (name.isNullOrEmpty()) return ""
        if (name.length == 1) return "*"
        if (name.length == 2) return name.first() + "*"
        // Example: "abcd" gives "a" + "**" + "d", which is "a**d".
        return name.first() + "*".repeat(name.length - 2) + name.last()
    }

    /**
     * A date given in seconds as month and day, e.g. "6月18日".
     */
    fun getFormatMDateTime(seconds: Long): String =
        SimpleDateFormat("M月d日", Locale.CHINA).format(Date(seconds * 1000))
}
