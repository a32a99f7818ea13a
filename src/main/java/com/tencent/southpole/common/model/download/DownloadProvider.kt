/*
 * Shares download records with other apps and takes launcher commands. Queries go through a
 * UriMatcher: the "apk" path returns a cursor filtered by the selection string, and "apks" returns
 * all rows. Both come from the DataBaseManager DAO that onCreate initialises. Insert and delete
 * change nothing, and update only sends a change notification. call() sends start, pause, delete
 * and download to DownloadManager or DownloadRepository and answers with a Bundle.
 */
package com.tencent.southpole.common.model.download

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import com.tencent.southpole.common.model.install.AutoDownloadList
import com.tencent.southpole.common.model.repositories.DownloadRepository
import com.tencent.southpole.common.model.vo.AppInfo
import com.tencent.southpole.common.model.vo.GoodsInfo
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.log.Log

class DownloadProvider : ContentProvider() {
    /**
     * Set in onCreate; update depends on it being present.
     */
    private var mContentResolver: ContentResolver? = null

    companion object {
        val TAG = DownloadProvider::class.java.name
        private val IDOWNLOAD_PKG = 0
        private val IDOWNLOAD_PKGS = 1
        private val AUTHORITY = "com.tencent.southpole.common.model.download.DownloadProvider"
        /**
         * Filled once in the companion init, so both paths are registered before any instance
         * handles a URI.
         */
        private val mUriMatcher = UriMatcher(UriMatcher.NO_MATCH)

        private val mProjectionMap = HashMap<String, String>()

        private val PATH_PKG = "apk" // 应用信息表
        private val PATH_APKS = "apks" // 应用信息表

        init {
            mUriMatcher.addURI(AUTHORITY, PATH_PKG, IDOWNLOAD_PKG)
            mUriMatcher.addURI(AUTHORITY, PATH_APKS, IDOWNLOAD_PKGS)
            mProjectionMap["_id"] = "_id"
            mProjectionMap["_pkgname"] = "_pkgname"
            mProjectionMap["_appid"] = "_appid"
            mProjectionMap["_apkname"] = "_apkname"
            mProjectionMap["_path"] = "_path"
            mProjectionMap["_progress"] = "_progress"
            mProjectionMap["_url"] = "_url"
        }
    }


    override fun onCreate(): Boolean {
        val context = context!!
        mContentResolver = context.contentResolver
        // The DAO used by query and the managers is only ready after this init, so it must run
        // here, before any request arrives.
        DataBaseManager.getInstance().init(context)
        return true
    }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?,
        selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor? {
        var cursor: Cursor? = null
        val match = mUriMatcher.match(uri)
        when (match) {
            // Only the selection string is passed on; projection, selectionArgs and sortOrder are
            // not used.
            IDOWNLOAD_PKG -> cursor =
                DataBaseManager.getInstance().getDownloadItemDao().getPkgCursor(selection)
            IDOWNLOAD_PKGS -> cursor = DataBaseManager.getInstance().getDownloadItemDao().allCursor
            else -> {
            }
        }
        // An unmatched URI leaves the cursor null, and null is returned.
        Log.v(TAG, "query " + uri + ", cursor " + cursor?.count)
        return cursor
    }

    override fun getType(uri: Uri): String? {
        val match = mUriMatcher.match(uri)
        when (match) {
            // Unknown URIs give a null type.
            IDOWNLOAD_PKG -> return "vnd.android.cursor.dir/apk"
            IDOWNLOAD_PKGS -> return "vnd.android.cursor.dir/apks"
            else -> return null
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(
        uri: Uri, selection: String?,
        selectionArgs: Array<String>?
    ): Int {

        return -1
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        Log.d(TAG, "trigger update $selection")
        // Values are not stored; observers of the URI are only notified, and -1 is returned.
        mContentResolver!!.notifyChange(uri, null)
        return -1
    }

    /**
     * 分发call方法
     * @param method 方法 start:开始下载 pause:停止下载 download:点击下载
     * delete:删除设备选中的应用
     */
    override fun call(method: String, pkgName: String?, extras: Bundle?): Bundle? {
        Log.d(
            TAG,
            "trigger downloadProvider call , method = $method " +
                    ", pkgName = $pkgName callingPackage,$callingPackage , thread = ${Thread.currentThread()}"
        )
        // Every branch returns this Bundle, which stays empty except in the "download" case.
        val bundle = Bundle()
        // An empty method or package name returns early, so the pkgName!! uses below cannot fail.
        if (TextUtils.isEmpty(method) || TextUtils.isEmpty(pkgName)) {
            return bundle
        }

        when (method) {
            "start" -> {
                // Only a caller package accepted by AutoDownloadList may start a download; any
                // other caller is just logged.
                if (AutoDownloadList.canDownloadAuto(callingPackage)) {
                    // Any failure while reading or converting the "appInfo" JSON yields null, and
                    // then nothing is started.
                    val appInfo: AppInfo? = try {
                        val appInfoStr = extras?.getString("appInfo")
                        Log.d(TAG,"appInfo:$appInfoStr")
                        val goodsInfo = GsonUtils.spGson.fromJson(appInfoStr,GoodsInfo::class.java)
                        goodsInfo.toAppInfo()
                    } catch (e: Throwable) {
                        null
                    }
                    appInfo?.let {
                        DownloadManager.getInstance().startDownload(it)
                    }
                } else {
                    Log.e(TAG, "can not downloadAuto")
                }
            }

            "pause" -> {
                handlePause(pkgName!!)
            }

            "delete" -> {
                handleDelete(pkgName!!)
            }

            "download" -> {
                // gotoDetail is the opposite of the resume result. For example, if
                // resumeFromLauncher returns false, gotoDetail is true.
                val isResume = handleDownload(pkgName!!)
                bundle.putBoolean("gotoDetail", !isResume)
            }
            else -> {
            }
        }
        return bundle
    }

    private fun handleDownload(pkgName: String): Boolean {
        val isResume = DownloadManager.getInstance().resumeFromLauncher(pkgName, true)
        Log.d(TAG, "resume download = $isResume")
        return isResume
    }

    private fun handlePause(pkgName: String) {
        DownloadManager.getInstance().stopDownloadFromLauncher(pkgName)
    }

    private fun handleDelete(pkgName: String) {
        DownloadRepository.getInstance().deleteDownloadFromLauncher(pkgName)
    }
}
