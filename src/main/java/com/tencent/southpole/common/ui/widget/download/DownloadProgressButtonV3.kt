/*
 * A ProcessButton that maps integer download, install and booking states onto ButtonDrawState
 * values. Assigning state recomputes the draw status and redraws, but only when the value actually
 * changes. State, progress and text are kept across recreation through DownloadButtonSavedState.
 */
package com.tencent.southpole.common.ui.widget.download

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet

open class DownloadProgressButtonV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProcessButton(context, attrs, defStyleAttr) {
    //是否启用预约取消按钮
    @set:JvmName("setEnableCancelBookValue") var enableCancelBook = false
    /**
     * This gives Java callers a setter under the plain name, since the property's generated setter
     * is renamed to avoid a clash.
     */
    fun setEnableCancelBook(enable: Boolean) { enableCancelBook = enable }

    // state
    var state = 0
        set(value) {
            // Assigning the current value again does nothing, so repeated updates cause no redraw.
            if (field != value) {
                field = value
                updateButtonDrawState()
                invalidate()
            }
        }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The cast expects the object built by onSaveInstanceState below; any other Parcelable
        // throws ClassCastException.
        val ss = state as DownloadButtonSavedState
        super.onRestoreInstanceState(ss.superState)
        // The this qualifier is needed because the parameter shadows the property. The assignment
        // goes through the setter, so the draw status is recomputed.
        this.state = ss.state
        progress = ss.progress.toFloat()
        setCurrentText(ss.text)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val ss = DownloadButtonSavedState(superState)
        // Progress is truncated to an integer, so 42.7 comes back as 42.0 after restore.
        ss.progress = progress.toInt()
        ss.state = state
        // Null text is saved as an empty string.
        ss.text = if (getCurrentText() == null) "" else getCurrentText().toString()
        return ss
    }

    /**
     * 更新按钮界面状态
     */
    private fun updateButtonDrawState() {
        when (state) {
            STATE_NORMAL -> {
                buttonDrawStatus = ButtonDrawState.NORMAL
            }
            // Pending, started, downloading and paused all draw as a progress bar.
            STATE_PENDING, STATE_STARTED, STATE_DOWNLOADING, STATE_PAUSE -> {
                buttonDrawStatus = ButtonDrawState.PROCESSING
            }
            STATE_FAILED, STATE_UPDATE, STATE_BOOK_DONE -> {
                buttonDrawStatus = ButtonDrawState.NORMAL
            }
            STATE_FINISH -> {
                buttonDrawStatus = ButtonDrawState.NORMAL_FINISH
            }
            STATE_BOOK_NORMAL -> {
                buttonDrawStatus = ButtonDrawState.NORMAL_FINISH
            }
            STATE_INSTALLING -> {
                // Installing is the only state that draws the loading look.
                buttonDrawStatus = ButtonDrawState.LOADING
            }
            STATE_INSTALLED -> {
                buttonDrawStatus = ButtonDrawState.NORMAL_FINISH
            }
            STATE_INSTALL_CONTINUE -> {
                buttonDrawStatus = ButtonDrawState.NORMAL_FINISH
            }
            STATE_INSTALL_FAILED -> {
                buttonDrawStatus = ButtonDrawState.NORMAL_FINISH
            }
            else -> {
                // Codes not listed here, such as STATUS_PATCH and STATUS_PATCH_FAILED, draw as
                // NORMAL.
                buttonDrawStatus = ButtonDrawState.NORMAL
            }
        }
    }

    companion object {
        const val STATE_NORMAL = 9
        const val STATE_PENDING = 16
        const val STATE_STARTED = 17
        const val STATE_DOWNLOADING = 18
        const val STATE_FINISH = 19
        const val STATE_FAILED = 20
        const val STATE_PAUSE = 21
        const val STATE_INSTALLING = 23
        const val STATE_INSTALLED = 24
        const val STATE_UPDATE = 25

        const val STATUS_PATCH = 41
        const val STATUS_PATCH_FAILED = 42

        const val STATE_BOOK_NORMAL = 32
        const val STATE_BOOK_DONE = 33

        const val STATE_INSTALL_CONTINUE = 34
        const val STATE_INSTALL_FAILED = 35
    }
}
