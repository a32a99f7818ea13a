/*
 * Keeps one in-memory cached repository per API-calling method in a shared map, keyed by the
 * method's string form, and hands back LiveData from it. The curried overloads find or create that
 * repository and let it choose between cache and network. Its network source simply invokes the
 * method on the given key. The two-argument overloads apply the curried ones at once. The clean
 * and get helpers reach the same map by the same key, so they only see repositories a getter has
 * already created.
 */
package com.tencent.southpole.common.model.repositories

import androidx.lifecycle.LiveData
import com.tencent.southpole.common.model.api.ApiResponse
import com.tencent.southpole.common.model.vo.Resource
import com.tencent.southpole.common.utils.log.Log
import java.util.concurrent.ConcurrentHashMap

class MemoryCacheRepoFactory private constructor() {
    /**
     * Values are stored with erased type parameters, and each getter casts back using the K and T
     * of the method it was called with.
     */
    private val repoMap = ConcurrentHashMap<String, AbsMemoryCachedRepository<*, *>>()

    fun <T : Any, K : Any> getCachedLiveDataResource(
        method: K.() -> (LiveData<ApiResponse<T>>),
        args: K,
        forceFromNet: Boolean = false
    ): LiveData<Resource<T>> {
        return getCachedLiveDataResource(method)(args, forceFromNet)
    }

    fun <T : Any, K : Any> getCachedLiveData(
        method: K.() -> (LiveData<ApiResponse<T>>),
        args: K,
        forceFromNet: Boolean = false
    ): LiveData<ApiResponse<T>> {
        return getCachedLiveData(method)(args, forceFromNet)
    }

    /**
     * Returns a function rather than LiveData so callers can keep it and call it with different
     * keys; the repository is looked up on every call, so after cleanupCache a fresh one is built.
     */
    fun <T : Any, K : Any> getCachedLiveDataResource(method: K.() -> (LiveData<ApiResponse<T>>)): (K, Boolean) -> LiveData<Resource<T>> {
        return { key: K, forceFromNet: Boolean ->
            @Suppress("UNCHECKED_CAST")
            val repo = (repoMap[method.toString()]
                ?: object : AbsMemoryCachedRepository<K, T>(method.toString()) {
                    override fun getNetworkSource(args: K): LiveData<ApiResponse<T>> {
                        return method(args)
                    }
                }.also {
                    repoMap[method.toString()] = it
                }) as AbsMemoryCachedRepository<K, T>
            repo.getResourceData(key, forceFromNet)
        }
    }

    /**
     * Uses the same lookup and map key as the Resource variant, so both share one repository and
     * differ only in returning the raw ApiResponse stream.
     */
    fun <T : Any, K : Any> getCachedLiveData(method: K.() -> (LiveData<ApiResponse<T>>)): (K, Boolean) -> LiveData<ApiResponse<T>> {
        return { key: K, forceFromNet: Boolean ->
            @Suppress("UNCHECKED_CAST")
            val repo = (repoMap[method.toString()]
                ?: object : AbsMemoryCachedRepository<K, T>(method.toString()) {
                    override fun getNetworkSource(args: K): LiveData<ApiResponse<T>> {
                        return method(args)
                    }
                }.also {
                    repoMap[method.toString()] = it
                }) as AbsMemoryCachedRepository<K, T>
            repo.getApiResponseData(key, forceFromNet)
        }
    }

    fun cleanupCache() {
        Log.d(TAG, "cleanupCache")
        // Drops every repository regardless of ENABLE_CACHE, and later getters rebuild them empty.
        repoMap.clear()
    }

    fun <T, K> cleanCache(method: K.() -> LiveData<ApiResponse<T>>) {
        if (ENABLE_CACHE) {
            repoMap.remove(method.toString())
        }
    }

    fun <T, K> cleanCache(method: K.() -> LiveData<ApiResponse<T>>, key: K) {
        if (ENABLE_CACHE) {
            @Suppress("UNCHECKED_CAST")
            val repo = repoMap[method.toString()] as? AbsMemoryCachedRepository<K, *>
            repo?.cleanCache(key)
        }
    }

    fun <T, K> getCache(method: K.() -> LiveData<ApiResponse<T>>, key: K): T? {
        if (ENABLE_CACHE) {
            @Suppress("UNCHECKED_CAST")
            val repo = repoMap[method.toString()] as? AbsMemoryCachedRepository<K, *>
            // Unchecked cast to the caller's T, and null when nothing is cached for this method.
            return repo?.getCacheData(key) as T?
        }
        return null
    }

    companion object {
        const val TAG = "MemoryCacheRepoFactory"
        const val ENABLE_CACHE = true
        /**
         * The private constructor means every caller shares this one instance and its map.
         */
        val INSTANCE = MemoryCacheRepoFactory()
    }
}
