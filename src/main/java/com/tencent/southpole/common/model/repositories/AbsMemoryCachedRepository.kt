/*
 * Caches network responses in memory, keyed by the JSON form of each key, so repeat requests
 * within the expiry window reuse the same LiveData instead of calling the network again.
 * Subclasses supply getNetworkSource, and loadApiDataFromNet wraps it in a MediatorLiveData that
 * forwards only the first emission. getResourceData maps the cached ApiResponse to a Resource and
 * seeds a loading or earlier-success value, while getApiResponseData returns the raw cached
 * LiveData. checkCacheValid decides reuse from the entry's current value and age.
 */
package com.tencent.southpole.common.model.repositories

import android.util.LruCache

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations

import com.tencent.southpole.common.model.api.ApiEmptyResponse
import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiResponse
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.vo.Resource
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.log.Log

/**
 * @description: 内存LruCache缓存基类
 **/
abstract class AbsMemoryCachedRepository<Key : Any, Value : Any>(
    val tag: String = "AbsMemoryCachedRepository",
    maxCacheSize: Int = CACHE_MAX_SIZE,
    val cacheExpireTime: Int = DEFAULT_CACHE_EXPIRE,
) {

    companion object {
        const val CACHE_MAX_SIZE = 50
        /**
         * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
         */
        const val DEFAULT_CACHE_EXPIRE = 5 * 60 * 1000
    }

    /**
     * Entries hold the LiveData itself rather than a value, so a cached entry may still be waiting
     * for its response; LruCache drops the least recently used key once more than maxCacheSize are
     * stored.
     */
    private val cacheMap = LruCache<String, CacheResponse<Value>>(maxCacheSize)
    /**
     * Keeps only the text after the last dot of tag, so "a.b.Repo" gives "Cache-Repo".
     */
    private val TAG = "Cache-${tag.split(".").last()}"


    fun getResourceData(
        key: Key,
        forceFromNet: Boolean = false
    ): LiveData<Resource<Value>> {
        val keyStr = parseKey(key)
        var cache = cacheMap[keyStr]
        // Read before the entry is replaced so a forced refresh can still show the previous
        // successful body.
        var cacheData = cache?.response?.value
        var fromNet = false
        Log.d(TAG, "getResourceData, forceFromNet $forceFromNet")
        if (forceFromNet || !checkCacheValid(cache)) {
            Log.d(TAG, "getResourceData from net")
            // The entry is timestamped when the request starts, not when the response arrives.
            cache = CacheResponse(System.currentTimeMillis(), loadApiDataFromNet(key))
            cacheMap.put(keyStr, cache)
            fromNet = true
        } else {
            Log.d(TAG, "getResourceData from cache")
        }
        // The casts below assume the mapped LiveData is a MediatorLiveData.
        val data = Transformations.map(cache.response) {
            when (it) {
                is ApiSuccessResponse -> Resource.success(it.body)
                is ApiErrorResponse -> Resource.error(it.errorCode, it.errorMessage, it.data)
                else -> Resource.error(-1, "ApiEmptyResponse")
            }
        }
        if (fromNet) {
            // A forced refresh over an earlier success first shows that old body via
            // successFromMem; any other network load starts with a loading state, and cache hits
            // get no seed value.
            if (forceFromNet && cacheData is ApiSuccessResponse) {
                (data as MediatorLiveData<Resource<Value>>).postValue(
                    Resource.successFromMem(cacheData.body)
                )
            } else {
                (data as MediatorLiveData<Resource<Value>>).postValue(
                    Resource.loading(null)
                )
            }
        }
        return data
    }


    fun getApiResponseData(
        key: Key,
        forceFromNet: Boolean = false
    ): LiveData<ApiResponse<Value>> {
        val keyStr = parseKey(key)
        var cache = cacheMap[keyStr]
        Log.d(TAG, "getApiResponseData, forceFromNet $forceFromNet")
        if (forceFromNet || !checkCacheValid(cache)) {
            Log.d(TAG, "getApiResponse from net")
            cache = CacheResponse(System.currentTimeMillis(), loadApiDataFromNet(key))
            cacheMap.put(keyStr, cache)
        } else {
            Log.d(TAG, "getApiResponse from cache")
        }
        // A cache hit returns the same LiveData instance, so new observers receive its latest
        // stored value.
        return cache.response
    }

    private fun loadApiDataFromNet(
        key: Key,
        onlyUpdateCache: Boolean = false
    ): MediatorLiveData<ApiResponse<Value>> {
        val netLiveData = getNetworkSource(key)
        val data = MediatorLiveData<ApiResponse<Value>>()
        // Removing the source inside its own callback forwards only the first network emission.
        data.addSource(netLiveData) { result ->
            data.removeSource(netLiveData)
            when (result) {
                is ApiSuccessResponse -> {
                    Log.d(TAG, "load from net")
                    if (!onlyUpdateCache) {
                        data.postValue(result)
                    }
                }
                is ApiErrorResponse, is ApiEmptyResponse -> {
                    if (!onlyUpdateCache) {
                        Log.d(TAG, "getResourceData from net error $result")
                        data.postValue(result)
                    }
                }
            }
        }
        return data
    }

    /**
     * True only for an entry younger than cacheExpireTime whose value is a success or still null;
     * errors other than code -6 and empty responses force a reload. With the default, an entry
     * cached 200000 ms ago is reused and one cached 310000 ms ago is not.
     */
    private fun checkCacheValid(apiResponse: CacheResponse<Value>?): Boolean {
        return if (apiResponse != null) {
            if (apiResponse.response.value is ApiErrorResponse
                && (apiResponse.response.value as ApiErrorResponse).errorCode != -6) {
                // error结果不使用缓存（错误码-6除外）
                false
            } else if (apiResponse.response.value is ApiEmptyResponse) {
                // empty结果不使用缓存
                false
            } else if (System.currentTimeMillis() - apiResponse.cacheTime < cacheExpireTime) {
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    fun cleanCache(key: Key) {
        Log.d(TAG, "cleanCache $key")
        cacheMap.remove(parseKey(key))
    }

    /**
     * Returns a body only for a success value, without checking expiry; pending, error, empty or
     * missing entries give null.
     */
    fun getCacheData(key: Key): Value? {
        val data = cacheMap[parseKey(key)]?.response?.value
        return if (data is ApiSuccessResponse) {
            data.body
        } else {
            null
        }
    }

    /**
     * Called on each cache miss or forced refresh; its LiveData is observed only until its first
     * value.
     */
    abstract fun getNetworkSource(key: Key): LiveData<ApiResponse<Value>>

    /**
     * Keys with equal JSON output share one entry, so the key's serialized fields decide cache
     * identity.
     */
    private fun parseKey(key: Key): String {
        return GsonUtils.spGson.toJson(key)
    }

    data class CacheResponse<Value>(
        val cacheTime: Long,
        val response: LiveData<ApiResponse<Value>>
    )
}
