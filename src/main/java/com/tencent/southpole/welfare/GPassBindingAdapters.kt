/*
 * Data-binding adapter that gives a view a GradientProgressDrawable background built on
 * gpass_btn_light, using the G1 start and end colors as the two gradient colors when gpassButtonBg
 * is true and the flat C12_L color for both otherwise.
 */
package com.tencent.southpole.welfare

import android.view.View
import androidx.databinding.BindingAdapter
import com.tencent.southpole.widgets.drawable.GradientProgressDrawable

@BindingAdapter("gpassButtonBg")
fun loadImage(view: View, gpassButtonBg: Boolean) {
    // Both branches pass CTranslate_20 as the last color, so only the two gradient colors differ;
    // the !! throws if the drawable cannot be loaded.
    if (gpassButtonBg) {
        val context = view.context
        view.background = GradientProgressDrawable(
            context.getDrawable(R.drawable.gpass_btn_light)!!,
            context.getColor(R.color.G1_START),
            context.getColor(R.color.G1_END),
            context.getColor(R.color.CTranslate_20))
    } else {
        val context = view.context
        view.background = GradientProgressDrawable(
            context.getDrawable(R.drawable.gpass_btn_light)!!,
            context.getColor(R.color.C12_L),
            context.getColor(R.color.C12_L),
            context.getColor(R.color.CTranslate_20))
    }
}
