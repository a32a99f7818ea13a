/*
 * Starts AdvSdk with a mode picked from the build type and flags inited.
 */
package com.tencent.southpole.common.adv

import android.content.Context

import com.tencent.mia.advservice.sdk.AdvSdk
import com.tencent.southpole.common.BuildConfig

/**
 * AdvSdk sdk管理类
 */
object AdvSdkManager {

    var inited = false

    fun init(context: Context) {
        inited = true
        // "proguard" yields 1; unknown build types fall back to 0, as debug does.
        val mode = when (BuildConfig.BUILD_TYPE) {
            "debug" -> 0
            "proguard" -> 1
            "release" -> 2
            else -> 0
        }
        AdvSdk.init(context, mode, null)
    }
}
