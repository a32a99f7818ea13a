/*
 * JSON reply shape for the cover-install check: the result code plus the requested package name.
 */
package com.tencent.southpole.appstore.service.request

data class SDKCoverCheckResult(val code: Int, val packageName: String)
