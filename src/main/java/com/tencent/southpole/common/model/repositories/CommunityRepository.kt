/*
 * Sends community requests (feed pages, content detail, like, mark, marked games, report) to the
 * app store service and turns each API response into values on LiveData the caller supplies.
 * Except for report, each method observes the service result against the given FragmentActivity
 * and writes results with postValue. Errors and empty responses become a null payload plus a
 * NetworkState, or a toast for like and mark. report instead wraps a one-shot observation in an
 * RxJava Observable that is retried on error. The only state held is the companion's singleton
 * instance and the lazily resolved service.
 */
package com.tencent.southpole.common.model.repositories

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.common.model.api.ApiEmptyResponse
import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.api.AppStoreService
import com.tencent.southpole.common.model.extentions.observeOnce
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.ToastUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import jce.southpole.CommunityReportReq
import jce.southpole.ContentDetail
import jce.southpole.GetCommunityListBody
import jce.southpole.GetCommunityListReq
import jce.southpole.GetContentDetailReq
import jce.southpole.GetMarkGameBody
import jce.southpole.GetMarkGameReq
import jce.southpole.SetCommunityLikeBody
import jce.southpole.SetCommunityLikeReq
import jce.southpole.SetCommunityMarkBody
import jce.southpole.SetCommunityMarkReq

class CommunityRepository private constructor() {
    /**
     * Resolved from ApiRepository on first access, then cached for the repository's lifetime.
     */
    val service: AppStoreService by lazy {
        ApiRepository.appStoreService
    }

    companion object {
        val TAG = "CommunityRepository"
        @JvmStatic
        fun getInstance() = instance

        /**
         * Gives Java callers a getter named instance() rather than getInstance(), which would
         * clash with the explicit getInstance above.
         */
        @get:JvmName("instance")
        var instance = CommunityRepository()
    }

    /**
     * listDataLive must be non-null, because every branch dereferences it with !!; netDataLive may
     * be null, and then no state is posted.
     */
    fun getCommunityListData(
        listDataLive: MutableLiveData<GetCommunityListBody>?,
        netDataLive: MutableLiveData<NetworkState>?,
        packageName: String,
        activity: FragmentActivity,
        pageSize: Int,
        pageIndex: Int,
        type: Int,
        docId: String
    ) {
        ApiRepository.appStoreService.getCommunityList(
            GetCommunityListReq(
                packageName,
                pageSize,
                pageIndex,
                type,
                docId
            )
        ).observe(activity, Observer { response ->
            when (response) {
                is ApiSuccessResponse -> {
                    val recommandCardListSize = response.body.RecommendCardList?.size
                    Log.d(
                        TAG,
                        "loadCommunityData success, size = $recommandCardListSize, netDataLive=$netDataLive, type=$type->${response.body.type}."
                    )
                    // The body is posted before the type check, so list observers receive it even
                    // when the state below becomes NOTHING.
                    listDataLive!!.postValue(response.body)
                    // LOADED requires both a matching type and at least one card. For example, if
                    // type 1 is requested and the response has type 2 with five cards, the result
                    // is NOTHING.
                    if (type == response.body.type) {
                        if (!response.body.RecommendCardList.isNullOrEmpty()) {
                            netDataLive?.postValue(NetworkState.LOADED)
                        } else {
                            netDataLive?.postValue(NetworkState.NOTHING)
                        }
                    } else {
                        netDataLive?.postValue(NetworkState.NOTHING)
                    }
                }
                is ApiErrorResponse -> {
                    Log.d(
                        TAG,
                        "loadCommunityData error. ret=${response.errorCode}, msg=${response.errorMessage}"
                    )
                    // Posting null lets observers clear stale content, while NONET tells the UI
                    // the request failed rather than came back empty.
                    listDataLive!!.postValue(null)
                    netDataLive?.postValue(NetworkState.NONET)
                }
                else -> {
                    Log.w(TAG, "loadCommunityData empty")
                    listDataLive!!.postValue(null)
                    netDataLive?.postValue(NetworkState.NONET)
                }
            }
        })
    }

    /**
     * Both LiveData arguments are dereferenced with !! in every branch, so passing null throws
     * once any response arrives.
     */
    @SuppressLint("CheckResult")
    fun getContentDetailData(
        isRichText: Boolean,
        contentDataLive: MutableLiveData<List<ContentDetail>>?,
        netDataLive: MutableLiveData<NetworkState>?,
        activity: FragmentActivity,
        packageName: String,
        docId: String
    ) {
        ApiRepository.appStoreService.getContentDetail(
            GetContentDetailReq(
                packageName,
                docId
            )
        ).observe(activity, Observer {
            Log.d(TAG, "getContentDetailData, it: $it")
            when (it) {
                is ApiSuccessResponse -> {
                    contentDataLive!!.postValue(it.body)
                    netDataLive!!.postValue(NetworkState.LOADED)
                }
                is ApiErrorResponse -> {
                    contentDataLive!!.postValue(null)
                    netDataLive!!.postValue(NetworkState.NONET)
                }
                else -> {
                    contentDataLive!!.postValue(null)
                    netDataLive!!.postValue(NetworkState.NONET)
                }
            }
        })
    }

    /**
     * Only a success touches likeDataLive, so null is tolerated until then. An error shows a
     * network-error toast without posting anything, and an empty response is ignored.
     */
    fun setCommunityLike(
        likeDataLive: MutableLiveData<SetCommunityLikeBody>?,
        activity: FragmentActivity,
        recommandId: String,
        like: Boolean
    ) {
        ApiRepository.appStoreService.setCommunityLike(
            SetCommunityLikeReq(
                recommandId,
                like
            )
        ).observe(activity, Observer {
            Log.d(TAG, "setCommunityLike it: $it")
            when (it) {
                is ApiSuccessResponse -> {
                    likeDataLive!!.postValue(it.body)
                }
                is ApiErrorResponse -> {
                    ToastUtils.showShortToastSafe("网络异常，请检查网络后再试")
                }
                else -> {}
            }
        })
    }
    /**
     * Follows the same rules as setCommunityLike: post on success, toast on error, nothing on an
     * empty response.
     */
    fun setCommunityMark(
        markDataLive: MutableLiveData<SetCommunityMarkBody>?,
        activity: FragmentActivity,
        recommandId: String,
        mark: Boolean
    ) {
        ApiRepository.appStoreService.setCommunityMark(
            SetCommunityMarkReq(
                recommandId,
                mark
            )
        ).observe(activity, Observer {
            Log.d(TAG, "setCommunityMark it: $it")
            when (it) {
                is ApiSuccessResponse -> {
                    markDataLive!!.postValue(it.body)
                }
                is ApiErrorResponse -> {
                    ToastUtils.showShortToastSafe("网络异常，请检查网络后再试")
                }
                else -> {}
            }
        })
    }

    /**
     * Any non-success response posts null, so observers cannot tell an error from an empty reply.
     */
    fun getMarkGameList(
        listDataLive: MutableLiveData<GetMarkGameBody>?,
        netDataLive: MutableLiveData<NetworkState>?,
        activity: FragmentActivity
    ) {
        ApiRepository.appStoreService.getMarkGame(GetMarkGameReq()
        ).observe(activity, Observer {
            Log.d(TAG, "getMarkGameList it: $it")
            when (it) {
                is ApiSuccessResponse -> {
                    listDataLive!!.postValue(it.body)
                }
                is ApiErrorResponse -> {
                    listDataLive!!.postValue(null)
                }
                else -> {
                    listDataLive!!.postValue(null)
                }
            }
        })
    }

    /**
     * Fire-and-forget report whose outcome is only logged; nothing is returned to the caller.
     */
    fun report(
        docId: String, type: Int,
        pkgName:String, vararg mapParams: Pair<String, String>) {
        Log.d(TAG, "report: docId=$docId, type=$type, pkgName=$pkgName, map=$mapParams")
        val map:MutableMap<String, String> = mutableMapOf()
        // A later pair overwrites an earlier one with the same key, so ("a","1"), ("a","2") sends
        // a=2.
        mapParams.iterator().forEach {
            map[it.first] = it.second
        }
        val req = CommunityReportReq(docId, type, pkgName, map)
        // Each resubscription from retry runs this block again and issues a fresh request, so one
        // call makes at most four attempts.
        Observable.create<String> { emitter ->
            ApiRepository.appStoreService.communityReport(req).observeOnce {
                when (it) {
                    is ApiSuccessResponse -> {
                        // RxJava 2 rejects null in onNext, so a null body is emitted as an empty
                        // string.
                        emitter.onNext(it.body ?: "")
                        emitter.onComplete()
                    }
                    is ApiErrorResponse -> {
                        // onError also rejects null, so a missing error is replaced with a bare
                        // Throwable so that retry still sees a failure.
                        emitter.onError(it.error ?: Throwable())
                    }
                    is ApiEmptyResponse -> emitter.onComplete()
                }
            }
        }.retry(3)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d(TAG, "communityReport onSuccess  $it")
            }, {
                Log.d(TAG, "communityReport onError $it")
            })
    }
}
