package com.tencent.southpole.appstore.card.common.video

/**
 * 总时间
 */
data class VideoTotalLength(var totalLength: Int, var videoTag: String)
