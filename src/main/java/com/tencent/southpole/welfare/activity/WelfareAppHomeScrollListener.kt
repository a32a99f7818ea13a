/*
 * Scroll listener for WelfareAppHomeActivity that fades in the action bar over the first 150 units
 * of vertical scroll offset. It blends the bar's button tint by the same fraction and turns on the
 * light status bar from the midpoint.
 */
package com.tencent.southpole.welfare.activity

import android.animation.ArgbEvaluator
import android.view.View
import androidx.core.math.MathUtils
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.welfare.R
import com.tencent.southpole.widgets.actionbar.CustomActionBar

class WelfareAppHomeScrollListener(
    private val activity: WelfareAppHomeActivity,
    private val evaluator: ArgbEvaluator
): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // For example, an offset of 75 gives alpha 0.5, which also switches on the light
        // status-bar flag, and an offset of 300 is clamped to 1.
        val alpha = MathUtils.clamp(
            recyclerView.computeVerticalScrollOffset() / 150f,
            0f,
            1f
        )
        val customActionBar = activity.findViewById<CustomActionBar>(R.id.action_bar)
        customActionBar.updateAlpha(alpha, false)
        // The tint runs from C_action_bar_D at alpha 0 to C_action_bar_L at alpha 1.
        activity.findViewById<CustomActionBar>(R.id.action_bar).setButtonTint(
            evaluator.evaluate(
                alpha,
                activity.getColor(R.color.C_action_bar_D),
                activity.getColor(R.color.C_action_bar_L)
            ) as Int
        )


        /**
         * 修改状态栏文字、图标的颜色
         */
        activity.window?.decorView?.systemUiVisibility =
            (if (alpha >= 0.5f) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0) or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}
