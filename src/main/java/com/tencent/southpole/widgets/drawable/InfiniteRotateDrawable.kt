/*
 * Spins a wrapped drawable without end by rotating the canvas about the bounds centre before
 * drawing it. A runnable reschedules itself through scheduleSelf every FRAME_DURATION ms, adding
 * 7.5 degrees and invalidating, while start and stop guard the loop with mRunning. Visibility
 * drives the loop: setVisible starts or stops it when the visible flag changes, and inflation
 * starts it if visible. scheduleSelf goes through the drawable's callback, so frames only arrive
 * once a host such as a View is attached.
 */
package com.tencent.southpole.widgets.drawable

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.SystemClock
import android.util.AttributeSet
import org.xmlpull.v1.XmlPullParser

/**
 * 转圈圈的动画，会不间断旋转
 */
class InfiniteRotateDrawable(private var origDrawable: Drawable, visible: Boolean) : Drawable(),Animatable {

    private val mPaint: Paint
    private var mCurrentRotateDegree: Float = 0.toFloat()
    /**
     * 7.5 degrees per frame gives 48 frames per turn, matching FRAME_COUNT; at 31 ms per frame one
     * turn takes about 1.5 s.
     */
    private val mIncrement: Float = 7.5f//每次加7.5度
    private val handler: Handler
    private var mRunning: Boolean = false
    private val mUpdater: Runnable

    init {
         mPaint = Paint()
        mPaint.isAntiAlias = true
        // Handler() binds to the calling thread's Looper, so the drawable must be built on a
        // thread that has one.
        handler = Handler()
        if (visible) {
            setVisible(true, false)
            // start is posted rather than called so it runs after construction finishes, when
            // mUpdater has been assigned.
            handler.post { this.start() }
        } else {
            setVisible(false, false)
        }
        mUpdater = Runnable{ update() }
    }
    override fun draw(canvas: Canvas) {
        val saveCount =canvas.save()
        // The pivot is half the width and height measured from the canvas origin, not from
        // bounds.left and bounds.top.
        canvas.rotate(mCurrentRotateDegree,bounds.width() / 2.toFloat(), bounds.height() / 2.toFloat())
        origDrawable.draw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun setAlpha(alpha: Int) {
        mPaint.setAlpha(alpha)
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint.setColorFilter(colorFilter)
    }

    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }

    override fun getMinimumWidth(): Int {
        return origDrawable.getMinimumWidth()
    }

    override fun getMinimumHeight(): Int {
        return origDrawable.getMinimumHeight()
    }

    override fun getIntrinsicWidth(): Int {
        return origDrawable.getIntrinsicWidth()
    }

    override fun getIntrinsicHeight(): Int {
        return origDrawable.getIntrinsicHeight()
    }

    override fun getPadding(padding: Rect): Boolean {
        return origDrawable.getPadding(padding)
    }

    override fun onBoundsChange(bounds: Rect) {
        origDrawable.bounds = bounds
    }

    override fun inflate(r: Resources, parser: XmlPullParser, attrs: AttributeSet) {
        super.inflate(r, parser, attrs)
        if (isVisible()) {
            start()
        }
    }

    override fun inflate(r: Resources, parser: XmlPullParser, attrs: AttributeSet, theme: Resources.Theme?) {
        super.inflate(r, parser, attrs, theme)
        if (isVisible()) {
            start()
        }
    }

    /**
     * Only a real change of visibility starts or stops the loop; a repeat call with the same value
     * returns false and leaves it as it is.
     */
    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        val changed = super.setVisible(visible, restart)
        if (changed) {
            if (visible) {
                start()
            } else {
                stop()
            }
        }
        return changed
    }

    /**
     * Forwards scheduling to this drawable's own callback and does nothing when no callback is
     * attached.
     */
    fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        val callback = getCallback()
        callback?.scheduleDrawable(who, what, `when`)
    }

    fun unscheduleDrawable(who: Drawable, what: Runnable) {
       val callback = getCallback()
        callback?.unscheduleDrawable(who, what)
    }
	
	fun invalidateDrawable(who: Drawable){
        val callback = getCallback()
        callback?.invalidateDrawable(who)
    }

    /**
     * The new drawable gets the current bounds before it replaces the old one; the angle and
     * running state carry over.
     */
    fun updateBaseDrawable(drawable: Drawable) {
        drawable.bounds = bounds
        origDrawable = drawable
        invalidateSelf()
    }

    /**
     * mRunning makes repeated starts harmless, so only one chain of frames exists.
     */
    override fun start() {
        if (!mRunning) {
            mRunning = true
            nextFrame()
        }
    }

    /**
     * Removing the pending runnable ends the loop at once instead of after one more frame.
     */
    override fun stop() {
        if (mRunning) {
            mRunning = false
            unscheduleSelf(mUpdater)
        }
    }

    private fun nextFrame() {
        // Unscheduling first keeps at most one frame pending, even if nextFrame runs while one is
        // already queued.
        unscheduleSelf(mUpdater)
        scheduleSelf(mUpdater, SystemClock.uptimeMillis() + FRAME_DURATION)
    }

    private fun update() {
        mCurrentRotateDegree += mIncrement
        // After 47 steps the angle is 352.5, which does not exceed the limit; the 48th step gives
        // 360 and resets to 0, so 0 and 360 are never both shown.
        if (mCurrentRotateDegree > 360 - mIncrement) {
            mCurrentRotateDegree = 0f
        }
        // Rescheduling comes before invalidating; after stop the final update still redraws but
        // schedules nothing more.
        if (isRunning) {
            nextFrame()
        }
        invalidateSelf();
    }
    override fun isRunning(): Boolean {
        return mRunning
    }
    companion object {

        /** The duration in milliseconds of each frame  */
        const val FRAME_DURATION = 31

        /** The number of frames of rotate  */
        const val FRAME_COUNT = 48
    }
}
