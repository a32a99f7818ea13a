/*
 * A pull-to-refresh header for SmartRefreshLayout that shows a status label beside a Lottie
 * animation. Construction inflates the layout into this view, keeps the label, and registers a
 * listener that recolours two animation layers once the composition loads. After that the refresh
 * layout drives it: onStateChanged swaps the label text as the user pulls, releases and refreshes,
 * and onFinish shows a success or failure text. startAnim and stopAnim play or cancel the
 * animation, but nothing in this class calls them.
 */
package com.tencent.southpole.widgets.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.internal.InternalAbstract
import com.tencent.southpole.widgets.R

class SpRefreshHeader @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0)
                                : InternalAbstract(context, attrs, defStyleAttr), RefreshHeader{
    val REFRESH_HEADER_PULLING = "下拉可以刷新"
    val REFRESH_HEADER_REFRESHING = "正在刷新..."
    val REFRESH_HEADER_LOADING = "正在加载..."
    val REFRESH_HEADER_RELEASE = "释放立即刷新"
    val REFRESH_HEADER_FINISH = "刷新完成"
    val REFRESH_HEADER_FAILED = "刷新失败"
    val REFRESH_HEADER_UPDATE = "上次更新 M-d HH:mm"
    val REFRESH_HEADER_SECONDARY = "释放进入二楼"
    private val label: TextView
    init {
        // Passing this as the root attaches the inflated layout to the header, so the returned
        // view is the header and its findViewById searches the new children.
        val inflate = LayoutInflater.from(context).inflate(R.layout.refresh_header_layout,this)
        label = inflate.findViewById<View>(R.id.refresh_text) as TextView

        initLoadingAnim()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        if (success) {
            label.setText(REFRESH_HEADER_FINISH)
        } else {
            label.setText(REFRESH_HEADER_FAILED)
        }
        super.onFinish(refreshLayout, success)
        // The returned value is how many milliseconds the layout keeps the finished text visible
        // before it retracts the header.
        return 500
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // States not listed leave the label as it is, so the finish or failure text set in
        // onFinish stays shown while the header retracts.
        when (newState) {
            RefreshState.PullDownToRefresh -> label.setText(REFRESH_HEADER_PULLING)
            RefreshState.ReleaseToRefresh -> label.setText(REFRESH_HEADER_RELEASE)
            RefreshState.Refreshing -> label.setText(REFRESH_HEADER_LOADING)
            else -> {}
        }
    }

    private fun initLoadingAnim() {
        // Value callbacks are added only after the composition has loaded, so the key paths are
        // matched against layers that already exist.
        findViewById<LottieAnimationView>(R.id.refresh_image).addLottieOnCompositionLoadedListener {
            // 配置颜色
            val color1 = ContextCompat.getColor(context, R.color.c_base_1)
            val color2 = ContextCompat.getColor(context, R.color.c_base_3)
            // These key paths must match layer names inside the animation file; if a name differs,
            // that callback matches nothing and the layer keeps its own colour.
            val keyPathFill1 = KeyPath("Shape Layer 1", "Rectangle 1", "Fill 1")
            val keyPathFill2 = KeyPath("LayerB", "Layer", "Fill 1")
            findViewById<LottieAnimationView>(R.id.refresh_image).addValueCallback(
                keyPathFill1,
                LottieProperty.COLOR
            ) {
                return@addValueCallback color1
            }

            findViewById<LottieAnimationView>(R.id.refresh_image).addValueCallback(
                keyPathFill2,
                LottieProperty.COLOR
            ) {
                return@addValueCallback color2
            }
        }
    }

    fun startAnim() {
        // The safe call turns a missing view into a no-op instead of a crash.
        findViewById<LottieAnimationView>(R.id.refresh_image)?.playAnimation()
    }

    fun stopAnim() {
        findViewById<LottieAnimationView>(R.id.refresh_image)?.cancelAnimation()
    }

}
