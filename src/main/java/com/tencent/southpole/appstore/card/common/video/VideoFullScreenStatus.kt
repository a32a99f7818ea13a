package com.tencent.southpole.appstore.card.common.video

/**
 *
 * @desc 视频全屏播放状态信息
 */
data class VideoFullScreenStatus(
        var progress: Int?,
        var videoTag: String?,
        var status: Int,
        var vid: String,
        var isMute: Boolean,
        var isDataFlowShow: Boolean
)
