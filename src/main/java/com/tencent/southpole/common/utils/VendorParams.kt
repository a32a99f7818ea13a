/*
 * Holds device identifiers and build properties for the app, each resolved once per process
 * through lazy delegates or cached fields and, for several, also persisted in preferences so later
 * runs skip the system lookup. The IMEI value is looked up in memory, then default shared
 * preferences, then the install service's tmsId, and finally falls back to an ANDROID_ID-based
 * string. getKey hashes that IMEI together with QKEY and a caller's timestamp. The context is
 * fixed on first use, so setTestContext must run before anything touches it. requestSequence is a
 * simple counter that callers advance through getRequestSequence.
 */
package com.tencent.southpole.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.net.Uri
import android.preference.PreferenceManager
import androidx.lifecycle.MutableLiveData
import com.selrevo.method.call.lib.SensitiveInfoHookUtils
import com.tencent.mia.tms.AntarcticContext
import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.installservice.api.IInstallServiceInterface
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException

private const val TAG = "VendorParams"

object VendorParams {

    /**
     * The JvmName renames keep the generated accessors from clashing on the JVM with the explicit
     * getRequestSequence and setRequestSequence declared at the end.
     */
    @get:JvmName("peekRequestSequence") @set:JvmName("putRequestSequence") var requestSequence = 0

    // only for test
    private var testContext: Context? = null

    // only for test
    fun setTestContext(context: Context) {
        VendorParams.testContext = context
    }

    /**
     * Being lazy, the first read decides the context for good, so a test context set afterwards is
     * ignored.
     */
    private val context by lazy { testContext ?: BaseApplication.getApplication() }

    val IMEI_LIVE_DATA = MutableLiveData<String>()

    /**
     * Renamed accessors avoid JVM signature clashes with the hand-written getIMEI/setIMEI and
     * getIMSI/setIMSI.
     */
    @get:JvmName("peekIMEI") @set:JvmName("putIMEI") var IMEI: String? = null
    @get:JvmName("peekIMSI") @set:JvmName("putIMSI") var IMSI: String? = null

    /**
     * Null or empty input leaves the current IMEI untouched; a real value is stored in memory and
     * preferences and announced to observers.
     */
    fun setIMEI(imei: String?) {
        if (!imei.isNullOrEmpty()) {
            IMEI = imei
            PreferenceManager.getDefaultSharedPreferences(context!!).edit().putString("IMEI", imei)
                .apply()
            // postValue lets this be called from any thread; observers receive it on the main
            // thread.
            IMEI_LIVE_DATA.postValue(IMEI)
        } else {
            Log.w(TAG, "IMEI is null")
        }
    }

    /**
     * The returned AID_ fallback is never stored, so each call with no IMEI retries preferences
     * and the install service; with ANDROID_ID "abc" the result is "AID_abc".
     */
    fun getIMEI(): String? {
        val appContext = context!!
        if (IMEI.isNullOrEmpty()) {
            // The "" default keeps a missing entry empty, so the service lookup below still runs.
            IMEI = PreferenceManager.getDefaultSharedPreferences(appContext).getString("IMEI", "")
        }
        if (IMEI.isNullOrEmpty()) {
            // The nullable cast means an absent service yields null, leaving IMEI null rather than
            // throwing a cast error.
            val service = AntarcticContext.get()
                .getAntarcticServer(IInstallServiceInterface::class.java) as IInstallServiceInterface?
            IMEI = service?.tmsId
            if (!IMEI.isNullOrEmpty()) {
                Log.d(TAG, "get IMEI, store it")
                PreferenceManager.getDefaultSharedPreferences(appContext).edit()
                    .putString("IMEI", IMEI).apply()
                IMEI_LIVE_DATA.postValue(IMEI)
            }
        }
        // fall back to an id derived from ANDROID_ID
        return if (IMEI.isNullOrEmpty()) "AID_$ANDROID_ID" else IMEI
    }

    fun setIMSI(imsi: String?) {
        IMSI = imsi
    }

    /**
     * setIMSI only updates memory, so the preference read here finds only what other code stored
     * under "IMSI"; the result is "" rather than null when nothing is known.
     */
    fun getIMSI(): String? {
        val appContext = context!!
        if (IMSI.isNullOrEmpty()) {
            IMSI = PreferenceManager.getDefaultSharedPreferences(appContext).getString("IMSI", "")
        }
        return if (IMSI.isNullOrEmpty()) "" else IMSI
    }

    /**
     * The input is a plain concatenation, e.g. IMEI "123", QKEY "K" and timestamp 1000 give
     * "123K1000" before hashing.
     */
    fun getKey(timestamp: Long): String {
        val e = getIMEI()
        return SHA256.getSHA256("" + e + QKEY + timestamp)
    }

    val MODEL by lazy {
        Log.w(TAG, "init MODEL")
        // A cached model from a previous run wins over the system value.
        var model = PreferenceHelper.getInstance().getString("VendorParams.MODEL", null)
        if (model == null) {
            Log.e(TAG, "MODEL load from system!")
            model = SensitiveInfoHookUtils.invokeGetDeviceModel("com.tencent.southpole.common.utils.VendorParams\$MODEL\$2.invoke")
            PreferenceHelper.getInstance().put("VendorParams.MODEL", model)
        }
        model!!
    }

    /**
     * Mobile networks take the first non-loopback IPv4 address over all interfaces, Wi-Fi converts
     * the WifiManager integer, Ethernet scans interfaces, and a disconnected or other network type
     * gives null.
     */
    private fun getIpAddress(context: Context): String? {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (info != null && info.isConnected) {
            if (info.type == ConnectivityManager.TYPE_MOBILE) { //当前使用2G/3G/4G网络
                try {
                    val en = NetworkInterface.getNetworkInterfaces()
                    while (en.hasMoreElements()) {
                        val intf = en.nextElement()
                        val enumIpAddr = intf.getInetAddresses()
                        while (enumIpAddr.hasMoreElements()) {
                            val inetAddress = enumIpAddr.nextElement()
                            if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                                return inetAddress.getHostAddress()
                            }
                        }
                    }
                } catch (e: SocketException) {
                    Log.e("get ip address", e)
                }
            } else if (info.type == ConnectivityManager.TYPE_WIFI) { //当前使用无线网络
                val wifiManager =
                    context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                return intIP2StringIP(wifiInfo.ipAddress)
            } else if (info.type == ConnectivityManager.TYPE_ETHERNET) { //当前使用有线网络
                return getLocalIp()
            }
        }
        return null
    }

    private fun intIP2StringIP(ip: Int): String {
        return (ip and 0xFF).toString() + "." +
                (ip shr 8 and 0xFF) + "." +
                (ip shr 16 and 0xFF) + "." +
                (ip shr 24 and 0xFF)
    }

    /**
     * Interface enumeration order decides which address wins; a SocketException is logged and
     * gives null.
     */
    private fun getLocalIp(): String? {
        try {
            val en = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val intf = en.nextElement()
                val enumIpAddress = intf.getInetAddresses()
                while (enumIpAddress.hasMoreElements()) {
                    val inetAddress = enumIpAddress.nextElement()
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                        return inetAddress.getHostAddress()
                    }
                }
            }
        } catch (e: SocketException) {
            Log.e("get local ip address", e)
        }
        return null
    }

    val MANUFACTURER by lazy {
        Log.w(TAG, "init MANUFACTURER")
        Build.MANUFACTURER
    }
    val CPU_ABI by lazy { Build.CPU_ABI }
    val CPU_ABI2 by lazy { Build.CPU_ABI2 }
    val BOARD by lazy { Build.BOARD }
    val DEVICE by lazy {
        Log.w(TAG, "init DEVICE")
        Build.DEVICE
    }

    val MAC by lazy {
        ""
    }

    val ANDROID_ID by lazy {
        Log.w(TAG, "init ANDROID_ID")
        // A value cached in an earlier run is used as is, including the "" stored after a failed
        // system read, so that failure is not retried.
        var id = PreferenceHelper.getInstance().getString("VendorParams.ANDROID_ID", null)
        if (id == null) {
            Log.e(TAG, "ANDROID_ID load from system!")
            id = try {
                SensitiveInfoHookUtils.invokeGetSystemString(
                        context!!.contentResolver,
                        android.provider.Settings.Secure.ANDROID_ID,
                        "com.tencent.southpole.common.utils.VendorParams\$ANDROID_ID\$2.invoke")
            } catch (e: Exception) {
                Log.d("get exception ", e)
                ""
            }
            PreferenceHelper.getInstance().put("VendorParams.ANDROID_ID", id)
        }
        id
    }

    val ROM_VERSION by lazy {
        Log.w(TAG, "init ROM_VERSION")
        // Read fresh each process from the system property and kept only in memory.
        SystemUtils.getProperty("ro.build.asus.version").also { Log.d("ROM_VERSION", "ROM_VERSION = $it") }
    }

    /**
     * Sources are tried in order until one is non-blank: the ro.tc.qkey property, the
     * ro.vendor.tc.qkey property, then the provider's query_unique_info call; if all are blank the
     * fixed literal below is used.
     */
    val QKEY by lazy {
        var qKey = SystemUtils.getProperty("ro.tc.qkey").also {
            Log.d("QKEY", "read ro.tc.qkey = $it")
        }

        if (qKey.isNullOrBlank()) {
            qKey = SystemUtils.getProperty("ro.vendor.tc.qkey").also {
                Log.d("QKEY", "read ro.vendor.tc.qkey = $it")
            }
        }
        if (qKey.isNullOrBlank()) {
            // Any exception from the provider call becomes null, which falls through to the
            // literal.
            qKey = try {
                val uri = Uri.parse("content://com.tencent.mia.tms.provider.authority")
                val result = BaseApplication.getApplication().contentResolver.call(
                        uri,
                        "query_unique_info",
                        "qkey",
                        null
                )
                result?.get("qkey")?.toString()
            } catch (e: Exception) {
                null
            }
            Log.d("QKEY", "read content://com.tencent.mia.tms.provider.authority = $qKey")
        }

        Log.d("QKEY", "QKEY = $qKey")

        if (qKey.isNullOrBlank()) {
            "QKEY_PLACEHOLDER"
        } else {
            qKey
        }
    }

    /**
     * Stores the value as given; the next getRequestSequence returns it plus one, so after setting
     * 5 the calls return 6, then 7.
     */
    fun setRequestSequence(requestSequence: Int) {
        this.requestSequence = requestSequence
    }

    fun getRequestSequence(): Int {
        return ++requestSequence
    }

}
