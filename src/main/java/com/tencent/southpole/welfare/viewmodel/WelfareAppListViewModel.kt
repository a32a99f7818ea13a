/*
 * Drives a paged list of welfare games for a screen. loadFirst fetches page 0 with 20 items
 * through the memory-cached repository and publishes the list, a NetworkState and a hasMore flag
 * as LiveData. tryLoadMore then asks the service directly for page + 1 and appends the result to
 * the list already held in games. The two methods share page, games, hasMore and isLoadingMore, so
 * tryLoadMore does nothing until loadFirst has delivered a list. Results arrive through observers
 * bound to the caller's LifecycleOwner.
 */
package com.tencent.southpole.welfare.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.repositories.MemoryCacheRepoFactory
import com.tencent.southpole.common.model.repositories.WelfareRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.Status
import com.tencent.southpole.common.model.vo.protocol.SPErrorCode
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.log.Log
import jce.southpole.GameInfo
import jce.southpole.GetGamesReq

class WelfareAppListViewModel : ViewModel() {

    /**
     * Index of the last page appended by tryLoadMore; it rises only after a page arrives, so a
     * failed request is retried with the same index next time.
     */
    var page = 0
    var games: MutableLiveData<List<GameInfo>> = MutableLiveData()
    var networkState = MutableLiveData<NetworkState>().apply { value = NetworkState.NOTHING }
    val isWelfareEnable = SettingUtils.getInstance().isWelfareEnableLiveData
    /**
     * Starts true so the first tryLoadMore is allowed; becomes false once a response carries no
     * games.
     */
    var hasMore = MutableLiveData<Boolean>().apply {
        value = true
    }
    /**
     * Guards tryLoadMore against starting a second request while one is pending.
     */
    var isLoadingMore = MutableLiveData<Boolean>().apply {
        value = false
    }

    fun route(context: Context, url: String) {
        Router.handleScheme(context, url)
    }

    fun loadFirst(owner: LifecycleOwner) {
        Log.d(TAG, "loadFirst")
        networkState.value = NetworkState.LOADING
        MemoryCacheRepoFactory.INSTANCE
            .getCachedLiveDataResource(
                WelfareRepository.welfareService::getGames,
                GetGamesReq(0, 20, null, null),
                true
            ).observe(owner) {
                Log.d(TAG, "loadFirst state ${it.status}")
                when (it.status) {
                    // Data served from memory is shown exactly like fresh data.
                    Status.SUCCESS, Status.FROM_MEM -> {
                        val dataSize = it.data?.games?.size
                        Log.d(TAG, "loadFirst data size $dataSize")
                        networkState.value = NetworkState.LOADED
                        games.value = it.data?.games ?: emptyList()
                        // Any non-empty page counts as possibly having more, e.g. 20 or 3 games
                        // both give true; only an empty or missing list gives false.
                        hasMore.value = !it.data?.games.isNullOrEmpty()
                    }
                    Status.ERROR -> {
                        // 这些错误码下仍展示返回的数据
                        val errorCode = it.errorCode
                        if (errorCode == SPErrorCode.RC_INVALID_ACCESS_TOKEN || errorCode == SPErrorCode.RC_NOT_LOGIN || errorCode == SPErrorCode.RC_UNAUTHORIZED) {
                            networkState.value = NetworkState.LOADED
                            games.value = it.data?.games ?: emptyList()
                            hasMore.value = !it.data?.games.isNullOrEmpty()
                        } else {
                            // Other errors leave games as they were and only report NONET.
                            networkState.value = NetworkState.NONET
                        }
                    }
                    Status.LOADING -> {
                        networkState.value = NetworkState.LOADING
                    }

                    else -> {
                    }
                }
            }
    }
    fun tryLoadMore(owner: LifecycleOwner) {
        if (isLoadingMore.value == true) {
            return
        }
        if (!hasMore.value!!) {
            return
        }
        // Returns when no list has been delivered yet, since new pages are appended to this
        // snapshot.
        val oldGames = games.value ?: return
        isLoadingMore.value = true
        WelfareRepository.welfareService
            .getGames(GetGamesReq(page + 1, 20, null, null))
            .observe(owner) {
                when (it) {
                    is ApiSuccessResponse -> {
                        // page advances only here and in the auth-error branch, so with page 0 the
                        // first call requests page 1 and a success moves page to 1.
                        page++
                        networkState.value = NetworkState.LOADED
                        val newGames = it.body.games
                        games.value = oldGames + newGames
                        hasMore.value = newGames.isNotEmpty()
                    }
                    is ApiErrorResponse -> {
                        val errorCode = it.errorCode
                        if (errorCode == SPErrorCode.RC_INVALID_ACCESS_TOKEN || errorCode == SPErrorCode.RC_NOT_LOGIN || errorCode == SPErrorCode.RC_UNAUTHORIZED) {
                            // With these codes, a response without data changes nothing apart from
                            // releasing the loading flag.
                            val newGames = it.data?.games
                            if (newGames != null) {
                                page++
                                networkState.value = NetworkState.LOADED
                                games.value = oldGames + newGames
                                hasMore.value = newGames.isNotEmpty()
                            }
                        }
                    }
                    else -> {}
                }
                // Runs for every emission, including errors and unmatched responses, so a later
                // tryLoadMore can retry.
                isLoadingMore.value = false
            }
    }

    companion object {
        const val TAG = "WelfareAppListViewModel"
    }
}
