/*
 * Pairs a SoftCoreInfo with ad flags and an optional ad JSON string.
 */
package com.tencent.southpole.appstore.card.common.bean

import com.tencent.southpole.common.model.vo.SoftCoreInfo

data class SoftCoreInfoWithAd(
    var softCoreInfo: SoftCoreInfo,
    var showAdFlag: Int = 1,
    var isYybAd: Int = 0,
    var amsAdJsonStr: String? = ""
)
