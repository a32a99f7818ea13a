/*
 * Mutable pairing of a file size in a Long with a possibly null video tag.
 */
package com.tencent.southpole.appstore.card.common.video

data class VideoFileSize(var fileSize: Long, var videoTag: String?)
