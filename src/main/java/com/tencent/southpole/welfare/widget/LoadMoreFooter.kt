/*
 * Acts as a SmartRefreshLayout load-more footer: a centered row holding a looping Lottie spinner
 * and a status label. The constructor builds and tints the spinner, and the layout then drives the
 * footer through two callbacks. onStateChanged starts the spinner with a loading label, or stops
 * it and clears the label. setNoMoreData hides the whole footer. The remaining RefreshFooter
 * callbacks are left empty, so drag progress, horizontal drag and primary colors have no visible
 * effect.
 */
package com.tencent.southpole.welfare.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.tencent.southpole.common.utils.dp2px
import com.tencent.southpole.welfare.R

class LoadMoreFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RefreshFooter {

    val animationView = LottieAnimationView(context)
    val textView = TextView(context)

    init {
        this.gravity = Gravity.CENTER
        animationView.setAnimation("loading.json")
        // Sets a 24dp square spinner with an 8dp gap before the label; the 16dp bottom padding set
        // below lifts the whole row.
        val lp = LayoutParams(dp2px(24), dp2px(24)).apply {
            setMargins(0, 0, dp2px(8), 0)
        }
        animationView.layoutParams = lp
        animationView.repeatCount = ValueAnimator.INFINITE
        // The tint only takes hold after the animation file has loaded, through the listener that
        // this call registers.
        setupLottieAnimView(context, animationView, R.color.c_base_1)
        textView.setTextColor(context.getColor(R.color.C4_L))
        addView(animationView)
        addView(textView)
        setPadding(0, 0, 0, dp2px(16))
    }

    /**
     * Resolves the color once. When the composition loads, it overrides the fill of the five shape
     * layers so that all of them draw in that single color. A null view gets no listener, and the
     * call then does nothing.
     */
    fun setupLottieAnimView(context: Context, lottieView: LottieAnimationView?, colorValue: Int) {
        val color = ContextCompat.getColor(context, colorValue)

        lottieView?.addLottieOnCompositionLoadedListener {
            val shape1 = KeyPath("Shape1", "Shape1","Fill 1")
            val shape2 = KeyPath("Shape2", "Shape2","Fill 1")
            val shape3 = KeyPath("Shape3", "Shape3","Fill 1")
            val shape4 = KeyPath("Shape4", "Shape4","Fill 1")
            val shape5 = KeyPath("Shape5", "Shape5","Fill 1")
            lottieView.addValueCallback(shape1, LottieProperty.COLOR) {
                color
            }
            lottieView.addValueCallback(shape2, LottieProperty.COLOR) {
                color
            }
            lottieView.addValueCallback(shape3, LottieProperty.COLOR) {
                color
            }
            lottieView.addValueCallback(shape4, LottieProperty.COLOR) {
                color
            }
            lottieView.addValueCallback(shape5, LottieProperty.COLOR) {
                color
            }
        }
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the footer travel with the content as it is pulled up.
        return SpinnerStyle.Translate
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun getView(): View {
        return this
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // The release and loading states run the spinner with the loading text. Cancel and finish
        // stop it but keep it visible with an empty label. Every other state leaves the views as
        // they were.
        when (newState) {
            RefreshState.LoadReleased,
            RefreshState.Loading,
            RefreshState.ReleaseToLoad -> {
                animationView.visibility = View.VISIBLE
                animationView.playAnimation()
                textView.setText(R.string.loading)
            }
            RefreshState.PullUpCanceled,
            RefreshState.LoadFinish -> {
                animationView.cancelAnimation()
                animationView.visibility = View.VISIBLE
                textView.text = ""
            }
            else -> {}
        }
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    /**
     * The success flag is not read, and the result is always 0.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 0
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // This only hides the footer. Passing false never makes it visible again, so after a
        // no-more-data call it stays gone. True is returned for both values.
        if (noMoreData) {
            visibility = View.GONE
        }
        return true
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }
}
