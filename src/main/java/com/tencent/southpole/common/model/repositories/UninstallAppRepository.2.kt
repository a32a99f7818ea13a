package com.tencent.southpole.common.model.repositories

import android.app.usage.StorageStatsManager
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.storage.StorageManager

import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.log.Log

import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.HashMap

/**
 * Milliseconds in a day: 24 * 60 * 60 * 1000 = 86,400,000; MONTH is a flat 30 days and YEAR 360
 * days.
 */
var DAY = 24 * 1000 * 60 * 60L
var MONTH = 30 * DAY
var YEAR = 12 * MONTH

/**
 * Sums app, data and cache bytes on the default volume; returns 0 when the query throws
 * IOException or SecurityException.
 */
private fun getAppStorageUsed(context: Context, pkgName: String): Long {
    var storageUsed: Long = 0
    val stats = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
    // Yields -1 when the package is not installed, and that uid is still passed to the stats
    // query.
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
 * Aggregates usage over the last 24 hours, keyed by package name.
 */
fun getUsageMap(): Map<String, UsageStats> {
    val usageStatsManager = (BaseApplication.getApplication()
        .getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = Date()
    val end: Long = calendar.timeInMillis
    // Stepping the calendar back one day gives the start of a window ending now.
    calendar.add(Calendar.DAY_OF_YEAR, -1)
    return usageStatsManager.queryAndAggregateUsageStats(calendar.timeInMillis, end)
}

/**
 * Queries two days back with the yearly interval, so the buckets returned can reach far beyond the
 * two-day window.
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
        // A later bucket for the same package overwrites an earlier one, so only the last seen
        // entry per package is kept.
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
    return usageStatsManager.queryUsageStats(
        UsageStatsManager.INTERVAL_BEST,
        startTime,
        currentTime
    )
}

/**
 * Returns -1 if the package cannot be found.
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
