/*
 * Loads the common card list for one level index through the parent view model, and derives the
 * first line-package card from that list. It also tracks one pending gift receive at a time, which
 * an EventBus message completes. The loading path runs from loadDataInternal through
 * loadDataIfNeeded into commonCardListRes, then through two map transformations to getCardList and
 * linePackageCard. The gift path starts with prepareToReceiveGift, which stores the package and
 * card and registers this object on EventBus. handleWelfareReceive then applies the matching
 * result and posts the card, and finishReceiveGift unregisters and clears the pending state.
 */
package com.tencent.southpole.welfare.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.qq.taf.jce.JceStruct
import com.tencent.southpole.common.model.vo.Resource
import com.tencent.southpole.common.model.vo.Status
import com.tencent.southpole.common.model.vo.welfare.jce.ext.CommonCardWrapper
import com.tencent.southpole.common.model.vo.welfare.jce.ext.handleGiftReceived
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.welfare.fragment.WelfareReceiveFragment

import jce.southpole.CommonCardType
import jce.southpole.LinePackage
import jce.southpole.WelfareRsp

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GPassZoneCardListViewModel(application: Application) : GPassBaseViewModel(application) {

    /**
     * Must be assigned before loadDataInternal or clearGPassZoneCache runs, because reading an
     * unassigned lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var parentViewModel: GPassGameViewModel
    private var mLevelIndex = 0
    /**
     * Package id and card of the one pending gift receive; while it is null, handleWelfareReceive
     * ignores every event.
     */
    private var mReceiveGiftCard: Pair<String, CommonCardWrapper>? = null

    val linePackageCard: LiveData<LinePackage>
    private val mReceivingGiftResult = MutableLiveData<CommonCardWrapper>()
    private val commonCardListRes = MediatorLiveData<Resource<List<CommonCardWrapper>>>()
    /**
     * Yields null when the resource itself is null or carries no data.
     */
    private val commonCardList: LiveData<List<CommonCardWrapper>> = Transformations.map(commonCardListRes) { it?.data }

    init {
        // card type 0 is the line package card
        linePackageCard = Transformations.map(commonCardList) {
            // Only the first matching card is exposed; the result is null if the list is null or
            // no card matches.
            it?.firstOrNull { card -> card.type == CommonCardType._LinePackageType }?.toRealCard<LinePackage>()
        }
    }

    override fun loadDataInternal() {
        // Reads mLevelIndex at call time, so levelIndex must be set before loading.
        loadDataIfNeeded(commonCardListRes, parentViewModel.getCommonCardList(mLevelIndex))
    }

    override fun setLoadFinishedIfReady() {
        // Any other status, or a null value, leaves displayLoadingView unchanged.
        if (commonCardListRes.value?.status == Status.SUCCESS ||
                commonCardListRes.value?.status == Status.ERROR) {
            displayLoadingView.value = false
        }
    }

    /**
     * Any value counts as prepared, an error resource included; retryLoad resets it to null.
     */
    override fun isDataPrepared(): Boolean = commonCardListRes.value != null

    fun getCardList(): LiveData<List<CommonCardWrapper>> = commonCardList

    /**
     * Each call replaces any earlier pending card, and the registration check keeps the same
     * subscriber from being registered twice.
     */
    fun prepareToReceiveGift(packageId: String, card: CommonCardWrapper): LiveData<CommonCardWrapper> {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Resetting the result means the returned LiveData holds null until this gift's result
        // arrives, not the previous gift's card.
        mReceivingGiftResult.value = null
        mReceiveGiftCard = Pair(packageId, card)
        return mReceivingGiftResult
    }

    /**
     * Can run when nothing is pending, as it does from onCleared, because unregister only happens
     * while registered.
     */
    private fun finishReceiveGift() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        mReceiveGiftCard = null
    }

    /**
     * Runs on the main thread, so LiveData.value can be set directly. For example, with "p1"
     * pending and results for "p2" and "p1", only the "p1" entry is applied. If nothing matches,
     * the method stays registered and keeps waiting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleWelfareReceive(event: WelfareReceiveFragment.MessageEvent) {
        val welfareResult = event.welfareResult
        val receiveGiftCard = mReceiveGiftCard ?: return
        val card = receiveGiftCard.second.toRealCard<JceStruct>()
        val packageId = receiveGiftCard.first
        val result = welfareResult.firstOrNull { it.packageId == packageId }
        if (result == null) {
            Log.w("receiving gift gift package id not match, package id : " + packageId +
                    ", result : " + welfareResult)
            return
        }
        // If toRealCard returns null, nothing is updated, but the wrapper is still posted.
        card?.handleGiftReceived(result)
        mReceivingGiftResult.value = receiveGiftCard.second
        finishReceiveGift()
    }

    override fun retryLoad() {
        // Cleared before super.retryLoad, so isDataPrepared is false and setLoadFinishedIfReady
        // sees no finished status during the retry.
        commonCardListRes.value = null
        super.retryLoad()
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters from EventBus so the cleared view model receives no further events.
        finishReceiveGift()
    }

    fun clearGPassZoneCache() {
        parentViewModel.clearGPassZoneCache(levelIndex)
    }

    var levelIndex: Int
        get() = mLevelIndex
        set(levelIndex) { mLevelIndex = levelIndex }
}
