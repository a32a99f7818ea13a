package com.tencent.southpole.common.model.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.tencent.southpole.common.model.api.ApiEmptyResponse
import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiResponse
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.vo.Resource
import com.tencent.southpole.common.ui.base.AppExecutors

/**
 * A generic class that can provide a resource backed by both the sqlite database and the network.
 */
abstract class NetworkBoundResource<ResultType, RequestType> constructor(
    private val appExecutors: AppExecutors
) {

    // 用于向UI层抛数据的容器
    private val result = MediatorLiveData<Resource<ResultType>>()

    /**
     * loadFromDb and shouldFetch run during construction, so overrides must not rely on properties
     * set by the subclass constructor.
     */
    init {
        // 从db开始
        val dbSource = loadFromDb()
        result.addSource(dbSource) { data ->
            result.removeSource(dbSource)
            if (shouldFetch(data)) {
                // 需要从网络拉取数据
                fetchFromNetwork(dbSource)
            } else {
                // A re-added source delivers its current value again while result is being
                // observed.
                result.addSource(dbSource) { newData ->
                    setValue(Resource.success(newData))
                }
            }
        }
    }

    /**
     * Skips equal values so observers get no duplicate emissions. This must run on the main
     * thread.
     */
    private fun setValue(newValue: Resource<ResultType>) {
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    private fun fetchFromNetwork(dbSource: LiveData<ResultType>) {
        val apiResponse = createCall()
        // 拉取网络数据之前，UI层监听的dbSource数据 抛给UI层
        result.addSource(dbSource) { newData ->
            setValue(Resource.loading(newData))
        }
        // 执行网络工程走起
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            // Stops the loading emissions before the final state is chosen.
            result.removeSource(dbSource)
            // On error, onFetchFailed runs first. After that, every later database value is
            // emitted wrapped in the error code and message.
            when (response) {
                is ApiSuccessResponse -> {
                    // save call result to db and emit it to UI
                    appExecutors.diskIO().execute {
                        saveCallResult(processResponse(response))
                        appExecutors.mainThread().execute {
                            // we specially request a new live data,
                            // otherwise we will get immediately last cached value,
                            // which may not be updated with latest results received from network.
                            result.addSource(loadFromDb()) { newData ->
                                setValue(Resource.success(newData))
                            }
                        }
                    }
                }
                is ApiEmptyResponse -> {
                    // An empty body saves nothing and reports success with whatever the database
                    // already holds.
                    appExecutors.mainThread().execute {
                        // reload from disk whatever we had
                        result.addSource(loadFromDb()) { newData ->
                            setValue(Resource.success(newData))
                        }
                    }
                }
                is ApiErrorResponse -> {
                    // 请求失败的回调
                    onFetchFailed()
                    // 分发对应的错误信息
                    result.addSource(dbSource) { newData ->
                        setValue(Resource.error(response.errorCode, response.errorMessage, newData))
                    }
                }
            }
        }
    }

    fun asLiveData(): LiveData<Resource<ResultType>> {
        return result
    }


    /**
     * 从db获取数据源
     */
    protected abstract fun loadFromDb(): LiveData<ResultType>

    /**
     *  数据是否需要更新
     * @param data
     */
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    /**
     * 服务器返回的数据存到db
     * @param item
     */
    protected abstract fun saveCallResult(item: RequestType)

    /**
     * 创建API 请求
     */
    protected abstract fun createCall(): LiveData<ApiResponse<RequestType>>

    /**
     * called when the fetch fails.
     */
    protected open fun onFetchFailed() {}

    /**
     * Extracts the value to save from a successful response.
     * The default implementation returns the response body.
     */
    protected open fun processResponse(response: ApiSuccessResponse<RequestType>): RequestType {
        return response.body
    }
}
