/*
 * Records the OkHttp calls made for each download in a DAO-backed table and later sends them as
 * one batch report. onStartDownload first stores a base row for a download URL. appendCallInfo
 * then reads the call's details from callMap, keyed by the call's string form, and writes a
 * per-call row, but only once a base row for that URL and file name exists. reportBatch reads
 * every row for a URL, builds a report from the rows with a non-blank callUrl, and sends it
 * through reportBeacon. delete, deleteAsync and logUrl read or remove the same rows.
 */
package com.tencent.southpole.common.model.okhttp

import com.google.gson.Gson
import com.tencent.southpole.common.model.download.HalleyDownloadCallInfoDataBase
import com.tencent.southpole.common.model.download.bean.HalleyCallInfo
import com.tencent.southpole.common.model.download.bean.HalleyCallInfoDao
import com.tencent.southpole.common.report.reportBeacon
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.log.Log
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call

object HalleyReportHelper {

    private val halleyDao: HalleyCallInfoDao =
        HalleyDownloadCallInfoDataBase.getInstance(BaseApplication.getApplication())
            .halleyCallInfoDao()

    /**
     * Keyed by call.toString(), the same key appendCallInfo uses both to look up a call and to
     * store it as callMd5. A ConcurrentHashMap lets several threads read and write it at once.
     */
    val callMap: MutableMap<String, OkHttpCallInfo> = ConcurrentHashMap()

    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.CHINA)

    const val TAG = "HalleyReportHelper"

    /**
     * Runs its DAO queries on the caller's thread. It does nothing when callMap has no entry for
     * this call, or when no base row exists for the URL and file name.
     */
    fun appendCallInfo(call: Call?) {
        callMap[call.toString()]?.also { okHttpCallInfo ->
            val url = okHttpCallInfo.url
            val fileName = URL(url).path.split("/").last()
            val list = halleyDao.findInfo(url, fileName)
            if (!list.isNullOrEmpty()) {
                // The first matching row supplies the package, version, download URL and download
                // time that every call row copies.
                val info = list.first()
                // 以call.toString()判断是否已存在
                val callInfo = halleyDao.findInfo(url, fileName, call.toString())
                    ?: HalleyCallInfo(
                        0,
                        packageName = info.packageName,
                        versionCode = info.versionCode,
                        downloadUrl = info.downloadUrl,
                        fileName = info.fileName,
                        downloadTime = info.downloadTime,
                        callMd5 = call.toString(),
                        callStartTime = okHttpCallInfo.startTime,
                        callEndTime = okHttpCallInfo.endTime,
                        callUrl = okHttpCallInfo.url,
                        callHost = okHttpCallInfo.host,
                        callRedirectUrl = okHttpCallInfo.redirectUrl,
                        callRange = okHttpCallInfo.range,
                        callByteCount = okHttpCallInfo.byteCount,
                        ip = okHttpCallInfo.ip
                    )
                // These fields are overwritten even when the row already exists. A second append
                // for the same call therefore refreshes that row instead of adding a duplicate.
                callInfo.also {
                    it.callStartTime = okHttpCallInfo.startTime
                    it.callEndTime = okHttpCallInfo.endTime
                    it.callUrl = okHttpCallInfo.url
                    it.callHost = okHttpCallInfo.host
                    it.callRedirectUrl = okHttpCallInfo.redirectUrl
                    it.callRange = okHttpCallInfo.range
                    it.callByteCount = okHttpCallInfo.byteCount
                    it.ip = okHttpCallInfo.ip
                }
                halleyDao.insertOrUpdate(callInfo)
            }
        }
    }

    fun onStartDownload(packageName: String, versionCode: Int, url: String) {
        Log.d(TAG, "onStartDownload $url")
        // Runs on the IO dispatcher, so the row may not be stored yet when this method returns.
        // Appends that run before it finish find no base row and are skipped.
        GlobalScope.launch(Dispatchers.IO) {
            val list = halleyDao.findInfo(url)
            // Inserts only when no row exists for the URL. A restarted download keeps its first
            // downloadTime and the call rows it already has.
            if (list.isNullOrEmpty()) {
                // 开始下载时，使用当前毫秒时间戳作为下载时间
                halleyDao.insertOrUpdate(
                    HalleyCallInfo(
                        0,
                        packageName = packageName,
                        versionCode = versionCode,
                        downloadUrl = url,
                        fileName = URL(url).path.split("/").last(),
                        downloadTime = System.currentTimeMillis()
                    )
                )
            }
        }
    }

    fun reportBatch(
        url: String,
        errorCode: Int,
        clear: Boolean,
        md5Error: Boolean,
        md5: String? = null,
        fakeUrl: String? = null
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            Log.d(
                TAG,
                "reportBatch halleyCallInfo for $url, clear = $clear, md5Error = $md5Error, errorCode = $errorCode, md5 = $md5, fakeUrl = $fakeUrl"
            )
            val list = halleyDao.findInfo(url)
            if (!list.isNullOrEmpty()) {
                // The filter only shapes the report. Rows with a blank callUrl are still deleted
                // below when clear is true, because the delete uses the unfiltered list.
                val halleyReportBatch =
                    HalleyCallInfoInOne.toHalleyReportItem(url, errorCode, list.filter {
                        // 过滤掉callUrl为空的记录
                        it.callUrl.isNotBlank()
                    })
                // md5Error chooses the MD5-failure form of the report, built from md5 and fakeUrl.
                // If either report form comes back null, nothing is sent.
                if (md5Error) {
                    val halleyReportBatchMd5 =
                        halleyReportBatch?.toMd5ErrorReport(md5, fakeUrl)
                    Log.d(
                        TAG, "halleyReportBatchMd5 ${Gson().toJson(halleyReportBatchMd5)}"
                    )
                    if (halleyReportBatchMd5 != null) {
                        halleyReportBatchMd5.reportBeacon()
                    }
                } else {
                    Log.d(
                        TAG,
                        "halleyReportBatch ${Gson().toJson(halleyReportBatch)}"
                    )
                    if (halleyReportBatch != null) {
                        halleyReportBatch.reportBeacon()
                    }
                }
                // Deletion does not depend on whether a report was built or sent.
                if (clear) {
                    halleyDao.delete(*list.toTypedArray())
                }
            }
        }
    }

    /**
     * Blocks the caller with DAO work, unlike deleteAsync, which does the same lookup and delete
     * on the IO dispatcher.
     */
    fun delete(url: String) {
        Log.d(TAG, "delete $url")
        halleyDao.findInfo(url)?.also {
            halleyDao.delete(*it.toTypedArray())
        }
    }

    fun deleteAsync(url: String) {
        GlobalScope.launch(Dispatchers.IO) {
            Log.d(TAG, "deleteAsync $url")
            halleyDao.findInfo(url)?.also {
                halleyDao.delete(*it.toTypedArray())
            }
        }
    }

    /**
     * Rebuilds a HalleyDownloadInfo only to log it. The download-level fields come from the first
     * row that has a call URL.
     */
    fun logUrl(url: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val list = halleyDao.findInfo(url)?.filter {
                it.callUrl.isNotBlank()
            }
            val downloadInfo = if (!list.isNullOrEmpty()) {
                HalleyDownloadInfo().let {
                    it.baseUrl = list.first().downloadUrl
                    it.versionCode = list.first().versionCode
                    it.packageName = list.first().packageName
                    it.fileName = list.first().fileName
                    it.startTime = list.first().downloadTime
                    val callInfos = mutableMapOf<String, OkHttpCallInfo>()
                    list.forEach { halleyCallInfo ->
                        val callMd5 = halleyCallInfo.callMd5
                        val value = OkHttpCallInfo().also {
                            it.startTime = halleyCallInfo.callStartTime
                            it.endTime = halleyCallInfo.callEndTime
                            it.url = halleyCallInfo.callUrl
                            it.host = halleyCallInfo.callHost
                            it.ip = halleyCallInfo.ip
                            it.redirectUrl = halleyCallInfo.callRedirectUrl
                            it.range = halleyCallInfo.callRange
                            it.byteCount = halleyCallInfo.callByteCount
                        }
                        // Entries are keyed by callMd5, so rows that share one keep only the last
                        // row's values.
                        callInfos[callMd5] = value
                    }
                    it.callInfos = callInfos
                    it
                }
            } else {
                null
            }
            // Logs "null" when no row with a call URL exists.
            Log.d(TAG, "$downloadInfo")
        }
    }
}
