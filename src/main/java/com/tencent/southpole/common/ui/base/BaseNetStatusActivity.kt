/*
 * Tracks whether this activity is on Wi-Fi, on another network or offline, and forwards each
 * change to four overridable hooks. onCreate runs initView, takes a first reading through
 * NetworkUtils and fires the matching hook, then subscribes the SingleBehavior trigger to four
 * network event types and registers a default-network callback with ConnectivityManager. Trigger
 * events go through handleNetworkEvent, which uses wifiState to drop repeated Wi-Fi connects and
 * disconnects. The callback uses capacityState to fire handleWifiConnected again when a Wi-Fi
 * network becomes validated. onDestroy undoes both registrations before the base teardown.
 */
package com.tencent.southpole.common.ui.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.log.Log
import com.zero.eventtrigger.event.BaseEventKey
import com.zero.eventtrigger.event.EventType
import com.zero.eventtrigger.triggers.SingleBehavior
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseNetStatusActivity : BaseActivity() {
    /**
     * Set by the first reading and afterwards changed only in handleNetworkEvent; the Wi-Fi hooks
     * fire only when this flag actually flips.
     */
    private val wifiState = AtomicBoolean(false)  //当前是否已按wifi连接处理
    /**
     * The initial true is always replaced in registerNetworkCallback before the callback is
     * registered.
     */
    private val capacityState = AtomicBoolean(true) //wifi网络当前是否已验证可用

    companion object {
        private const val TAG = "BaseNetStatusActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs first so that the hook fired by the first reading can already use the
        // subclass's views.
        initView()
        registerNetwork()
        registerNetworkCallback()
    }

    abstract fun initView()

    private fun registerNetwork() {
        wifiState.set(NetworkUtils.isWifiConnected())
        if (wifiState.get()) {
            Log.d(
                TAG,
                "wifi is connect",
            )
            handleWifiConnected()
        } else {
            if (NetworkUtils.isConnected()) {
                Log.d(TAG, "registNetwork network connected before init.")
                handleNetworkConnect()
            } else {
                handleNetWorkDisconnect()
            }
        }
        // Subscription comes after the first hook, so the current state is reported once by the
        // reading above and only changes after that come through events.
        networkTrigger.registerEvent(EventType.NETWORK_WIFI_CONNECT)
        networkTrigger.registerEvent(EventType.NETWORK_WIFI_DISCONNECT)
        networkTrigger.registerEvent(EventType.NETWORK_CONNECT)
        networkTrigger.registerEvent(EventType.NETWORK_DISCONNECT)
    }

    private fun registerNetworkCallback() {
        // Starts false unless Wi-Fi is already up with usable capabilities, so the first validated
        // Wi-Fi update can fire handleWifiConnected.
        if (NetworkUtils.isWifiConnected() && NetworkUtils.isNetworkCapabilities()) {
            capacityState.set(true)
        } else {
            capacityState.set(false)
        }
        val connManager =
            BaseApplication.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Default-network callbacks arrive on a ConnectivityManager thread rather than the main
        // thread, which is why the callback posts the hook with runOnUiThread.
        connManager.registerDefaultNetworkCallback(netCallBack)
    }

    override fun onDestroy() {
        val connManager = BaseApplication.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connManager.unregisterNetworkCallback(netCallBack)
        networkTrigger.unregisterEvent(EventType.NETWORK_WIFI_CONNECT)
        networkTrigger.unregisterEvent(EventType.NETWORK_WIFI_DISCONNECT)
        networkTrigger.unregisterEvent(EventType.NETWORK_CONNECT)
        networkTrigger.unregisterEvent(EventType.NETWORK_DISCONNECT)
        super.onDestroy()
    }

    private val networkTrigger: SingleBehavior = object : SingleBehavior() {
        override fun onTrigger(context: Context, key: BaseEventKey) {
            handleNetworkEvent(key)
        }
    }

    private val netCallBack: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities)
            {
                val connected = NetworkUtils.isConnected()
                Log.d(TAG, "NetworkCapabilities network connected = $connected")
                val networkCapabilitiesCopy= networkCapabilities
                Log.d(TAG, "NetworkCapabilities $networkCapabilitiesCopy")
                val connect = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                Log.d(TAG, "NetworkCapabilities connect = $connect")
                Log.d(TAG, "NetworkCapabilities capacityState = ${capacityState.get()}")
                val hasCapability = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                // Updates are ignored unless Wi-Fi is connected and the changed network itself
                // uses the Wi-Fi transport.
                if (NetworkUtils.isWifiConnected() && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    // Example: capacityState is false and a validated update arrives, so the hook
                    // fires once and the flag becomes true; further validated updates do nothing,
                    // and an unvalidated update resets the flag so the next validation fires
                    // again. This path does not check or change wifiState.
                    if (!capacityState.get() && hasCapability) {
                        Log.d(TAG, "NetworkCapabilities connected to wifi")
                        runOnUiThread { handleWifiConnected() }
                        capacityState.set(true)
                    } else if (!hasCapability) {
                        Log.d(TAG, "NetworkCapabilities disconnect so set false")
                        capacityState.set(false)
                    }
                }
            }
        }

    private fun handleNetworkEvent(key: BaseEventKey) {
        if (key == EventType.NETWORK_WIFI_CONNECT) {
            Log.d(TAG, "wifi connect ");
            if (wifiState.get()) {
                Log.d(TAG, "duplicate wifi connect");
            } else {
                Log.d(TAG, "handleWifiConnected");
                wifiState.set(true);
                handleWifiConnected();
            }
        } else if (key == EventType.NETWORK_CONNECT) {
            Log.d(TAG, "network connect ");
            // A generic connect while Wi-Fi is up is treated as a Wi-Fi connect and shares its
            // duplicate check.
            if (NetworkUtils.isWifiConnected()) {
                if (wifiState.get()) {
                    Log.d(TAG, "duplicate wifi connect");
                } else {
                    Log.d(TAG, "handleWifiConnected");
                    wifiState.set(true);
                    handleWifiConnected();
                }
            } else {
                handleNetworkConnect();
            }
        } else if (key == EventType.NETWORK_WIFI_DISCONNECT) {
            Log.d(TAG, "wifi disconnect ");
            if (!wifiState.get()) {
                Log.d(TAG, "duplicate wifi disconnect");
            } else {
                Log.d(TAG, "handleWifiDisconnect");
                wifiState.set(false);
                handleWifiDisconnect();
            }
        } else if (key == EventType.NETWORK_DISCONNECT) {
            Log.d(TAG, "network disconnect ");
            // The disconnect hook fires only when no connection remains, so losing one network
            // while another is still up fires nothing; wifiState is not cleared here.
            if (!NetworkUtils.isConnected()) {
                handleNetWorkDisconnect();
            }
        }
    }

    //没有网络
    open fun handleNetWorkDisconnect() {
        Log.d(TAG, "netEvent handleNetWorkDisconnect")
    }

    //wify断开连接
    open fun handleWifiDisconnect() {
        Log.d(TAG, "netEvent handleWifiDisconnect")
    }

    //wify连接成功
    open fun handleWifiConnected() {
        Log.d(TAG, "netEvent handleWifiConnected")
    }

    //非wifi网络连接
    open fun handleNetworkConnect() {
        Log.d(TAG, "netEvent handleNetworkConnect")
    }
}
