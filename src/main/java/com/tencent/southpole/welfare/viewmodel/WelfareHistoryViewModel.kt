/*
 * Loads the user's welfare records, grouped per game, from WelfareRepository in pages of five and
 * publishes them as LiveData. load fetches the first page, loadNextPage appends further games
 * using the current list size as the offset, and loadMore extends one game's recordList using that
 * game's record count. Each request is observed with observeForever. All three handle the same
 * three expired-login error codes by showing a toast and passing the current activity to
 * AccountRepository. networkState and loadingMore report progress to the UI.
 */
package com.tencent.southpole.welfare.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.repositories.WelfareRepository
import com.tencent.southpole.common.model.vo.protocol.SPErrorCode
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.welfare.R

import jce.southpole.GameWelfareRecord
import jce.southpole.GetMoreWelfareRecordReq
import jce.southpole.GetWelfareRecordReq

class WelfareHistoryViewModel : ViewModel() {
    /**
     * Games in display order; each one carries its own recordList, which loadMore grows in place.
     */
    var gameWelfareRecords = MutableLiveData<List<GameWelfareRecord>>()
    var networkState = MutableLiveData<NetworkState>().apply { value = NetworkState.NOTHING }
    var loadingMore = MutableLiveData<Boolean>()
    /**
     * Taken from SettingUtils; nothing in this class writes to it.
     */
    var isWelfareEnable = SettingUtils.getInstance().isWelfareEnableLiveData

    fun load() {
        networkState.value = NetworkState.LOADING
        // Asks for 5 items from position 0, the same shape that loadNextPage uses with the current
        // list size.
        WelfareRepository.welfareService.getWelfareRecord(GetWelfareRecordReq(0, 5))
                .observeForever {
                    when (it) {
                        is ApiSuccessResponse ->  {
                            gameWelfareRecords.value = it.body.vecData
                            // An empty first page sets NOTHING rather than LOADED.
                            if (it.body.vecData.isNotEmpty()) {
                                networkState.value = NetworkState.LOADED
                            } else {
                                networkState.value = NetworkState.NOTHING
                            }
                        }
                        is ApiErrorResponse -> {
                            when (it.errorCode) {
                                // These codes mean the login has expired; networkState still
                                // becomes NONET afterwards.
                                SPErrorCode.RC_INVALID_ACCESS_TOKEN, SPErrorCode.RC_NOT_LOGIN, SPErrorCode.RC_UNAUTHORIZED -> {
                                    ToastUtils.showShortToast(R.string.login_expired_tips)
                                    AccountRepository.getInstance().handleAuthExpired(BaseApplication.getApplication().currentActivity)
                                }
                            }
                            networkState.value = NetworkState.NONET
                        }
                        else -> {
                            // A response that is neither success nor error is also treated as
                            // NONET.
                            networkState.value = NetworkState.NONET
                        }
                    }
                }
    }

    fun loadNextPage() {
        // Without a first page there is nothing to page from, so the method returns before
        // touching loadingMore.
        val current = gameWelfareRecords.value ?: return
        loadingMore.value = true
        // For example, with 10 games loaded it requests 5 starting at 10.
        WelfareRepository.welfareService.getWelfareRecord(GetWelfareRecordReq(current.size, 5))
                .observeForever {
                    when (it) {
                        is ApiSuccessResponse -> {
                            val next = it.body.vecData
                            // Appends to the list captured when the call started; an empty page
                            // leaves the content unchanged but still sets LOADED.
                            gameWelfareRecords.value = current + next
                            networkState.value = NetworkState.LOADED
                        }
                        is ApiErrorResponse -> {
                            when (it.errorCode) {
                                SPErrorCode.RC_INVALID_ACCESS_TOKEN, SPErrorCode.RC_NOT_LOGIN, SPErrorCode.RC_UNAUTHORIZED -> {
                                    ToastUtils.showShortToast(R.string.login_expired_tips)
                                    AccountRepository.getInstance().handleAuthExpired(BaseApplication.getApplication().currentActivity)
                                }
                            }
                            // An error replaces every loaded game with an empty list, not just the
                            // failed page.
                            gameWelfareRecords.value = emptyList()
                            networkState.value = NetworkState.NONET
                        }
                        else -> {}
                    }
                    // Runs for every response type and ends the loading-more state.
                    loadingMore.value = false
                }

    }

    /**
     * The callback gets -2 if the game is not in the list, 0 on success and -1 for other response
     * types; the error branch does not call it.
     */
    fun loadMore(record: GameWelfareRecord, callback: (code: Int) -> Unit) {
        val current = gameWelfareRecords.value
        // Matches by package name, so the caller's record need not be the same instance as the one
        // in the list.
        val data = current?.firstOrNull {
            it.game.packagename == record.game.packagename
        }
        if (data == null) {
            callback(-2)
            return
        }
        // The offset is the game's current record count; for example, 5 shown records request 5
        // more starting at 5.
        WelfareRepository.welfareService.getMoreWelfareRecord(
                GetMoreWelfareRecordReq(
                        data.game.packagename,
                        data.recordList.size,
                        5))
                .observeForever {
                    when (it) {
                        is ApiSuccessResponse ->  {
                            data.apply {
                                // Builds a new list of old plus new records on the element held by
                                // gameWelfareRecords.
                                this.recordList = ArrayList(this.recordList + it.body.vecData)
                            }
                            // Setting the same list again makes LiveData notify observers about
                            // the in-place change.
                            gameWelfareRecords.value = gameWelfareRecords.value
                            callback(0)
                        }
                        is ApiErrorResponse -> {
                            when (it.errorCode) {
                                SPErrorCode.RC_INVALID_ACCESS_TOKEN, SPErrorCode.RC_NOT_LOGIN, SPErrorCode.RC_UNAUTHORIZED -> {
                                    ToastUtils.showShortToast(R.string.login_expired_tips)
                                    AccountRepository.getInstance().handleAuthExpired(BaseApplication.getApplication().currentActivity)
                                }
                            }
                            // As in loadNextPage, an error clears every loaded game.
                            gameWelfareRecords.value = emptyList()
                            networkState.value = NetworkState.NONET
                        }
                        else -> {
                            callback(-1)
                        }
                    }
                }
    }
}
