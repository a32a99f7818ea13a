/*
 * Hooks a global-layout listener onto the first child of the activity's content frame. On each
 * layout pass it compares the visible window height with the last one seen. When the height has
 * changed, it sets the child's height to the visible part or back to MATCH_PARENT. reset restores
 * MATCH_PARENT and runs init again. Only one view is watched at a time.
 */
package com.tencent.southpole.appstore.widget.webview

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * Keeps the page above the soft keyboard in a full-screen activity, where the window is not
 * resized for the keyboard: the content view's height follows the visible part of the window.
 */
class KeyBoardListener {

    private var contentView: View? = null
    /**
     * Zero means no height has been seen yet, so the first layout pass always applies a height.
     */
    private var usableHeightPrevious = 0
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { possiblyResizeChildOfContent() }

    fun init(activity: Activity) {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        // Falls back to the content frame itself when it has no child yet.
        val child = content.getChildAt(0) ?: content
        // Unhooks the previously watched view first, so a second init never leaves two listeners
        // resizing different views.
        contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        contentView = child
        usableHeightPrevious = 0
        child.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Starts over after the orientation changed, so the new window height is taken as is.
     */
    fun reset(activity: Activity) {
        contentView?.layoutParams?.height = FrameLayout.LayoutParams.MATCH_PARENT
        contentView?.requestLayout()
        init(activity)
    }

    private fun possiblyResizeChildOfContent() {
        val view = contentView ?: return
        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)
        val usableHeightNow = rect.bottom - rect.top
        if (usableHeightNow == usableHeightPrevious) {
            return
        }
        val fullHeight = view.rootView.height
        // Example: root 2000 tall and 1200 visible gives a difference of 800 > 500, so the view
        // becomes 1200 tall; 1900 visible gives 100, so it returns to MATCH_PARENT.
        val heightDifference = fullHeight - usableHeightNow
        view.layoutParams.height = if (heightDifference > fullHeight / 4) {
            // the keyboard takes more than a quarter of the screen: shrink to what stays visible
            fullHeight - heightDifference
        } else {
            FrameLayout.LayoutParams.MATCH_PARENT
        }
        view.requestLayout()
        // Recorded only after a change, so the layout pass caused by requestLayout finds the same
        // height and returns early instead of resizing again.
        usableHeightPrevious = usableHeightNow
    }
}
