/*
 * Mutable pairing of an integer status with a video tag that cannot be null.
 */
package com.tencent.southpole.appstore.card.common.video

data class VideoPlayStatus(var status: Int, var videoTag: String)
