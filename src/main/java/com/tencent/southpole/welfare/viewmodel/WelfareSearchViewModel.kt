/*
 * Backs a welfare search screen: it loads hot words when it is created and, on demand, the games
 * that match the keyword, and publishes both through LiveData. Both requests observe the
 * repository's LiveData forever and map each response into the one shared networkState, so
 * whichever answer arrives last decides the state shown. Set keyword before calling search.
 */
package com.tencent.southpole.welfare.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.repositories.WelfareRepository
import com.tencent.southpole.common.utils.NetworkState

import jce.southpole.GameInfo
import jce.southpole.wordQueryReq

class WelfareSearchViewModel : ViewModel() {

    val keyword = MutableLiveData<String>()
    val games = MutableLiveData<List<GameInfo>>()
    /**
     * Starts as LOADED so nothing shows as busy before the first request; each request sets
     * LOADING before it is sent.
     */
    var networkState = MutableLiveData<NetworkState>().apply {
        value = NetworkState.LOADED
    }
    var hotwords = MutableLiveData<List<String>>()

    init {
        loadHotWord()
    }

    fun loadHotWord() {
        networkState.value = NetworkState.LOADING
        // Success stores the hot words; an ApiErrorResponse becomes NONET; any other response type
        // becomes NOTHING.
        WelfareRepository.welfareService.hotwordQuery().observeForever { response ->
            if (response is ApiSuccessResponse) {
                hotwords.value = response.body.vctWords
                networkState.value = NetworkState.LOADED
            } else if (response is ApiErrorResponse) {
                networkState.value = NetworkState.NONET
            } else {
                networkState.value = NetworkState.NOTHING
            }
        }
    }

    fun search() {
        val value = keyword.value
        // A null or empty keyword sends no request and leaves games and networkState as they were.
        if (value.isNullOrEmpty()) {
            return
        }
        networkState.value = NetworkState.LOADING
        WelfareRepository.welfareService.wordQuery(wordQueryReq(null, value)).observeForever { response ->
            if (response is ApiSuccessResponse) {
                games.value = response.body.vctGameInfo
                // An empty result list still replaces games, so old results are cleared, while the
                // state becomes NOTHING instead of LOADED.
                networkState.value = if (response.body.vctGameInfo.isEmpty()) {
                    NetworkState.NOTHING
                } else {
                    NetworkState.LOADED
                }
            } else if (response is ApiErrorResponse) {
                networkState.value = NetworkState.NONET
            } else {
                networkState.value = NetworkState.NOTHING
            }
        }
    }
}
