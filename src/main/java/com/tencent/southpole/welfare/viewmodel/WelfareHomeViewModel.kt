/*
 * Holds the state of the welfare home screen. `load` reads home info through a memory-cached
 * resource, turns each status into a `networkState` value, and stores the received `HomeInfo` in
 * `root`. Every public list is a `Transformations.map` over `root`, so one assignment refreshes
 * them all. The object registers with `EventBus` when created and unregisters in `onCleared`, and
 * it patches gift status in place when a receive event arrives. `route` turns web links into an
 * in-app web scheme before handing them to `Router`, and it reports button clicks.
 */
package com.tencent.southpole.welfare.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.tencent.southpole.appstore.report.Welfare_enter_purchase_gift
import com.tencent.southpole.appstore.report.Welfare_home_button_click
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.repositories.MemoryCacheRepoFactory
import com.tencent.southpole.common.model.repositories.WelfareRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.Status
import com.tencent.southpole.common.model.vo.protocol.SPErrorCode
import com.tencent.southpole.common.report.reportBeacon
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.welfare.fragment.WelfareHomeFragment
import com.tencent.southpole.welfare.fragment.WelfareReceiveFragment

import java.net.URLEncoder

import jce.southpole.ButtonInfo
import jce.southpole.GameBanner
import jce.southpole.GameGiftInfo
import jce.southpole.GameInfo
import jce.southpole.GetGamesReq
import jce.southpole.GetHomeInfoReq
import jce.southpole.HomeInfo

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WelfareHomeViewModel(application: Application) : AndroidViewModel(application) {

    private val pkgNames: List<String> = emptyList()
    /**
     * Single source for the derived lists below; a null value maps to empty lists rather than
     * null.
     */
    private val root = MutableLiveData<HomeInfo>()

    var networkState: MutableLiveData<NetworkState> = MutableLiveData<NetworkState>().apply {
        value = NetworkState.LOADED
    }

    val banners: LiveData<ArrayList<GameBanner>> = Transformations.map(root) { it?.banners ?: arrayListOf() }

    /**
     * Keeps only gifts whose packageType is in this set, e.g. type 3 stays and type 2 is dropped;
     * it replaces each `gifts` list on the `HomeInfo` objects themselves, so the filtering also
     * changes the data held in `root`.
     */
    val myGameGifts: LiveData<ArrayList<GameGiftInfo>> = Transformations.map(root) {
        val supportPackageTypes = listOf<Byte>(1, 3, 5, 6, 13)

        (it?.myGifts ?: arrayListOf()).apply {
            forEach { myGameGift ->
                myGameGift.gifts = ArrayList(myGameGift.gifts.filter { gift -> gift.packageType in supportPackageTypes })
            }
        }
    }

    val buttons: LiveData<ArrayList<ButtonInfo>> = Transformations.map(root) { it?.newbuttons ?: arrayListOf() }

    val recommendGames: LiveData<ArrayList<GameInfo>> = Transformations.map(root) { it?.recommand ?: arrayListOf() }

    /**
     * True only when there are no filtered gifts, welfare is enabled and nothing is loading; it is
     * recomputed only when `myGameGifts` changes, and `networkState` is read as it is at that
     * moment rather than observed.
     */
    val isShowRecommend: LiveData<Boolean> = Transformations.map(myGameGifts) {
        Log.d(WelfareHomeFragment.TAG, "it.isEmpty() = ${it.isEmpty()}")
        Log.d(WelfareHomeFragment.TAG, "SettingUtils.getInstance().isWelfareEnable = ${SettingUtils.getInstance().isWelfareEnable}")
        Log.d(WelfareHomeFragment.TAG, "networkState.value = ${networkState.value}")

        it.isEmpty() && SettingUtils.getInstance().isWelfareEnable && networkState.value != NetworkState.LOADING
    }

    val hasRecommendGames: LiveData<Boolean> = Transformations.map(recommendGames) {
        it.isNotEmpty()
    }

    val isWelfareEnable = SettingUtils.getInstance().isWelfareEnableLiveData

    val isLoading: LiveData<Boolean> = Transformations.map(networkState) {
        it == NetworkState.LOADING
    }

    /**
     * Must be balanced by the unregister in `onCleared`, or the bus keeps delivering events to a
     * cleared view model.
     */
    init {
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleWelfareReceive(event: WelfareReceiveFragment.MessageEvent) {
        // Nothing to patch before the first load has produced gifts.
        myGameGifts.value ?: return

        // 遍历我的福利，修改给定状态
        myGameGifts.value!!.forEach {
            // Games are matched by gid, then gifts within the game by packageId.
            if (event.gid == it.game.gid) {

                val myGifts = it.gifts

                // 修改初始数据源, 以保证各个Adapter都能接收通知
                myGifts.forEach { gift ->
                    event.welfareResult.find { result -> result.packageId == gift.packageId }?.let { target ->
                        gift.giftStatus = target.giftStatus
                        // Gifts with no matching result keep their old state; no LiveData value is
                        // set here, so observers see the change only through the shared objects.
                        gift.cdkey = target.cdkey
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    fun route(context: Context, url: String) {

        val sppageUrl = when {
            url.startsWith("https:") || url.startsWith("http:") -> "sppage://web?url_key=${URLEncoder.encode(url, "UTF-8")}"
            else -> url
        }

        Router.handleScheme(context, sppageUrl)
    }

    fun route(context: Context, button: ButtonInfo?) {

        // A null button does nothing and reports nothing.
        button ?: return

        route(context, button.jump)
        // The title reported is the text after the last '#', e.g. "a#b" gives "b"; a name without
        // '#' is sent whole.
        Welfare_home_button_click().withButton_title(button.name.split("#").last()).reportBeacon()

        if (button.name.endsWith("购机福利")) {
            // Falls back to an empty pid when no account is signed in.
            val pid = AccountRepository.instance.currentAccount.value?.userId ?: ""
            Welfare_enter_purchase_gift().withEnter_purchase_gift_time(System.currentTimeMillis().toString()).withPid(pid).reportBeacon()
        }
    }

    fun load(lifecycleOwner: LifecycleOwner) {
        Log.d(WelfareHomeFragment.TAG, "load")

        // Set before observing so `isLoading` turns true at once, even if the resource answers
        // from memory.
        networkState.value = NetworkState.LOADING

        MemoryCacheRepoFactory.INSTANCE
                .getCachedLiveDataResource(
                        WelfareRepository.welfareService::getHomeInfo,
                        GetHomeInfoReq(null), true
                )
                .observe(lifecycleOwner) {

                    Log.d(WelfareHomeFragment.TAG, "load state = ${it.status}")

                    // With welfare disabled, the gift and recommend lists are emptied in the
                    // received data before it reaches `root`, so `myGameGifts` and
                    // `recommendGames` come out empty.
                    if (isWelfareEnable.value != true) {
                        it.data?.myGifts?.clear()
                        it.data?.recommand?.clear()
                    }

                    when (it.status) {
                        Status.LOADING -> {
                            networkState.value = NetworkState.LOADING
                        }
                        // Cached data is shown like a success, but without posting gift events or
                        // touching the games resource.
                        Status.FROM_MEM -> {
                            networkState.value = NetworkState.LOADED
                            root.value = it.data
                        }
                        Status.SUCCESS -> {
                            networkState.value = NetworkState.LOADED
                            root.value = it.data

                            listOf<Byte>(1, 3, 5, 6)

                            // 通知福利页面的我的福利，礼包状态
                            (it.data?.myGifts
                                    ?: arrayListOf()).forEach { myGameGiftInfo ->
                                EventBus.getDefault().post(WelfareReceiveFragment.GiftStatusEvent(myGameGiftInfo.game.gid, myGameGiftInfo.gifts))
                            }

                            // When welfare is enabled, the games resource is requested and
                            // observed with an empty block; otherwise its cached entry is removed,
                            // so a later enable does not reuse stale games.
                            if (isWelfareEnable.value == true) {
                                MemoryCacheRepoFactory.INSTANCE
                                        .getCachedLiveDataResource(
                                                WelfareRepository.welfareService::getGames,
                                                GetGamesReq(0, 20, null, null),
                                                true
                                        )
                                        .observe(lifecycleOwner) {
                                        }
                            } else {
                                MemoryCacheRepoFactory.INSTANCE.cleanCache(WelfareRepository.welfareService::getGames)
                            }
                        }
                        Status.ERROR -> {
                            when (it.errorCode) {
                                // Auth failures still count as loaded and publish whatever data
                                // came back, possibly null, which gives empty lists instead of the
                                // no-network state.
                                SPErrorCode.RC_INVALID_ACCESS_TOKEN,
                                SPErrorCode.RC_NOT_LOGIN,
                                SPErrorCode.RC_UNAUTHORIZED -> {
                                    networkState.value = NetworkState.LOADED
                                    root.value = it.data
                                }
                                else -> {
                                    // Other errors leave `root` as it was and only switch the
                                    // screen to the no-network state.
                                    networkState.value = NetworkState.NONET
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
    }
}
