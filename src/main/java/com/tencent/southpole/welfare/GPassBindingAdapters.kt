package com.tencent.southpole.welfare

import android.view.View
import androidx.databinding.BindingAdapter
import com.tencent.southpole.widgets.drawable.GradientProgressDrawable

@BindingAdapter("gpassButtonBg")
fun loadImage(view: View, gpassButtonBg: Boolean) {
    // Both branches use the same highlight drawable and the CTranslate_20 color; only the two
    // gradient colors differ, with C12_L given twice so the gradient becomes a single flat color.
    if (gpassButtonBg) {
        val resources = view.context
        view.background = GradientProgressDrawable(
            resources.getDrawable(R.drawable.gpass_btn_light)!!,
            resources.getColor(R.color.G1_START),
            resources.getColor(R.color.G1_END),
            resources.getColor(R.color.CTranslate_20))
    } else {
        val resources = view.context
        view.background = GradientProgressDrawable(
            resources.getDrawable(R.drawable.gpass_btn_light)!!,
            resources.getColor(R.color.C12_L),
            resources.getColor(R.color.C12_L),
            resources.getColor(R.color.CTranslate_20))
    }
}
