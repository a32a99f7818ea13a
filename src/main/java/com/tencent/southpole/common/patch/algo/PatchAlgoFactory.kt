/*
 * Maps an algorithm name and version to an IAlgoInterface. Only the pair "bsdiff" and 1 yields an
 * instance (BsDiffV1), and every other pair yields null.
 */
package com.tencent.southpole.common.patch.algo

import com.tencent.southpole.common.patch.algo.version.BsDiffV1

class PatchAlgoFactory {
    companion object {
        val BSDIFF = "bsdiff"
        val DXDIFF = "dxdiff"
        val VERSION_1 = 1
    }

    /**
     * The default empty algo name matches no branch, so it returns null.
     */
    fun buildAlgo(algo: String = "", algoVersion: Int): IAlgoInterface? =
        when (algo) {
            BSDIFF -> {
                when (algoVersion) {
                    VERSION_1 -> BsDiffV1()
                    else -> null
                }
            }
            else -> null
        }
}
