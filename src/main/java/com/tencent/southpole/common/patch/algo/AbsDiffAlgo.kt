/*
 * Checks the three files of a differential update against the values recorded in a DownloadItem:
 * the installed old APK, the downloaded patch, and the rebuilt new APK. Each check stops and
 * returns false at the first mismatch: an empty path, a missing file, a wrong size, or a wrong
 * checksum. The verify type picks whether the checksum is CRC32 or MD5, and any other type is
 * rejected. Subclasses only supply mixpatch, so every concrete algorithm shares these checks. Each
 * check reads only its own path and expected fields, so the checks do not depend on each other's
 * state.
 */
package com.tencent.southpole.common.patch.algo

import android.util.Log
import com.tencent.southpole.common.model.download.bean.DownloadItem
import com.tencent.southpole.common.patch.PatchUtils
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.PackageUtils
import java.io.File
import java.io.IOException
import jce.southpole.EnmVerifyType

abstract class AbsDiffAlgo : IAlgoInterface {

    @Throws(IOException::class)
    override fun oldApkCheck(item: DownloadItem): Boolean {
        // isNullOrEmpty rejects both a null path and an empty one before any File is built from
        // it.
        if (item.oldApkPath.isNullOrEmpty()) {
            Log.e("PatchUtils", "oldApkPath not exist.")
            return false
        }
        val oldFile = File(item.oldApkPath)
        /**
         * file is not exist
         */
        if (!oldFile.exists()) {
            Log.e("PatchUtils", "CheckOldApk:  oldFile not exist.")
            return false
        }
        /**
         * file not a file
         */
        if (!oldFile.isFile) {
            Log.e("PatchUtils", "CheckOldApk:  oldFile not file.")
            return false
        }
        /**
         * file can not be read
         */
        if (!oldFile.canRead()) {
            Log.e("PatchUtils", "CheckOldApk:  oldFile cannot read.")
            return false
        }
        /**
         * 依次比较 version size md5
         */
        Log.d("PatchUtils", "old version code " + PackageUtils.getVersionCode(BaseApplication.getApplication(), item.pkgName) + " item old code " + item.oldVersionCode)
        Log.d("PatchUtils", "old file size " + oldFile.length() + " item old file size " + item.oldFileSize)
        // The MD5 is computed only for this log line, whatever the verify type is, so a
        // CRC-verified item still hashes the whole old file once here.
        Log.d("PatchUtils", "old vCode " + item.oldVerifyCode + " item old vCode" + PatchUtils.getFileMD5(File(item.oldApkPath)))

        /**
         * version is not equal
         */
        if (PackageUtils.getVersionCode(BaseApplication.getApplication(), item.pkgName) != item.oldVersionCode) {
            // The version code installed for pkgName must equal the expected oldVersionCode. For
            // example, if 120 is installed and the item expects 118, the check fails even if the
            // file on disk matches.
            return false
        }
        /**
         * oldFileSize is not equal
         */
        if (oldFile == null || !oldFile.exists() || oldFile!!.length() != item.oldFileSize) {
            // Size is compared before the checksum, so a size mismatch skips the costly hash.
            return false
        }
        /**
         * oldVerifyCode is not equal
         */
        if (item.oldVerifyType == EnmVerifyType._ENM_VERIFY_TYPE_CRC) {
            // crc32
            if (item.oldVerifyCode != PatchUtils.getCRC32(item.oldApkPath)) {
                return false
            }
        } else if (item.oldVerifyType == EnmVerifyType._ENM_VERIFY_TYPE_MD5) {
            // md5
            if (item.oldVerifyCode != PatchUtils.getFileMD5(File(item.oldApkPath))) {
                return false
            }
        } else {
            // Any verify type other than CRC or MD5, including an unset one, fails the check.
            return false
        }
        return true
    }

    @Throws(IOException::class)
    override fun patchCheck(item: DownloadItem): Boolean {
        // Unlike oldApkCheck, this tests only the path, existence, size and checksum, with no
        // isFile, canRead or version test.
        if (item.patchPath.isNullOrEmpty()) {
            Log.e("PatchUtils", "patchCheck not exist.")
            return false
        }
        /**
         * use file generated check
         */
        val patchFile = File(item.patchPath)

        /**
         * 比较 size md5
         */
        Log.d("PatchUtils", "patch size " + patchFile.length() + " item patch size " + item.diffFileSize)
        Log.d("PatchUtils", "patchPath vCode " + item.diffVerifyCode + " item patchPath vCode" + PatchUtils.getFileMD5(File(item.patchPath)))

        /**
         * patchFileSize is not equal
         */
        if (patchFile == null || !patchFile.exists() || patchFile!!.length() != item.diffFileSize) {
            // For example, with a diffFileSize of 2048 and a file on disk of 2000 bytes, the check
            // returns false here without hashing the file.
            return false
        }
        /**
         * patchVerifyCode is not equal
         */
        if (item.diffVerifyType == EnmVerifyType._ENM_VERIFY_TYPE_CRC) {
            // crc32
            if (item.diffVerifyCode != PatchUtils.getCRC32(item.patchPath)) {
                return false
            }
        } else if (item.diffVerifyType == EnmVerifyType._ENM_VERIFY_TYPE_MD5) {
            // md5
            if (item.diffVerifyCode != PatchUtils.getFileMD5(File(item.patchPath))) {
                return false
            }
        } else {
            // An unknown diffVerifyType rejects the patch, just as in oldApkCheck.
            return false
        }
        return true
    }

    @Throws(IOException::class)
    override fun newApkCheck(item: DownloadItem): Boolean {
        // This mirrors patchCheck, using newApkPath, newFileSize, newVerifyType and newVerifyCode.
        if (item.newApkPath.isNullOrEmpty()) {
            Log.e("PatchUtils", "newApkCheck not exist.")
            return false
        }
        /**
         * use file generated check
         */
        val newFile = File(item.newApkPath)

        /**
         * 比较 size md5
         */
        Log.d("PatchUtils", "new size " + newFile.length() + " item new size " + item.newFileSize)
        Log.d("PatchUtils", "new vCode " + item.newVerifyCode + " item new vCode" + PatchUtils.getFileMD5(File(item.newApkPath)))

        /**
         * newFileSize is not equal
         */
        if (newFile == null || !newFile.exists() || newFile!!.length() != item.newFileSize) {
            return false
        }
        /**
         * newVerifyCode is not equal
         */
        if (item.newVerifyType == EnmVerifyType._ENM_VERIFY_TYPE_CRC) {
            // crc32
            if (item.newVerifyCode != PatchUtils.getCRC32(item.newApkPath)) {
                return false
            }
        } else if (item.newVerifyType == EnmVerifyType._ENM_VERIFY_TYPE_MD5) {
            // md5
            if (item.newVerifyCode != PatchUtils.getFileMD5(File(item.newApkPath))) {
                return false
            }
        } else {
            // An unknown newVerifyType rejects the rebuilt APK.
            return false
        }
        return true
    }
}
