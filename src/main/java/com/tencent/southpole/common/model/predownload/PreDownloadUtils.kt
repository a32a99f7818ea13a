/*
 * Gathers the checks and file helpers used for background pre-downloads. shouldPreDownload acts as
 * a gate that stops at the first failing condition: missing context, missing permissions, no user
 * agreement, or battery below 20. Only after those pass does it consult the pre-download setting,
 * which also requires the screen to be off and Wi-Fi to be connected. The other functions are
 * standalone helpers for free storage, deleting a single file and computing a file's MD5 as
 * lowercase hex.
 */
package com.tencent.southpole.common.model.predownload

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.PermissionUtils
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.SystemUtils
import com.tencent.southpole.common.utils.log.Log
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object PreDownloadUtils {

    private val TAG = "PreDownloadManagerV2"
    private const val LOWEST_BATTERY_LEVEL = 20

    @JvmField
    val SWITCH_OFF = "pause_download"

    @JvmField
    val SWITCH_ON = "resume_download"

    /**
     * Example: with battery at 50, the setting on, the screen on and Wi-Fi up, this returns false
     * because screenOff is false. With the setting off, it returns false without checking the
     * screen or network.
     */
    fun shouldPreDownload(context: Context?): Boolean {
        if (context == null) {
            Log.w(TAG, "context is null so return false")
            return false
        }

        if (!PermissionUtils.checkPermissions(context, PermissionUtils.perms)) {
            Log.d(TAG, "not has permission so return false")
            return false
        }

        if (!PreferenceHelper.getInstance().hasAgreement) {
            Log.d(TAG, "not agree so return false")
            return false
        }

        if (!getBatteryStatusSwitchOn()) {
            Log.d(TAG, "no enough battery so return false")
            return false
        }


        var preDownload = getPreDownloadWifiSwitchOn()
        Log.d(TAG, "preDownload = $preDownload")
        if (preDownload) {

            var screenOff = !SystemUtils.isScreenOn(context)
            Log.d(TAG, "screenOff = $screenOff")

            var wifiConnected = NetworkUtils.isWifiConnected()
            Log.d(TAG, "wifi Connect = $wifiConnected")

            preDownload = screenOff and wifiConnected
        }

        Log.d(TAG, "shouldPreDownload = $preDownload")
        return preDownload
    }

    fun getBatteryStatusSwitchOn(): Boolean {
        // The threshold is inclusive, so a level of exactly 20 passes and 19 fails.
        return getBatteryStatus() >= LOWEST_BATTERY_LEVEL
    }

    fun getPreDownloadWifiSwitchOn(): Boolean {
        return SettingUtils.getInstance().isPreDownload
    }

    private fun getBatteryStatus(): Int {
        return SystemUtils.getBattery()
    }

    /**
     * Returns true when the usable external storage space is less than [size].
     */
    fun isStoreageSizeEnough(size: Int): Boolean {
        val externalStorageDirectory = Environment.getExternalStorageDirectory()
        // usableSpace is in bytes and is compared directly against size.
        val externalFreeSpace = externalStorageDirectory.usableSpace
        return externalFreeSpace < size
    }

    /**
     * 删除单个文件
     *
     * @param filePath 被删除文件的文件名
     * @return 文件删除成功返回true, 否则返回false
     */
    fun deleteFile(filePath: String): Boolean {
        // An empty path returns false before touching the file system. Missing files and
        // directories also fall through to false.
        if (TextUtils.isEmpty(filePath)) {
            return false
        }
        val file = File(filePath)
        if (file.exists() && file.isFile) {
            if (file.delete()) {
                Log.d(TAG, "deleteSingleFile: " + filePath + " success")
                return true
            }
        }
        return false
    }

    /**
     * Reads the file in 1024-byte chunks into an MD5 digest and returns 32 lowercase hex
     * characters. If MD5 is unavailable it returns an empty string. I/O failures such as a missing
     * file are not caught and reach the caller.
     */
    fun md5sum(filename: String): String {
        var fis: InputStream? = null
        val buffer = ByteArray(1024)

        var numRead = -1
        val sb = StringBuilder()
        try {
            fis = FileInputStream(filename)
            val md5 = MessageDigest.getInstance("MD5")
            numRead = fis.read(buffer)
            // read returns -1 at end of stream, so the loop stops at the first count that is not
            // positive.
            while (numRead > 0) {
                md5.update(buffer, 0, numRead)
                numRead = fis.read(buffer)
            }
            val b = md5.digest()
            for (i in b.indices) {
                // Masking maps the signed byte into 0..255, so byte -1 becomes 255 rather than a
                // negative int whose hex would be ffffffff.
                val md5InInteger = b[i].toInt() and 0xff
                // Pads single-digit values so each byte yields two characters, for example 10
                // becomes "0a" rather than "a".
                if (Integer.toHexString(md5InInteger).length == 1) {
                    sb.append("0").append(Integer.toHexString(md5InInteger))
                } else {
                    sb.append(Integer.toHexString(md5InInteger))
                }
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } finally {
            // Closing in finally releases the stream even when hashing throws.
            if (fis != null) {
                try {
                    fis.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return sb.toString()
    }
}
