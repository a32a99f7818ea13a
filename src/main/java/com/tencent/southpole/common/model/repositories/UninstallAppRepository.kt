/*
 * Keeps a live map of removable apps, keyed by package name, with each entry holding its last-used
 * time, storage size and label, and keeps that map in step with package broadcasts. The singleton
 * registers a broadcast receiver and looks up the install-service interface when it is built.
 * Reading apps starts a background reload whose result is posted to LiveData on the main thread.
 * During a batch uninstall, setUninstalling records the pending packages, and each removal
 * broadcast either hands the removed entry to uninstallListener or, once nothing is pending,
 * re-posts the map. Top-level helpers query the storage and usage system services directly.
 */
package com.tencent.southpole.common.model.repositories

import android.app.usage.StorageStatsManager
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.RemoteException
import android.os.storage.StorageManager

import androidx.lifecycle.MutableLiveData

import com.tencent.mia.tms.AntarcticContext
import com.tencent.southpole.common.model.vo.UninstallInfo
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.SystemUtils
import com.tencent.southpole.common.utils.Utils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.installservice.api.IInstallServiceInterface

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 应用卸载删除仓库
 */
class UninstallAppRepository private constructor() {

    /**
     * Called with the removed entry only while other pending uninstalls remain, so the caller can
     * start the next one.
     */
    var uninstallListener: UninstallListener? = null

    /**
     * Null until the first load finishes; the receiver removes entries from this map in place.
     */
    private val _apps = MutableLiveData<MutableMap<String, UninstallInfo>>()

    private var uninstalling: List<UninstallInfo> = CopyOnWriteArrayList<UninstallInfo>()

    /**
     * Pending uninstalls by package name; whether it is empty decides isUninstalling and how a
     * removal broadcast notifies.
     */
    private val uninstallMap = ConcurrentHashMap<String, UninstallInfo>()

    private val receiver: BroadcastReceiver = AppInstallReceiver()

    /**
     * Stays null when the install service is absent, the lookup throws, or the returned object is
     * not this type; loads then get no usage data and 0 storage.
     */
    private var tmscore: IInstallServiceInterface? = null

    init {
        registerInstallReceiver()
        try {
            if (Utils.isTmsCoreInstalled(BaseApplication.getApplication())) {
                tmscore = AntarcticContext.get().getAntarcticServer(IInstallServiceInterface::class.java)
                        as? IInstallServiceInterface
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * Each read starts a new asynchronous reload and returns at once, so observers get the fresh
     * map later on the main thread.
     */
    val apps: MutableLiveData<MutableMap<String, UninstallInfo>>
        get() {
            initApps(false, true)
            return _apps
        }

    /**
     * Clearing before refilling drops the previous batch; an entry without packageInfo throws, and
     * a repeated package name keeps the later entry.
     */
    fun setUninstalling(list: List<UninstallInfo>) {
        this.uninstalling = list
        uninstallMap.clear()
        list.forEach { uninstallMap[it.packageInfo?.packageName!!] = it }
    }

    fun isUninstalling(): Boolean {
        return uninstallMap.isNotEmpty()
    }

    /**
     * 将应用信息加载到List中
     */
    private fun initApps(force: Boolean, updateLocalPackageInfos: Boolean = false) {
        // Work runs on the IO scheduler and the result is set on the main thread; errors are only
        // logged, so _apps keeps its old value.
        Observable.create(ObservableOnSubscribe<MutableMap<String, UninstallInfo>> { emitter ->
            val appList = SystemUtils.getRemovableApps(updateLocalPackageInfos)
            var start = System.currentTimeMillis()
            val usages = tmscore?.allUsageStas
            Log.d(TAG, "usages size = " + usages?.size + " cost " + (System.currentTimeMillis() - start))
            val usageMap = HashMap<String, UsageStats>()
            usages?.forEach {
                usageMap[it.packageName] = it
            }
            /*
             * resultList used display UI
             */
            val resultList = HashMap<String, UninstallInfo>()
            appList.forEach {
                val pkg = it.packageInfo!!.packageName
                try {
                    // YEAR is 360 days, so the cutoff is 720 days: a last use 800 days ago is
                    // stored as 0, one 100 days ago is kept.
                    var lastUsedTime = usageMap[it.packageInfo?.packageName]?.lastTimeUsed ?: 0L
                    // usage older than two years counts as never used
                    if (lastUsedTime <= System.currentTimeMillis() - 2 * YEAR) {
                        lastUsedTime = 0L
                    }
                    it.lastUsedTime = lastUsedTime
                    Log.d(TAG, "package $pkg lastUsedTime = ${it.lastUsedTime}")
                    it.storage = tmscore?.getAppStorage(it.packageInfo!!.packageName) ?: 0L
                    it.appName = it.packageInfo?.applicationInfo?.loadLabel(packageManager)?.toString()
                            ?: ""
                    Log.d(TAG, " package $pkg storage = ${it.storage}")
                } catch (e: Exception) {
                    Log.d(TAG, "not permission to run so throw exception")
                }
                resultList[pkg] = it
            }
            Log.d(TAG, "result size = ${resultList.size}")
            // don't override the selected status from user
            if (force) {
                // With force, an earlier load must already have set _apps.value.
                val cacheApps = _apps.value
                resultList.forEach {
                    // A package already in the cached map keeps its isChecked; a newly seen
                    // package starts unchecked, e.g. a checked app stays checked after another app
                    // is installed.
                    val checked = cacheApps!!.filter { pkg ->
                        pkg.key == it.key
                    }.let { filterList ->
                        if (filterList.isNotEmpty()) {
                            checkNotNull(filterList[it.key]) { "" }.isChecked
                        } else {
                            false
                        }
                    }
                    it.value.isChecked = checked
                }
            }
            // Only onNext is emitted, so subscribers get one map per reload.
            emitter.onNext(resultList)
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { uninstallVO ->
                    _apps.value = uninstallVO
                },
                { t: Throwable? ->
                    Log.d(
                        TAG, "error " + t?.localizedMessage
                    )
                }
            )
    }


    /**
     * The companion's instance reads holder, so one repository is built when the companion is
     * first used.
     */
    private object Holder {
        var holder = UninstallAppRepository()
    }

    private fun registerInstallReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED")
        intentFilter.addAction("android.intent.action.PACKAGE_REPLACED")
        intentFilter.addAction("android.intent.action.PACKAGE_REMOVED")
        // Package broadcasts carry a package: URI, so the filter only matches them with this
        // scheme.
        intentFilter.addDataScheme("package")
        BaseApplication.getApplication().registerReceiver(receiver, intentFilter)
    }

    /**
     * Inner, so it can update _apps and uninstallMap; without a handler, onReceive runs on the
     * main thread, the same thread that sets _apps.
     */
    inner class AppInstallReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d(TAG, "onReceive $intent")
            when (intent?.action) {
                Intent.ACTION_PACKAGE_ADDED -> {
                    // refresh the list when a package is installed
                    initApps(true, true)
                }
                Intent.ACTION_PACKAGE_REMOVED -> {
                    // True when the removal is part of an update, in which case the entry is left
                    // in place.
                    val isReplace = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
                    // For a package:com.example.app URI this yields com.example.app.
                    val pkg = intent.data!!.schemeSpecificPart
                    Log.d(TAG, "isReplace = $isReplace , pkg $pkg")
                    if (!isReplace) {
                        // Removes in place without notifying observers; the result is null if the
                        // package was not listed.
                        val uninstallPkg = _apps.value?.remove(pkg)
                        if (uninstallMap.containsKey(pkg)) {
                            // Version and name are read before the package is removed from
                            // uninstallMap below.
                            val versionCode =
                                uninstallMap[pkg]?.packageInfo?.versionCode
                            val appName =
                                uninstallMap[pkg]?.appName
                            // The report runs on an IO coroutine, away from the main thread,
                            // because it first looks up local package data.
                            GlobalScope.launch(Dispatchers.IO) {
                                // look up local app data for the report
                                val pkgInfo =
                                    NetworkPackageRepository.instance.getLocalData(pkg)
                                UserActionReport.reportUninstallState(
                                    pkg,
                                    "", versionCode, appName, pkgInfo?.betaSubStatus,
                                    pkgInfo?.isBeta
                                )
                            }
                        }
                        uninstallMap.remove(pkg)

                        if (uninstallMap.size == 0) {
                            // notify ui
                            _apps.value = _apps.value
                        } else {
                            // notify uninstall process to run next
                            uninstallPkg?.let {
                                // Not called when the removed package was missing from _apps.
                                uninstallListener?.onUninstall(it)
                            }
                        }
                        Log.d(
                            TAG,
                            "after install uninstallMap size = ${uninstallMap.size}"
                        )
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "UninstallAppRepository"
        @JvmStatic
        fun getInstance() = instance

        /**
         * Java callers use instance() and the Kotlin getInstance() returns the same object; the
         * var lets the instance be replaced.
         */
        @get:JvmName("instance")
        var instance: UninstallAppRepository = Holder.holder
        /**
         * Fetched from the application on every access.
         */
        val packageManager: PackageManager
            get() = BaseApplication.getApplication().packageManager
    }
}

/**
 * DAY is 86,400,000 ms; MONTH is a fixed 30 days and YEAR is 360 days, and because these are vars,
 * changing them moves the two-year cutoff.
 */
var DAY = 24 * 1000 * 60 * 60L
var MONTH = 30 * DAY
var YEAR = 12 * MONTH

/**
 * Adds app, data and cache bytes for the package's uid on the default volume; an IO or security
 * error returns whatever was summed so far.
 */
private fun getAppStorageUsed(context: Context, pkgName: String): Long {
    var storageUsed: Long = 0
    val stats = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
    // Is -1 when the package is not found, which the stats query then receives.
    val uid = getUidByPackageName(context, pkgName)
    try {
        val cacheQuota = stats.queryStatsForUid(StorageManager.UUID_DEFAULT, uid)
        storageUsed += cacheQuota.appBytes
        storageUsed += cacheQuota.dataBytes
        storageUsed += cacheQuota.cacheBytes
    } catch (e: IOException) {
        e.printStackTrace()
    } catch (e: SecurityException) {
        e.printStackTrace()
    }
    return storageUsed
}

/**
 * Aggregates the last 24 hours into one UsageStats per package name.
 */
fun getUsageMap(): Map<String, UsageStats> {
    val usageStatsManager = (BaseApplication.getApplication()
        .getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = Date()
    val end: Long = calendar.timeInMillis
    calendar.add(Calendar.DAY_OF_YEAR, -1)
    return usageStatsManager.queryAndAggregateUsageStats(calendar.timeInMillis, end)
}

/**
 * Asks for yearly buckets overlapping the last two days; when a package appears in several
 * buckets, the last one read wins.
 */
fun getUsageMapV1(): Map<String, UsageStats> {
    val usageStatsManager = (BaseApplication.getApplication()
        .getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = Date()
    val end: Long = calendar.timeInMillis
    calendar.add(Calendar.DAY_OF_YEAR, -2)
    val stats = usageStatsManager.queryUsageStats(
        UsageStatsManager.INTERVAL_YEARLY,
        calendar.timeInMillis,
        end
    )
    val usageStatsMap: MutableMap<String, UsageStats> = HashMap<String, UsageStats>()
    for (stat in stats) {
        Log.d("UninstallAppRepository", "pkg = ${stat.packageName} , last = ${stat.lastTimeUsed}")
        usageStatsMap[stat.packageName] = stat
    }
    return usageStatsMap
}

/**
 * Usage stats of the last two days, queried with the best available interval.
 */
private fun getAllUsageStasImpl(context: Context): MutableList<UsageStats> {
    Log.d("UninstallAppRepository", "getAllUsageStatsImpl")
    val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = Date()
    val currentTime: Long = calendar.timeInMillis
    calendar.add(Calendar.DAY_OF_YEAR, -2)
    val startTime: Long = calendar.timeInMillis
    // INTERVAL_BEST lets the system choose the bucket size for this two-day range, so one package
    // may appear more than once.
    return usageStatsManager.queryUsageStats(
        UsageStatsManager.INTERVAL_BEST,
        startTime,
        currentTime
    )
}

/**
 * Returns -1 when the package name is not installed.
 */
private fun getUidByPackageName(context: Context, packageName: String): Int {
    var uid = -1
    try {
        val ai = context.packageManager.getPackageInfo(
            packageName,
            PackageManager.GET_META_DATA
        )
        uid = ai.applicationInfo.uid
        Log.i("UninstallAppRepository", "${ai.packageName}getUidByPackageName uid:$uid")
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return uid
}
