/*
 * Shows one of three overlay panels (network error, loading animation or empty) for a
 * NetworkState, and hides the whole view once the state is LOADED. Callers go through
 * setNetWorkState or setDirectNetWorkState. A switch from LOADING to NONET or NOTHING is held back
 * one second on a main-looper Handler, and any other state cancels that pending switch and is
 * applied at once by setNetworkStateImmediately. Clicks on the error and empty panels call the
 * registered INetOperation.retryLoad, unless the empty panel's listener is replaced.
 */
package com.tencent.southpole.common.ui.widget.southlayout

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.R

class LoadingLayout : LinearLayout {

    companion object {
        private const val TAG = "LoadingLayout"

        /**
         * The what code of the delayed messages posted to viewHandler; each message's obj carries
         * the NetworkState to apply.
         */
        const val MSG_STATE = 0x01
    }

    private var mNetErrorView: View? = null
    private var mLoadingView: View? = null
    private var mNothingView: View? = null

    interface INetOperation {
        fun retryLoad()
    }

    /**
     * Receives retry clicks from both panels; while null, those clicks do nothing.
     */
    private var netOperation: INetOperation? = null
    /**
     * Last applied state; it stays null until the first state is applied.
     */
    private var networkState: NetworkState? = null

    /**
     * Bound to the main looper, so delayed states are applied on the UI thread.
     */
    private val viewHandler: ViewHandler by lazy {
        ViewHandler()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // The panels must be inflated before bindViews looks them up; being clickable lets the
        // overlay take touches itself.
        inflate(context, R.layout.layout_loading, this)
        bindViews()
        isClickable = true

        initLottieAnim()
    }
    private fun initLottieAnim() {
        val animView = findViewById<LottieAnimationView>(R.id.loading_anim)
        // Colours are set once the composition has loaded; the two fill layers named by these key
        // paths are then drawn in c_base_1 and c_base_3.
        animView.addLottieOnCompositionLoadedListener { composition ->
            val lightcolor = ContextCompat.getColor(context, R.color.c_base_1)
            val darkcolor = ContextCompat.getColor(context, R.color.c_base_3)
            val lightKeyPath = KeyPath("Shape Layer 1", "Rectangle 1", "Fill 1")
            val darkKeyPath = KeyPath("LayerB", "Layer", "Fill 1")
            findViewById<LottieAnimationView>(R.id.loading_anim).addValueCallback(
                lightKeyPath,
                LottieProperty.COLOR
            ) { lightcolor }
            findViewById<LottieAnimationView>(R.id.loading_anim).addValueCallback(
                darkKeyPath,
                LottieProperty.COLOR
            ) { darkcolor }
        }
    }

    /**
     * Shared by the error and empty panels.
     */
    private val mNetErrorLyClickListener = OnClickListener {
        netOperation?.retryLoad()
    }

    /**
     * 设置当前加载状态
     *
     * @param netWorkState NetworkState
     */
    fun setNetWorkState(netWorkState: NetworkState?) {
        Log.v(TAG, "setNetWorkState  netWorkState == $netWorkState")
        // A late LOADING cannot cover content already LOADED; LOADING still applies after null,
        // NONET or NOTHING.
        if (netWorkState == NetworkState.LOADING && this.networkState == NetworkState.LOADED) {
            return
        }
        setDirectNetWorkState(netWorkState)

    }

    fun setDirectNetWorkState(netWorkState: NetworkState?){
        Log.v(TAG, "setDirectNetWorkState  netWorkState == $netWorkState")
        // Null is ignored and leaves any pending delayed state in place.
        if(netWorkState == null){
            return
        }
        // Removing earlier messages first keeps only the newest pending state: NONET and then
        // NOTHING within a second shows only NOTHING, one second after the later call.
        if ((netWorkState == NetworkState.NONET || netWorkState == NetworkState.NOTHING) && this.networkState == NetworkState.LOADING) {
            viewHandler.removeMessages(MSG_STATE)
            viewHandler.sendMessageDelayed(Message.obtain(viewHandler,MSG_STATE,netWorkState),1000)
            return
        }
        // Any other state cancels a pending delayed NONET or NOTHING, so it cannot apply
        // afterwards.
        viewHandler.removeMessages(MSG_STATE)
        setNetworkStateImmediately(netWorkState)
    }

    fun setNetworkStateImmediately(netWorkState: NetworkState){
        this.networkState = netWorkState
        // Label used only by the log line below; other values log an empty label.
        val str = if(netWorkState == NetworkState.NONET){"NetworkState.NONET"} else if(netWorkState == NetworkState.LOADING){"NetworkState.LOADING"} else if(netWorkState == NetworkState.NOTHING){"NetworkState.NOTHING"} else if(netWorkState == NetworkState.LOADED){"NetworkState.LOADED"}else{""}
        Log.v(TAG, "(netWorkState == $str")
        // These views are bound when the layout is constructed, so the non-null assertions hold.
        mNetErrorView!!.visibility =
            if (netWorkState == NetworkState.NONET) View.VISIBLE else View.GONE
        mLoadingView!!.visibility =
            if (netWorkState == NetworkState.LOADING) View.VISIBLE else View.GONE

        // The animation runs only while the loading panel is visible and is cancelled for every
        // other state.
        if (netWorkState == NetworkState.LOADING) {
            animator(true)
        } else {
            animator(false)
        }
        mNothingView!!.visibility =
            if (netWorkState == NetworkState.NOTHING) View.VISIBLE else View.GONE

        this.visibility =
            if (netWorkState == NetworkState.LOADED) View.GONE else View.VISIBLE

        // While offline, every applied state resets the error description to the disconnect text,
        // replacing any text from setNetworkErrorDesc.
        if (!NetworkUtils.netConnected(context)) {
            val netDescView = findViewById<TextView>(R.id.tv_net_error_desc)
            netDescView.text =
                resources.getString(com.tencent.southpole.widgets.R.string.error_net_page_disconnect)
        }
    }

    private fun animator(start: Boolean) {
        Log.v(TAG, "animator $start ${context}")
        if (start) {
            findViewById<LottieAnimationView>(R.id.loading_anim).playAnimation()
        } else {
            findViewById<LottieAnimationView>(R.id.loading_anim).cancelAnimation()
        }
    }

    fun getNetworkState(): NetworkState? {
        // An unset state reads as LOADED; the value is not stored, so later LOADING requests
        // through setNetWorkState still apply.
        return networkState ?: NetworkState.LOADED
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // When inflated from XML this runs again after the constructor, and looking the panels up
        // again resets both click listeners to the retry listener.
        bindViews()
    }

    private fun bindViews() {
        mNetErrorView = findViewById(R.id.net_error)
        mNetErrorView!!.setOnClickListener(mNetErrorLyClickListener)
        mLoadingView = findViewById(R.id.loading_view2)
        mNothingView = findViewById(R.id.nothing)
        mNothingView!!.setOnClickListener(mNetErrorLyClickListener)
    }

    /**
     * @param stringID 自定义空页面文字信息
     */
    fun setCustomNothingInfo(@StringRes stringID: Int) {
        // Does nothing if the empty panel has no tv_nothing_tip view.
        mNothingView?.let {
            val tv: TextView? = it.findViewById(R.id.tv_nothing_tip)
            tv?.setText(stringID)
        }
    }

    /**
     * @param onClickListener 自定义空页面点击事件
     */
    fun setCustomNothingClickListener(onClickListener: OnClickListener?) {
        // Replaces the retry action on the empty panel; null leaves it with no click listener.
        mNothingView?.setOnClickListener(onClickListener)
    }

    fun setNetOperation(netOperation: INetOperation) {
        this.netOperation = netOperation
    }

    fun setNetworkErrorDesc(desc: String?) {
        val netDescView = findViewById<TextView>(R.id.tv_net_error_desc)
        // This text is replaced whenever a state is applied while the device is offline.
        netDescView.text = desc
    }

    fun setNothingTip(desc: String?) {
        val nothingTipView = findViewById<TextView>(R.id.tv_nothing_tip)
        // The tip is made visible even when desc is null.
        nothingTipView.visibility = VISIBLE
        nothingTipView.text = desc
    }

    fun setNothingAction(buttonText: String, listener: (() -> Unit)?) {
        val nothingActionView = findViewById<TextView>(R.id.tv_nothing_action)
        nothingActionView.text = buttonText
        // The listener is wrapped, so with null the button stays clickable but does nothing.
        nothingActionView.setOnClickListener {
            listener?.invoke()
        }
    }

    private inner class ViewHandler: Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_STATE) {
                // 在这里更新UI
                setNetworkStateImmediately(msg.obj as NetworkState)
            }
        }
    }
}
