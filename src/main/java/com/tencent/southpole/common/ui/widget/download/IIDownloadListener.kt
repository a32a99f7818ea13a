/*
 * Download callbacks where only onStatusChanged must be implemented, because the size and speed
 * callbacks have empty default bodies.
 */
package com.tencent.southpole.common.ui.widget.download

/**
 * Callback of [DownloadButton] (set through setDownloadListener) for the download state, the
 * received size and the speed of the app it shows.
 */
interface IIDownloadListener {
    fun onStatusChanged(status: Int, autoStop: Int)

    fun onSizeChanged(received: Long, all: Long) {}

    fun onSpeedChanged(speed: Long, visible: Boolean) {}
}
