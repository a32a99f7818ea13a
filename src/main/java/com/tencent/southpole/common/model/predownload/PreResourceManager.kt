/*
 * Gathers pre-download resources in three blocking steps and hands the resulting items to
 * PreDownloadManagerV2. pollOrderResources moves the work to an IO coroutine. There,
 * pullOrderResourceSync clears expired resources and calls getPreDownloadResource, which chains
 * three lookups: valid package names from the server, version info from the TGPA helper, and
 * download details from the server again. Each stage's outcome is folded into one PreCheckCode.
 * Only a SUCCESS result with details is converted by getPredownloadItemList and started. Every
 * request wrapper blocks its calling thread for up to 5 seconds, so these synchronous methods
 * belong on a background thread.
 */
package com.tencent.southpole.common.model.predownload

import android.content.Context

import com.github.salomonbrys.kotson.fromJson
import com.tencent.southpole.common.model.predownload.bean.GameResourceItem
import com.tencent.southpole.common.model.predownload.bean.GameVersionCBData
import com.tencent.southpole.common.model.predownload.bean.PreDownloadItem
import com.tencent.southpole.common.model.predownload.bean.getPreDownloadItem
import com.tencent.southpole.common.model.push.PushPolicyData
import com.tencent.southpole.common.model.push.ServiceManager
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.Callback
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.SystemUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.common.utils.toSuspendFunc

import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiSuccessResponse

import jce.southpole.AppInfoForPreDownload
import jce.southpole.GetPreDownloadAppDetailsReq
import jce.southpole.GetValidPreDownloadPkgsReq
import jce.southpole.PreDownloadAppDetailData
import jce.southpole.PreDownloadForDetail
import jce.southpole.ValidPreDownloadPkgsData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

import retrofit2.http.Body

/**
 * 预约资源管理类
 */
object PreResourceManager {

    const val TAG = "PreResourceManager"

    /**
     * 资源类型
     */
    enum class ResourceType {
        /**
         * 预约资源
         */
        ORDER_RESOURCE,

        /**
         * 已安装应用资源
         */
        UPDATE_RESOURCE,
    }

    /**
     * 预下载检查结果结果码
     */
    enum class PreCheckCode {
        /**
         * 申请下载资源成功
         */
        SUCCESS,

        /**
         * 待预下载的包名列表为空
         */
        PACKAGE_LIST_EMPTY,

        /**
         * 请求 tgpa 接口异常
         */
        TGPA_RET_NULL,

        /**
         * tgpa 网络错误
         */
        TGPA_RET_NETWORK_ERROR,

        /**
         * tgpa 请求失败
         */
        TGPA_RET_REQ_FAILED,

        /**
         * tgpa 获取结果为空
         */
        TGPA_RET_EMPTY,

        /**
         * tgpa 结果错误
         */
        TGPA_RET_ERROR,

        /**
         * 可下载资源为空
         */
        DOWNLOAD_DETAIL_EMPTY,
    }

    /**
     * 请求预下载资源
     */
    @Synchronized
    private fun getPreDownloadResource(resourceType: ResourceType): PreDownloadResourceResponseData {
        // Only UPDATE_RESOURCE reports installed apps. ORDER_RESOURCE sends an empty list.
        // mapNotNull drops non-system apps that InstalledPackageRepository has no entry for, which
        // keeps version and channel non-null.
        val installApps = when (resourceType) {
            ResourceType.UPDATE_RESOURCE -> SystemUtils.getAppListExcludeSystem(BaseApplication.getApplication()).mapNotNull {
                InstalledPackageRepository.get().installedPackage[it.packageName]?.let { info ->
                    AppInfoForPreDownload(
                        it.packageName,
                        info.version,
                        info.channel,
                        0
                    )
                }
            }
            else -> emptyList()
        }
        // The request carries the enum ordinal, so ORDER_RESOURCE is sent as 0 and UPDATE_RESOURCE
        // as 1. Reordering ResourceType changes what the server receives.
        val gotResourceResponseData =
            getValidPreDownloadPkgs(GetValidPreDownloadPkgsReq(ArrayList(installApps), resourceType.ordinal))
        UserActionReport.reportPredownloadVersionInfoAsk(installApps.size.toString() + ",type=" + resourceType.ordinal, GsonUtils.spGson.toJson(gotResourceResponseData), "getValidPreDownloadPkgs")
        Log.d(TAG, "getValidPreDownloadPkgs req=${installApps.size}, type=${resourceType.name}, resp=${GsonUtils.spGson.toJson(gotResourceResponseData)}")
        // 获取可下载包名列表结果
        val opCode = when {
            gotResourceResponseData?.pkgNameList.isNullOrEmpty() -> PreCheckCode.PACKAGE_LIST_EMPTY
            else -> PreCheckCode.SUCCESS
        }
        // 可下载包名列表
        val pkgNameList = gotResourceResponseData?.pkgNameList

        // 可下载包名和测试态标记关系
        val pkgBetaStatus = if (gotResourceResponseData?.preDownloadDatas != null) {
            // Maps each package name to its betaSubStatus. If a package appears twice, the later
            // entry wins. The map is null when the response or its preDownloadDatas is null.
            mutableMapOf<String, Int>().apply {
                gotResourceResponseData.preDownloadDatas.forEach { pkgInfo ->
                    put(pkgInfo.pkgName, pkgInfo.betaSubStatus)
                }
            }
        } else null
        // TGPA 接口返回的资源数据
        val tgpaGameVersionCBData = pkgNameList?.let { pkgs ->
            getPreDownloadVersionInfoList(pkgs)?.let {
                // Unparsable JSON becomes null here, the same as a missing reply. When pkgNameList
                // is null the TGPA call is skipped entirely. Both cases end as TGPA_RET_NULL
                // below.
                runCatching { GsonUtils.spGson.fromJson<GameVersionCBData>(it) }.getOrNull()
            }
        }
        // TGPA 返回值对应的检查结果
        val ret = when (tgpaGameVersionCBData?.ret) {
            // TGPA ret codes map to check codes. For example, ret 3 falls to TGPA_RET_ERROR. null
            // also covers a timeout or a missing helper, because getPreDownloadVersionInfoList
            // then returns null.
            0 -> PreCheckCode.SUCCESS
            1 -> PreCheckCode.TGPA_RET_NETWORK_ERROR
            2 -> PreCheckCode.TGPA_RET_REQ_FAILED
            4 -> PreCheckCode.TGPA_RET_EMPTY
            null -> PreCheckCode.TGPA_RET_NULL
            else -> PreCheckCode.TGPA_RET_ERROR
        }
        UserActionReport.reportPredownloadVersionInfoAsk(
            GsonUtils.spGson.toJson(pkgNameList),
            GsonUtils.spGson.toJson(tgpaGameVersionCBData),
            ret.name
        )
        Log.d(TAG, "$ret--> getGameVersionUpdateInfo req=${GsonUtils.spGson.toJson(pkgNameList)}, resp=${GsonUtils.spGson.toJson(tgpaGameVersionCBData)}")
        // 更新可下载资源详情接口
        val downloadDetailFinal = if (tgpaGameVersionCBData?.ret == 0) {
            // The detail request is built only when TGPA returned 0. It contains one
            // PreDownloadForDetail per package key in the TGPA data, listing that package's
            // resource names. The channel comes from the installed repository and is empty when
            // absent. The status defaults to 0 when the beta map lacks the package.
            val downloadDetails = ArrayList<PreDownloadForDetail>()
            tgpaGameVersionCBData.data.forEach {
                val downloadDetail = PreDownloadForDetail()
                downloadDetail.pkgName = it.key
                val channelId = InstalledPackageRepository.get().installedPackage[it.key]?.channel ?: ""
                downloadDetail.channelId = channelId
                downloadDetail.resNameList = ArrayList(it.value.pkgList.map { pkgItem -> pkgItem.pkg })
                downloadDetail.status = pkgBetaStatus?.get(it.key) ?: 0 // 包测试标记
                downloadDetails.add(downloadDetail)
            }
            val resp: PreDownloadAppDetailData? = getPreDownloadAppDetails(GetPreDownloadAppDetailsReq(ArrayList(downloadDetails)))
            resp
        } else null
        // A TGPA success with null or empty details becomes DOWNLOAD_DETAIL_EMPTY. A TGPA failure
        // keeps its own code. For example, ret 0 with zero details gives DOWNLOAD_DETAIL_EMPTY,
        // and ret 2 stays TGPA_RET_REQ_FAILED whatever the details hold.
        val opCodeFinal = if (downloadDetailFinal?.details.isNullOrEmpty() && ret == PreCheckCode.SUCCESS) {
            PreCheckCode.DOWNLOAD_DETAIL_EMPTY
        } else ret
        UserActionReport.reportPredownloadAppDetailsAsk(
            GsonUtils.spGson.toJson(tgpaGameVersionCBData),
            GsonUtils.spGson.toJson(downloadDetailFinal?.details),
            opCodeFinal.name
        )
        Log.d(TAG, "$opCodeFinal--> getPreDownloadAppDetails req=${GsonUtils.spGson.toJson(tgpaGameVersionCBData)}, resp=${GsonUtils.spGson.toJson(downloadDetailFinal?.details)}")
        // Because of the step above, SUCCESS here implies a non-empty details collection.
        return PreDownloadResourceResponseData(opCodeFinal, pkgNameList, tgpaGameVersionCBData, downloadDetailFinal?.details)
    }

    /**
     * 轮询预下载资源
     *
     * @param pushPolicyData 推送策略数据
     */
    fun pollOrderResources(
        resourceType: ResourceType,
        pushPolicyData: PushPolicyData? = null
    ) {
        Log.d(TAG, "pollOrderResources ${resourceType.name}, $pushPolicyData")
        // The work is fire-and-forget on GlobalScope and is not tied to any lifecycle. The caller
        // returns at once while the chained waits, up to 5 seconds each, run on the IO pool.
        GlobalScope.launch(Dispatchers.IO) {
            pullOrderResourceSync(resourceType, pushPolicyData)
        }
    }

    /**
     * 立即同步请求预约资源
     */
    fun pullOrderResourceSync(
        resourceType: ResourceType,
        pushPolicyData: PushPolicyData? = null
    ) {
        Log.d(TAG, "pullOrderResourceSync ${resourceType.name}, $pushPolicyData")
        // 清除过期资源
        PreDownloadManagerV2.get().cleanExpiredResource()
        val getPreDownloadResourceResponseData = getPreDownloadResource(resourceType)
        Log.d(TAG, "${getPreDownloadResourceResponseData.retCode.name} --> getPreDownloadResource ${GsonUtils.spGson.toJson(getPreDownloadResourceResponseData)}")
        // Downloads start only on SUCCESS with details. Every other check code just ends the poll
        // after logging.
        if (getPreDownloadResourceResponseData.retCode == PreCheckCode.SUCCESS &&
            !(getPreDownloadResourceResponseData.downloadDetails.isNullOrEmpty())
        ) {
            PreDownloadManagerV2.get().startPreDownload(getPredownloadItemList(getPreDownloadResourceResponseData))
            // The pushed alarm is cancelled only when a download actually started and the push
            // policy flagged preDownload.
            if (pushPolicyData?.preDownload == true) {
                ServiceManager.getInstance().cancelPushedBookAlarm()
            }
        }
    }

    /**
     * 获取可下载包名列表的同步请求接口
     */
    fun getValidPreDownloadPkgs(data: GetValidPreDownloadPkgsReq): ValidPreDownloadPkgsData? {
        // runBlocking blocks the calling thread. withTimeoutOrNull turns a reply slower than 5000
        // ms into null, and a non-success response also yields null. If this runs on the main
        // thread, the Main-dispatched request cannot start while runBlocking holds that thread.
        return runBlocking {
            withTimeoutOrNull(5000L) {
                val request: (Callback<ValidPreDownloadPkgsData?>) -> Unit = { callback ->
                    GlobalScope.launch(Dispatchers.Main) {
                        // The request is launched on Dispatchers.Main because
                        // LiveData.observeForever must be called on the main thread.
                        ApiRepository.getAppStoreService().getValidPreDownloadPkgs(data).observeForever { response ->
                            if (response is ApiSuccessResponse) {
                                callback.onComplete(response.body)
                            } else {
                                callback.onComplete(null)
                            }
                        }
                    }
                }
                toSuspendFunc(request)()
            }
        }
    }

    /**
     * 获取可下载详情的请求接口
     */
    fun getPreDownloadAppDetails(@Body data: GetPreDownloadAppDetailsReq): PreDownloadAppDetailData? {
        // Uses the same block-with-timeout pattern as getValidPreDownloadPkgs. Null means a
        // timeout or a non-success response for the details request.
        return runBlocking {
            withTimeoutOrNull(5000L) {
                val request: (Callback<PreDownloadAppDetailData?>) -> Unit = { callback ->
                    GlobalScope.launch(Dispatchers.Main) {
                        ApiRepository.getAppStoreService().getPreDownloadAppDetails(data).observeForever { response ->
                            if (response is ApiSuccessResponse) {
                                callback.onComplete(response.body)
                            } else {
                                callback.onComplete(null)
                            }
                        }
                    }
                }
                toSuspendFunc(request)()
            }
        }
    }

    /**
     * TGPA 接口异步转同步工具方法
     */
    fun getPreDownloadVersionInfoList(packages: ArrayList<String>): String? {
        // If gameHelperWrapper is null, no request is made and the callback is never invoked. The
        // call then waits out the 5-second timeout and returns null.
        return runBlocking {
            withTimeoutOrNull(5000L) {
                val request: (Callback<String>) -> Unit = { callback ->
                    val helper = PreDownloadManagerV2.get().gameHelperWrapper
                    helper?.getGameVersionUpdateInfo("southpole", packages) {
                        callback.onComplete(it)
                        -1
                    }
                }
                toSuspendFunc(request)()
            }
        }
    }

    /**
     * 将请求结果转换成 PreDownloadItem 列表
     */
    fun getPredownloadItemList(responseData: PreDownloadResourceResponseData): List<PreDownloadItem> {
        Log.v(TAG, "getPredownloadItemList data: $responseData")
        val pkgList = responseData.tgpaGameVersionCBData?.data
        val downloadDetails = responseData.downloadDetails
        // 最终可用的列表
        val preDownloadItemList = ArrayList<PreDownloadItem>()
        if (pkgList != null) {
            // Indexes the TGPA data as package name, then resource name, then GameResourceItem, so
            // getPreDownloadItem can match each server resource to its TGPA entry.
            val tgpaPkgList: MutableMap<String, MutableMap<String, GameResourceItem>> = hashMapOf<String, MutableMap<String, GameResourceItem>>().apply {
                pkgList.forEach { pkgInfo ->
                    put(pkgInfo.key, hashMapOf<String, GameResourceItem>().apply {
                        pkgInfo.value.pkgList.forEach { resourceInfo ->
                            put(resourceInfo.pkg, resourceInfo)
                        }
                    })
                }
            }
            if (downloadDetails != null) {
                downloadDetails.forEach { details ->
                    val path = pkgList[details.key]?.path ?: ""
                    // The path comes from the TGPA entry of the same package and is empty when
                    // that package is missing from the TGPA data. The loop emits one item per
                    // resData entry.
                    details.value.resDatas.forEach { downloadDetail ->
                        val item = downloadDetail.getPreDownloadItem(tgpaPkgList, details.key, path, 0)
                        // subStatus is overwritten with the server's type after the item is built.
                        item.subStatus = downloadDetail.type
                        Log.d(TAG, "startPreDownload item: $item")
                        preDownloadItemList.add(item)
                    }
                }
            }
        }
        // The list is empty when either the TGPA data or the download details are missing.
        return preDownloadItemList
    }

    /**
     * Linear search for the first item whose package name and resource name both match. Returns -1
     * when none does.
     */
    private fun getPreDownloadItemIndex(item: PreDownloadItem, itemList: List<PreDownloadItem>): Int {
        for (i in itemList.indices) {
            if (itemList[i].pkgName == item.pkgName && itemList[i].resName == item.resName)
                return i
        }
        return -1
    }

    @Suppress("unused")
    fun init(context: Context) {
    }
}
