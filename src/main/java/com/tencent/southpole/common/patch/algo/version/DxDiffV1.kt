/*
 * Rebuilds the new APK through XdPatchTool and inherits the file checks from AbsDiffAlgo.
 */
package com.tencent.southpole.common.patch.algo.version

import com.tencent.southpole.common.model.download.bean.DownloadItem
import com.tencent.southpole.common.patch.algo.AbsDiffAlgo
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.xdpatch.XdPatchTool

class DxDiffV1 : AbsDiffAlgo() {
    override fun mixpatch(item: DownloadItem): Boolean {
        var result = false;
        return if (item.oldApkPath.isEmpty() ||
            item.patchPath.isEmpty() ||
            item.newApkPath.isEmpty()
        ) {
            Log.w("patchUtl", "mixpatch path error ")
            // result is still false on this branch, so any empty path gives false.
            result
        } else {
            Log.w("patchUtl", "oldApkPath ${item.oldApkPath} patchPath ${item.patchPath} newApkPath${item.newApkPath}")
            // Unlike BsDiffV1, the patch path is passed first, then the old and new paths. A
            // return code of 0 counts as success, and any other code gives false.
            result = (XdPatchTool.apply(item.patchPath,item.oldApkPath,item.newApkPath) == 0)
            result
        }
    }
}
