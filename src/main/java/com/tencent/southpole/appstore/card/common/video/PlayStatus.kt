/*
 * Integer codes for playback state: playing, paused and complete, as compile-time constants.
 */
package com.tencent.southpole.appstore.card.common.video

object PlayStatus {

    const val PLAYING = 1
    const val PAUSE = 2
    const val COMPLETE = 3

}
