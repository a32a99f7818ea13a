/*
 * Response and report helpers that read a redirect target and copy a report batch into its md5
 * error form.
 */
package com.tencent.southpole.common.model.okhttp

import java.net.HttpURLConnection
import okhttp3.Response

fun Response.redirectUrl(): String? {
    return when (code()) {
        // Code 307 has no HttpURLConnection constant.
        HttpURLConnection.HTTP_MOVED_PERM, HttpURLConnection.HTTP_MOVED_TEMP, HttpURLConnection.HTTP_SEE_OTHER, 307 -> header("Location")
        else -> null
    }

}

/**
 *  转md5错误上报
 */
fun Halley_report_batch.toMd5ErrorReport(md5: String?, fakeUrl: String?) =
    Halley_report_batch_md5(
        p, v, u, ul, c, il, e, md5, fakeUrl
    )
