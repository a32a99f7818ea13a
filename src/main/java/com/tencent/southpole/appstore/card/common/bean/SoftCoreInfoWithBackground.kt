package com.tencent.southpole.appstore.card.common.bean

import com.tencent.southpole.common.model.vo.SoftCoreInfo

/**
 * [bgColor] 为背景颜色
 *
 */
data class SoftCoreInfoWithBackground(
    var softCoreInfo: SoftCoreInfo,
    var bgColor: Int,
    var pkgBgImgUrl: String = ""
) : Any()
