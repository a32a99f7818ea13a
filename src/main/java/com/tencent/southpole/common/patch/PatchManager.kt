/*
 * Singleton that decides whether a DownloadItem is fetched as a diff patch or a full APK, and that
 * merges a downloaded patch. init must create the patch directory before patches are written
 * there. checkPatchInfo fills in paths on the item and then resolves an undecided downType through
 * the chain of checks in hasPatch. mixPatch fills the same paths again, builds the algorithm named
 * by the item, and runs its checks and merge in a fixed order, returning a MIX_STATUS code. All
 * state passes through the mutable fields of the DownloadItem.
 */
package com.tencent.southpole.common.patch

import android.util.Log

import com.tencent.southpole.common.model.download.DownloadConstant
import com.tencent.southpole.common.model.download.bean.DownloadItem
import com.tencent.southpole.common.model.download.utils.InstallUtils
import com.tencent.southpole.common.patch.algo.IAlgoInterface
import com.tencent.southpole.common.patch.algo.PatchAlgoFactory
import com.tencent.southpole.common.ui.base.BaseApplication

import java.io.File
import java.io.IOException

class PatchManager private constructor() {

    /**
     * A Kotlin object is initialised on first access, so the single instance is created lazily and
     * only once.
     */
    private object Holder {
        val instance = PatchManager()
    }

    companion object {

        fun getInstance(): PatchManager = Holder.instance

        /**
         * 0 means undecided: checkPatchInfo overwrites only this value.
         */
        const val DOWN_TYPE_DEFAULT = 0
        const val DOWN_TYPE_ALL_APK = 1
        const val DOWN_TYPE_PATCH = 2


        /**
         * 100 is success, and each 4xx code names the mixPatch step that failed.
         */
        const val MIX_STATUS_SUCCESS = 100
        const val MIX_STATUS_ERROR_NO_ALGO = 400
        const val MIX_STATUS_ERROR_OLDAPK = 401
        const val MIX_STATUS_ERROR_PATCH = 402
        const val MIX_STATUS_ERROR_CHECK_PATCH = 403
        const val MIX_STATUS_ERROR_DOWNITEM_EMPTY = 404
        const val MIX_STATUS_ERROR_MIX = 405

        const val TAG = "PatchManager"
    }

    fun init() {
        mkPatchDir()
    }

    private fun mkPatchDir() {
        val file = File(DownloadConstant.DOWNLOAD_PATCH_PATH)
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    fun checkPatchInfo(downloadItem: DownloadItem) {
        // Paths are set first so that hasPatch reads the old APK path of the package installed
        // now.
        initDownloadItem(downloadItem)
        // A downType already set to full APK or patch is left as it is.
        if (downloadItem.downType == DOWN_TYPE_DEFAULT) {
            if (hasPatch(downloadItem)) {
                downloadItem.downType = DOWN_TYPE_PATCH
            } else {
                downloadItem.downType = DOWN_TYPE_ALL_APK
            }
        }
    }

    /**
     * Returns false at the first failing condition, logging which one, and true only when every
     * check passes.
     */
    private fun hasPatch(downItem: DownloadItem): Boolean {
        if (!InstallUtils.isPackageInstalled(
                BaseApplication.getApplication(),
                downItem.pkgName
            )
        ) {
            Log.d(TAG, "old uninstall ${downItem.pkgName}")
            return false
        }
        // 差分包地址为空串时不可用
        val diffApkUrl = downItem.diffApkUr
        // Only an empty string is rejected here; a null diffApkUr passes this check.
        if (diffApkUrl != null && diffApkUrl.isEmpty()) {
            Log.e(TAG, "CheckOldApk:  diffApkUr is null")
            return false
        }

        // 判断包新版本>=remoteinfo版本
        if (downItem.newVersionCode < downItem.versionCode) {
            Log.e(TAG, "CheckOldApk:  patch version < all new version")
            return false
        }

        // 判断差分包大小非空
        if (downItem.diffFileSize <= 0L) {
            Log.e(TAG, "CheckOldApk:  diffFileSize < 0 >")
            return false
        }
        val oldApkPath = downItem.oldApkPath
        // getOldApkPath returns an empty string for a package that is not installed.
        if (oldApkPath.isNullOrEmpty()) {
            Log.e(TAG, "CheckOldApk:  oldFile not exist path error.")
            return false
        }
        // 判断旧版本地址存在
        val oldFile = File(oldApkPath)
        if (!oldFile.exists()) {
            Log.e(TAG, "CheckOldApk:  oldFile not exist.")
            return false
        }
        // 判断旧版本地址为文件
        if (!oldFile.isFile) {
            Log.e(TAG, "CheckOldApk:  oldFile not file.")
            return false
        }
        // 判断旧版本地址文件可读
        if (!oldFile.canRead()) {
            Log.e(TAG, "CheckOldApk:  oldFile cannot read.")
            return false
        }
        Log.d(TAG, "CheckOldApk:  has patch.")
        return true
    }

    private fun initDownloadItem(downItem: DownloadItem) {
        // The patch and the new APK share apkName but sit in different directories, so "a.apk"
        // maps to the patch dir and to the download dir.
        downItem.patchPath = DownloadConstant.DOWNLOAD_PATCH_PATH + File.separator + downItem.apkName
        downItem.newApkPath = DownloadConstant.DOWNLOAD_PATH + File.separator + downItem.apkName
        val oldApkPath = PatchUtils.getOldApkPath(downItem.pkgName)
        downItem.oldApkPath = oldApkPath
    }

    @Throws(IOException::class)
    fun mixPatch(item: DownloadItem?): Int {
        if (item == null) {
            return MIX_STATUS_ERROR_DOWNITEM_EMPTY
        }
        // Paths are set again so they are valid even if checkPatchInfo never ran on this item.
        initDownloadItem(item)
        val buildIns = PatchAlgoFactory()
        // Null means no implementation exists for this algo and version pair.
        val iAlgoInterface: IAlgoInterface? = buildIns.buildAlgo(item.algo, item.algoVersion)
        if (iAlgoInterface == null) {
            return MIX_STATUS_ERROR_NO_ALGO
        }
        // 1. old apk check
        if (!iAlgoInterface.oldApkCheck(item)) {
            return MIX_STATUS_ERROR_OLDAPK
        }

        // 2. patch check
        if (!iAlgoInterface.patchCheck(item)) {
            return MIX_STATUS_ERROR_PATCH
        }

        // 3. mix apk
        val mixResult = iAlgoInterface.mixpatch(item)
        if (!mixResult) {
            return MIX_STATUS_ERROR_MIX
        }

        // 4. mixed apk check
        if (!iAlgoInterface.newApkCheck(item)) {
            return MIX_STATUS_ERROR_CHECK_PATCH
        }

        // 5. 删除patch文件
        deleteFile(item.patchPath)
        return MIX_STATUS_SUCCESS
    }

    fun deleteFile( path: String = "") {
        val file = File(path)
        if (file.exists()) {
            // An absent file is ignored.
            file.delete()
        }
    }
}
