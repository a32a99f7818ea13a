/*
 * Defines a patch algorithm as three file checks (old APK, patch, new APK) plus mixpatch, which
 * builds the new APK from the other two.
 */
package com.tencent.southpole.common.patch.algo

import com.tencent.southpole.common.model.download.bean.DownloadItem
import java.io.IOException

interface IAlgoInterface {
    @Throws(IOException::class)
    fun oldApkCheck(item: DownloadItem): Boolean

    @Throws(IOException::class)
    fun patchCheck(item: DownloadItem): Boolean

    @Throws(IOException::class)
    fun newApkCheck(item: DownloadItem): Boolean

    fun mixpatch(item: DownloadItem): Boolean
}
