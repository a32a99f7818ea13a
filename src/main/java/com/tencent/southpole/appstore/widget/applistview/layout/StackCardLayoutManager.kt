/*
 * Positions every card from one float offset. layoutCards splits offset into a front index and a
 * fraction, then places up to stackCount + 1 cards, setting each card's left edge, scale and draw
 * order. Drags change offset through scrollHorizontallyBy. When scrolling goes idle, settleTo
 * animates offset to the nearest whole card, and notifyPosition then reports the new adapter
 * position once. The auto-cycle runnable is posted on the attached RecyclerView; it is removed
 * when a drag starts and rescheduled when scrolling settles or the view attaches.
 */
package com.tencent.southpole.appstore.widget.applistview.layout

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Horizontal stack of cards: the front card fills the width less the room of the cards stacked
 * behind it, which peek out on the right, each smaller by stackScale and shifted by space.
 * Swiping moves the front card out to the left and the next one forward; on release the stack
 * settles on the nearest card. With cycle the cards loop, with autoCycle it advances by itself
 * every autoCycleTime ms.
 */
class StackCardLayoutManager(context: Context, private val config: StackConfig) :
    RecyclerView.LayoutManager() {

    /**
     * The config is read on every layout, so a change shows on the next layout pass; space is in
     * px per stacked card, and stackScale is applied once per step of depth.
     */
    class StackConfig {
        var stackScale: Float = 0.9f
        var stackCount: Int = 3
        var space: Int = 60
        var cycle: Boolean = false
        var autoCycle: Boolean = false
        var autoCycleTime: Int = 3000
    }

    /** Scroll distance in px; card n is in front when offset is n * unit. */
    private var offset = 0f
    /**
     * The front card's width in px, which is also the scroll distance per card; it stays 0 until
     * the first layout, and until then scrolling and scrollToNext do nothing.
     */
    private var unit = 0
    /**
     * The last position reported to the listener; it starts at 0, so settling on card 0 first
     * reports nothing.
     */
    private var lastPosition = 0
    private var positionListener: ((Int) -> Unit)? = null
    private var animator: ValueAnimator? = null
    private var recyclerView: RecyclerView? = null
    private val autoCycleRunnable = Runnable {
        if (itemCount > 1) {
            // floorMod keeps the next index in range: at the last of 5 cards, (4 + 1) mod 5 = 0
            // wraps back to the first card.
            scrollToNext(Math.floorMod(currentIndex() + 1, itemCount))
        }
        // Reposts itself, so the cycle keeps running until a drag or a detach removes it.
        scheduleAutoCycle()
    }

    fun setOnPositionChangeListener(listener: (Int) -> Unit) {
        positionListener = listener
    }

    /**
     * Brings the card at adapter position to the front; in a loop it moves forward to reach it.
     */
    fun scrollToNext(position: Int) {
        if (itemCount == 0 || unit == 0) return
        val current = currentIndex()
        val target = if (config.cycle) {
            // Moves forward by the smallest non-negative number of steps: from offset index 7
            // (card 2 of 5) to position 0, the target is 7 + floorMod(0 - 7, 5) = 7 + 3 = 10, and
            // 10 mod 5 = 0.
            current + Math.floorMod(position - current, itemCount)
        } else {
            position.coerceIn(0, itemCount - 1)
        }
        settleTo(target)
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled(): Boolean = true

    /**
     * A single card cannot be scrolled, so the drag and settle paths never run with only one item.
     */
    override fun canScrollHorizontally(): Boolean = itemCount > 1

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        // Returns to the first card without animation; any running settle is cancelled first so it
        // cannot write the old offset back.
        animator?.cancel()
        offset = 0f
        lastPosition = 0
        removeAllViews()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }
        if (!config.cycle) {
            // Clamped again because the item count may have shrunk since offset was last set.
            offset = offset.coerceIn(0f, maxOffset())
        }
        layoutCards(recycler)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (itemCount == 0 || unit == 0) return 0
        var consumed = dx
        if (config.cycle) {
            offset += dx
        } else {
            val target = (offset + dx).coerceIn(0f, maxOffset())
            // Reports only the distance actually moved, so scrolling past either end is refused:
            // at offset 0, a dx of -40 consumes 0.
            consumed = (target - offset).roundToInt()
            offset = target
        }
        layoutCards(recycler)
        // Views that layoutCards scrapped but did not reuse are recycled here, so none are left
        // detached.
        for (holder in recycler.scrapList.toList()) {
            recycler.recycleView(holder.itemView)
        }
        return consumed
    }

    override fun onScrollStateChanged(state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                animator?.cancel()
                recyclerView?.removeCallbacks(autoCycleRunnable)
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                // Runs whenever a drag or fling comes to rest, snapping to the card whose offset
                // is nearest.
                if (unit > 0) settleTo(currentIndex())
                scheduleAutoCycle()
            }
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        scheduleAutoCycle()
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        animator?.cancel()
        view.removeCallbacks(autoCycleRunnable)
        recyclerView = null
    }

    private fun layoutCards(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        val count = itemCount
        val available = width - paddingLeft - paddingRight
        // Each card is as wide as the space left after stackCount peeks of space px each, with a
        // floor of 1 so the later divisions cannot divide by zero. Example: width 1080, no
        // padding, stackCount 3 and space 60 give unit 900.
        unit = max(1, available - config.stackCount * config.space)
        // Offset 1350 with unit 900 gives first 1 and fraction 0.5, meaning card 1 is halfway out
        // and card 2 is halfway to the front.
        val first = floor(offset / unit).toInt()
        val fraction = offset / unit - first
        val visible = min(config.stackCount + 1, count)
        // back to front, so the front card is drawn last, on top
        for (i in visible - 1 downTo 0) {
            val index = first + i
            if (!config.cycle && (index < 0 || index >= count)) continue
            val view = recycler.getViewForPosition(Math.floorMod(index, count))
            addView(view)
            val lp = view.layoutParams as RecyclerView.LayoutParams
            view.measure(
                View.MeasureSpec.makeMeasureSpec(unit, View.MeasureSpec.EXACTLY),
                getChildMeasureSpec(height, heightMode, paddingTop + paddingBottom, lp.height, false)
            )
            // Continuing the example, card 2 (i 1) has depth 0.5, so its left is 30 and its scale
            // is 0.9^0.5, about 0.95; card 1 (i 0) has depth -0.5 and slides 450 px to the left.
            val depth = i - fraction
            val left: Int
            val scale: Float
            if (depth >= 0) {
                left = paddingLeft + (depth * config.space).roundToInt()
                scale = config.stackScale.pow(depth)
            } else {
                // the front card leaving to the left
                left = paddingLeft + (depth * unit).roundToInt()
                scale = 1f
            }
            layoutDecorated(view, left, paddingTop, left + view.measuredWidth, paddingTop + view.measuredHeight)
            // Scaling about the middle of the right edge keeps each smaller card's right edge
            // where layout put it, so the cards behind peek out on the right.
            view.pivotX = view.measuredWidth.toFloat()
            view.pivotY = view.measuredHeight / 2f
            view.scaleX = scale
            view.scaleY = scale
        }
    }

    /**
     * The nearest card is found by rounding: offset 1350 / 900 = 1.5, which rounds to 2.
     */
    private fun currentIndex(): Int = if (unit == 0) 0 else (offset / unit).roundToInt()

    /**
     * Without cycle, offset stays between 0 and this value, which is 0 when there are one or no
     * items.
     */
    private fun maxOffset(): Float = ((itemCount - 1) * unit).toFloat().coerceAtLeast(0f)

    private fun settleTo(index: Int) {
        animator?.cancel()
        val target = index * unit.toFloat()
        animator = ValueAnimator.ofFloat(offset, target).apply {
            duration = 250
            addUpdateListener {
                offset = it.animatedValue as Float
                requestLayout()
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                // Tracked because onAnimationEnd also runs after a cancel; only a settle that
                // finishes reports a position.
                private var cancelled = false
                override fun onAnimationCancel(animation: android.animation.Animator) {
                    cancelled = true
                }

                override fun onAnimationEnd(animation: android.animation.Animator) {
                    if (!cancelled) notifyPosition()
                }
            })
            start()
        }
    }

    private fun notifyPosition() {
        if (itemCount == 0) return
        // floorMod maps the unbounded loop index back to an adapter position, including the
        // negative offsets reached by dragging left of card 0 in a loop.
        val position = Math.floorMod(currentIndex(), itemCount)
        if (position != lastPosition) {
            lastPosition = position
            positionListener?.invoke(position)
        }
    }

    private fun scheduleAutoCycle() {
        val view = recyclerView ?: return
        view.removeCallbacks(autoCycleRunnable)
        if (config.autoCycle) {
            view.postDelayed(autoCycleRunnable, config.autoCycleTime.toLong())
        }
    }
}
