/*
 * Wraps one network call into a LiveData of Resource with no local storage. The call is created
 * and observed from the constructor, so a subclass's createCall runs during superclass init,
 * before subclass fields are set. The first response is mapped to success or error, and then the
 * source is detached.
 */
package com.tencent.southpole.common.model.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.tencent.southpole.common.model.api.ApiEmptyResponse
import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiResponse
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.vo.Resource
import com.tencent.southpole.common.ui.base.AppExecutors

abstract class PureNetworkBoundResource<ResultType> constructor(
    private val appExecutors: AppExecutors
) {

    // 用于向UI层抛数据的容器
    private val result = MediatorLiveData<Resource<ResultType>>()

    init {
        fetchFromNetwork()
    }

    private fun setValue(newValue: Resource<ResultType>) {
        // Skips the update when the new Resource is == to the current value, so observers are not
        // notified again for an equal result.
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    private fun fetchFromNetwork() {
        val apiResponse = createCall()
        // 执行网络工程走起
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            when (response) {
                is ApiSuccessResponse -> {
                    appExecutors.mainThread().execute {
                        setValue(Resource.success(response.body))
                    }
                }
                is ApiEmptyResponse -> {
                    appExecutors.mainThread().execute {
                        // An empty response is reported as an error with code -1 and no data.
                        setValue(Resource.error(-1, "empty data"))
                    }
                }
                is ApiErrorResponse -> {
                    // 分发对应的错误信息
                    setValue(Resource.error(response.errorCode, response.errorMessage, response.data))
                }
            }
        }
    }

    /**
     * Stays empty until the call's LiveData emits, which only happens while this result has an
     * active observer.
     */
    fun asLiveData(): LiveData<Resource<ResultType>> {
        return result
    }

    /**
     * 创建API 请求
     */
    protected abstract fun createCall(): LiveData<ApiResponse<ResultType>>
}
