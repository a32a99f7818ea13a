/*
 * Wraps the welfare service's calls in LiveData Resource streams for the pass page, zones, the
 * game list, activation and the activated-game query, and tracks which pass game is being
 * downloaded. Most reads get a cached LiveData from MemoryCacheRepoFactory for a service function
 * and request. A PureNetworkBoundResource then checks each body's ret and contents, turning a
 * non-zero ret or malformed data into an ApiErrorResponse. Page and zone cards are converted on
 * the disk-IO executor before posting. init must run first. The current download game lives in
 * memory and as JSON in the "gpass" preferences, and is checked against the download database and
 * installed packages when read.
 */
package com.tencent.southpole.common.model.repositories

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.tencent.southpole.common.model.api.ApiEmptyResponse
import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiResponse
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.api.WelfareService
import com.tencent.southpole.common.model.download.DataBaseManager
import com.tencent.southpole.common.model.download.bean.DownloadItem
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.model.download.utils.InstallUtils
import com.tencent.southpole.common.model.vo.Resource
import com.tencent.southpole.common.model.vo.welfare.jce.ext.GetGpassPageWrapper
import com.tencent.southpole.common.model.vo.welfare.jce.ext.GetGpassZoneWrapper
import com.tencent.southpole.common.ui.base.AppExecutors
import com.tencent.southpole.common.utils.FlyEagleChannelUtils
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.TimeCounter
import com.tencent.southpole.common.utils.log.Log

import java.io.File

import jce.southpole.ActivateGPass
import jce.southpole.ActivateGPassReq
import jce.southpole.GPassGameInfo
import jce.southpole.GPassGames
import jce.southpole.GameInfo
import jce.southpole.GetGPassGamesReq
import jce.southpole.GetGPassZone
import jce.southpole.GetGPassZoneReq
import jce.southpole.LinePackage
import jce.southpole.QueryGPass
import jce.southpole.QueryGPassReq

object WelfareRepository {
    /**
     * Set through setWelfareService. The lazy welfareService reads it only on first access, so it
     * replaces the API-backed service only if assigned before that first access.
     */
    private var testWelfareService: WelfareService? = null

    val welfareService: WelfareService by lazy {
        testWelfareService ?: ApiRepository.welfareService()
    }

    /**
     * The executors, context and preferences are lateinit, so any method that uses them before
     * init throws UninitializedPropertyAccessException.
     */
    private lateinit var appExecutors: AppExecutors

    private lateinit var context: Context

    /**
     * Filled only by queryGPass, with the glist of each response whose ret is 0.
     * getActivatedGamesList exposes it as read-only LiveData.
     */
    private val activatedGamesList: MutableLiveData<List<GPassGameInfo>> = MutableLiveData()

    /**
     * In-memory copy of the game stored under KEY_CURRENT_DOWNLOAD_ITEM. It is volatile so a value
     * written on one thread is visible to readers on other threads.
     */
    @Volatile
    private var currentDownloadGameInfo: GameInfo? = null

    @Volatile
    private lateinit var sharedPreference: SharedPreferences

    private const val KEY_CURRENT_DOWNLOAD_ITEM = "KEY_CURRENT_DOWNLOAD_ITEM"

    /**
     * Must be called before any other method. The preferences must be assigned before
     * loadCurrentDownloadGameInfo runs, because that call reads them.
     */
    fun init(app: Context, executor: AppExecutors) {
        appExecutors = executor
        context = app
        sharedPreference = app.getSharedPreferences("gpass", Context.MODE_PRIVATE)
        loadCurrentDownloadGameInfo()
    }

    fun setWelfareService(welfareService: WelfareService) {
        testWelfareService = welfareService
    }

    fun getGPassPage(): LiveData<Resource<GetGpassPageWrapper>> {
        // With forceFromNet false, the cache may hand back an earlier response for getGPassPage
        // with empty params instead of making a new request.
        val cachedLiveData = MemoryCacheRepoFactory.INSTANCE.getCachedLiveData(
                welfareService::getGPassPage, emptyMap(), false)
        return object : PureNetworkBoundResource<GetGpassPageWrapper>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<GetGpassPageWrapper>> {
                val data = cachedLiveData
                val returnData = MediatorLiveData<ApiResponse<GetGpassPageWrapper>>()
                // Only the first emission is handled. The source is removed at once, so later
                // values from the cached LiveData never reach returnData.
                returnData.addSource(data) { response ->
                    returnData.removeSource(data)
                    if (response is ApiSuccessResponse) {
                        // Despite its name, this value becomes the ApiSuccessResponse that holds
                        // the wrapper. Every error branch posts its error and returns from the
                        // listener before the assignment happens.
                        val errorMsg = when {
                            response.body.ret != 0 -> {
                                val msg = "xinyue ret: ${response.body.ret} xinyue msg: ${response.body.msg}"
                                Log.e("get gpass zone, $msg")
                                returnData.postValue(ApiErrorResponse(response.body.ret, msg))
                                return@addSource
                            }
                            else -> {
                                val wrapper = GetGpassPageWrapper(response.body)
                                val errorMsg = wrapper.let {
                                    when {
                                        // A page is accepted only with exactly two cards: one
                                        // found by hasCard(2), and one found by hasCard(0) that is
                                        // a LinePackage with packageType 400. For example, a page
                                        // with three cards fails with "cards size is not 2" and
                                        // error -5.
                                        it.cards?.size != 2 -> "cards size is not 2"
                                        !it.hasCard(2) -> "do not have game list card"
                                        !it.hasCard(0) -> "do not have line package card"
                                        (it.getCard(0) as LinePackage?)?.packageType != 400 ->
                                            "line package card package type not correct"
                                        else -> null
                                    }
                                }
                                if (errorMsg != null) {
                                    Log.e("get gpass page, $errorMsg")
                                    // -5: 数据非法
                                    returnData.postValue(ApiErrorResponse(-5, errorMsg))
                                    return@addSource
                                }
                                ApiSuccessResponse(wrapper)
                            }
                        }
                        val successWrapper = errorMsg as ApiSuccessResponse<GetGpassPageWrapper>
                        // Cards are converted on the disk-IO executor. The wrapper is posted only
                        // after the loop has called toRealCard on every card.
                        appExecutors.diskIO().execute {
                            val tc = TimeCounter()
                            successWrapper.body.cards.forEach { cardWrapper -> cardWrapper.toRealCard<com.qq.taf.jce.JceStruct>() }
                            tc.printConsumedTime("", "transform card")
                            returnData.postValue(successWrapper)
                        }
                    } else if (response is ApiErrorResponse) {
                        // The error keeps its code, message and cause. Any raw body is wrapped in
                        // a GetGpassPageWrapper so the typed response still carries it.
                        returnData.postValue(ApiErrorResponse(response.errorCode, response.errorMessage, response.data?.let {
                            GetGpassPageWrapper(it)
                        }, response.error))
                    } else if (response is ApiEmptyResponse) {
                        returnData.postValue(ApiEmptyResponse())
                    }
                }
                return returnData
            }
        }.asLiveData()
    }

    /**
     * 查询用户已激活的游戏列表
     */
    fun queryGPass(gids: List<Int> = emptyList(),
            forceFromNet: Boolean = false): LiveData<Resource<QueryGPass>> {
        // The gid list goes into the request passed as cache params. forceFromNet is handed to the
        // cache along with it.
        val cachedLiveData = MemoryCacheRepoFactory.INSTANCE.getCachedLiveData(
                welfareService::queryGPass, QueryGPassReq(ArrayList(gids), null), forceFromNet)
        return object : PureNetworkBoundResource<QueryGPass>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<QueryGPass>> {
                // The map function runs for each value the cached LiveData emits while the mapped
                // LiveData is active. The ret check and the activated-list update happen only
                // then.
                return Transformations.map(cachedLiveData) { response ->
                    if (response is ApiSuccessResponse) {
                        response.body.run {
                            if (ret != 0) {
                                val errorMessage = "xinyue ret: $ret xinyue msg: $msg"
                                Log.e("get gpass page, $errorMessage")
                                ApiErrorResponse<QueryGPass>(ret, errorMessage)
                            } else {
                                // Side effect of a successful query: the shared list read through
                                // getActivatedGamesList is updated by postValue, from any thread.
                                activatedGamesList.postValue(glist)
                                response
                            }
                        }
                    } else response
                }
            }
        }.asLiveData()
    }

    fun getActivatedGamesList(): LiveData<List<GPassGameInfo>> {
        return activatedGamesList
    }

    /**
     * Not cached: each call sends a new ActivateGPassReq. A non-zero ret becomes an
     * ApiErrorResponse that still carries the body as data, so callers can read its fields.
     */
    fun activateGPass(gids: List<Int> = listOf(0)): LiveData<Resource<ActivateGPass>> {
        return object : PureNetworkBoundResource<ActivateGPass>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ActivateGPass>> {
                return Transformations.map(welfareService.activateGPass(
                        ActivateGPassReq(ArrayList(gids), null, null)
                )) { response ->
                    if (response is ApiSuccessResponse) {
                        response.body.apply {
                            if (ret != 0) {
                                val errorMessage = "xinyue ret: $ret xinyue msg: $msg"
                                Log.e("activate gpass, $errorMessage")
                                return@map ApiErrorResponse(ret, errorMessage, data = response.body)
                            }
                        }
                    }
                    response
                }
            }
        }.asLiveData()
    }

    /**
     * 在activate的时候，在额外请求参数中提供了每个gid对应的channelId
     */
    fun activateGPass2(gidChannelMap: Map<Int, String>): LiveData<Resource<ActivateGPass>> {
        // The map's keys become the gids, and the whole map goes in the request as each gid's
        // channel id. For example, {12: "a", 15: "b"} sends gids [12, 15] together with that map.
        return object : PureNetworkBoundResource<ActivateGPass>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ActivateGPass>> {
                return Transformations.map(welfareService.activateGPass(
                        ActivateGPassReq(ArrayList(gidChannelMap.keys), gidChannelMap, null)
                )) { response ->
                    if (response is ApiSuccessResponse) {
                        response.body.apply {
                            if (ret != 0) {
                                val errorMessage = "xinyue ret: $ret xinyue msg: $msg"
                                Log.e("activate gpass, $errorMessage")
                                return@map ApiErrorResponse(ret, errorMessage, data = response.body)
                            }
                        }
                    }
                    response
                }
            }
        }.asLiveData()
    }

    /**
     * Uses the cache without a force flag. Valid data needs every game to have a package name and,
     * for any type other than 1, non-empty levelTabs. For example, type 0 with empty levelTabs
     * becomes error -5.
     */
    fun getGPassGameList(type: Byte = 1): LiveData<Resource<GPassGames>> {
        val data = MemoryCacheRepoFactory.INSTANCE.getCachedLiveData(
                welfareService::getGPassGameList, GetGPassGamesReq(type, null))
        return object : PureNetworkBoundResource<GPassGames>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<GPassGames>> {
                return Transformations.map(data) { response ->
                    if (response is ApiSuccessResponse) {
                        val body = response.body
                        val errorMsg = when {
                            body.games != null && body.games.isNotEmpty().and(body.games.any { gameInfo -> gameInfo.packagename == null }) -> {
                                "xinyue get gpass game list some game package name is null"
                            }
                            // 1 为最近GPass游戏
                            type != 1.toByte() && body.levelTabs.isNullOrEmpty() -> {
                                "xinyue get gpass level tabs is empty"
                            }
                            else -> null
                        }
                        if (errorMsg != null) {
                            Log.e("get gpass game list, $errorMsg")
                            // -5: 数据非法
                            return@map ApiErrorResponse<GPassGames>(-5, errorMsg)
                        }
                        response
                    } else {
                        response
                    }
                }
            }
        }.asLiveData()
    }

    /**
     * clearGPassZoneCache(gid, vipLevel) builds the same GetGPassZoneReq(gid, vipLevel, null) used
     * here when it calls cleanCache.
     */
    fun getGPassZone(gid: Int, vipLevel: Int = 0,
            forceFromNet: Boolean = false): LiveData<Resource<GetGpassZoneWrapper>> {
        val cachedLiveData: LiveData<ApiResponse<GetGPassZone>> =
                MemoryCacheRepoFactory.INSTANCE.getCachedLiveData(
                        welfareService::getGPassZone, GetGPassZoneReq(gid, vipLevel, null), forceFromNet)
        return object : PureNetworkBoundResource<GetGpassZoneWrapper>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<GetGpassZoneWrapper>> {
                val data = cachedLiveData
                val returnData = MediatorLiveData<ApiResponse<GetGpassZoneWrapper>>()
                // Handles only the first emission, the same way getGPassPage does. A non-zero ret
                // is posted as an error; otherwise the wrapper's cards are converted on disk IO
                // before it is posted.
                returnData.addSource(cachedLiveData) { response ->
                    returnData.removeSource(data)
                    if (response is ApiSuccessResponse) {
                        val errorWrapper = response.body.run {
                            if (ret != 0) {
                                val errorMessage = "xinyue ret: $ret xinyue msg: $msg"
                                Log.e("get gpass zone, $errorMessage")
                                ApiErrorResponse<GetGpassZoneWrapper>(ret, errorMessage)
                            } else {
                                ApiSuccessResponse(GetGpassZoneWrapper(response.body))
                            }
                        }
                        if (errorWrapper is ApiErrorResponse<*>) {
                            returnData.postValue(errorWrapper as ApiErrorResponse<GetGpassZoneWrapper>)
                            return@addSource
                        }
                        val successWrapper = errorWrapper as ApiSuccessResponse<GetGpassZoneWrapper>
                        appExecutors.diskIO().execute {
                            val tc = TimeCounter()
                            successWrapper.body.cards.forEach { cardsWrapper -> cardsWrapper.toRealCard<com.qq.taf.jce.JceStruct>() }
                            tc.printConsumedTime("", "transform card")
                            returnData.postValue(successWrapper)
                        }
                    } else if (response is ApiErrorResponse) {
                        returnData.postValue(ApiErrorResponse(response.errorCode, response.errorMessage, response.data?.let {
                            GetGpassZoneWrapper(it)
                        }, response.error))
                    } else if (response is ApiEmptyResponse) {
                        returnData.postValue(ApiEmptyResponse())
                    }
                }
                return returnData
            }
        }.asLiveData()
    }

    /**
     * ---------------------------------------------------------------------
     * 清理指定键
     * ---------------------------------------------------------------------
     */
    fun clearGPassZoneCache(gid: Int, vipLevel: Int) {
        MemoryCacheRepoFactory.INSTANCE.cleanCache(welfareService::getGPassZone, GetGPassZoneReq(gid, vipLevel, null))
    }

    /**
     * ---------------------------------------------------------------------
     * 清理函数所有键
     * ---------------------------------------------------------------------
     */
    fun clearGPassZoneCache() {
        MemoryCacheRepoFactory.INSTANCE.cleanCache(welfareService::getGPassZone)
    }

    fun clearQueryGPassCache() {
        MemoryCacheRepoFactory.INSTANCE.cleanCache(welfareService::queryGPass)
    }

    /**
     * 获取某个游戏的下载任务
     */
    fun getDownloadItem(gameInfo: GameInfo?): Triple<Boolean, DownloadItem, GameInfo>? {
        // Returns null for a null game or when getLatestDownloadItemSync finds no usable item.
        // Otherwise the Triple holds the auto-download flag, the item with any status change, and
        // the given game. The database is read, and maybe written, on the calling thread.
        return if (gameInfo == null) null
        else getLatestDownloadItemSync(gameInfo.packagename)?.let {
            // 如果状态被修改过，则更新数据库
            if (it.second) DataBaseManager.getInstance().update(it.third)
            Triple(it.first, it.third, gameInfo)
        }
    }

    /**
     * 获取当前正在下载的登陆领福利的游戏
     */
    fun getCurrentDownloadGPassGame(): Triple<Boolean, DownloadItem, GameInfo>? {
        // Returns null when no current game is set. If the game has no usable download item, the
        // saved game is cleared from memory and preferences, so later calls return null at once.
        return currentDownloadGameInfo?.let { gameInfo ->
            getLatestDownloadItemSync(gameInfo.packagename)?.let {
                // 如果状态被修改过，则更新数据库
                if (it.second) DataBaseManager.getInstance().update(it.third)
                Triple(it.first, it.third, gameInfo)
            } ?: run {
                clearCurrentDownloadGameInfo()
                null
            }
        }
    }

    /**
     * 是否需要自动下载
     */
    private fun getLatestDownloadItemSync(packageName: String): Triple<Boolean, Boolean, DownloadItem>? {
        // Result is Triple(autoDownload, statusChanged, item). Only the item's status is changed
        // here; callers write the item to the database when statusChanged is true.
        var autoDownload = false
        var statusChanged = false
        val downloadItems = DataBaseManager.getInstance().allTasksSync
        // Sorting by id and taking the last match picks the highest-id task for the package. For
        // example, tasks 3 and 7 for the same package yield task 7.
        downloadItems.sortBy { downloadItem -> downloadItem.id }
        val item = downloadItems.lastOrNull { downloadItem -> downloadItem.pkgName == packageName }
        if (item == null) return null
        // A status not listed below leaves both flags false and returns the item unchanged.
        when (item.status) {
            DownloadStatus.STATUS_DOWNLOAD_PENDING, DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING -> {
                autoDownload = true
                Log.d("download item for $packageName is pending or downloading, need to auto download. status: ${item.status}")
            }
            // If the app is installed for the channel, the status becomes install-completed. If
            // not and the file exists, auto-download is set and progress picks the status: 100
            // becomes complete, 60 becomes downloading. With no file the method returns null.
            DownloadStatus.STATUS_DOWNLOAD_COMPLETE, DownloadStatus.STATUS_INSTALLING, DownloadStatus.STATUS_INSTALL_CONTINUE -> {
                statusChanged = true
                // Both checks must pass: the package is installed, and FlyEagleChannelUtils
                // reports it installed for the channel.
                if (InstallUtils.isPackageInstalled(context, item.pkgName) && FlyEagleChannelUtils.isFlyingChannelAppInstalled(context, item.pkgName)) {
                    Log.d("download item for $packageName is download complete or installing, but package is already installed for our channel")
                    item.status = DownloadStatus.STATUS_INSTALL_COMPLETED
                } else {
                    if (File(item.path).exists()) {
                        autoDownload = true
                        if (item.progress >= 100) {
                            Log.d("download item for $packageName is download complete or installing,but package is not installed, and file exist, progress>=100 need to re-download to install(just install)")
                            item.status = DownloadStatus.STATUS_DOWNLOAD_COMPLETE
                        } else {
                            Log.d("download item for $packageName is download complete or installing,but package is not installed, and file exist, progress>=100 need to re-download to install(re-download and install)")
                            item.status = DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING
                        }
                    } else {
                        Log.d("download item for $packageName is download complete or installing, but package is not installed, and file not exist, need to re-download")
                        return null
                    }
                }
            }
            // An install-completed item that is really installed keeps both flags false.
            // Otherwise, if the file exists, both flags are set, and progress of exactly 100 maps
            // to complete while any other value maps to downloading. A missing file returns null.
            DownloadStatus.STATUS_INSTALL_COMPLETED -> {
                if (InstallUtils.isPackageInstalled(context, item.pkgName) && FlyEagleChannelUtils.isFlyingChannelAppInstalled(context, item.pkgName)) {
                    Log.d("download item for $packageName  ,status is already installed, and real installed for the channel")
                } else {
                    if (File(item.path).exists()) {
                        autoDownload = true
                        statusChanged = true
                        if (item.progress == 100) {
                            Log.d("download item for $packageName  ,status is already installed, but not installed, file exist, progress >=100, need to re-install")
                            item.status = DownloadStatus.STATUS_DOWNLOAD_COMPLETE
                        } else {
                            Log.d("download item for $packageName  ,status is already installed, but not installed, file exist, progress < 100, need to re-download")
                            item.status = DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING
                        }
                    } else {
                        Log.d("download item for $packageName  ,status is already installed, but not installed, file not exist need to re-download")
                        return null
                    }
                }
            }
            // Failed, paused, deleted and not-started statuses only log, leaving both flags false
            // and the status unchanged.
            DownloadStatus.STATUS_DOWNLOAD_FAILED, DownloadStatus.STATUS_DOWNLOAD_PAUSED -> {
                Log.d("download item for $packageName is pause or failed, no need to auto download. status: ${item.status}")
            }
            DownloadStatus.STATUS_DOWNLOAD_DELETED -> {
                Log.d("download item for $packageName status not important. status: ${item.status}, just why?")
            }
            DownloadStatus.STATUS_DOWNLOAD_NORMAL, DownloadStatus.STATUS_DOWNLOAD_STARTED, DownloadStatus.STATUS_UPDATE -> {
                Log.d("download item for $packageName have not started, no need to auto download status: ${item.status} betaSubStatus:${item.betaSubStatus}")
            }
        }
        return Triple(autoDownload, statusChanged, item)
    }

    /**
     * Memory is cleared first. The removal from preferences is then written to disk asynchronously
     * by apply().
     */
    private fun clearCurrentDownloadGameInfo() {
        currentDownloadGameInfo = null
        // run 在当前线程同步执行
        appExecutors.diskIO().run {
            sharedPreference.edit().remove(KEY_CURRENT_DOWNLOAD_ITEM).apply()
        }
    }

    /**
     * An absent or empty string leaves currentDownloadGameInfo as it was.
     */
    private fun loadCurrentDownloadGameInfo() {
        // run 在当前线程同步执行
        appExecutors.diskIO().run {
            val json = sharedPreference.getString(KEY_CURRENT_DOWNLOAD_ITEM, null)
            if (!TextUtils.isEmpty(json)) {
                currentDownloadGameInfo = GsonUtils.spGson.fromJson(json, GameInfo::class.java)
            }
        }
    }

    /**
     * Memory is set before the JSON is written, so getCurrentDownloadGPassGame sees the game at
     * once. The edit extension applies the preference change asynchronously.
     */
    fun saveCurrentDownloadGameInfo(item: GameInfo) {
        currentDownloadGameInfo = item
        // run 在当前线程同步执行
        appExecutors.diskIO().run {
            val json = GsonUtils.spGson.toJson(item)
            sharedPreference.edit {
                putString(KEY_CURRENT_DOWNLOAD_ITEM, json)
            }
        }
    }

    /**
     * Returns the LiveData of each request started, for the caller to observe. queryGPass is added
     * only when the current account has both a userId and a ticket, so the list holds one or two
     * entries.
     */
    fun prefetchGPassHomeData(): List<LiveData<out Resource<out Any>>> {
        return mutableListOf<LiveData<out Resource<out Any>>>().apply {
            add(getGPassPage())
            val authentication = AccountRepository.instance.currentAccount.value
            if (authentication?.userId != null && authentication.ticket != null) {
                add(queryGPass())
            }
        }
    }

    /**
     * Same account rule as prefetchGPassHomeData, for one game: the zone uses vipLevel 0, the
     * query sends listOf(gameId), and forceFromNet applies to both.
     */
    fun prefetchGPassZoneData(gameId: Int, forceFromNet: Boolean = false): List<LiveData<out Resource<out Any>>> {
        return mutableListOf<LiveData<out Resource<out Any>>>().apply {
            add(getGPassZone(gameId, forceFromNet = forceFromNet))
            val authentication = AccountRepository.instance.currentAccount.value
            if (authentication?.userId != null && authentication.ticket != null) {
                add(queryGPass(listOf(gameId), forceFromNet = forceFromNet))
            }
        }
    }

    /**
     * Requests type 0, so the response must include levelTabs to pass the check in
     * getGPassGameList.
     */
    fun prefetchGPassGameListData(): List<LiveData<out Resource<out Any>>> {
        return listOf(getGPassGameList(0))
    }
}
