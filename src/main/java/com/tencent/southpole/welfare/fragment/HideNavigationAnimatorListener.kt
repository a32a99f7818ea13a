/*
 * Sets the navigation view to GONE when its animation ends or is cancelled, so the hide also
 * happens if the animation is interrupted. Start and repeat do nothing.
 */
package com.tencent.southpole.welfare.fragment

import android.animation.Animator
import android.view.View

internal class HideNavigationAnimatorListener(private val navigationView: View) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        navigationView.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
        navigationView.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
