/*
 * Mirrors the app's download tasks into a launcher content-provider table, so the launcher can
 * show progress for each package. notifyDownloadEvent is the entry point: it maps a download
 * status to insert, delete or update. Insert simply delegates to update. Update converts the item
 * with toNubiaLauncherIconInfo, looks for an existing row by package name through queryId, and
 * then either updates that row by app_id or inserts a new one. Each row's app_id is a non-negative
 * hash of the package name, so delete can compute its key without querying. After a reboot, init
 * starts a sync through DataBaseManager, and notifyDownloadEventAfterReboot empties the table when
 * no tasks remain.
 */
package com.tencent.southpole.common.model.download.Nubia

import android.content.ContentValues
import android.net.Uri
import com.selrevo.method.call.lib.SensitiveInfoHookUtils
import com.tencent.southpole.common.model.download.DataBaseManager
import com.tencent.southpole.common.model.download.bean.DownloadItem
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.log.Log
import java.io.FileInputStream
import java.io.IOException
import com.tencent.southpole.common.model.download.DownloadConstant
import java.io.File

/**
 * 努比亚的适配类，通过LauncherExtend的ContentProvider同步下载任务信息
 */
object NubiaAdaptation {
    private val TAG = NubiaAdaptation::class.java.name
    const val AUTHORITY = "cn.nubia.launcher.extend"
    const val DATABASE_NAME = "launcher-extend.db"
    const val NEOICONDOWNLOAD_TABLE = "neostore_download"
    /**
     * Built from AUTHORITY and the table name. Every provider call in this object targets this
     * single URI.
     */
    val LAUNCHER_EXTEND_DB_URI = Uri
        .parse("content://" + AUTHORITY + "/" + NEOICONDOWNLOAD_TABLE)

    /**
     * Values written to the status column. toNubiaLauncherIconInfo writes matching literal strings
     * rather than these constants.
     */
    const val NUBIA_STATUS_CONNECT = "STATUS_CONNECT"
    const val NUBIA_STATUS_DOWNLOADING = "STATUS_DOWNLOADING"
    const val NUBIA_STATUS_PAUSE = "STATUS_PAUSE"
    const val NUBIA_STATUS_IN_INSTALLTION = "STATUS_IN_INSTALLTION"

    /**
     * 同步重启后的下载任务信息
     */
    fun init() {
        Log.d(TAG, "init process = ${Thread.currentThread().name}")
        DataBaseManager.getInstance().syncDownloadEventAfterReboot()
    }

    /**
     * 重启后检查下载任务，没有任务时清空contentProvider数据
     */
    fun notifyDownloadEventAfterReboot() {
        // A null list and an empty list are treated the same: both mean no tasks, and the whole
        // table is cleared.
        val allTasks = DataBaseManager.getInstance().allTasksSync
        Log.v(TAG, "allDownloadPkgs size = ${allTasks?.size ?: "null"}")
        if (allTasks == null || allTasks.isEmpty()) {
            // 如果没有下载任务, 清空contentProvider数据
            deleteAllData()
        }
    }

    /**
     * 努比亚适配，通知LauncherExtend任务下载情况相关
     * @param item the download event
     */
    fun notifyDownloadEvent(item: DownloadItem) {
        Log.d(TAG, "notifyDownloadEvent, downloadItem: $item.")
        // 按下载状态码决定插入、删除或更新记录
        when (item.status) {
            DownloadStatus.STATUS_DOWNLOAD_PENDING, DownloadStatus.STATUS_DOWNLOAD_STARTED -> insert(
                item
            )
            DownloadStatus.STATUS_DOWNLOAD_DELETED, DownloadStatus.STATUS_INSTALL_COMPLETED, DownloadStatus.STATUS_INSTALL_FAILED -> delete(
                item
            )
            else -> update(item)
        }
    }

    fun insert(item: DownloadItem) {
        // Update itself chooses between insert and update by checking for an existing row. Because
        // of this, a repeated start event for a package updates its row instead of adding a second
        // one.
        update(item)
    }

    fun update(item: DownloadItem) {
        val resolver = BaseApplication.getApplication().contentResolver
        val info = item.toNubiaLauncherIconInfo()
        val values = ContentValues()
        values.put("id", info.id)
        values.put("mission_id", info.mission_id)
        values.put("app_id", info.app_id)
        values.put("title", info.title)
        values.put("pkgname", info.pkgname)
        values.put("process", info.process)
        values.put("icon", info.icon)
        values.put("type", info.type)
        values.put("status", info.status)
        // Returns the id and app_id of the package's existing row, in that order, or null if there
        // is no row.
        val ids = queryId(item)
        Log.d(
            TAG,
            "update id = ${ids}, app_id=${info.app_id}"
        )

        // Since && binds tighter than ||, the write is skipped in two cases. One is a derived
        // app_id below zero, which getAppId only returns as -1 for a blank package. The other is
        // an existing row whose stored app_id is negative.
        if (info.app_id < 0 || ids != null && ids[1] < 0) {
            Log.w(
                TAG,
                "update contentProvider item pkgName hashcode=${item.pkgName.hashCode()}," +
                        " info.app_id=${info.app_id}"
            )

            return
        }

        if (ids != null) {
            // An existing row keeps its own id and app_id, which replace the values computed from
            // the item. The update then matches on that stored app_id.
            values.put("id", ids[0])
            values.put("app_id", ids[1])
            resolver.update(LAUNCHER_EXTEND_DB_URI, values, "app_id=?", arrayOf(ids[1].toString()))
        } else {
            // No row exists for this package, so a new one is inserted. Its id is null, taken from
            // toNubiaLauncherIconInfo.
            resolver.insert(LAUNCHER_EXTEND_DB_URI, values)
        }
    }

    fun delete(item: DownloadItem) {
        Log.d(TAG, "delete item = $item")
        val resolver = BaseApplication.getApplication().contentResolver
        // The row key is recomputed from the package name, so the row is removed without a lookup
        // first.
        resolver.delete(
            LAUNCHER_EXTEND_DB_URI, "app_id=?", arrayOf<String>(
                getAppId(item).toString()
            )
        )
    }

    fun deleteAllData() {
        val resolver = BaseApplication.getApplication().contentResolver
        // Only the app_id column is read. Each row is then deleted individually by its key.
        val cursor = SensitiveInfoHookUtils.invokeQuery(
            resolver, LAUNCHER_EXTEND_DB_URI, arrayOf("app_id"), null, null,
            "com.tencent.southpole.common.model.download.Nubia.NubiaAdaptation.deleteAllData"
        )
        if (null != cursor) {
            Log.d(TAG, "deleteAllData size=" + cursor.count + ".")
            while (cursor.moveToNext()) {
                val keyValue = cursor.getInt(
                    0
                )
                resolver.delete(LAUNCHER_EXTEND_DB_URI, "app_id=?", arrayOf(keyValue.toString()))
            }
        }
    }

    fun query(pkgname: String): LauncherIconInfo? {
        val resolver = BaseApplication.getApplication().contentResolver
        val cursor = SensitiveInfoHookUtils.invokeQuery(
            resolver, LAUNCHER_EXTEND_DB_URI,
            null, "pkgname=?", arrayOf(pkgname), null, "com.tencent.southpole.common.model.download.Nubia.NubiaAdaptation.query"
        )
        var res: LauncherIconInfo? = null
        if (null != cursor) {
            // More than one row for a package is only logged as a warning. Only the first row is
            // used.
            if (cursor.count > 1) {
                Log.w(TAG, "query contentProvider 检索了多条" + pkgname + "的同步记录，异常提示！！！")
            }
            if (cursor.moveToNext()) {
                // The projection is null, so all columns come back. These indexes assume the
                // provider's column order matches the LauncherIconInfo fields.
                val id = cursor.getInt(0)
                val missionId = cursor.getInt(1)
                val appId = cursor.getInt(2)
                val title = cursor.getString(3)
                val pkg = cursor.getString(4)
                val process = cursor.getInt(5)
                val icon = cursor.getBlob(6)
                val type = cursor.getInt(7)
                val status = cursor.getString(8)

                res = LauncherIconInfo(
                    id, missionId, appId, title, pkg, process, icon, type, status
                )
            }
        }
        return res
    }

    fun queryId(item: DownloadItem): Array<Int>? {
        val resolver = BaseApplication.getApplication().contentResolver
        val cursor = SensitiveInfoHookUtils.invokeQuery(
            resolver, LAUNCHER_EXTEND_DB_URI, arrayOf("id", "app_id"),
            "pkgname=?", arrayOf(item.pkgName), null, "com.tencent.southpole.common.model.download.Nubia.NubiaAdaptation.queryId"
        )
        var res: Array<Int>? = null
        if (null != cursor) {
            if (cursor.count > 1) {
                Log.w(
                    TAG,
                    "query contentProvider 检索了多条" + item.pkgName + "的同步记录，异常提示！！！"
                )
            }
            // Only the first matching row is used, and the cursor is closed once it has been read.
            if (cursor.moveToNext()) {
                val id = cursor.getInt(0)
                val appId = cursor.getInt(1)

                res = arrayOf(id, appId)
            }
            cursor.close()
        }
        return res
    }

    fun getByteArray(path: String): ByteArray? {
        var imgBytes: ByteArray? = null
        try {
            val fis = FileInputStream(path)
            // The buffer is sized from available() and filled in one read. Any IOException, such
            // as a missing icon file, is logged and leaves the result null. The icon column then
            // gets null.
            imgBytes = ByteArray(fis.available())
            fis.read(imgBytes)
            fis.close()
        } catch (e: IOException) {
            Log.e(TAG, "imageToByteArray", e)
        }

        return imgBytes
    }

    /**
     * Masking the hash with 0x7FFFFFFF clears the sign bit, so every key lies between 0 and
     * Int.MAX_VALUE. For example, a hashCode of -5 (0xFFFFFFFB) becomes 0x7FFFFFFB, which is
     * 2147483643.
     */
    fun getAppId(item: DownloadItem?): Int {
        val pkgName = item?.pkgName
        // A null item, or a null or blank package name, gives -1. Update treats -1 as a reason to
        // skip the write.
        if (pkgName.isNullOrBlank()) {
            val result = -1
            Log.d(TAG, "getAppId pkgName=${item?.pkgName}, appId=$result")
            return result
        }
        // 正数
        return pkgName.hashCode() and 0x7FFFFFFF
    }
}

/**
 * The icon file path is DOWNLOAD_ICON_PATH/<pkgName>_<versionCode>.jpg. For example, package a.b
 * at version 3 gives ".../a.b_3.jpg".
 */
fun DownloadItem.toNubiaLauncherIconInfo(): LauncherIconInfo {
    val iconPath = DownloadConstant.DOWNLOAD_ICON_PATH + File.separator +
            pkgName + "_" + versionCode + ".jpg"

    val appId = NubiaAdaptation.getAppId(this)

    // Normal, pending and started map to connect. Downloading and download-complete map to
    // downloading. Installing and install-continue map to installation. Every other status,
    // including failed or paused states, is shown as pause.
    val state = when (status) {
        DownloadStatus.STATUS_DOWNLOAD_NORMAL, DownloadStatus.STATUS_DOWNLOAD_PENDING, DownloadStatus.STATUS_DOWNLOAD_STARTED -> {
            "STATUS_CONNECT"
        }
        DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING, DownloadStatus.STATUS_DOWNLOAD_COMPLETE -> {
            "STATUS_DOWNLOADING"
        }
        DownloadStatus.STATUS_INSTALLING, DownloadStatus.STATUS_INSTALL_CONTINUE -> {
            "STATUS_IN_INSTALLTION"
        }
        else -> {
            "STATUS_PAUSE"
        }
    }

    // The id is left null so the provider row gets no id from the item. mission_id and app_id both
    // hold the same hashed package key, and type is always 1. appName and pkgName must be non-null
    // here, or the !! operators throw.
    return LauncherIconInfo(
        null,
        appId,
        appId,
        appName!!,
        pkgName!!,
        progress,
        NubiaAdaptation.getByteArray(iconPath),
        1,
        state
    )
}
