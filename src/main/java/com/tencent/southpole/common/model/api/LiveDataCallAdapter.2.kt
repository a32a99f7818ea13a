package com.tencent.southpole.common.model.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.tencent.southpole.common.utils.log.Log

/**
 * Wraps a RetryLiveData so that an error response triggers up to count further attempts before the
 * error is passed on; success and empty responses are passed on at once.
 */
fun <T> LiveData<ApiResponse<T>>.retry(
    count: Int,
    tag: String = "LiveDataCallAdapter"
): LiveData<ApiResponse<T>> {
    // Only RetryLiveData carries the retry flag, so any other LiveData is returned unchanged with
    // no retrying.
    if (this !is RetryLiveData) return this
    var retryCount = 0
    val data = MediatorLiveData<ApiResponse<T>>()
    this.observeForever(object : Observer<ApiResponse<T>?> {
        override fun onChanged(t: ApiResponse<T>?) {
            // Clearing the value below fires a null change; the observer stays attached through it
            // so it sees the next real response.
            if (t != null) {
                removeObserver(this)
            }
            when (t) {
                is ApiSuccessResponse, is ApiEmptyResponse -> {
                    data.postValue(t)
                }
                is ApiErrorResponse -> {
                    // With count 2, two errors re-arm the request and the third error is posted to
                    // the result.
                    if (retryCount >= count) {
                        data.postValue(t)
                    } else {
                        retryCount++
                        Log.d(tag, "${this@retry} error, retry for $retryCount times")
                        // Flags the source so the next active observer issues the request again.
                        retry.set(true)
                        // Resets to null so the re-added observer does not receive the stale error
                        // as a new change.
                        this@retry.value = null
                        observeForever(this)
                    }
                }
            }
        }
    })
    return data
}
