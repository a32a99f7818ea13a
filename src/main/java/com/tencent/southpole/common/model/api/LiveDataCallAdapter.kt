/*
 * Adapts Retrofit calls that return CommonResponse into LiveData emitting ApiResponse values, and
 * adds a retry extension for that LiveData. adapt returns a RetryLiveData whose onActive enqueues
 * the call, logs errors under a tag built from the URL's last path, and posts the
 * ApiResponse.create result. retry observes that LiveData and forwards success or empty results.
 * On an error it sets the shared retry flag, clears the value and re-observes, so onActive issues
 * a cloned call, until count retries are used.
 */
package com.tencent.southpole.common.model.api

import androidx.lifecycle.LiveData
import com.tencent.southpole.common.model.okhttp.lastPath
import com.tencent.southpole.common.utils.log.Log
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class LiveDataCallAdapter<R>(private val dataType: Type) :
    CallAdapter<CommonResponse<R>, LiveData<ApiResponse<R>>> {

    /**
     * Retrofit uses this type to choose the converter for the response body.
     */
    override fun responseType(): Type = dataType

    override fun adapt(call: Call<CommonResponse<R>>): LiveData<ApiResponse<R>> {
        return object : RetryLiveData<R>() {
            override fun onActive() {
                super.onActive()
                // The first activation runs the original call; later ones run a clone only when a retry is requested.
                val requestCall = when {
                    started.compareAndSet(false, true) -> call
                    retry.get() -> call.clone()
                    else -> null
                }
                // Null means the LiveData became active again without a retry request, so no
                // request is sent and the last value stays.
                requestCall?.enqueue(object : Callback<CommonResponse<R>> {
                    override fun onResponse(
                        call: Call<CommonResponse<R>>,
                        response: Response<CommonResponse<R>>
                    ) {
                        val apiResponse = ApiResponse.create(response)
                        if (apiResponse is ApiErrorResponse) {
                            Log.w("OkHttp-EL-${call.request().url().lastPath()}",
                                "request for ${call.request().url()} error, response: $apiResponse")
                        }
                        // postValue hands the result to the main thread, so this works whatever
                        // thread runs the callback.
                        postValue(apiResponse)
                    }

                    override fun onFailure(call: Call<CommonResponse<R>>, throwable: Throwable) {
                        Log.w("OkHttp-EL-${call.request().url().lastPath()}",
                            "request for ${call.request().url()} error, ", throwable)
                        postValue(ApiResponse.create(throwable))
                    }
                })
            }
        }
    }
}

fun <T> LiveData<ApiResponse<T>>.retry(
    count: Int,
    tag: String = "LiveDataCallAdapter"
): LiveData<ApiResponse<T>> {
    // Any other LiveData is returned unchanged, because only RetryLiveData has the retry flag that
    // this relies on.
    if (this !is RetryLiveData) return this
    var retryCount = 0
    val data = MediatorLiveData<ApiResponse<T>>()
    this.observeForever(object : Observer<ApiResponse<T>?> {
        override fun onChanged(t: ApiResponse<T>?) {
            // A null value comes from the reset below. The observer stays attached through it so
            // that the retried result still reaches it.
            if (t != null) {
                removeObserver(this)
            }
            when (t) {
                is ApiSuccessResponse, is ApiEmptyResponse -> {
                    data.postValue(t)
                }
                is ApiErrorResponse -> {
                    // With count 2, the first two errors trigger retries and the third error is
                    // delivered.
                    if (retryCount >= count) {
                        data.postValue(t)
                    } else {
                        retryCount++
                        Log.d(tag, "${this@retry} error, retry for $retryCount times")
                        retry.set(true)
                        // Clearing the value keeps the re-added observer from receiving the old
                        // error again. If no other observer is active, removing and re-adding this
                        // one makes the LiveData inactive and then active, so onActive enqueues a
                        // clone.
                        this@retry.value = null
                        observeForever(this)
                    }
                }
                null -> {}
            }
        }
    })
    // The returned LiveData gets one value: the first success or empty result, or the error left
    // once retries run out.
    return data
}
