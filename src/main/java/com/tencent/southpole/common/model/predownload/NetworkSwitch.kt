/*
 * Decides whether pre-downloads may run, based on connectivity and the traffic-download setting,
 * and tells listeners "resume_download" or "pause_download" as the network changes. Two sources
 * feed it: event-trigger network events routed through handleNetworkEvent, and a default-network
 * callback that watches whether the connected Wi-Fi is validated. wifiState drops repeated Wi-Fi
 * connect and disconnect events. capacityState remembers that the current Wi-Fi was unvalidated,
 * so a later validated capabilities change resumes downloads.
 */
package com.tencent.southpole.common.model.predownload

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.log.Log
import com.zero.eventtrigger.event.BaseEventKey
import com.zero.eventtrigger.event.EventType
import com.zero.eventtrigger.triggers.SingleBehavior

import java.util.concurrent.atomic.AtomicBoolean

class NetworkSwitch(c: Context) : PreDownloadSwitch(c) {

    companion object {
        private const val TAG = "NetworkSwitch"
    }

    /**
     * Last Wi-Fi state seen, seeded at construction; later changes only through Wi-Fi connect or
     * disconnect events.
     */
    private val wifiState = AtomicBoolean(false)

    /**
     * False while the connected Wi-Fi lacks validation, true otherwise.
     */
    private val capacityState = AtomicBoolean(true)

    /**
     * Every event registered in registNetwork arrives here and is passed on unchanged.
     */
    private val networkTrigger: SingleBehavior = object : SingleBehavior() {
        override fun onTrigger(context: Context, key: BaseEventKey) {
            handleNetworkEvent(key)
        }
    }

    /**
     * The property initializers above run before this block, so they must stay declared above it.
     */
    init {
        registNetwork()
        registNetworkCallback()
    }

    /**
     * Offline gives false, and Wi-Fi gives true for any subStatus. On other networks the result is
     * true only when traffic download is enabled and subStatus is 2 or 4, so the default subStatus
     * 0 gives false.
     */
    override fun isSwitchOn(subStatus: Int): Boolean {
        if (!NetworkUtils.isConnected()) {
            return false
        }

        if (NetworkUtils.isWifiConnected()) {
            return true
        }

        if (SettingUtils.getInstance().isDownloadAtTraffic) {
            if (subStatus == 2 || subStatus == 4) {
                return true
            }
        }
        return false
    }

    override val switchName: String
        get() = TAG

    private fun registNetworkCallback() {
        // Seeds the state so that the first validated callback on already unvalidated Wi-Fi counts
        // as a transition.
        if (NetworkUtils.isWifiConnected() && !NetworkUtils.isNetworkCapabilities()) {
            capacityState.set(false)
        } else {
            capacityState.set(true)
        }

        val cm: ConnectivityManager =
            BaseApplication.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                Log.d(
                    TAG,
                    "NetworkCapabilities NetworkUtils.isConnected() = ${NetworkUtils.isConnected()}, " +
                        "hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) = ${networkCapabilities.hasCapability(
                            NetworkCapabilities.NET_CAPABILITY_VALIDATED
                        )},capacityState = ${capacityState.get()}"
                )
                Log.d(TAG, "NetworkCapabilities $networkCapabilities")
                val authorized =
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

                // Callbacks are ignored unless Wi-Fi is connected and the changed network itself
                // has Wi-Fi transport.
                if (NetworkUtils.isWifiConnected() &&
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                ) {
                    // Resume fires only on an unvalidated-to-validated transition; repeated
                    // validated callbacks while capacityState is true do nothing.
                    if (!capacityState.get() && authorized) {
                        Log.d(TAG, "NetworkCapabilities connected to wifi so resume download")
                        handleWifiConnected()
                        capacityState.set(true)
                    } else if (!authorized) {
                        Log.d(TAG, "NetworkCapabilities disconnect so set false")
                        capacityState.set(false)
                    }
                }
            }
        })
    }

    private fun registNetwork() {
        // Seeding before the events are registered makes a first WIFI_CONNECT on already connected
        // Wi-Fi count as a duplicate.
        wifiState.set(NetworkUtils.isWifiConnected())
        if (wifiState.get()) {
            Log.d(TAG, "registNetwork connected to wifi so resume download")
            notify("resume_download")
        } else if (NetworkUtils.isConnected()) {
            Log.d(TAG, "registNetwork network connected before init.")
            handleNetworkConnect()
        }
        networkTrigger.registerEvent(EventType.NETWORK_WIFI_CONNECT)
        networkTrigger.registerEvent(EventType.NETWORK_WIFI_DISCONNECT)
        networkTrigger.registerEvent(EventType.NETWORK_CONNECT)
        networkTrigger.registerEvent(EventType.NETWORK_DISCONNECT)
    }

    /**
     * Wi-Fi events are filtered by wifiState. General connect and disconnect events are not
     * filtered, but their handlers recheck the live network state.
     */
    fun handleNetworkEvent(key: BaseEventKey) {
        if (key == EventType.NETWORK_WIFI_CONNECT) {
            Log.d(TAG, "wifi connect ")
            if (wifiState.get()) {
                Log.d(TAG, "duplicate wifi connect")
            } else {
                Log.d(TAG, "handleWifiConnected, resume download")
                wifiState.set(true)
                handleWifiConnected()
            }
        } else if (key == EventType.NETWORK_CONNECT) {
            Log.d(TAG, "network connect ")
            handleNetworkConnect()
        } else if (key == EventType.NETWORK_WIFI_DISCONNECT) {
            Log.d(TAG, "wifi disconnect ")
            if (!wifiState.get()) {
                Log.d(TAG, "duplicate wifi disconnect")
            } else {
                Log.d(TAG, "handleWifiDisconnect")
                wifiState.set(false)
                handleWifiDisconnect()
            }
        } else if (key == EventType.NETWORK_DISCONNECT) {
            Log.d(TAG, "network disconnect ")
            handleNetWorkDisconnect()
        }
    }

    private fun handleWifiConnected() {
        notify("resume_download")
    }

    /**
     * Connecting over Wi-Fi is left to the Wi-Fi handlers. Otherwise a resume is sent only when
     * the traffic-download setting allows it.
     */
    private fun handleNetworkConnect() {
        if (NetworkUtils.isWifiConnected()) {
            return
        } else {
            if (!SettingUtils.getInstance().isDownloadAtTraffic) {
                return
            }
            notify("resume_download")
        }
    }

    private fun handleNetWorkDisconnect() {
        // Pauses only if nothing is still connected; for example, dropping Wi-Fi while mobile data
        // stays up changes nothing here.
        if (!NetworkUtils.isConnected()) {
            Log.d(TAG, "network disconnect so return")
            notify("pause_download")
        } else {
            Log.d(TAG, "network is connected  so do nothing")
        }
    }

    /**
     * Pauses without checking the traffic setting, even if another network is still up.
     */
    private fun handleWifiDisconnect() {
        notify("pause_download")
    }
}
