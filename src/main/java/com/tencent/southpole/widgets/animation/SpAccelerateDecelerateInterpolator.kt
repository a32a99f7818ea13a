package com.tencent.southpole.widgets.animation

import android.view.animation.BaseInterpolator

class SpAccelerateDecelerateInterpolator : BaseInterpolator() {

    // 功能描述 : 贝塞尔插值器

    private val point0 = floatArrayOf(0.0f, 0.0f) // 起始进度点坐标
    /**
     * Both control points sit at x 0.2, which keeps bezier[0] above zero for every fraction
     * greater than 0.
     */
    private val point1 = floatArrayOf(0.2f, 0.0f) // 控制点1坐标
    private val point2 = floatArrayOf(0.2f, 1.0f) // 控制点2坐标
    private val point3 = floatArrayOf(1.0f, 1.0f) // 终点参数

    /**
     * The shared Bezier parameter is the raw fraction, not a solved x, so the curve is only
     * approximated; e.g. at 0.5, x = 0.3 and y = 0.5, giving 0.5 / 0.3 * 0.5 ≈ 0.83.
     */
    override fun getInterpolation(fraction: Float): Float {
        // At fraction 0 bezier[0] is 0, making the ratio 0/0, so the result is returned as 0
        // there.
        val bezier = FloatArray(2)
        //贝塞尔曲线（三阶），Bx(t) = Bx(0)*(1-t)^3 + Bx(1)*3*t*(1-t)^2 + Bx(2)*3*t^2*(1-t) + Bx(3)*t^3
        bezier[0] = (point0[0] * (1 - fraction) * (1 - fraction) * (1 - fraction)
                    + point1[0] * 3 * fraction * (1 - fraction) * (1 - fraction) + point2[0] * 3 * (1 - fraction) * fraction * fraction + point3[0] * fraction * fraction * fraction)
        // By(t) = By(0)*(1-t)^3 + By(1)*3*t*(1-t)^2 + By(2)*3*t^2*(1-t) + By(3)*t^3
        bezier[1] = (point0[1] * (1 - fraction) * (1 - fraction) * (1 - fraction)
                    + point1[1] * 3 * fraction * (1 - fraction) * (1 - fraction) + point2[1] * 3 * (1 - fraction) * fraction * fraction + point3[1] * fraction * fraction * fraction)
        /*
       * 由于fraction是线性增加的，而bezier[0]数学上不是线性增长的，此处需要根据fraction的bezier[0]坐标相对应的bezier[0]值
       * 计算出对应在了bezier[1]上的真实值，实现bezier[0]数学进度到真实动画插值的真实值转换 */
        return if (bezier[0] == 0f) 0f else bezier[1] / bezier[0] * fraction
    }
}
