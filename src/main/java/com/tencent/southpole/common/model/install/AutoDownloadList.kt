/*
 * Decides whether a calling package may start downloads automatically. A caller passes if its
 * signing MD5 matches this app's own or the release value, if its name is on the fixed list, or if
 * it is a system app.
 */
package com.tencent.southpole.common.model.install

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import com.tencent.southpole.common.model.download.utils.InstallUtils
import com.tencent.southpole.common.ui.base.BaseApplication

object AutoDownloadList {
    private const val DEBUG_SIGN = "607068715baf32ed80ab6b4dac7c9b23"
    private const val RELEASE_SIGN = "74118EC43C17203D4A085D295EAB2F3E"
    /**
     * Only exact package names match; there is no prefix or wildcard handling.
     */
    private val PACKAGE_WHITE_LIST = arrayOf(
        "com.tencent.southpole.appsdkdemo",
        "com.asus.launcher3",
        "com.asus.zenlife",
        "com.tencent.southpole.usercenter",
        "com.tencent.southpole.gamecenter",
        "com.blackshark.search",
        "com.xp.browser",
        "com.blackshark.joy",
        "com.miui.home",
        "com.android.packageinstaller",
        "com.ume.browser.hs",
        "com.android.browser",
        "com.asus.themeapp",
        "com.tencent.southpole.browser",
        "cn.nubia.quicksearchbox",
        "cn.nubia.browser",
        "cn.nubia.fastpair",
        "com.asus.voiceassist"
    )

    @SuppressLint("PackageManagerGetSignatures")
    fun canDownloadAuto(callingPackage: String?): Boolean {
        val context = BaseApplication.getApplication().applicationContext
        // A null or empty caller is refused before any package lookup.
        if (callingPackage.isNullOrEmpty()) {
            return false
        }

        // The comparisons below ignore case and short-circuit from left to right, so the
        // PackageManager system-flag lookup runs only when the signature and list checks all fail.
        val signMD5 = InstallUtils.getSignMd5Str(context, callingPackage!!)

        // 与本应用签名相同、发布签名、白名单或系统应用均允许
        return signMD5.equals(
            InstallUtils.getSignMd5Str(context, context.packageName),
            true
        ) || signMD5.equals(
            RELEASE_SIGN,
            true
        ) || callingPackage in PACKAGE_WHITE_LIST ||
                context.packageManager.getApplicationInfo(
                    callingPackage,
                    0
                ).flags and ApplicationInfo.FLAG_SYSTEM != 0
    }
}
