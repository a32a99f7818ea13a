/*
 * Reads the channel ID stored in an installed app's APK and checks it against a list of accepted
 * IDs. A lookup goes from package name to PackageInfo to the APK path in
 * applicationInfo.sourceDir, which ApkChannelTool.readXYComment reads. An uninstalled package, a
 * missing comment or an exception all end in a null channel ID.
 */
package com.tencent.southpole.common.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import com.orhanobut.logger.Logger
import com.tencent.southpole.common.utils.log.Log
import com.tencent.tgclub_apkchannel_tools.apkchannel.ApkChannelTool
import com.tencent.tgclub_apkchannel_tools.apkchannel.XYComment

object FlyEagleChannelUtils {

    private val TAG = "FlyEagleChannelUtils"

    private val defaultSupportChannels = listOf("10030476", "10034858", "10041206")

    /**
     * Returns null for an empty name, and also for a package that is not installed, after logging
     * it.
     */
    private fun getPackageInfo(context: Context, packageName: String): PackageInfo? {
        if (TextUtils.isEmpty(packageName)) {
            return null
        }
        try {
            return context.packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("getAppInfo $e (FlyEagleChannelUtils.kt:35)")
        }
        return null
    }

    private fun isAppInstalled(context: Context, packageName: String): Boolean {
        val info: PackageInfo? = getPackageInfo(context, packageName)
        return info != null
    }

    /**
     * Returns true only when the channel ID exactly equals an entry of supportChannels, or of the
     * defaults when that is null. An empty list gives false.
     */
    fun isFlyingChannelAppInstalled(context: Context, pkgName: String, supportChannels: List<String>? = null): Boolean {
        val channelId = getAppChannelInfo(context, pkgName) ?: run {
            Logger.d(TAG, "app $pkgName channel info is null")
            return false
        }

        var channels = supportChannels ?: defaultSupportChannels
        var result = channels.firstOrNull {
            it == channelId
        } != null
        Logger.d("isFlyingChannelAppInstalled: $pkgName result:$result, channels : $channels")
        return result
    }

    /**
     * 获取应用渠道号
     * @param pkgName 应用包名
     * @param channelTag  CHANNELID 标记，为空时使用 channelId
     */
    fun getAppChannelInfo(context: Context, pkgName: String, channelTag: String? = null): String? {
        val packageInfo: PackageInfo = getPackageInfo(context, pkgName) ?: return null
        return getAppChannelInfoByInfo(packageInfo, channelTag)
    }

    fun getAppChannelInfoByInfo(packageInfo: PackageInfo?, channelTag: String? = null): String? {
        if (packageInfo == null) return null
        var channelId: String? = null
        try {
            var tag = channelTag
            // A null or empty channelTag falls back to the key "channelId".
            if (tag.isNullOrEmpty()) {
                tag = "channelId"
            }
            val comment: XYComment? =
                ApkChannelTool.readXYComment(packageInfo.applicationInfo.sourceDir)
            if (comment != null) {
                channelId = comment.p.getProperty(tag)
            }
            Logger.d("CHANNELID for ${packageInfo.packageName} is  $channelId")
        } catch (e: Exception) {
            // Read errors are logged rather than thrown, so callers get null.
            Logger.e("get app channel info", e)
        }
        return channelId
    }
}
