/*
 * Rebuilds the new APK from the old APK and a bsdiff patch through BsPatchTool, and inherits the
 * file checks from AbsDiffAlgo.
 */
package com.tencent.southpole.common.patch.algo.version

import com.tencent.southpole.bspatch.BsPatchTool
import com.tencent.southpole.common.model.download.bean.DownloadItem
import com.tencent.southpole.common.patch.algo.AbsDiffAlgo
import com.tencent.southpole.common.utils.log.Log

class BsDiffV1 : AbsDiffAlgo() {
    override fun mixpatch(item: DownloadItem): Boolean {
        return if (item.oldApkPath.isEmpty() ||
            item.patchPath.isEmpty() ||
            item.newApkPath.isEmpty()
        ) {
            Log.w("PatchUtils", "mixpatch path error ")
            // An empty path fails before the native patch call is made.
            false
        } else {
            Log.w("PatchUtils", "oldApkPath ${item.oldApkPath} patchPath ${item.patchPath} newApkPath${item.newApkPath}")
            BsPatchTool.baPatch(item.oldApkPath, item.patchPath, item.newApkPath)
            // The result of baPatch is not read, so true here means only that the three paths were
            // non-empty and the call returned without throwing.
            true
        }
    }
}
