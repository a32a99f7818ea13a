/*
 * A blank spacer preference whose view is an empty FrameLayout, sized by the height attribute of
 * south_setting_style.
 */
package com.tencent.southpole.common.ui.widget.preference

import android.content.Context
import android.preference.Preference
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.southpole.widgets.R

class Space @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?=null,
    defStyle: Int=0
):Preference(context,attrs, defStyle){

    var height = 0f

    init{
        context?.let {
            val mainAttributes =it.obtainStyledAttributes(attrs,
                R.styleable.south_setting_style
            )
            // getDimension converts the unit to pixels, so 8dp at density 2.0 gives 16f. A missing
            // attribute or a null context leaves the height at 0.
            height = mainAttributes.getDimension(R.styleable.south_setting_style_height, 0f)
            mainAttributes.recycle()
        }
    }


    override fun onCreateView(parent: ViewGroup): View {
        val frameLayout = FrameLayout(context)
        // Width and gravity are 0, and the height is truncated to whole pixels; for example, 16.5f
        // becomes 16.
        frameLayout.layoutParams=FrameLayout.LayoutParams(0, height.toInt(),0)
        return frameLayout
    }

    companion object {
        const val TAG = "Space"
    }

}
