/*
 * Keeps an in-memory map of per-package game booking state and broadcasts each change as an
 * OrderEvent on the default EventBus. init() must run first: it observes the booking-list and
 * public-list requests, and only while they are observed do their mapping blocks rebuild the map.
 * Booking and cancel requests in reqBookingGamePack then patch single entries, and reportInstalled
 * sends install reports. When a request fails while the device is offline, a one-shot
 * NETWORK_CONNECT listener repeats it once the network is back.
 */
package com.tencent.southpole.common.model.repositories

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiRepository.appStoreService
import com.tencent.southpole.common.model.api.ApiResponse
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.api.retry
import com.tencent.southpole.common.model.predownload.PreResourceManager
import com.tencent.southpole.common.model.vo.AppInfo
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.TaskExcutor
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.log.Log
import com.zero.eventtrigger.event.BaseEventKey
import com.zero.eventtrigger.event.EventType
import com.zero.eventtrigger.triggers.BaseBehavior

import java.util.concurrent.ConcurrentHashMap

import jce.southpole.BookingGameListData
import jce.southpole.BookingGamePublic
import jce.southpole.BookingGameReq
import jce.southpole.GetAppDetailPageInfoReq
import jce.southpole.InnerAppInfo
import jce.southpole.OperateAppDetail
import jce.southpole.ReportAfterInstallBookingGameReq
import jce.southpole.ReportBookingGameData

import org.greenrobot.eventbus.EventBus

/**
 * Process-wide singleton: the constructor is private and the single instance lives in
 * SingleHolder.
 */
class OrderRepository private constructor() {

    companion object {
        const val TAG = "currentAccount"

        @JvmStatic
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance = SingleHolder.holder
    }

    /**
     * 预约信息
     */
    private val mOrderData = ConcurrentHashMap<String, AppInfo>()
    /**
     * Rebuilt on each successful public-list response and holds only apps whose betaSubStatus is
     * 0.
     */
    private val publicData = ConcurrentHashMap<String, AppInfo>()

    /**
     * Call once at startup; until then mOrderData stays empty.
     */
    fun init() {
        observeModel()
    }

    /**
     * A cached entry wins. Otherwise the caller's own object is changed to bookStatus 0 and
     * returned, so the caller gets a reset copy of its own instance back, not a new one.
     */
    fun getOrderData(info: AppInfo): AppInfo {
        Log.v(TAG, "getOrderData for ${info.pkgName}")
        if (mOrderData[info.pkgName] == null) {
            info.bookStatus = 0
            return info
        } else {
            return mOrderData[info.pkgName]!!
        }
    }

    /**
     * Returns false for a null or empty name, or for a package that is not in the map.
     */
    fun isAlreadyOrderGamePublic(pkgName: String?): Boolean {
        return !pkgName.isNullOrEmpty() && mOrderData[pkgName]?.isBookingDownStatus ?: false
    }

    private fun getData(packageName: String): AppInfo? {
        return mOrderData[packageName]
    }

    /**
     * Each call observes a fresh LiveData forever. On success it writes status, betaStatus and
     * isBeta into the map, posts an OrderEvent, updates the cached detail page and polls order
     * resources. Error codes pick one of four toast or handling paths.
     */
    @Suppress("UNCHECKED_CAST")
    fun reqBookingGamePack(activity: Activity,packageName: String, rc: String?, status: Int, betaStatus: Int, isBeta: Int,
                           showSucceedToast: Boolean? = false) {
        Log.d("order1", "packageName = $packageName rc = $rc status = $status betaStatus = $betaStatus")
        ApiRepository.appStoreService.bookingGame(BookingGameReq(packageName, status)).observeForever {
            Log.d("order1", "resp = $it")
            when (it) {
                is ApiSuccessResponse -> {
                    Log.d("order1", "code = ")
                    val info = getData(packageName)
                    Log.d("order1", "info = $info")
                    // A package not seen before still enters the map, as a placeholder whose name
                    // is empty.
                    val appInfo = info ?: AppInfo(name = "", pkgName = packageName)
                    appInfo.bookStatus = status
                    appInfo.betaSubStatus = betaStatus
                    appInfo.isBeta = isBeta
                    mOrderData[packageName] = appInfo
                    // The false flag marks a single-entry update; notifyAllEvent posts true for
                    // every entry.
                    EventBus.getDefault().post(OrderEvent(appInfo, false))
                    if (showSucceedToast == true) {
                        // A status of 0 is read as a cancellation; any other value as a booking.
                        val tipsToast = if (status == 0) "游戏预约取消成功！" else "预约成功"
                        ToastUtils.showShortToastSafe(tipsToast)
                    }
                    // 更新详情页缓存
                    val cache = MemoryCacheRepoFactory.INSTANCE.getCache(appStoreService::getAppDetailPageInfo, GetAppDetailPageInfoReq(packageName, rc ?: "")) as OperateAppDetail?
                    cache?.let {
                        // The detail cache is keyed by package plus rc, with an empty string when
                        // rc is null, so rc must match the key the detail page used. The cached
                        // object is changed in place, and a missing entry is skipped.
                        it.bookingStatus = status
                    }

                    // Only the plain success branch polls order resources; the 200/202 branch does
                    // not.
                    PreResourceManager.pollOrderResources(PreResourceManager.ResourceType.ORDER_RESOURCE, null)
                }
                is ApiErrorResponse -> {
                    Log.d("order1", "sendCommentResp error. ret=" + it.errorCode + ", msg=" + it.errorMessage)
                    // -6, -7 and -12 mean the login has expired. 200 and 202 take the success
                    // path, but only for packages already in the map. 203 means the game is not
                    // bookable, and any other code shows a failure toast.
                    when (it.errorCode) {
                        -6, -7, -12 -> {
                            ToastUtils.showShortToastSafe("登录已失效，请重新登录!")
                            AccountRepository.getInstance().handleAuthExpired(activity)
                        }
                        // 以下错误码按成功处理
                        200, 202 -> {
                            // Unlike the success branch, no placeholder is created here, so an
                            // unknown package gets no map entry and no event.
                            val info = getData(packageName)
                            info?.let {
                                it.bookStatus = status
                                it.betaSubStatus = betaStatus
                                it.isBeta = isBeta
                                mOrderData[packageName] = it
                                EventBus.getDefault().post(OrderEvent(it, false))
                            }
                            if (showSucceedToast == true) {
                                val tipsToast = if (status == 0) "游戏预约取消成功！" else "预约成功"
                                ToastUtils.showShortToastSafe(tipsToast)
                            }
                            val cache = MemoryCacheRepoFactory.INSTANCE.getCache(appStoreService::getAppDetailPageInfo, GetAppDetailPageInfoReq(packageName, rc ?: "")) as OperateAppDetail?
                            cache?.let {
                                it.bookingStatus = status
                            }
                        }
                        203 -> {
                            ToastUtils.showShortToastSafe("不是预约游戏")
                        }
                        else -> {
                            val tipsToast = if (status == 0) "游戏预约取消失败！" else "预约失败"
                            ToastUtils.showShortToastSafe(tipsToast)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Sends a single-item report; a null versionCode is sent as 0.
     */
    fun reportInstalled(packageName: String, versionCode: Int?, status: Int, installType: Int, appType: Int) {
        Log.d(TAG, "reportInstalled packageName = $packageName versionCode = $versionCode status = $status installType = $installType")
        val appInfo = ReportBookingGameData(packageName, versionCode ?: 0, status, installType, appType)
        val list = ArrayList<ReportBookingGameData>()
        list.add(appInfo)

        // LiveData.observeForever must be called on the main thread, so the request is started
        // from the UI thread.
        TaskExcutor.executeOnUiThread {
            appStoreService.reportAfterInstallBookedGame(ReportAfterInstallBookingGameReq(list)).retry(2)
                    .observeForever {
                        Log.d(TAG, "it = $it")
                        // Only failures while offline are deferred; an error while connected is
                        // just logged.
                        if (it is ApiErrorResponse && !NetworkUtils.isConnected()) {
                            doReportWaitNetwork(packageName, versionCode, status, installType, appType)
                        }
                    }
        }
    }

    /**
     * A one-shot listener: on the first NETWORK_CONNECT it repeats the report and unregisters
     * itself. If that retry also fails offline, a new listener is registered.
     */
    private fun doReportWaitNetwork(packageName: String, versionCode: Int?, status: Int, installType: Int, appType: Int) {
        object : BaseBehavior() {
            override fun onTrigger(context: Context, key: BaseEventKey) {
                reportInstalled(packageName, versionCode, status, installType, appType)
                unregisterEvent(EventType.NETWORK_CONNECT)
            }
        }.registerEvent(EventType.NETWORK_CONNECT)
    }

    /**
     * 以eventbus的方式去监听model的变化
     */
    private fun observeModel() {
        // The empty observers exist only to keep each mapping block active. Passing true lets a
        // failed list fetch wait for the network; the public list has no such retry.
        requestUserBookingGameList(true).observeForever {

        }
        requestUserBookingGamePublicList().observeForever {
        }
    }

    /**
     * 获取用户预约游戏列表
     */
    @Suppress("UNCHECKED_CAST")
    fun requestUserBookingGameList(retryWhenNetError: Boolean? = false): LiveData<ApiResponse<BookingGameListData>> {
        // Each call builds a new mapped LiveData, and the side effects run once per emitted
        // response while it is observed.
        val data = Transformations.map(appStoreService.getBookingGameList()) {
            Log.d(TAG, "requestOrderGame resp = $it")
            if (it is ApiSuccessResponse) {
                updateData(it.body)
                // The callback runs after the first successful list and is then cleared, so it
                // fires at most once per setCallbackAfterLoginSuccess call.
                if (callbackAfterLoginSuccess != null) {
                    Log.d(TAG, "exec callbackAfterLoginSuccess")
                    callbackAfterLoginSuccess?.onSuccess()
                    callbackAfterLoginSuccess = null
                }
            } else if (it is ApiErrorResponse) {
                Log.e(TAG, "requestUserBookingGameList error retryWhenNetError = $retryWhenNetError")
                // The retry inside getOrderListWaitNetwork uses the default false, so a second
                // offline failure does not register yet another listener.
                if (!NetworkUtils.isConnected() && retryWhenNetError == true) {
                    getOrderListWaitNetwork()
                }
            }

            it
        }
        return data
    }

    fun requestUserBookingGamePublicList(): LiveData<ApiResponse<BookingGamePublic>> {
        Log.d(TAG, "requestUserBookingGamePublicList")
        // This only updates entries already in mOrderData; a public app that is not in the map is
        // added to publicData alone.
        val data = Transformations.map(appStoreService.getPublicNewGameList()) {
            Log.d(TAG, "getPublicNewGameList resp = $it")
            if (it is ApiSuccessResponse) {
                publicData.clear()
                val apps = it.body.apps
                apps.forEach { info ->
                    if (info.betaSubStatus == 0) {
                        publicData[info.pkgName] = info.toAppInfo()
                    }
                    // Safe calls skip packages that have no booking entry.
                    mOrderData[info.pkgName]?.bookStatus = info.isBooking
                    mOrderData[info.pkgName]?.betaSubStatus = info.betaSubStatus
                    mOrderData[info.pkgName]?.isBeta = info.isBeta
                }
            }
            it
        }
        return data
    }

    private fun getOrderListWaitNetwork() {
        Log.d(TAG, "getOrderListWaitNetwork")
        object : BaseBehavior() {
            // 网络连接后重新拉取列表
            override fun onTrigger(context: Context, key: BaseEventKey) {
                Log.d(TAG, "getOrderListWaitNetwork call")
                // Both lists are fetched again, but only this first connect event triggers it,
                // because the listener unregisters right after.
                requestUserBookingGameList().observeForever {

                }
                requestUserBookingGamePublicList().observeForever {
                }
                unregisterEvent(EventType.NETWORK_CONNECT)
            }
        }.registerEvent(EventType.NETWORK_CONNECT)
    }

    /**
     * 预约列表拉取成功后执行一次的回调
     */
    private var callbackAfterLoginSuccess: CallbackAfterLoginSuccess? = null
    /**
     * A new callback replaces any pending one that has not run yet.
     */
    fun setCallbackAfterLoginSuccess(callback: CallbackAfterLoginSuccess) {
        callbackAfterLoginSuccess = callback
    }

    interface CallbackAfterLoginSuccess {
        fun onSuccess()
    }

    /**
     * A null body marks booked entries (bookStatus 1) as state 0 and empties the map. A non-null
     * body merges the booking, unbooking and public lists. Example: the map holds A and B and the
     * server returns A and C. A is updated in place, C is added, B is kept with betaSubStatus,
     * isBeta and bookStatus all set to 0, and the map ends up holding A, B and C.
     */
    private fun updateData(data: BookingGameListData?) {
        Log.d(TAG, "updateData $data")
        if (data == null) {
            for (value in mOrderData.values) {
                if (value.bookStatus == 1) {
                    value.state = 0
                }
            }
        } else {
            val newOrderData = mutableMapOf<String, AppInfo>()
            Log.d(TAG, "booking list size " + data.bookingList?.size)
            addToOrderMap(data.bookingList, newOrderData)
            Log.d(TAG, "unbooking list size " + data.unbookingList)
            addToOrderMap(data.unbookingList, newOrderData)
            Log.d(TAG, "publicList size " + data.publicList?.size)
            addToOrderMap(data.publicList, newOrderData)
            for (entry in mOrderData) {
                if (!newOrderData.containsKey(entry.key)) {
                    entry.value.betaSubStatus = 0
                    entry.value.isBeta = 0
                    entry.value.bookStatus = 0
                }
            }
            // Entries missing from the server lists are never removed here, only reset.
            mOrderData.putAll(newOrderData)
        }

        Log.d(TAG, "mOrderData changed " + GsonUtils.spGson.toJson(mOrderData))
        // Every entry is broadcast, including the reset ones.
        notifyAllEvent()
        // The map is cleared only after notifyAllEvent, so listeners still receive the updated
        // objects before they are dropped.
        if (data == null) {
            mOrderData.clear()
        }
    }

    /**
     * An existing AppInfo instance is reused, so anyone holding a reference sees the new status. A
     * package that appears in more than one list takes the values from the last list processed,
     * which is publicList.
     */
    private fun addToOrderMap(appInfos: ArrayList<InnerAppInfo>?, newOrderData: MutableMap<String, AppInfo>) {
        if (appInfos == null) {
            return
        }
        for (appInfo in appInfos) {
            val info = mOrderData[appInfo.pkgName]
            if (info == null) {
                newOrderData[appInfo.pkgName] = appInfo.toAppInfo()
                continue
            }
            info.betaSubStatus = appInfo.betaSubStatus
            info.isBeta = appInfo.isBeta
            info.bookStatus = appInfo.isBooking
            newOrderData[info.pkgName] = info
        }
    }

    /**
     * Posts one event per entry with the flag set to true, so the number of events equals the map
     * size.
     */
    private fun notifyAllEvent() {
        for (entry in mOrderData) {
            EventBus.getDefault().post(OrderEvent(entry.value, true))
        }
    }

    /**
     * Kotlin object initialization is lazy and thread-safe, so the repository is created on first
     * access to instance.
     */
    private object SingleHolder {
        val holder = OrderRepository()
    }
}
