/*
 * Maps a nullable beta sub-status and beta flag to one app type code.
 */
package com.tencent.southpole.common.utils

/**
 *  应用的相关类型操作
 */
class AppTypeUtils {

    companion object {
        /**
         * 转换AppType
         * @param betaSubStatus [AppInfoBean.betaSubStatus]
         * @param isBeta [CommonAppBean.isBeta]
         */
        fun convertToAppType(betaSubStatus: Int?, isBeta: Int?): Int {
            // A null status gives 0, status 2 with isBeta 1 gives 1, and any other status,
            // including 2 with another isBeta, is returned unchanged.
            return betaSubStatus?.run {
                if (this == 2) {
                    // 如果是邀灰,需要判断是否是老的信达灰度
                    if (isBeta == 1) {
                        return 1
                    }
                }
                return this
            } ?: 0
        }
    }
}
