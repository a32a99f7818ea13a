/*
 * Serves pre-downloaded resource files and their progress records to other apps through the
 * ContentProvider interface. query either answers a support flag or looks up records by file name
 * and/or md5 in the download database. createMatrixCursor turns those records into rows, mapping
 * stored statuses to four states and building a content URI for each file. openFile strips any
 * ".temp" suffix from the requested name, finds the stored directory for it and opens the file
 * read-only. delete removes files by name, or every directory recorded for the calling package.
 * All database access runs inside runBlocking on Dispatchers.IO, so each call blocks its caller's
 * thread until the lookup finishes.
 */
package com.tencent.southpole.common.model.predownload.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.tencent.southpole.common.model.download.DownloadDataBase
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.model.predownload.PreDownloadUtils
import com.tencent.southpole.common.model.predownload.bean.PreDownloadItem
import com.tencent.southpole.common.utils.log.Log
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class PreDownloadProvider : ContentProvider() {

    companion object {
        private const val TAG = "TGPA:PreDownloadProvider"

        /**
         * Query parameter names: "query" selects the operation, which must be "support" or "list",
         * and "filename" and "md5" narrow a list lookup.
         */
        private const val QUERY_KEY = "query"
        private const val QUERY_SUPPORT = "support"
        private const val QUERY_FILE_LIST = "list"
        private const val QUERY_FILE_NAME = "filename"
        private const val QUERY_FILE_MD5 = "md5"

        /**
         * Delete parameters: finished=true deletes everything recorded for the calling package;
         * otherwise each repeated "file" parameter names one file to delete.
         */
        private const val DELETE_FINISHED_FILE = "finished"
        private const val DELETE_FILES = "file"

        private const val DOWNLOAD_URI_PATH = "/res_task"
        /**
         * Suffix carried by files still being downloaded; it is added to file URIs for unfinished
         * items and stripped again in openFile.
         */
        private const val DOWNLOAD_TEMP_SUFFIX = ".temp"

        /**
         * Values placed in the cursor's "state" column by statusConversion.
         */
        private const val PREDOWNLOAD_STATE_NONE = 0  // 未知状态
        private const val PREDOWNLOAD_STATE_DOWNLOADING = 1  // 下载中
        private const val PREDOWNLOAD_STATE_COMPLETE = 2  // 下载完成
        private const val PREDOWNLOAD_STATE_DELETED = 3  // 已删除

        /**
         * Base of every fileUri value handed out, so openFile receives paths under this authority.
         */
        private const val AUTHORITY = "com.tencent.southpole.appstore.GameResourceProvider"
        private const val CONTENT_URI_BASE = "content://$AUTHORITY"
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        val value = uri.getQueryParameter(QUERY_KEY)
        val path = uri.path
        Log.d(TAG, "enter pre download query=$uri")
        // The path is only logged; dispatch below depends solely on the "query" parameter, so
        // every path is served the same way.
        if (path == DOWNLOAD_URI_PATH) {
            Log.d(TAG, "query value=$value")
        } else {
            Log.d(TAG, "donot use res_task $path")
        }
        // Returns a one-column, one-row cursor holding 1 when the pre-download Wi-Fi switch is on
        // and 0 otherwise.
        if (value == QUERY_SUPPORT) {
            val support = MatrixCursor(arrayOf(QUERY_SUPPORT))
            if (PreDownloadUtils.getPreDownloadWifiSwitchOn()) {
                support.newRow().add(QUERY_SUPPORT, 1)
            } else {
                support.newRow().add(QUERY_SUPPORT, 0)
            }
            Log.d(TAG, "query support=$support")
            return support
        } else if (value == QUERY_FILE_LIST) {
            Log.d(TAG, "query QUERY_FILE_LIST")
            val md5 = uri.getQueryParameter(QUERY_FILE_MD5)
            val file = uri.getQueryParameter(QUERY_FILE_NAME)
            Log.d(TAG, "query md5=$md5 file=$file")
            // Lookups are tried in order: file name and md5 together, then md5 alone, then name
            // alone, and the first that applies returns its cursor. Each passes 19 as the state
            // argument to the DAO. With neither parameter present the branch falls through and
            // null is returned.
            if (!md5.isNullOrEmpty() && !file.isNullOrEmpty()) {
                var queryList = emptyList<PreDownloadItem>()
                // runBlocking holds the calling thread until the IO-dispatched read completes, so
                // queryList is filled before the cursor is built.
                runBlocking(Dispatchers.IO) {
                    queryList =
                        DownloadDataBase.getInstance(context).preDownloadDao.getPreDownloadInfoByFileInfoAndState(
                            file,
                            md5,
                            19
                        )
                }
                return createMatrixCursor(queryList)
            }
            if (!md5.isNullOrEmpty()) {
                Log.d(TAG, "enter query md5=$md5 ")
                var queryList = emptyList<PreDownloadItem>()
                runBlocking(Dispatchers.IO) {
                    queryList =
                        DownloadDataBase.getInstance(context).preDownloadDao.getPreDownloadInfoByFileMd5AndState(
                            md5,
                            19
                        )
                }
                Log.d(TAG, "enter query md5=$queryList")
                return createMatrixCursor(queryList)
            }
            if (!file.isNullOrEmpty()) {
                var queryList = emptyList<PreDownloadItem>()
                runBlocking(Dispatchers.IO) {
                    queryList =
                        DownloadDataBase.getInstance(context).preDownloadDao.getPreDownloadInfoByFileNameAndState(
                            file,
                            19
                        )
                }
                return createMatrixCursor(queryList)
            }
        } else {
            Log.d(TAG, "donot find value=$value")
        }

        // Null covers an unknown "query" value and a "list" request without filename or md5.
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    /**
     * The returned count is always 0, whatever was removed.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val deleteValue = uri.getQueryParameter(DELETE_FINISHED_FILE)
        Log.d(TAG, "deleteValue = $deleteValue")
        // An absent or empty "finished" value switches to the repeated "file" parameters; any
        // value other than "true" deletes nothing.
        if (deleteValue.isNullOrEmpty()) {
            val deleteList = uri.getQueryParameters(DELETE_FILES)
            if (deleteList.size > 0) {
                Log.d(TAG, "delete list files=${deleteList.size}")
                deleteFileList(deleteList)
            }
        } else if (deleteValue == "true") {
            // callingPackage names the app making this call, so finished=true only reaches
            // directories recorded for that caller.
            val packageName = this.callingPackage
            if (packageName.isNullOrEmpty()) {
                Log.e(TAG, "pkg name is null")
            } else {
                deleteAllFilesByPackage(packageName)
            }
        }

        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return 0
    }


    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        // substring(1) drops the leading slash, so a path of /game.pak.temp yields
        // "game.pak.temp", which removeSuffix turns into "game.pak".
        val resName = uri.path?.substring(1)
        Log.d(TAG, "resName=$resName")
        val temp = removeSuffix(resName, DOWNLOAD_TEMP_SUFFIX)
        Log.d(TAG, "removeSuffix resName=$temp")
        var queryList = emptyList<PreDownloadItem>()
        runBlocking(Dispatchers.IO) {
            queryList =
                DownloadDataBase.getInstance(context).preDownloadDao.getPreDownloadInfoByFileName(
                    temp!!
                )
        }
        // No matching record gives FileNotFoundException; otherwise only the first record's
        // directory is used.
        if (queryList.isEmpty()) throw FileNotFoundException(temp)
        val path = queryList[0].path
        Log.d(TAG, "path=$path")
        // The opened name never carries the ".temp" suffix, and the file is opened read-only
        // whatever mode was requested.
        return ParcelFileDescriptor.open(
            File(
                path,
                temp
            ), ParcelFileDescriptor.MODE_READ_ONLY
        )
    }

    override fun onCreate(): Boolean {
        return false
    }

    /**
     * Builds one row per record; an empty list gives a cursor with the six columns and no rows.
     */
    private fun createMatrixCursor(preDownloadList: List<PreDownloadItem>): Cursor {
        val values = arrayOf("fileName", "md5", "fileLength", "state", "currentLength", "fileUri")
        val cursor = MatrixCursor(values)
        for (pre in preDownloadList) {
            val state = statusConversion(pre.status)
            // Finished items report the stored currentLength, while every other state measures the
            // on-disk ".temp" file, so 40960 bytes written so far yields a currentLength of 40960.
            val currentLength =
                if (state == PREDOWNLOAD_STATE_COMPLETE) {
                    pre.currentLength
                } else {
                    getTempFileLength(pre.path, pre.resName)
                }
            // fileUri gets the ".temp" suffix unless the state is complete, matching the name
            // still on disk.
            cursor.newRow()
                .add("fileName", pre.resName)
                .add("md5", pre.resMd5)
                .add("fileLength", pre.totalLength)
                .add("state", state)
                .add(
                    "currentLength",
                    currentLength
                )
                .add("fileUri", getFileUri(pre.resName, (state == PREDOWNLOAD_STATE_COMPLETE)))
            Log.d(
                TAG,
                "cursor=${pre.resName} md5=${pre.resMd5} fileLen=${pre.totalLength} status=${pre.status} state=$state curlen=${pre.currentLength}"
            )

        }
        return cursor

    }


    /**
     * Strips the suffix once when present; a null argument returns str unchanged, and "a.temp"
     * with ".temp" gives "a".
     */
    private fun removeSuffix(str: String?, suffix: String?): String? {
        var str = str
        if (str != null && suffix != null) {
            if (str.endsWith(suffix)) {
                str = str.substring(0, str.length - suffix.length)
            }
        }
        return str
    }

    /**
     * Removes the whole directory in each matching record's path, including everything inside it,
     * not just the single resource file.
     */
    private fun deleteAllFilesByPackage(packageName: String?) {
        Log.d(TAG, "deleteAllFilesByPackage=$packageName")
        var pkgList = emptyList<PreDownloadItem>()
        runBlocking(Dispatchers.IO) {
            pkgList = DownloadDataBase.getInstance(context).preDownloadDao
                .getPreDownloadInfoByPackageAndState(
                    packageName,
                    19
                )
            for (preDownl in pkgList) {
                Log.d(TAG, "deleteAllFilesByPackage path=${preDownl.path}")
                deleteDirectory(preDownl.path)
            }
        }
    }

    /**
     * Each name gets its own blocking database read. For every matching record, only path +
     * separator + resName is deleted, not its ".temp" partner.
     */
    private fun deleteFileList(fileList: List<String>) {
        for (fileName in fileList) {

            var preDownloadList = emptyList<PreDownloadItem>()
            runBlocking(Dispatchers.IO) {
                preDownloadList =
                    DownloadDataBase.getInstance(context).preDownloadDao.getPreDownloadInfoByFileNameAndState(
                        fileName,
                        19
                    )
                for (preDownl in preDownloadList) {
                    deleteFile(preDownl.path + File.separator + preDownl.resName)
                }
            }
        }
    }

    /**
     * A null path or an already absent file returns true, so a missing file does not count as a
     * failure; otherwise the result of File.delete is returned.
     */
    fun deleteFile(filePath: String?): Boolean {
        if (filePath != null) {
            val file = File(filePath)
            if (file.exists()) {
                return file.delete()
            }
        }
        return true
    }

    /**
     * Walks depth-first: files are deleted and subdirectories recursed into. The first failure
     * stops the walk and returns false, leaving later entries in place. The directory itself is
     * removed only after its contents are gone.
     */
    fun deleteDirectory(filePath: String?): Boolean {
        var filePath = filePath
        var flag = false
        //如果filePath不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath!!.endsWith(File.separator)) {
            filePath += File.separator
        }
        val dirFile = File(filePath)
        // A missing path, or one naming a plain file, returns false without touching anything.
        if (!dirFile.exists() || !dirFile.isDirectory) {
            Log.d(TAG, "deleteDirectory 删除目录失败: ${filePath}不存在")
            return false
        }
        flag = true
        val files = dirFile.listFiles()
        //遍历删除文件夹下的所有文件(包括子目录)
        for (i in files!!.indices) {
            if (files[i].isFile) { //删除子文件
                flag = deleteFile(files[i].absolutePath)
                if (!flag) break
            } else if (files[i].isDirectory) { //删除子目录
                flag = deleteDirectory(files[i].absolutePath)
                if (!flag) break
            }
        }
        if (!flag) {
            Log.d(TAG, "deleteDiretory 删除目录失败")
            return false
        }
        //删除当前空目录
        if (dirFile.delete()) {
            Log.d(TAG, "deleteDirectory 删除目录" + filePath + "成功！")
            return true
        }
        return false
    }

    /**
     * 返回 path 下 fileName.temp 文件的长度，文件不存在时为 0
     */
    private fun getTempFileLength(path: String?, fileName: String?): Long {
        var curLength = 0L
        try {
           curLength = File(path, fileName + DOWNLOAD_TEMP_SUFFIX).length()
            Log.d(TAG,"getTempFileLength=$curLength")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return curLength
    }

    private fun getFileUri(fileName: String?, isDownloaded: Boolean): String {
        var fileUri =
            CONTENT_URI_BASE + File.separator + fileName + if (isDownloaded) "" else DOWNLOAD_TEMP_SUFFIX
        Log.d(TAG, "fileUri=$fileUri")
        return fileUri
    }


    /**
     * 将下载任务的状态码映射为返回给调用方的 0, 1, 2, 3 四种状态：
     * 未知、下载中、下载完成、已删除
     */
    private fun statusConversion(state: Int): Int {
        // Every status not listed here, including unknown codes, reports PREDOWNLOAD_STATE_NONE.
        when (state) {
            DownloadStatus.STATUS_DOWNLOAD_STARTED,
            DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING,
            DownloadStatus.STATUS_DOWNLOAD_PAUSED,
            -> {
                return PREDOWNLOAD_STATE_DOWNLOADING
            }
            DownloadStatus.STATUS_DOWNLOAD_COMPLETE,
            DownloadStatus.STATUS_DOWNLOAD_FAILED -> {
                return PREDOWNLOAD_STATE_COMPLETE
            }

            DownloadStatus.STATUS_DOWNLOAD_DELETED -> {
                return PREDOWNLOAD_STATE_DELETED
            }
            else -> {
                return PREDOWNLOAD_STATE_NONE
            }
        }
    }
}
