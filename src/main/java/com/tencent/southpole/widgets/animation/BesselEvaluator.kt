package com.tencent.southpole.widgets.animation

import android.animation.TypeEvaluator

/**
 * @des 贝塞尔动画求值器
 */
class BesselEvaluator(private val point1: FloatArray, private val point2: FloatArray) :
    TypeEvaluator<FloatArray> {

    /**
     * 从初值、终值、控制点计算贝塞尔曲线点坐标
     *
     * @param fraction - 贝塞尔数学进度值，线性变化
     * @param point0 - 起始点
     * @param point3 - 终点值
     *
     * @return 该组[x,y]中间点值
     */
    override fun evaluate(fraction: Float, point0: FloatArray, point3: FloatArray): FloatArray {
        // A new array is returned on every call, so callers may keep the result; endpoints come
        // from the animator, control points from the constructor, and only indices 0 and 1 are
        // read.
        val bezier = FloatArray(2)
        //贝塞尔曲线（三阶），Bx(t) = Bx(0)*(1-t)^3 + Bx(1)*3*t*(1-t)^2 + Bx(2)*3*t^2*(1-t) + Bx(3)*t^3
        bezier[0] = (point0[0] * (1 - fraction) * (1 - fraction) * (1 - fraction)
                + point1[0] * 3 * fraction * (1 - fraction) * (1 - fraction) + point2[0] * 3 * (1 - fraction) * fraction * fraction + point3[0] * fraction * fraction * fraction)
        // By(t) = By(0)*(1-t)^3 + By(1)*3*t*(1-t)^2 + By(2)*3*t^2*(1-t) + By(3)*t^3
        bezier[1] = (point0[1] * (1 - fraction) * (1 - fraction) * (1 - fraction)
                + point1[1] * 3 * fraction * (1 - fraction) * (1 - fraction) + point2[1] * 3 * (1 - fraction) * fraction * fraction + point3[1] * fraction * fraction * fraction)
        // At fraction 0 this equals point0 and at fraction 1 it equals point3, since every other
        // term has a factor of zero.
        return bezier
    }
}
