/*
 * Collects app report items from several entry points and sends them to the store service in
 * batches, one batch per report type. Each entry point stamps hostVersionCode, wraps the item in
 * AppReportItemWrap and enqueues it into schedulerQueue on a computation thread. The queue's
 * customImpl groups each list it receives by type and builds one ReportYYBReq per type. doReport
 * sends a request with retries. When the device is offline, either before sending or after the
 * last failure, doReportWaitNetwork holds the request until a network-connect event arrives.
 */
package com.tencent.southpole.common.report

import android.annotation.SuppressLint
import android.content.Context
import com.tencent.southpole.common.model.api.ApiEmptyResponse
import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.extentions.observeOnce
import com.tencent.southpole.common.model.vo.AppInfo
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.SchedulerQueue
import com.tencent.southpole.common.utils.log.Log
import com.zero.eventtrigger.event.BaseEventKey
import com.zero.eventtrigger.event.EventType
import com.zero.eventtrigger.triggers.BaseBehavior
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jce.southpole.AppReportItem
import jce.southpole.ReportYYBReq

class ReportManager private constructor() {

    /**
     * INSTANCE is created on first access to SINGLE, so the singleton is built lazily and reached
     * through instance or getInstance().
     */
    private object SINGLE {
        val INSTANCE = ReportManager()
    }

    private val schedulerQueue =
        object : SchedulerQueue<AppReportItemWrap>(5000L, true) {

            override fun customImpl(list: List<AppReportItemWrap>) {

                // LinkedHashMap keeps types in first-seen order. For [click A, exposure B, click
                // C] it yields {2: [A, C], 1: [B]}, so the click request with A and C is built and
                // sent before the exposure request.
                val groups: MutableMap<Int, MutableList<AppReportItemWrap>> = LinkedHashMap()
                list.forEach {
                    val key = it.reportType
                    var group = groups[key]
                    if (group == null) {
                        group = mutableListOf()
                        groups[key] = group
                    }
                    group.add(it)
                }

                groups.forEach {
                    // Each group gets its own timestamp, which only serves as a batch id in the
                    // log lines of doReport and its callbacks.
                    val time = System.currentTimeMillis()
                    val req = ReportYYBReq()

                    req.itemList = ArrayList(it.value.map { item -> item.item })
                    req.reportType = it.key

                    val ty = typeToString(req.reportType)
                    req.itemList.forEach { item ->
                        Log.v(
                            TAG,
                            "report item $ty $time " +
                                    "pkg = ${item.pkgName} , appId = ${item.appId} , apkId = ${item.apkId} , clickType = ${item.clickType} context = ${item.rc} , extra = ${item.extra}"
                        )
                    }

                    // Connectivity is checked once per group; an offline group is not attempted
                    // and goes straight to waiting.
                    if (NetworkUtils.isConnected()) {
                        doReport(req, ty, time)
                    } else {
                        Log.w(TAG, "report batch wait network $ty $time , size ${req.itemList.size}")
                        doReportWaitNetwork(req, ty, time)
                    }
                }
            }
        }

    /**
     * Each deferred request registers its own BaseBehavior for NETWORK_CONNECT. On trigger, the
     * behavior sends that request once and then unregisters itself, so a deferred batch is resent
     * on a single connect event only.
     */
    fun doReportWaitNetwork(req: ReportYYBReq, ty: String, reportBatch: Long) {

        object : BaseBehavior() {
            override fun onTrigger(context: Context?, key: BaseEventKey?) {
                doReport(req, ty, reportBatch)
                unregisterEvent(EventType.NETWORK_CONNECT)
            }
        }.registerEvent(EventType.NETWORK_CONNECT)
    }

    fun doReport(req: ReportYYBReq, ty: String, reportBatch: Long) {

        Log.v(TAG, "report batch start $ty $reportBatch, size ${req.itemList.size}")

        val appStoreService = ApiRepository.appStoreService
        // Turns the callback result of observeOnce into an Observable. Success emits the body (an
        // empty string when it is null) and completes. An error fails with the given throwable, or
        // with one built from errorMessage. An empty response completes with no value.
        Observable.create<String> { emitter ->
            appStoreService.report(req).observeOnce {
                when (it) {
                    is ApiSuccessResponse -> {
                        emitter.onNext(it.body ?: "")
                        emitter.onComplete()
                    }
                    is ApiErrorResponse -> {
                        emitter.onError(it.error ?: Throwable(it.errorMessage))
                    }
                    is ApiEmptyResponse -> {
                        emitter.onComplete()
                    }
                }
            }
        }.retry(3)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(io.reactivex.schedulers.Schedulers.computation())
            .subscribe({
                Log.v(TAG, "report batch onSuccess $ty $reportBatch  $it")
            }, { e ->
                Log.d(TAG, "report batch onError $ty $reportBatch $e")
                // Once the retries fail, the batch is deferred only when the device is offline; an
                // error while connected is logged and the batch is dropped.
                if (!NetworkUtils.isConnected()) {
                    Log.w(TAG, "report batch wait network $ty $reportBatch , size ${req.itemList.size}")
                    doReportWaitNetwork(req, ty, reportBatch)
                }
            })
    }

    /**
     * Builds a download-click report with clickType 900, the app identifiers from mAppInfo, and
     * extra holding source, cardId, position and cardPos; a null mAppInfo reports nothing.
     */
    fun reportClickDownload(mAppInfo: AppInfo?) {
        if (mAppInfo != null) {
            val reportItem = AppReportItem()
            reportItem.clickType = 900
            reportItem.rc = mAppInfo.rc
            reportItem.channelId = mAppInfo.channelId
            reportItem.pkgName = mAppInfo.pkgName
            reportItem.appId = mAppInfo.appId
            reportItem.apkId = mAppInfo.apkId
            reportItem.versionCode = mAppInfo.versionCode
            reportItem.hostVersionCode = 3062136

            val extra = HashMap<String, String?>()
            // The templates turn null fields into the text "null", so a missing source is sent as
            // "null" rather than being left out.
            extra["source"] = "${mAppInfo.source}"
            extra["cardId"] = "${mAppInfo.cardId}"
            extra["position"] = "${mAppInfo.position}"
            extra["cardPos"] = "${mAppInfo.cardPos}"
            reportItem.extra = GsonUtils.spGson.toJson(extra)

            Log.d(
                "ReportManager",
                "ReportManager click download pkg = ${reportItem.pkgName} , appId = ${reportItem.appId} , apkId = ${reportItem.apkId}"
            )
            addReportItem(REPORT_TYPE_CLICK, reportItem)
        }
    }

    fun addReportItem(type: Int, item: AppReportItem?) {
        if (item != null) {
            // Stamping, logging and enqueuing run on a computation thread; the empty subscriber
            // only starts the work, and no value is ever emitted.
            Observable.create<String> { emitter ->
                item.hostVersionCode = 3062136
                Log.v(
                    TAG,
                    "enqueueReportItem ${typeToString(type)} ${item.pkgName}, " +
                            "clickType = ${item.clickType}"
                )
                schedulerQueue.enqueue(AppReportItemWrap(type, item))
            }.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {}
        }
    }

    fun addExposureReportItem(items: List<AppReportItem>) {
        Observable.create<String> { emitter ->
            val wrapList = ArrayList<AppReportItemWrap>()
            items.forEach { item ->
                if (item == null) {
                    return@forEach
                }
                item.hostVersionCode = 3062136
                Log.v(
                    TAG,
                    "addExposureReportItem ${item.pkgName}, clickType = ${item.clickType}"
                )
                wrapList.add(AppReportItemWrap(REPORT_TYPE_EXPOSURE, item))
            }
            // The wraps are enqueued in one call; an empty items list still enqueues an empty
            // list.
            schedulerQueue.enqueue(wrapList)
        }.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {}
    }

    @SuppressLint("CheckResult")
    fun addReportItem(
        type: Int,
        appId: String,
        pkgName: String,
        channelId: String,
        rc: String,
        apkId: String,
        source: String,
        versionCode: Int,
        cardId: String?
    ) {

        // Builds a fresh item from the raw fields; extra holds only source and cardId, serialized
        // by spGson.
        Observable.create<String> { emitter ->
            Log.d("ReportManager11", "pkgName = $pkgName rc = $rc")
            val item = AppReportItem()
            item.appId = appId
            item.pkgName = pkgName
            item.channelId = channelId
            item.rc = rc
            item.apkId = apkId
            item.versionCode = versionCode
            item.hostVersionCode = 3062136

            val extra = mapOf(
                Pair("source", source),
                Pair("cardId", cardId)
            )

            item.extra = GsonUtils.spGson.toJson(extra)

            // Only click reports set clickType (200); other types keep the item's default.
            if (type == REPORT_TYPE_CLICK) {
                item.clickType = 200
            }

            schedulerQueue.enqueue(AppReportItemWrap(type, item))
        }.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {}
    }

    /**
     * Chinese labels for the four report types, used only in log lines; any other value maps to
     * the "invalid" label.
     */
    fun typeToString(type: Int) = when (type) {
        REPORT_TYPE_CLICK -> "点击"
        REPORT_TYPE_EXPOSURE -> "曝光"
        REPORT_TYPE_DOWNLOAD -> "下载"
        REPORT_TYPE_SETUP -> "安装"
        else -> "无效"
    }

    companion object {
        val TAG = "StoreReportManager"
        const val REPORT_TYPE_CLICK = 2
        const val REPORT_TYPE_EXPOSURE = 1
        const val REPORT_TYPE_DOWNLOAD = 3
        const val REPORT_TYPE_SETUP = 4

        @JvmStatic
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance
            get() = SINGLE.INSTANCE
    }
}
