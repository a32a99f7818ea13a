/*
 * Turns text with #-delimited parts into a SpannableString. The # marks are stripped, and each
 * part they enclosed is tinted and enlarged. Null input yields an empty SpannableString.
 */
package com.tencent.southpole.common.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import java.util.regex.Pattern

object HtmlUtils {
    /**
     * <pre>
     * 在说明字段的内容中加入#text#，可以使被#包住的文字标色变大
     * </pre>
     * */
    fun htmlStr(
        str: String?,
        foregroundColor: String = "#D4B47C",
        useForgroundColor: Boolean = true,
        useRelativeSize: Boolean = true
    ): SpannableString {
        if (str == null) {
            return SpannableString("")
        }
        // The match is non-greedy, so "#a# x #b#" gives two matches; an unpaired # stays in the
        // text.
        val p = Pattern.compile("#.*?#")
        val m = p.matcher(str)
        val ranges: MutableList<Pair<Int, Int>> = ArrayList()
        while (m.find()) {
            val start = m.start()
            // end is the offset of the closing #, so for "a#bc#d" the range is (1, 4).
            val end = m.end() - 1
            ranges.add(Pair(start, end))
        }
        val result = str.replace("#(.*?)#".toRegex(), "$1")
        val spannableString = SpannableString(result)

        // each earlier match removed two '#' characters, so shift the offsets back
        for ((index, range) in ranges.withIndex()) {
            val foregroundColorSpan = ForegroundColorSpan(Color.parseColor(foregroundColor))
            val relativeSizeSpan =
                if (useRelativeSize) RelativeSizeSpan(15f / 11f) else RelativeSizeSpan(1f)
            // In "a#bc#d#e#", (1, 4) maps to 1..3 ("bc") and (6, 8) at index 1 maps to 4..5 ("e")
            // in "abcde".
            if (useForgroundColor) spannableString.setSpan(
                foregroundColorSpan,
                range.first - (index * 2),
                range.second - (index * 2) - 1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            // The size span is set even when useRelativeSize is false; it then uses scale 1, so
            // only the color shows.
            spannableString.setSpan(
                relativeSizeSpan,
                range.first - (index * 2),
                range.second - (index * 2) - 1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        return spannableString
    }
}
