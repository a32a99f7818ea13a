package com.tencent.southpole.appstore.video

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.tencent.southpole.appstore.utils.PixelTool

/**
 * Wraps the video view and hooks scrolling to detect attach and detach.
 */
fun View.registerVideoViewListener(listener: VideoPlayManager.VideoViewAttachListener) {
    // Stays null only when the view has no tag yet, which is the only case that registers a new
    // scroll listener.
    var wrapper: VideoPlayManager.VideoViewWrapper? = null
    // update the wrapper's listener if not null
    tag?.let {
        // Assumes the view's tag is only ever set by this function; any other tag type throws
        // here.
        wrapper = it as VideoPlayManager.VideoViewWrapper
        wrapper!!.listener = listener
    }
    if (wrapper == null) {
        wrapper = VideoPlayManager.VideoViewWrapper(this, listener)
        val scrollListener = ViewTreeObserver.OnScrollChangedListener {
            val rect = Rect()
            val isVisible = getGlobalVisibleRect(rect)
            // calculate the attach state
            val attach = rect.top < PixelTool.getDisplayHeight(context) * 3 / 4 &&
                    rect.bottom > height && isVisible

            // if video view is attached
            if (wrapper!!.attach) {
                if (!attach) {
                    wrapper?.attach = false
                    wrapper?.listener?.onDetach()
                }
            } else {
                // Only reports attach while the view is in a window, so a detached view can't fire
                // onAttach.
                if (attach && isAttachedToWindow) {
                    wrapper?.attach = true
                    wrapper?.listener?.onAttach()
                }
            }
        }
        // The window's tree observer holds the scroll listener only while the view is attached; a
        // later call with the same view only swaps the listener on the wrapper.
        if (isAttachedToWindow) {
            viewTreeObserver.addOnScrollChangedListener(scrollListener)
        }
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                viewTreeObserver.addOnScrollChangedListener(scrollListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                viewTreeObserver.removeOnScrollChangedListener(scrollListener)
                // A view that leaves the window is detached for the video too.
                if (wrapper!!.attach) {
                    wrapper?.attach = false
                    wrapper?.listener?.onDetach()
                }
            }
        })
        tag = wrapper
    }
}
