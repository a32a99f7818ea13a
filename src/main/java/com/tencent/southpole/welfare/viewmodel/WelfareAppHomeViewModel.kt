/*
 * Holds the state of one game's gift page as LiveData for the UI to observe. load may first show a
 * shared preloaded GameGiftInfo, then subscribes to a cached repository request for the same game.
 * Every result that carries data (memory-cached, successful, or one of three login-related errors)
 * is passed to updateGameGiftInfo, which fills the game fields, filters the gifts and counts the
 * unclaimed ones. A successful load also subscribes to the recent-roles request and posts the gift
 * list on EventBus, while any other error blocks cached data from then on.
 */
package com.tencent.southpole.welfare.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.tencent.southpole.common.model.repositories.MemoryCacheRepoFactory
import com.tencent.southpole.common.model.repositories.WelfareRepository
import com.tencent.southpole.common.model.vo.Status
import com.tencent.southpole.common.model.vo.protocol.SPErrorCode
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.welfare.fragment.WelfareReceiveFragment

import jce.southpole.GameGiftInfo
import jce.southpole.GameInfo
import jce.southpole.GetGiftInfoReq
import jce.southpole.GetRecentRolesReq
import jce.southpole.Gift

import org.greenrobot.eventbus.EventBus

class WelfareAppHomeViewModel : ViewModel() {
    companion object {
        const val TAG = "WelfareAppHomeViewModel"
        /**
         * Shared by every instance; load only reads it, and uses it only when its game gid matches
         * the requested gid.
         */
        var preloadedGameGiftInfo: GameGiftInfo? = null
    }

    val isGPass: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    val gifts = MutableLiveData<List<Gift>>()
    val availableGiftCount = MutableLiveData<Int>() // 未领取可用礼包数量
    var bannerUrl: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    var networkState: MutableLiveData<NetworkState> =
        MutableLiveData<NetworkState>().apply { value = NetworkState.NOTHING }
    var iconUrl: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" } // 游戏icon url
    var name: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" } // 游戏名
    var gameInfo = MutableLiveData<GameInfo>()
    var source = Transformations.map(gameInfo) {
        it?.source ?: 0
    }
    var integral = MutableLiveData<Int>()
    /**
     * Starts true and becomes false after an error outside the three login-related codes; from
     * then on this instance ignores both the preloaded info and FROM_MEM results.
     */
    var showShowMemCache: Boolean = true
    var loadFromPrePage = MutableLiveData<Boolean>().apply { value = true }
    /**
     * False when gifts is unset; otherwise true only if some kept gift has giftStatus 1.
     */
    var hasReceiveAnyGift: LiveData<Boolean> = Transformations.map(gifts) {
        it?.any { gift -> gift.giftStatus == 1 } ?: false
    }

    /**
     * Sets values with setValue, so it must run on the main thread. A gift is kept only if its
     * packageType is in the first list and its platform is 0 or 1, so a platform-2 gift is dropped
     * and is never counted.
     */
    private fun updateGameGiftInfo(it: GameGiftInfo) {
        val supportGiftPkgTypeList = listOf<Byte>(1, 3, 5, 6, 13)
        val supportGiftPlatformList = listOf(0, 1)
        isGPass.value = it.game.isGpass
        gameInfo.value = it.game
        bannerUrl.value = it.game.bannerUrl ?: ""
        iconUrl.value = it.game.iconUrl ?: ""
        name.value = it.game.name
        integral.value = it.integral

        gifts.value = it.gifts.filter { gift ->
            gift.packageType in supportGiftPkgTypeList && gift.platform in supportGiftPlatformList
        }

        networkState.value = NetworkState.LOADED
        // Counts giftStatus 0 among the kept gifts only, e.g. three kept gifts with statuses 0, 1
        // and 0 give 2.
        availableGiftCount.value = gifts.value?.count { gift ->
            gift.giftStatus == 0
        } ?: 0
    }

    /**
     * [获取游戏信息和礼包信息]
     * @param pkg 游戏包名
     * @param gid 游戏ID
     * @param source 跳转来源
     */
    fun load(owner: LifecycleOwner, pkg: String?, gid: Int, source: Int) {
        Log.d(TAG, "load (WelfareAppHomeViewModel.kt:51)")
        // Shows the preloaded info at once when it matches; otherwise the page shows LOADING until
        // the request answers.
        preloadedGameGiftInfo?.let {
            if (it.game?.gid == gid && showShowMemCache) {
                updateGameGiftInfo(it)
                networkState.value = NetworkState.LOADED
            } else {
                networkState.value = NetworkState.LOADING
            }
        } ?: let {
            networkState.value = NetworkState.LOADING
        }
        val rspLiveData = MemoryCacheRepoFactory.INSTANCE
            .getCachedLiveDataResource(
                WelfareRepository.welfareService::getGiftInfo,
                GetGiftInfoReq(pkg, gid, source, 0, 0, null, 0), true
            )
        // The observer is tied to owner's lifecycle, and each call to load adds another one.
        rspLiveData.observe(owner) {
            when (it.status) {
                Status.FROM_MEM -> {
                    loadFromPrePage.value = false
                    // 内存缓存被禁用时忽略缓存数据
                    if (it.status == Status.FROM_MEM && !showShowMemCache) return@observe
                    val data = it.data ?: return@observe
                    updateGameGiftInfo(data)
                }
                Status.SUCCESS -> {
                    loadFromPrePage.value = false
                    val data = it.data ?: return@observe
                    updateGameGiftInfo(data)

                    // 预加载角色列表
                    if (source != 1) {
                        MemoryCacheRepoFactory.INSTANCE
                            .getCachedLiveDataResource(
                                WelfareRepository.welfareService::getRecentRoles,
                                GetRecentRolesReq(gid, 0, null), true
                            ).observe(owner) {}
                    }
                }
                Status.ERROR -> {
                    // These errors still show any data they carry; without data, networkState
                    // keeps its earlier value.
                    if (it.errorCode == SPErrorCode.RC_INVALID_ACCESS_TOKEN ||
                        it.errorCode == SPErrorCode.RC_NOT_LOGIN
                        || it.errorCode == SPErrorCode.RC_UNAUTHORIZED
                    ) {
                        loadFromPrePage.value = false
                        val data = it.data ?: return@observe
                        updateGameGiftInfo(data)
                    } else {
                        showShowMemCache = false
                        networkState.value = NetworkState.NONET
                    }
                }
                Status.LOADING -> networkState.value = NetworkState.LOADING
                else -> {}
            }

            // A result without data has already returned above, so the event always carries the
            // filtered list just set.
            if (it.status == Status.SUCCESS) {
                EventBus.getDefault()
                    .post(WelfareReceiveFragment.GiftStatusEvent(gid, gifts.value ?: emptyList()))
            }
        }
    }

    /**
     * 只更新available count
     */
    fun updateGift(giftList: List<Gift>) {
        // Counts the given list as it is, without the type and platform filter, and leaves gifts
        // and hasReceiveAnyGift unchanged.
        availableGiftCount.value = giftList.count { it.giftStatus == 0 }
    }
}
