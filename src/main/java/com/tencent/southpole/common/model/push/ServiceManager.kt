/*
 * Singleton that starts background services in this application's package by explicit class name
 * and schedules their alarms through SpAlarmManager. The push booking alarms take their begin
 * time, end time, interval and random delay from OrderManager: setPushedBookInitAlarm waits until
 * the begin time, setPushedBookAlarm waits only the interval, and cancelPushedBookAlarm passes the
 * same receiver and action strings. setDailyAlarmV1 registers one repeating daily alarm per entry
 * of OrderConstant.DAILY_TIME on an io thread. registerNetwork watches the default network and
 * uses the shared preState flag to start the auto update and timer services when the connection
 * turns to Wi-Fi or Ethernet.
 */
package com.tencent.southpole.common.model.push

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.SystemClock

import com.tencent.southpole.common.model.alarm.SpAlarmManager
import com.tencent.southpole.common.model.strategy.OrderConstant
import com.tencent.southpole.common.model.strategy.OrderManager
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.format
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.log.Log

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.random.Random

/**
 * The private constructor leaves Holder.instance as the only object, reached through getInstance()
 * or instance.
 */
class ServiceManager private constructor() {

    companion object {

        const val TAG = "OrderServiceManager"

        @JvmStatic
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance = Holder.instance

        /**
         * Last known Wi-Fi or Ethernet state, seeded from NetworkUtils.isWifiConnected() when the
         * companion initializes; the network callback reads and updates it so services start once
         * per switch, not on every capability change.
         */
        var preState = AtomicBoolean(
            NetworkUtils.isWifiConnected()
        )
    }

    /**
     * The companion reads this when it initializes, so both accessors return the same object.
     */
    object Holder {
        val instance = ServiceManager()
    }

    fun startPushService(content: String?) {
        Log.d(TAG, "startPushService content = $content")
        try {
            val intent = Intent()
            // Package name plus class string resolves the service inside this application; the
            // push content travels in the "json" extra.
            intent.component = ComponentName(
                BaseApplication.getApplication().packageName,
                "com.tencent.southpole.appstore.service.PushPublicGameService"
            )
            intent.putExtra("json", content)
            BaseApplication.getApplication().startService(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setPushedBookAlarm(context: Context?) {
        val interval = OrderManager.instance.getPushedInterval()
        Log.d(TAG, "setPushedBookAlarm interval = $interval")
        // The interval is added to elapsedRealtime, so it is in milliseconds; zero or negative
        // registers nothing and leaves any existing alarm untouched.
        if (interval > 0) {
            SpAlarmManager.registerAlarm(
                BaseApplication.getApplication(),
                BaseApplication.getApplication().packageName,
                "com.tencent.southpole.appstore.service.AppstoreAlarmReceiver",
                "com.tencent.southpole.appstore.push.booked.download",
                SystemClock.elapsedRealtime() + interval
            )
        }
    }

    fun setPushedBookInitAlarm(context: Context) {

        // Both sides use the zero-padded yyyy-MM-dd HH:mm form, so plain string comparison orders
        // them by time; past the end time no alarm is set.
        if (Date().format("yyyy-MM-dd HH:mm")
            .compareTo(OrderManager.instance.getPushedEndTime()) > 0
        ) {
            Log.d(TAG, "over the end time so return ")
            return
        }

        // Milliseconds until the begin time; an unparsable begin time falls back to now, giving 0,
        // so no alarm is set below. Example: a begin time 10 minutes ahead gives 600000.
        var interval = ((try {
            SimpleDateFormat(
                "yyyy-MM-dd HH:mm"
            ).parse(OrderManager.instance.getPushedBeginTime())?.time
        } catch (e: Exception) {
            null
        }) ?: System.currentTimeMillis()) - System.currentTimeMillis()
        // A begin time already passed waits one regular interval instead.
        if (interval < 0) interval = OrderManager.instance.getPushedInterval()
        Log.d(TAG, "setPushedBookInitAlarm interval = $interval")
        if (interval > 0) {
            val random = OrderManager.instance.getPushedRandomSecond()
            Log.d(TAG, "random $random")
            // The random value is in seconds. Example: interval 600000 and random 30 fire 630000
            // ms after now on the elapsed clock, which keeps counting through sleep and clock
            // changes.
            val time = SystemClock.elapsedRealtime() + interval + random * 1000
            SpAlarmManager.registerAlarm(
                context,
                BaseApplication.getApplication().packageName,
                "com.tencent.southpole.appstore.service.AppstoreAlarmReceiver",
                "com.tencent.southpole.appstore.push.booked.download",
                time
            )
        }
    }

    fun cancelPushedBookAlarm() {
        SpAlarmManager.cancelAlarm(
            BaseApplication.getApplication(),
            BaseApplication.getApplication().packageName,
            "com.tencent.southpole.appstore.service.AppstoreAlarmReceiver",
            "com.tencent.southpole.appstore.push.booked.download"
        )
    }

    fun registerNetwork() {
        val connectivityManager =
            BaseApplication.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Callbacks run on a thread owned by ConnectivityManager, not the caller's, and each call
        // to registerNetwork adds another callback.
        connectivityManager.registerDefaultNetworkCallback(object :
            ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                Log.d(TAG, "onCapabilitiesChanged pre state = ${preState.get()}")
                // Wi-Fi and Ethernet count as unmetered; any other transport clears the flag so
                // the next switch back starts the services again.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET
                    )
                ) {
                    Log.d(TAG, "onCapabilitiesChanged wifi or ethernet ")
                    // Start the services only on the switch to an unmetered connection
                    if (!preState.get()) {
                        startAutoUpdateService()
                        startTimerService()
                        preState.set(true)
                    }
                } else {
                    Log.d(TAG, "onCapabilitiesChanged not connect or 4G")
                    preState.set(false)
                }
            }

            override fun onUnavailable() {
                Log.d(TAG, "onUnavailable pre state = ${preState.get()}")
                super.onUnavailable()
            }

            // Losing the default network clears the flag, so the next Wi-Fi or Ethernet connection
            // starts the services again.
            override fun onLost(network: Network) {
                Log.d(TAG, "onLost pre state = ${preState.get()}")
                preState.set(false)
                super.onLost(network)
            }
        })
    }

    fun startLockFLoatService() {
        try {
            Log.d(TAG, "startLockFLoatService")
            val intent = Intent()
            // ComponentName(Context, String) takes the package from the application, the same
            // package startPushService names explicitly.
            intent.component = ComponentName(
                BaseApplication.getApplication(),
                "com.tencent.southpole.appstore.service.LockFloatService"
            )
            BaseApplication.getApplication().startService(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startAutoUpdateService() {
        try {
            Log.d(TAG, "startAutoUpdateService")
            val intent = Intent()
            intent.component = ComponentName(
                BaseApplication.getApplication(),
                "com.tencent.southpole.appstore.service.AutoUpdateService"
            )
            BaseApplication.getApplication().startService(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun startTimerService() {
        try {
            Log.d(TAG, "startTimerService")
            val intent = Intent()
            intent.component = ComponentName(
                BaseApplication.getApplication(),
                "com.tencent.southpole.appstore.service.TimerPublicGameService"
            )
            BaseApplication.getApplication().startService(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun setDailyAlarmV1(context: Context) {
        // The body runs on an io thread; an exception inside it, such as a DAILY_TIME entry that
        // does not parse as HH:mm, stops the loop and reaches the error handler, and alarms
        // already registered stay.
        Observable.create<Any> {
            val now = Date().format("yyyy-MM-dd HH:mm")
            val today = Date().format("yyyy-MM-dd")
            Log.d(TAG, "setDailyAlarmV1 interval ")
            val dataformat = SimpleDateFormat("yyyy-MM-dd HH:mm")
            // nextLong(600000) adds 0 to just under 10 minutes to each slot, so triggers are
            // spread out.
            val random = Random(System.currentTimeMillis())
            OrderConstant.DAILY_TIME.forEachIndexed { i, it ->
                val time = dataformat.parse("$today $it").time + random.nextLong(
                    10 * 60 * 1000
                )
                // Formatting to minutes drops seconds: 08:00 plus 4 min 30 s becomes 08:04, and
                // the trigger is computed from that truncated value.
                val dest = Date(time).format("yyyy-MM-dd HH:mm")
                Log.d(TAG, "setDailyAlarmV1 interval $dest")
                // A time already passed today is scheduled for tomorrow
                var triggerTime = if (now.compareTo(dest) <= 0) {
                    // An equal minute counts as today.
                    SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dest).time - System.currentTimeMillis()
                } else {
                    // Example: at 09:00 a dest of 08:04 lands here and fires tomorrow at 08:04,
                    // about 23 h 4 min from now.
                    SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dest).time + 24 * 3600 * 1000 - System.currentTimeMillis()
                }
                Log.d(TAG, "2 setDailyAlarmV1 at $dest triggerTime = $triggerTime ")
                // The index suffix gives each slot its own action, so slots don't replace one
                // another; each repeats every 24 hours.
                SpAlarmManager.registerRepeatingAlarm(
                    context,
                    BaseApplication.getApplication().packageName,
                    "com.tencent.southpole.appstore.service.AppstoreAlarmReceiver",
                    "com.tencent.southpole.appstore.daily.booked.download_$i",
                    SystemClock.elapsedRealtime() + triggerTime,
                    24 * 3600 * 1000
                )
            }
            // The emitted item is discarded by the empty consumer; it only marks that every slot
            // was registered.
            it.onNext(Any())
        }.subscribeOn(Schedulers.io()).subscribe({}, {
            Log.d(TAG, "error ${it.localizedMessage}")
        })
    }
}
