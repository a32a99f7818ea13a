/*
 * Fetches store-wide, game and per-user settings from the remote service, mirrors them into shared
 * preferences, and pushes local per-user changes back to the service. getConfigData starts all
 * three loads. Each load checks connectivity, observes the returned response with observeForever
 * and writes successful results to preferences under prefixed keys. Otherwise it defers itself
 * through scheduleLoadOnNetwork until the next network-connect event. Readers such as
 * getConfigValue and getPersonalConfig only read preferences, so they return stored or default
 * values until a load has succeeded.
 */
package com.tencent.southpole.common.model.config

import android.content.Context
import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.log.Log
import com.zero.eventtrigger.event.BaseEventKey
import com.zero.eventtrigger.event.EventType
import com.zero.eventtrigger.triggers.SingleTagBehavior
import jce.southpole.GetConfigItemDataReq
import jce.southpole.GetGameConfigReq
import jce.southpole.GetPersonalConfigReq
import jce.southpole.PersonalConfigData
import jce.southpole.SetPersonalConfigReq

class AppStoreConfigManager private constructor() {
    /**
     * Holds the last successful store-wide item map. Each entry is also written to preferences as
     * "SpConfig_<key>", which is where getConfigValue reads it.
     */
    private var configItemData: Map<String, String>? = null
    /**
     * Set from the server on success, or otherwise from the cached preference or the built-in
     * default array. It stays null until the observer in loadGameConfig first runs.
     */
    var configCommunityGame: List<String>? = null

    /**
     * The callback receives true after the items are stored and false on a non-success response.
     * When offline it is not called, and the retry scheduled after a failure runs without it.
     */
    private fun loadUniversalConfig(callback: ((Boolean) -> Unit)? = null) {
        if (NetworkUtils.isConnected()) {
            Log.d(TAG, "loadUniversalConfig")
            val getConfigItemDataReq = GetConfigItemDataReq()
            ApiRepository.appStoreService.getConfigData(getConfigItemDataReq).observeForever {
                Log.d(TAG, "it = $it")
                // Exceptions thrown while storing items or inside the callback are caught and
                // printed here, so they do not leave the observer.
                try {
                    if (it is ApiSuccessResponse) {
                        Log.d(TAG, " it.body.items = ${it.body.items}")
                        configItemData = it.body.items
                        configItemData?.forEach {
                            PreferenceHelper.getInstance().put(
                                "SpConfig_${it.key}", it.value
                            )
                        }
                        callback?.invoke(true)
                    } else {
                        scheduleLoadOnNetwork("loadUniversalConfig") {
                            loadUniversalConfig()
                        }
                        callback?.invoke(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            scheduleLoadOnNetwork("loadUniversalConfig") {
                loadUniversalConfig()
            }
        }
    }


    private fun loadGameConfig() {
        if (NetworkUtils.isConnected()) {
            Log.d(TAG, "getConfigData")
            val getConfigItemDataReq = GetConfigItemDataReq()
            val getGameConfigReq = GetGameConfigReq()
            ApiRepository.appStoreService.getGameConfig(getGameConfigReq).observeForever {
                Log.d(TAG, "game config it = $it")
                if (it is ApiSuccessResponse) {
                    Log.d(TAG, "ApiSuccessResponse. items = ${it.body}")
                    configCommunityGame = it.body
                    val jsonStr = GsonUtils.spGson.toJson(it.body)
                    PreferenceHelper.getInstance().put("CommunutyGames", jsonStr)
                } else {
                    // On failure the list from the last successful load is reused, and the
                    // hard-coded JSON array applies only when nothing was stored yet. Unlike the
                    // other loads, this branch schedules no retry.
                    val jsonStr = PreferenceHelper.getInstance().getString("CommunutyGames",
                            "[\"com.tencent.tmgp.pubgmhd\",\"com.tencent.tmgp.cf\",\"com.tencent.tmgp.sgame\",\"com.tencent.tmgp.speedmobile\",\"com.tencent.lzhx\",\"com.tencent.KiHan\",\"com.tencent.hxh\",\"com.tencent.tmgp.vgame\",\"com.tencent.af\",\"com.tencent.tmgp.WePop\"]") ?: ""
                    Log.d(TAG, "ApiErrorResponse jsonStr : $jsonStr")
                    // Gson parses the string into Array<String>, which is then copied to a list.
                    // This observer has no try block, so a parse exception is not caught here.
                    configCommunityGame = GsonUtils.spGson.fromJson(jsonStr,
                            Array<String>::class.java).toMutableList()
                }
            }
        } else {
            scheduleLoadOnNetwork("loadGameConfig") {
                loadGameConfig()
            }
        }
    }

    internal fun loadPersonalConfig() {
        if (NetworkUtils.isConnected()) {
            val getPersonalConfigReq = GetPersonalConfigReq()
            ApiRepository.appStoreService.getPersonalConfig(getPersonalConfigReq).observeForever {
                Log.d(TAG, "getPersonalConfig $it")
                if (it is ApiSuccessResponse) {
                    Log.d(TAG, "ApiSuccessResponse. items = ${it.body}")
                    val configData = it.body as PersonalConfigData
                    // Each server entry is stored under "PERSONAL_CONFIG_<key>", the same key
                    // format getPersonalConfig and setPersonalConfig use, so server values replace
                    // locally stored ones.
                    configData.config?.forEach {
                        Log.d(TAG, "put personal config ${it.key}, ${it.value}")
                        PreferenceHelper.getInstance().put(
                                "PERSONAL_CONFIG_${it.key}", it.value
                        )
                    }
                } else {
                    scheduleLoadOnNetwork("loadPersonalConfig") {
                        loadPersonalConfig()
                    }
                }
            }
        } else {
            scheduleLoadOnNetwork("loadPersonalConfig") {
                loadPersonalConfig()
            }
        }
    }

    /**
     * The three loads are started one after another without waiting and complete independently.
     * The callback reports only the store-wide load.
     */
    fun getConfigData(callback: ((Boolean) -> Unit)? = null) {
        loadUniversalConfig(callback)
        loadGameConfig()
        loadPersonalConfig()
    }

    /**
     * Returns -1 when the key has never been stored, and syncPersonalConfig treats -1 as nothing
     * to send.
     */
    fun getPersonalConfig(key: Int): Int {
        return PreferenceHelper.getInstance().getInt("PERSONAL_CONFIG_$key", -1)
    }

    /**
     * The value is stored locally first, so reads see it immediately even if the upload fails. On
     * failure or when offline, the later retry sends the whole sync list rather than only this
     * pair.
     */
    fun setPersonalConfig(key: Int, value: Int) {
        PreferenceHelper.getInstance().put("PERSONAL_CONFIG_$key", value)
        if (NetworkUtils.isConnected()) {
            ApiRepository.appStoreService.setPersonalConfig(SetPersonalConfigReq().apply {
                config = mapOf(Pair(key, value))
            }).observeForever {
                if (it is ApiSuccessResponse) {
                    Log.d(TAG, "setPersonalConfig success")
                } else {
                    Log.w(TAG, "setPersonalConfig response $it")
                    scheduleLoadOnNetwork("syncPersonalConfig") {
                        syncPersonalConfig()
                    }
                }
            }
        } else {
            scheduleLoadOnNetwork("syncPersonalConfig") {
                syncPersonalConfig()
            }
        }

    }

    fun syncPersonalConfig() {
        Log.d(TAG, "syncPersonalConfig")
        if (NetworkUtils.isConnected()) {
            // Example: with PERSONAL_CONFIG_SYNC_LIST = [1] and a stored value 0 for key 1, the
            // map is {1=0}. If key 1 was never stored, getPersonalConfig returns -1, the pair is
            // filtered out and an empty map is sent.
            val toSyncPersonalConfig = PERSONAL_CONFIG_SYNC_LIST.map {
                Pair(it, getPersonalConfig(it))
            }.filter {
                it.second != -1
            }.toMap()
            Log.d(TAG, "toSyncPersonalConfig map $toSyncPersonalConfig")
            ApiRepository.appStoreService.setPersonalConfig(SetPersonalConfigReq().apply {
                config = toSyncPersonalConfig
            }).observeForever {
                if (it is ApiSuccessResponse) {
                    Log.d(TAG, "setPersonalConfig success")
                } else {
                    Log.w(TAG, "setPersonalConfig response $it")
                    scheduleLoadOnNetwork("syncPersonalConfig") {
                        syncPersonalConfig()
                    }
                }
            }
        } else {
            scheduleLoadOnNetwork("syncPersonalConfig") {
                syncPersonalConfig()
            }
        }
    }

    // Runs the action once on the next network connect event, then unregisters.
    private fun scheduleLoadOnNetwork(tag: String, runnable: () -> (Unit)) {
        Log.d(TAG, "scheduleLoadOnNetwork")
        // A new anonymous behavior is created for each call. The runnable runs before the behavior
        // unregisters, so a runnable that finds the network still down schedules another one.
        object : SingleTagBehavior(tag) {
            override fun onTrigger(context: Context?, key: BaseEventKey) {
                Log.d(TAG, "onTrigger $tag")
                runnable()
                unregisterEvent(EventType.NETWORK_CONNECT)
            }
        }.registerEvent(EventType.NETWORK_CONNECT)
    }

    /**
     * Reads values mirrored by loadUniversalConfig and returns default until a successful load has
     * stored the key.
     */
    fun getConfigValue(key: String, default: String = ""): String {
        return PreferenceHelper.getInstance().getString("SpConfig_$key", default)
    }

    companion object {
        private var sInstance: AppStoreConfigManager? = null
        /**
         * Lists the personal-config keys whose locally stored values syncPersonalConfig uploads.
         */
        val PERSONAL_CONFIG_SYNC_LIST = arrayListOf(1)
        /**
         * Creates the shared instance on the first call and returns that same object on later
         * calls.
         */
        fun getInstance(): AppStoreConfigManager {
            if (sInstance == null) {
                sInstance = AppStoreConfigManager()
            }
            return sInstance!!
        }

        /**
         * The default getter name would be getInstance(), which clashes with the function above,
         * so Java callers see this getter as instance().
         */
        @get:JvmName("instance")
        val instance: AppStoreConfigManager
            get() = getInstance()

        const val TAG = "AppStoreConfigManager"

        const val OPEN_PLATFORM_KEY = "OPEN_PLATFORM"
    }
}
