/*
 * Callback receiving a progress bar's current value together with its maximum.
 */
package com.tencent.southpole.widgets.progressbar

interface OnProgressBarListener {
    fun onProgressChange(current: Int, max: Int)
}
