/*
 * A ViewModel for an app's detail page that starts four independent network loads when it is
 * built: the detail page info, extra page data, comments and the community list. Each result
 * arrives through a LiveData observed with the activity as lifecycle owner, and is copied into
 * this model's LiveData fields together with a NetworkState for the matching section. A successful
 * detail load also turns the response's template id, colors and palette into a
 * DetailAtmosphereInfo that holds the page's colors and images. The nested Factory passes the
 * constructor arguments through, because the provider cannot supply them itself.
 */
package com.tencent.southpole.appstore.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.widget.ImageView

import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.repositories.CommunityRepository
import com.tencent.southpole.common.model.repositories.MemoryCacheRepoFactory
import com.tencent.southpole.common.model.vo.DetailAtmosphereInfo
import com.tencent.southpole.common.model.vo.Palette
import com.tencent.southpole.common.model.vo.Status
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.utils.DataConvertUtils
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.log.Log

import jce.southpole.DetailPageExtraInfo
import jce.southpole.GetAppDetailPageInfoReq
import jce.southpole.GetCommentListV2Req
import jce.southpole.GetCommentListV2RespBody
import jce.southpole.GetCommunityListBody
import jce.southpole.GetDetailPageExtraDataReq
import jce.southpole.OperateAppDetail

/**
 * The activity is only used as the lifecycle owner for the loads started in init, and it is not
 * stored. packageName is kept so the three-argument loadAppDetailExtraData overload can reuse it.
 */
class AppDetailViewModel(
    activity: BaseActivity,
    application: Application,
    val packageName: String,
    val rc: String
) : AndroidViewModel(application) {

    companion object {
        val TAG = "AppDetailViewModel"
        /**
         * Lets data-binding layouts set an imageUrl attribute on an ImageView, which Glide then
         * loads into that view.
         */
        @BindingAdapter("bind:imageUrl")
        fun loadImage(imageView: ImageView, imagUrl: String) {
            Glide.with(imageView.context).load(imagUrl).into(imageView)
        }
    }

    /**
     * Exposed through appDetailLiveData below, which returns this same object.
     */
    private val appDetailDataModelLiveData = MutableLiveData<OperateAppDetail>()

    val appDetailExtraData = MutableLiveData<DetailPageExtraInfo>()

    val commentLiveData = MutableLiveData<GetCommentListV2RespBody>()

    /**
     * Declared nullable but created non-null; every use here dereferences it with !!, so it must
     * stay non-null while loads can still report back.
     */
    var commentDataNet: MutableLiveData<NetworkState>? = MutableLiveData()

    var appDetailNet: MutableLiveData<NetworkState>? = MutableLiveData()

    var communityLiveData: MutableLiveData<GetCommunityListBody>? = MutableLiveData()

    var communityDataNet: MutableLiveData<NetworkState>? = MutableLiveData()

    var atmosphereInfoData: MutableLiveData<DetailAtmosphereInfo>? = MutableLiveData()

    /**
     * The three states are set to LOADING before any load starts, so observers see loading first.
     * atmosphereInfoData and the data fields start empty until a load succeeds.
     */
    init {
        commentDataNet!!.value = NetworkState.LOADING
        appDetailNet!!.value = NetworkState.LOADING
        communityDataNet!!.value = NetworkState.LOADING
        loadData(packageName, rc, activity)
    }

    val appDetailLiveData get() = appDetailDataModelLiveData

    /**
     * The four requests run independently, so their results may arrive in any order. The
     * extra-data call forces a network fetch for card 0 with no context data. The community call
     * asks for a first page of 10 items (index 0, type 0), so it reports into communityDataNet.
     */
    fun loadData(packageName: String, rc: String, activity: BaseActivity) {
        loadAppDetailData(packageName, rc, activity)
        loadAppDetailExtraData(packageName, activity, null, 0, true)
        loadCommentData(packageName, activity)
        loadCommunityData(packageName, activity, 10, 0, 0, "")
    }

    /**
     * forceFromNet is passed to the memory-cache factory, so a default call may be answered from
     * the cache.
     */
    fun loadAppDetailData(
        packageName: String,
        rc: String,
        activity: FragmentActivity,
        forceFromNet: Boolean = false
    ) {
        Log.d(TAG, "loadAppDetailData, $packageName, rc=$rc")
        // An empty package name returns before any request, so appDetailNet keeps its current
        // value, which is LOADING when called from init.
        if (packageName.isNullOrEmpty()) {
            Log.w(TAG, "loadAppDetailData packagename invalid. return.")
            return
        }
        val resourceMediator = MemoryCacheRepoFactory.INSTANCE
            .getCachedLiveDataResource(
                ApiRepository.getAppStoreService()::getAppDetailPageInfo,
                GetAppDetailPageInfoReq(
                    packageName,
                    rc
                ), forceFromNet
            )
        // Every call adds another observer bound to the activity, so a repeated call publishes
        // into the same fields again.
        resourceMediator.observe(
            activity
        ) {
            when (it.status) {
                Status.SUCCESS -> {
                    try {
                        Log.d(TAG, "loadAppDetailData  success.")
                        // The data is published before the rc check, and a mismatch is only
                        // logged, so a response whose rc differs still reaches observers.
                        appDetailDataModelLiveData.value = it.data
                        val respRc = it.data?.appDetail?.rc ?: ""
                        if (respRc != rc) {
                            Log.e(TAG, "loadAppDetailData rc invalid: rc=$rc, responseRC=$respRc")
                        }
                        appDetailNet!!.value = NetworkState.LOADED
                        // If data is null, the trace goes: null is published, respRc becomes "",
                        // the state becomes LOADED, then it.data!! throws, and the catch below
                        // sets NOTHING. Any NPE thrown inside getAppDetailTemplateConfig ends the
                        // same way.
                        atmosphereInfoData!!.value =
                            getAppDetailTemplateConfig(activity, it.data!!)
                    } catch (npe: NullPointerException) {
                        Log.w(TAG, "loadAppDetailData  exception: ${npe.message}")
                        appDetailNet!!.value = NetworkState.NOTHING
                    }
                }
                Status.ERROR -> {
                    Log.d(TAG, "loadAppDetailData ApiErrorResponse.${it.errorCode}, msg: ${it.message}")
                    appDetailNet!!.value = NetworkState.NONET
                }
                // Statuses other than SUCCESS, ERROR and LOADING leave the state unchanged.
                Status.LOADING -> appDetailNet!!.value = NetworkState.LOADING
                else -> {
                }
            }
        }
    }

    /**
     * Shortcut for paging the extra data with the view model's own package name and the caller's
     * activity, always bypassing the cache.
     */
    fun loadAppDetailExtraData(
        activity: FragmentActivity,
        contextData: ByteArray?,
        viewCardId: Int
    ) {
        loadAppDetailExtraData(packageName, activity, contextData, viewCardId, true)
    }

    /**
     * This overload has no NetworkState. A failed load is only logged, so appDetailExtraData keeps
     * its previous value. Both calls shown here pass forceFromNet = true.
     */
    fun loadAppDetailExtraData(
        packageName: String,
        activity: FragmentActivity,
        contextData: ByteArray?,
        viewCardId: Int,
        forceFromNet: Boolean = false
    ) {
        Log.d(TAG, "loadAppDetailExtraData, $packageName, viewCardId=$viewCardId")
        if (packageName.isNullOrEmpty()) {
            Log.w(TAG, "loadAppDetailExtraData packagename invalid. return.")
            return
        }
        val resourceMediator = MemoryCacheRepoFactory.INSTANCE
            .getCachedLiveDataResource(
                ApiRepository.getAppStoreService()::getDetailPageExtraData,
                GetDetailPageExtraDataReq(packageName, contextData, viewCardId), forceFromNet
            )
        resourceMediator.observe(
            activity
        ) {
            when (it.status) {
                Status.SUCCESS -> {
                    try {
                        Log.d(TAG, "loadAppDetailExtraData  success.")
                        appDetailExtraData.value = it.data
                    } catch (npe: NullPointerException) {
                        Log.w(TAG, "loadAppDetailExtraData  exception: ${npe.message}")
                    }
                }
                Status.ERROR -> Log.d(
                    TAG,
                    "loadAppDetailExtraData ApiErrorResponse.${it.errorCode}, msg: ${it.message}"
                )
                else -> {
                }
            }
        }
    }

    fun loadCommunityData(
        packageName: String,
        activity: FragmentActivity,
        pageSize: Int,
        pageIndex: Int,
        type: Int,
        docId: String
    ) {
        Log.d(
            TAG,
            "loadCommunityData, packageName:$packageName, pageIndex:$pageIndex, type:$type, docId:$docId"
        )
        // Only page 0 passes the section's NetworkState; later pages pass null in its place. For
        // example, pageIndex 2 passes null, so loading more items does not reset the section's
        // shown state.
        val networkState =
            if (pageIndex == 0) communityDataNet else null
        // Unlike the other loaders, this one has no empty-package check and hands the request
        // straight to the repository.
        CommunityRepository.getInstance().getCommunityListData(
            communityLiveData,
            networkState, packageName, activity, pageSize, pageIndex, type, docId)
    }

    /**
     * Calls the service directly rather than through the memory cache, and registers a new
     * observer on each call.
     */
    fun loadCommentData(
        packageName: String,
        activity: FragmentActivity,
        contextData: String = ""
    ) {
        Log.d(TAG, "loadCommentData, packageName: $packageName, contextData: $contextData")
        if (packageName.isNullOrEmpty()) {
            Log.w(TAG, "loadCommentData packagename invalid. return.")
            return
        }
        val apiService = ApiRepository.getAppStoreService()
        val livedata = apiService.getCommentListV2(
            GetCommentListV2Req(
                packageName, contextData))
        livedata.observe(activity) {
            when (it) {
                is ApiSuccessResponse -> {
                    val commentList = it.body.commentList
                    Log.d(TAG, "loadCommentData success, size = ${commentList.size}")
                    // Both branches publish the body and differ only in state. A list of 0
                    // comments gives NOTHING, and 1 or more gives LOADED.
                    if (commentList.isNotEmpty()) {
                        commentLiveData.value = it.body
                        commentDataNet!!.value = NetworkState.LOADED
                    } else {
                        commentLiveData.value = it.body
                        commentDataNet!!.value = NetworkState.NOTHING
                    }
                }
                is ApiErrorResponse -> {
                    Log.d(
                        TAG,
                        "loadCommentData error. ret=${it.errorCode}, msg=${it.errorMessage}"
                    )
                    // Errors clear the comments to null, so observers drop any list they are
                    // showing.
                    commentLiveData.value = null
                    commentDataNet!!.value = NetworkState.NONET
                }
                else -> {
                    Log.w(TAG, "loadCommentData empty.")
                    commentLiveData.value = null
                    commentDataNet!!.value = NetworkState.NONET
                }
            }
        }
    }

    /** 根据 详情页个性化页面 模板id，获取数据给前端使用 */
    fun getAppDetailTemplateConfig(
        context: Context,
        operateAppDetail: OperateAppDetail
    ): DetailAtmosphereInfo {
        // A template id of exactly 0 selects the normal layout. Any other value, negative ones
        // included, selects the atmosphere layout and is passed on as its id.
        return when {
            operateAppDetail.templateId.equals(0) -> configNormal(
                context,
                operateAppDetail
            )
            else -> configAtmosphere(
                context,
                operateAppDetail,
                operateAppDetail.templateId
            )
        }
    }

    /** 普通详情页，只需要传背景 & 头图 足矣；其余采用默认值 */
    private fun configNormal(context: Context, operateAppDetail: OperateAppDetail):
            DetailAtmosphereInfo {
        // Kept when operateBgColor is blank or when Color.parseColor rejects it.
        var moduleBgColor: Int = Color.parseColor("#FFFFFFFF")
        val bgColor = operateAppDetail.operateBgColor
        if (!bgColor.isBlank()) {
            try {
                moduleBgColor = Color.parseColor(operateAppDetail.operateBgColor)
            } catch (e: IllegalArgumentException) {
                Log.w(TAG, "moduleBgColor 后台非法传参 $e")
            }
        }
        // The head image comes from templateHeadImgUrl and the back image from templateFootImgUrl.
        val headImg = operateAppDetail.templateHeadImgUrl
        val backImg = operateAppDetail.templateFootImgUrl
        return DetailAtmosphereInfo(
            0,
            headImg,
            backImg,
            moduleBgColor,
            context.getColor(R.color.c_black_1),
            context.getColor(R.color.c_black_2),
            context.getColor(R.color.c_black_3),
            context.getColor(R.color.c_black_2),
            context.getColor(R.color.c_base_1),
            context.getColor(R.color.c_base_1),
            context.getColor(R.color.c_black_1),
            context.getColor(R.color.transparent))
    }

    /** 氛围详情页需要全面传参 */
    private fun configAtmosphere(
        context: Context,
        operateAppDetail: OperateAppDetail,
        templateId: Int
    ): DetailAtmosphereInfo {
        // Each palette color is parsed on its own, so a bad or missing value only affects its own
        // field. If the palette or its index is null, all three keep their defaults.
        var atmosphereBg: Int = Color.parseColor("#3A3A3A")
        var betaBgColor: Int = Color.parseColor("#3A3A3A")
        val palette: Palette? = DataConvertUtils.getPaletteInfo(operateAppDetail.palette)
        val atmosphereBgHex = palette?.index?.Index_Dark_1
        val moduleDarkHex = palette?.index?.Index_Dark_2
        if (atmosphereBgHex != null) {
            try {
                atmosphereBg = Color.parseColor(atmosphereBgHex)
            } catch (e: IllegalArgumentException) {
                Log.w(TAG, "moduleBgColor 后台非法传参 $e")
            }
        }
        if (moduleDarkHex != null) {
            try {
                betaBgColor = Color.parseColor(moduleDarkHex)
            } catch (e: IllegalArgumentException) {
                Log.w(TAG, "betaDownloadBg 后台非法传参 $e")
            }
        }

        /* 默认颜色 */
        var downloadButtonColor: Int = context.getColor(R.color.c_base_1)
        // Index_Bright, when it parses, replaces the c_base_1 default for the download button.
        val moduleTextHex = palette?.index?.Index_Bright
        if (moduleTextHex != null) {
            try {
                downloadButtonColor = Color.parseColor(moduleTextHex)
            } catch (e: IllegalArgumentException) {
                Log.w(TAG, "downloadButtonColor 后台非法传参 $e")
            }
        }

        // The arguments are positional and line up with configNormal: atmosphereBg takes the slot
        // of the normal background color, downloadButtonColor takes the second c_base_1 slot, and
        // betaBgColor takes the slot where the normal page uses transparent.
        return DetailAtmosphereInfo(
            templateId,
            operateAppDetail.templateHeadImgUrl,
            operateAppDetail.templateFootImgUrl,
            atmosphereBg,
            context.getColor(R.color.c_light_1),
            context.getColor(R.color.c_light_2),
            context.getColor(R.color.c_light_2),
            context.getColor(R.color.C7),
            context.getColor(R.color.c_light_1),
            downloadButtonColor,
            context.getColor(R.color.c_light_1),
            betaBgColor)
    }

    class Factory(
        private val activity: BaseActivity,
        private val application: Application,
        private val packageName: String,
        private val rc: String
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Builds an AppDetailViewModel whatever modelClass is requested; the unchecked cast only
         * holds when the provider asks for AppDetailViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AppDetailViewModel(
                activity,
                application,
                packageName,
                rc) as T
        }
    }
}
