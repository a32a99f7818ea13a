/*
 * Immutable pairing of an integer progress with a possibly null video tag.
 */
package com.tencent.southpole.appstore.card.common.video

data class VideoCurrentProgress(val progress: Int, val videoTag: String?)
