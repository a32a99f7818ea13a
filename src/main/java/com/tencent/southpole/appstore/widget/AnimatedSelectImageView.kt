/*
 * Shows an image that replays its frame animation each time the view is selected and rests on the
 * first frame when it is deselected. Whenever a new drawable is set, the view records it if it is
 * an AnimationDrawable, and selection changes then swap between the full animation and its first
 * frame.
 */
package com.tencent.southpole.appstore.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class AnimatedSelectImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var animationDrawable: AnimationDrawable? = null

    init {
        // The field initializer above runs after the superclass constructor, so a drawable set
        // during construction is read again here.
        animationDrawable = drawable as? AnimationDrawable
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        animationDrawable = drawable as? AnimationDrawable
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        animationDrawable?.apply {
            if (selected) {
                // The parent's setImageDrawable is called directly so the override does not reset
                // the stored animation; the same applies to the frame set on deselect.
                super.setImageDrawable(this)
                animationDrawable?.apply {
                    // Stopping first makes start() replay from the first frame, since start() does
                    // nothing while the animation is already running.
                    this.stop()
                    this.start()
                }
            } else {
                super.setImageDrawable(this.getFrame(0))
            }
        }
    }
}
