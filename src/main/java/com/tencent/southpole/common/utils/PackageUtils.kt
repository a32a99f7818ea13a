/*
 * Wraps PackageManager queries and app launching for a package name. A null name is treated as
 * absent, and a missing package produces a default result instead of an exception. Launch-intent
 * lookups go through SensitiveInfoHookUtils with a caller tag string, and a null return means the
 * package has no launchable entry. Start failures are logged and, in startApp, also shown to the
 * user as a short toast.
 */
package com.tencent.southpole.common.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import com.selrevo.method.call.lib.SensitiveInfoHookUtils
import com.tencent.southpole.common.utils.log.Log

object PackageUtils {

    const val TAG = "PackageUtils"

    /**
     * 判断包有没有图标
     */
    fun hasLauncherIcon(context: Context, pkgName: String?): Boolean {
        if (pkgName == null) {
            return false
        }
        // True only when a launch intent exists for the package.
        return SensitiveInfoHookUtils.invokeGetLaunchIntentForPackage(
            context.packageManager,
            pkgName,
            "com.tencent.southpole.common.utils.PackageUtils.hasLauncherIcon"
        ) != null
    }

    fun startApp(context: Context, pkgName: String?, uri: String? = null) {
        // A null package name does nothing at all and shows no toast.
        pkgName?.let {
            SensitiveInfoHookUtils.invokeGetLaunchIntentForPackage(
                context.packageManager,
                pkgName,
                "com.tencent.southpole.common.utils.PackageUtils.startApp"
            )?.apply {
                try {
                    // A non-blank uri becomes the launch intent's data; a blank or null uri leaves
                    // the data unchanged.
                    if (!uri.isNullOrBlank()) {
                        data = Uri.parse(uri)
                    }
                    context.startActivity(this)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Log.w(TAG, "startApp $pkgName error", e)
                    ToastUtils.showShortToastSafe("打开失败")
                }
            } ?: let {
                // Reached when the lookup returns null: apply then yields null, so the elvis
                // branch runs.
                Log.w(TAG, "startApp $pkgName error, no launchIntent")
                ToastUtils.showShortToastSafe("打开失败")
            }
        }
    }

    /**
     * Opens any activity that accepts a browsable ACTION_VIEW for the uri. Failures, such as no
     * matching activity, are only logged.
     */
    fun startAppByUri(context: Context, uri: String? = null) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(uri)
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.w(TAG, "startAppByUri $uri, ", e)
        }
    }

    fun getPackageInfo(context: Context, pkgName: String?): PackageInfo? {
        var info: PackageInfo? = null
        if (pkgName != null) {
            try {
                // Flags of 0 request basic info only; a missing package leaves the result null.
                info = context.packageManager.getPackageInfo(pkgName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                Log.d("packageUtils", "pkg $pkgName not exist")
            }
        }
        return info
    }


    /**
     * 包不存在返回0
     */
    fun getVersionCode(context: Context, pkgName: String?): Int {
        var v = 0
        if (pkgName != null) {
            try {
                val info = context.packageManager.getPackageInfo(pkgName, 0)
                // Reads the int versionCode field; a null name or a missing package gives 0.
                v = info.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                Log.d("packageUtils", "pkg $pkgName not exist")
            }
        }
        return v
    }

    fun getVersionName(context: Context, pkgName: String?): String {
        var v = ""
        if (pkgName != null) {
            try {
                val info = context.packageManager.getPackageInfo(pkgName, 0)
                // A missing package or a null versionName gives an empty string.
                v = info.versionName ?: ""
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        return v
    }

    /**
     * 根据包名获取app名称
     */
    fun getAppName(context: Context, pkgName: String?): String? {
        if (pkgName == null) {
            return null
        }
        val pm = context.packageManager
        // Any exception, not only a missing package, returns null; the label is loaded from the
        // package's application info.
        return try {
            val applicationInfo = pm.getPackageInfo(pkgName, 0).applicationInfo
            applicationInfo.loadLabel(pm).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
