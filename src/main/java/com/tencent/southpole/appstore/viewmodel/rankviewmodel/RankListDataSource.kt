/*
 * Loads a ranking list page by page for Android Paging, grouping the first page's leading apps
 * into a single header row. Each load builds a request from the category and scene ids and takes
 * the response through `MemoryCacheRepoFactory`'s LiveData. It observes that LiveData on the main
 * thread against the activity in front. `loadInitial` and `loadAfter` share `hasNext` and
 * `pageContext`, both rewritten after every successful response. Every response also posts a
 * `RankActivity.RankMessageEvent` for the scene: 1 on success, 0 on failure.
 */
package com.tencent.southpole.appstore.viewmodel.rankviewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.paging.PageKeyedDataSource

import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.RankActivity
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiResponse
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.api.AppStoreService
import com.tencent.southpole.common.model.repositories.MemoryCacheRepoFactory
import com.tencent.southpole.common.model.vo.RankItemInfo
import com.tencent.southpole.common.ui.base.ViewManager
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.log.Log

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import jce.southpole.GetAppRankListInfoReq
import jce.southpole.RankListData
import jce.southpole.SouthAppDetail

import org.greenrobot.eventbus.EventBus

/**
 * Page keys are the server's opaque page context as boxed bytes; pages are only appended, never
 * prepended.
 */
class RankListDataSource(
    private val mCategoryId: Int,
    private val mSceneId: Int
) : PageKeyedDataSource<Array<Byte>, RankItemInfo>() {
    companion object {
        private const val TAG = "RankListDataSource"
    }

    /**
     * 0 means the last response said no further page exists; it starts at 1 so the first load
     * always issues a request.
     */
    private var hasNext = 1
    /**
     * Holds the context of the latest successful page, while requests take their context from the
     * key Paging passes in.
     */
    private var pageContext: Array<Byte> = arrayOf()
    private var service: AppStoreService? = ApiRepository.getAppStoreService()

    override fun loadInitial(
        params: LoadInitialParams<Array<Byte>>,
        callback: LoadInitialCallback<Array<Byte>, RankItemInfo>
    ) {
        Log.d(TAG, "loadInitial")
        // On an instance whose earlier response ended paging, the initial load returns an empty
        // page at once without a request.
        if (hasNext == 0) {
            callback.onResult(emptyList(), null, arrayOf())
        } else {
            val req = getGetAppRankInfoReq(null)
            // `just()` evaluates `getCachedLiveData` immediately on the calling thread, and only
            // the emission of the resulting LiveData moves to the main thread, where `observe`
            // must be called.
            Observable.just(
                MemoryCacheRepoFactory.INSTANCE.getCachedLiveData(
                    service!!::getAppRankListInfo,
                    req
                )
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t ->
                    t.observe(ViewManager.getInstance().currentActivity() as AppCompatActivity, Observer {
                        // The observer is bound to the current activity's lifecycle, and each
                        // emission builds a fresh list before calling back.
                        val arrayList = arrayListOf<RankItemInfo>()
                        if (it is ApiSuccessResponse<RankListData>
                        ) {
                            val data = it.body
                            Log.d(
                                TAG, "mCategoryId($mCategoryId), mSceneId($mSceneId), " +
                                        "size = ${data.appDetails.size}, hasNext = ${data.hasNext}"
                            )
                            // The first page collapses up to three leading apps into one row. For
                            // example, 5 apps give a row whose `topItem` is apps 0–2, then one row
                            // each for apps 3 and 4, so 3 rows in total.
                            when (data.appDetails.size) {
                                0 ->
                                    callback.onResult(arrayList, null, data.pageContext.toTypedArray())
                                // With one or two or three apps the page is a single row: `item`
                                // is the first app and `topItem` holds all of them.
                                1 -> {
                                    val rankItemInfo = RankItemInfo()
                                    rankItemInfo.item = data.appDetails[0]
                                    val topItem: ArrayList<SouthAppDetail> = arrayListOf()
                                    topItem.add(data.appDetails[0])
                                    rankItemInfo.topItem = topItem
                                    arrayList.add(rankItemInfo)
                                    callback.onResult(arrayList, null, data.pageContext.toTypedArray())
                                }
                                2 -> {
                                    // 需要区分好列表第一项数据
                                    val rankItemInfo = RankItemInfo()
                                    rankItemInfo.item = data.appDetails[0]
                                    val topItem: ArrayList<SouthAppDetail> = arrayListOf()
                                    topItem.add(data.appDetails[0])
                                    topItem.add(data.appDetails[1])
                                    rankItemInfo.topItem = topItem
                                    arrayList.add(rankItemInfo)
                                    callback.onResult(arrayList, null, data.pageContext.toTypedArray())
                                }
                                3 -> {
                                    // 需要区分好列表第一项数据
                                    val rankItemInfo = RankItemInfo()
                                    rankItemInfo.item = data.appDetails[0]
                                    val topItem: ArrayList<SouthAppDetail> = arrayListOf()
                                    topItem.add(data.appDetails[0])
                                    topItem.add(data.appDetails[1])
                                    topItem.add(data.appDetails[2])
                                    rankItemInfo.topItem = topItem
                                    arrayList.add(rankItemInfo)
                                    callback.onResult(arrayList, null, data.pageContext.toTypedArray())
                                }
                                else -> {
                                    // 需要区分好列表第一项数据
                                    val rankItemInfo = RankItemInfo()
                                    // For four or more apps the header row gets only `topItem`;
                                    // its `item` stays unset here.
                                    val topItem: ArrayList<SouthAppDetail> = arrayListOf()
                                    topItem.add(data.appDetails[0])
                                    topItem.add(data.appDetails[1])
                                    topItem.add(data.appDetails[2])
                                    rankItemInfo.topItem = topItem
                                    arrayList.add(rankItemInfo)
                                    // Apps from index 3 onward each become a plain row after the
                                    // header.
                                    for (index in 3..data.appDetails.size - 1) {
                                        val item = RankItemInfo()
                                        item.item = data.appDetails[index]
                                        arrayList.add(item)
                                    }
                                    callback.onResult(arrayList, null, data.pageContext.toTypedArray())
                                }
                            }
                            // State is updated after the callback, so a later load on this
                            // instance sees the new `hasNext`.
                            hasNext = data.hasNext
                            pageContext = data.pageContext.toTypedArray()
                            // 1 in the event marks a successful load for this scene.
                            EventBus.getDefault().post(RankActivity.RankMessageEvent(mSceneId, 1))
                        } else {
                            // On failure the initial page is empty and its next key is an empty
                            // array, not null, so Paging may still call `loadAfter`.
                            ToastUtils.showShortToastSafe(R.string.error_data_toast_notdata)
                            callback.onResult(arrayList, null, emptyArray<Byte>())
                            EventBus.getDefault().post(RankActivity.RankMessageEvent(mSceneId, 0))
                        }
                    })
                }
        }
    }

    override fun loadBefore(params: LoadParams<Array<Byte>>, callback: LoadCallback<Array<Byte>, RankItemInfo>) {
        Log.d(TAG, "loadBefore")
    }

    override fun loadAfter(params: LoadParams<Array<Byte>>, callback: LoadCallback<Array<Byte>, RankItemInfo>) {
        Log.d(TAG, "loadAfter")
        // When no page remains, an empty page with an empty key is returned without a request.
        if (hasNext == 0) {
            callback.onResult(emptyList(), emptyArray<Byte>())
        } else {
            val req = getGetAppRankInfoReq(params)
            Observable.just(
                MemoryCacheRepoFactory.INSTANCE.getCachedLiveData(
                    service!!::getAppRankListInfo,
                    req
                )
            ).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { t ->
                    t.observe(ViewManager.getInstance().currentActivity() as AppCompatActivity, Observer {
                        val arrayList = arrayListOf<RankItemInfo>()
                        if (it is ApiSuccessResponse<RankListData>) {
                            val data = it.body
                            Log.d(
                                TAG, "mCategoryId($mCategoryId), mSceneId($mSceneId), " +
                                    "size = ${data.appDetails.size}, hasNext = ${data.hasNext}"
                            )
                            // Later pages have no header grouping: each app becomes one row with
                            // `item` set.
                            for (index in data.appDetails) {
                                val item = RankItemInfo()
                                item.item = index
                                arrayList.add(item)
                            }
                            hasNext = data.hasNext
                            pageContext = data.pageContext.toTypedArray()
                            // The new context is passed as the next key, which
                            // `getGetAppRankInfoReq` turns back into bytes for the following
                            // request.
                            callback.onResult(arrayList, data.pageContext.toTypedArray())
                            EventBus.getDefault().post(RankActivity.RankMessageEvent(mSceneId, 1))
                        } else {
                            // A failed response ends paging with an empty page, and the event
                            // carries 0 to report the failure for this scene.
                            ToastUtils.showShortToastSafe(R.string.error_data_toast_notdata)
                            callback.onResult(arrayList, null)
                            EventBus.getDefault().post(RankActivity.RankMessageEvent(mSceneId, 0))
                        }
                    })
                }
        }
    }

    /**
     * Builds a request for 20 apps of this category, with the scene id used as the rank type.
     */
    private fun getGetAppRankInfoReq(params: LoadParams<Array<Byte>>?): GetAppRankListInfoReq {
        return GetAppRankListInfoReq().apply {
            categoryId = mCategoryId
            pageSize = 20
            rankType = mSceneId
            // The initial load passes null, so no page context is set and the first page is
            // requested. Later loads convert the boxed key back to a `ByteArray`.
            params?.let {
                pageContext = params.key.toByteArray()
            }
        }
    }
}
