/*
 * Wraps a native patch routine from the xd3-patcher library, which is loaded once when the object
 * is first used; apply passes three file paths to the native code, or returns -1 if loading
 * failed.
 */
package com.tencent.southpole.xdpatch

import android.util.Log

object XdPatchTool {

    private const val LIB_NAME = "xd3-patcher"


    /**
     * Catching Throwable also covers UnsatisfiedLinkError, so a missing library is recorded as
     * false instead of crashing the object's initialisation.
     */
    private var sLoadNativeSuccess: Boolean = try {
        System.loadLibrary(LIB_NAME)
        true
    } catch (e: Throwable) {
        false
    }

    private external fun xdPatchNative(
        encode: Int, inFilePath: String, srcFilePath: String,
        outFilePath: String
    ): Int


    fun apply(inFilePath: String, srcFilePath: String, outFilePath: String): Int {
        if (sLoadNativeSuccess) {
            return xdPatchNative(0, inFilePath, srcFilePath, outFilePath)
        } else {
            Log.d("PatchUtils", "DX lib So load Error !!!!!!!!")
            return -1
        }
    }


}
