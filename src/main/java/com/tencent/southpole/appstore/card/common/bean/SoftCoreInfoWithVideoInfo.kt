/*
 * Pairs a SoftCoreInfo with gameVideoPic, gameVideoVid, videoAspect and videoSize for video cards.
 */
package com.tencent.southpole.appstore.card.common.bean

import com.tencent.southpole.common.model.vo.SoftCoreInfo

data class SoftCoreInfoWithVideoInfo(
    var softCoreInfo: SoftCoreInfo,
    var gameVideoPic: String,
    var gameVideoVid: String,
    var videoAspect: Double,
    var videoSize: Long
) : Any()
