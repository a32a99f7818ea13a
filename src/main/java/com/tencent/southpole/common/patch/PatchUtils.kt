/*
 * Static file helpers for the patch flow. Two of them compute an MD5 or CRC32 hex digest of a
 * file, one returns the source APK path of an installed package, and one lets a debug JSON file in
 * the patch directory replace app update info. The digest helpers read the whole file, and the
 * CRC32 variants produce the same hex format.
 */
package com.tencent.southpole.common.patch

import com.github.salomonbrys.kotson.fromJson
import com.tencent.rapidview.utils.MD5
import com.tencent.southpole.common.model.download.DownloadConstant
import com.tencent.southpole.common.model.download.utils.InstallUtils
import com.tencent.southpole.common.model.vo.protocol.AppUpdateInfo
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.log.Log

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import java.util.zip.CRC32
import java.util.zip.CheckedInputStream

class PatchUtils {
    companion object {
        /**
         * 获取文件MD5
         */
        fun getFileMD5(sourceFile: File): String? {
            // Starts as "", so a missing or zero-length file, a failed open, or an
            // OutOfMemoryError while hashing all return "".
            var ret: String? = ""
            if (sourceFile.exists() && sourceFile.length() > 0) {
                var bufferedInputStream: BufferedInputStream? = null
                try {
                    bufferedInputStream = BufferedInputStream(FileInputStream(sourceFile))
                    ret = MD5.getInputStreamMd5(bufferedInputStream)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (ignore: OutOfMemoryError) {
                } finally {
                    try {
                        bufferedInputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
            }
            // Lowercased so the hex compares equal whatever case the MD5 helper uses.
            return ret?.lowercase(Locale.getDefault())
        }


        @Throws(IOException::class)
        fun checksumBufferedInputStream(filepath: String): String {
            val inputStream = BufferedInputStream(FileInputStream(filepath))

            val crc = CRC32()

            // Reads up to 1 KB per call, and only the cnt bytes actually read are fed to the CRC,
            // so a short final read adds no padding.
            val bytes = ByteArray(1024)
            var cnt: Int = inputStream.read(bytes)
            while (cnt != -1) {
                crc.update(bytes, 0, cnt)
                cnt = inputStream.read(bytes)
            }

            inputStream.close()
            // crc.value lies in 0 to 2^32-1, toInt keeps the low 32 bits, and toHexString prints
            // them as unsigned without leading zeros: a value of 0x0000ABCD gives "abcd".
            return Integer.toHexString(crc.value.toInt())
        }


        @Throws(IOException::class)
        fun getCRC32(filepath: String): String {
            val checksum = CRC32()
            val fileInputStream = FileInputStream(File(filepath))
            val cis = CheckedInputStream(fileInputStream, checksum)
            // CheckedInputStream updates the checksum on every read, so the loop body is empty.
            // This reads one byte per call but returns the same string as
            // checksumBufferedInputStream.
            while (cis.read() != -1) {
                // read file content
            }
            cis.close()
            return Integer.toHexString(checksum.value.toInt())
        }


        /**
         * Returns an empty string when the package is not installed.
         */
        fun getOldApkPath(pkgName: String): String {
            return if (InstallUtils.isPackageInstalled(
                    BaseApplication.getApplication(),
                    pkgName
                )
            ) {
                (if (BaseApplication.getApplication().packageManager.getApplicationInfo(
                        pkgName,
                        0
                    ) != null
                ) {
                    // sourceDir is the path of the installed base APK.
                    BaseApplication.getApplication().packageManager.getApplicationInfo(
                        pkgName,
                        0
                    ).sourceDir
                } else {
                    //it will not happen!
                    ""
                })
            } else {
                ""
            }
        }

        /**
         * 调试用：存在PatchDebug.json时，用其中的内容替换更新信息
         *
         * @param item 原更新信息
         */
        fun patchDebug(item: AppUpdateInfo?): AppUpdateInfo? {
            // Without the debug file, the given item is returned unchanged.
            var appUpdateInfo: AppUpdateInfo? = item
            Log.w("PatchDebug", "start patch debug pkgName = " + appUpdateInfo?.packageName)
            val path = DownloadConstant.DOWNLOAD_PATCH_PATH + File.separator + "PatchDebug.json"
            val file = File(path)
            if (file.exists()) {
                val builderInfo = StringBuilder()
                try {
                    val fileInputStream = FileInputStream(file)
                    val reader = BufferedReader(InputStreamReader(fileInputStream))
                    var line: String?
                    do {
                        line = reader.readLine()
                        if (line == null) {
                            break
                        }
                        builderInfo.append(line)
                    } while (true)
                    fileInputStream.close()

                } catch (e: IOException) {
                    e.printStackTrace()
                }

                val gson = GsonUtils.spGson
                // The parsed object replaces the given item entirely, with nothing merged from it.
                // It is parsed from whatever was read, even if reading stopped on an IOException.
                appUpdateInfo = gson.fromJson<AppUpdateInfo>(builderInfo.toString())
                Log.w(
                    "PatchDebug",
                    "diffInfo   pkgName " +
                            appUpdateInfo?.diffAppInfo?.pkgName + " appName " + appUpdateInfo?.appName +
                            " diffAppName " + appUpdateInfo?.diffAppInfo?.appName + " algo " + appUpdateInfo?.diffAppInfo?.algo +
                            " diffFileSize " + appUpdateInfo?.diffAppInfo?.diffFileSize + " newFileSize " + appUpdateInfo?.diffAppInfo?.newFileSize +
                            " oldFileSize " + appUpdateInfo?.diffAppInfo?.oldFileSize
                )
            }
            return appUpdateInfo
        }
    }

}
