package com.tencent.southpole.appstore.card.common.bean

import com.tencent.southpole.common.model.vo.DetailAtmosphereInfo
import com.tencent.southpole.common.model.vo.SoftCoreInfo

/**
 * [detailAtmosphereInfo] 为详情氛围信息
 *
 */
data class SoftCoreInfoWithStyle(
    var softCoreInfo: SoftCoreInfo,
    var detailAtmosphereInfo: DetailAtmosphereInfo
) : Any()
