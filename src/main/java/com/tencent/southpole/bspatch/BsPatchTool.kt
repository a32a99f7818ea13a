/*
 * Applies a patch file to an old APK and writes the result to an output path, using the native
 * bspatch-native-lib loaded once when the object is first used. If loading failed, baPatch only
 * logs a message.
 */
package com.tencent.southpole.bspatch

import android.util.Log

object BsPatchTool {
    private var sLoadNativeSuccess = false

    init {
        try {
            System.loadLibrary("bspatch-native-lib")
            sLoadNativeSuccess = true
        } catch (e: Throwable) {
            sLoadNativeSuccess = false

        }
    }

    @Throws(Exception::class)
    fun baPatch(oldApk: String, patch: String, output: String) {
        if (sLoadNativeSuccess) {
            bsPatchNative(oldApk, patch, output)
        } else {
            Log.d("PatchUtils", "Bs lib So load Error !!!!!!!!")
        }
    }

    private external fun bsPatchNative(srcFilePath: String?, inFilePath: String?, outFilePath: String?)
}
