/*
 * Mutable state for one app awaiting uninstall: package info, name, selection, in-progress flag,
 * last use and storage.
 */
package com.tencent.southpole.common.model.vo

import android.content.pm.PackageInfo

class UninstallInfo {
    var packageInfo: PackageInfo? = null
    var appName: String = ""
    var isUninstalling = false // 标记正在卸载
    var isChecked: Boolean = false
    var preloaded: Boolean = false
    var lastUsedTime = 0L
    var storage : Long = 0

}
