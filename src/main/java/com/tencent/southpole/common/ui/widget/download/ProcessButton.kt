/*
 * Draws a download-style button as a TextView subclass whose onDraw paints, inside one offscreen
 * layer, a background drawable, a state-dependent fill and a line of text kept apart from the
 * TextView's own text. buttonDrawStatus chooses between a plain look, a solid fill, a loading
 * spinner and a split progress fill, and disable overrides every state. The init block reads
 * attributes and builds the paints once. Callers then supply text and progress through
 * setProgressText, which animates towards a target, or setTextForce, which jumps straight to it.
 * Each frame computes progressPercent while drawing the background and reuses it for the text, so
 * the background must be drawn first.
 */
package com.tencent.southpole.common.ui.widget.download

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.Xfermode
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.tencent.southpole.common.utils.Utils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.R

/**
 * JvmOverloads generates the one-, two- and three-argument constructors that layout inflation and
 * code call.
 */
open class ProcessButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): TextView(context, attrs, defStyleAttr) {
    var mainBackgroundDrawable: Drawable? = null // 主背景
    var progressColor = 0 // 进度条已下载颜色
    var unProgressColor = 0 // 未下载区域颜色
    @ColorInt
    var textMainColor = 0
    @ColorInt
    var textProgressColor = 0
    @ColorInt
    var textUnProgressColor = 0
    @ColorInt
    var disableColor = 0 // 禁用背景颜色
    @ColorInt
    var textDisableColor = 0 // 禁用文字颜色
    var textXorMode = false // 文字XOR模式
    var isForceShowDownloadProcess = false // 是否强制显示下载进度
    var isForceBetaDownloadMode = false // 是否强制Beta下载模式

    /**
     * 是否监听下载
     */
    var shouldMonitor = false
    /**
     * 是否显示loading
     */
    var showLoading = false

    /**
     * 是否显示大小
     */
    var showSize = false

    /**
     * 按钮绘制状态
     */
    enum class ButtonDrawState {
        /**
         * DISABLE and NORMAL_FINISH paint a solid fill, NORMAL shows only the background drawable,
         * LOADING adds a spinner beside the text, and PROCESSING splits the fill at the progress
         * point.
         */
        DISABLE, NORMAL, NORMAL_FINISH, LOADING, PROCESSING
    }

    /**
     * Checked before buttonDrawStatus in both drawBackground and drawTextAbove, so a disabled
     * button uses disableColor and textDisableColor in any state.
     */
    var disable = false // 是否禁用,优先级最高
    /**
     * Integer maths: at density 3, dp2px(1) is 3 and -3 / 2 truncates to -1 px, while at density 1
     * the shift is 0.
     */
    private val textTranslateY = -dp2px(1) / 2 // 文本baseline整体上移值
    /**
     * Uses the same units as maxProgress and is divided by it when drawing; init() resets it to 0,
     * so -1 remains only in edit mode.
     */
    var progress = -1f // 实时下载进度
    var maxProgress = 0 // 进度分母
    var minProgress = 0 // 最小进度
    var buttonRadius = 0f // 按钮圆角
    /**
     * Target that the progress animator eases towards; setProgressText and setTextForce set it.
     */
    private var toProgress = 0f // 目标进度
    var buttonTextSize = 0f // 文字尺寸
    var textFont: Typeface? = null // 字体
    var pressedColor = 0 // 按下颜色
    var buttonDrawStatus = ButtonDrawState.NORMAL
    /**
     * Independent of TextView's own text; drawTextAbove turns null into an empty string the first
     * time it draws.
     */
    private var currentText: CharSequence? = null // 当前显示文本
    private var progressAnimation: ValueAnimator? = null // 进度动画

    @Volatile
    private lateinit var textPaint: Paint // 文本画笔
    private lateinit var backgroundPaint: Paint // 背景画笔
    private lateinit var backgroundBounds // 背景大小位置
            : RectF
    private lateinit var progressTextGradient // 进度渐变颜色
            : LinearGradient
    private var xfermode // Xfermode
            : Xfermode? = null
    /**
     * Fraction of maxProgress, refreshed only in the PROCESSING branch of drawBackground and read
     * by drawProgressText later in the same frame.
     */
    private var progressPercent // 进度百分比
            = 0f
    /**
     * Set on press and cleared on release or cancel; drawPressedShade reads it.
     */
    private var isTouching // 按下状态
            = false
    /**
     * Degrees; grows by one on each loading frame and is never wrapped.
     */
    private var loadingRotation = 0f

    /**
     * Sits above the init block because Kotlin runs property initializers and init blocks in
     * declaration order, so the listener already exists when init() registers it. Returning false
     * leaves the event to the view's normal handling, such as clicks.
     */
    private val touchListener = View.OnTouchListener { _, motionEvent ->
        Log.d("touch1", "motionAction = " + motionEvent.action)
        if (motionEvent.action == MotionEvent.ACTION_UP ||
            motionEvent.action == MotionEvent.ACTION_CANCEL
        ) {
            isTouching = false
            // Redraws to remove the pressed shade; ACTION_DOWN only sets the flag, so the shade
            // appears on the next redraw.
            invalidate()
        }
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            isTouching = true
        }
        false
    }

    init {
        // In the layout editor nothing is set up and the lateinit paints stay unset; onDraw checks
        // the same flag before using them.
        if (!isInEditMode) {
            initAttrs(context, attrs)
            // Must run after initAttrs, because init() copies textFont and buttonTextSize into
            // textPaint.
            init()
            setupAnimations()
        }
    }

    /**
     * Reads the DownloadProgressButtonV3 styleable; recycling in finally releases the TypedArray
     * even if a read throws.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.DownloadProgressButtonV3)
        try {
            setButtonStyle(a)
            // 是否监听下载进度
            shouldMonitor = a.getBoolean(
                R.styleable.DownloadProgressButtonV3_v3_should_monitor_progress,
                false)
            // 是否显示loading
            showLoading = a.getBoolean(
                R.styleable.DownloadProgressButtonV3_v3_btn_show_loading,
                false)
            // 是否显示resSize
            showSize = a.getBoolean(
                R.styleable.DownloadProgressButtonV3_v3_btn_show_size,
                false)
        } finally {
            a.recycle()
        }
    }

    /**
     * Each colour falls back to a resource colour when its attribute is absent. The radius is the
     * dimension minus 1, so the default of 100 px gives 99. The font and text size reach textPaint
     * only in init(), so calling this again later changes those fields but not the drawn text.
     */
    fun setButtonStyle(a: TypedArray) {
        // 按钮样式
        mainBackgroundDrawable = a.getDrawable(
            R.styleable.DownloadProgressButtonV3_v3_btn_background_main)
        if (mainBackgroundDrawable == null) {
            // 未配置时使用默认背景
            mainBackgroundDrawable = context.getDrawable(R.drawable.btn_background_base3)
        }

        // 进度颜色
        progressColor = a.getColor(R.styleable.DownloadProgressButtonV3_v3_btn_progress_color,
            ContextCompat.getColor(context, R.color.c_base_3))
        unProgressColor = a.getColor(
            R.styleable.DownloadProgressButtonV3_v3_btn_non_progress_color,
            ContextCompat.getColor(context, R.color.c_base_1))

        // 文本颜色
        textMainColor = a.getColor(R.styleable.DownloadProgressButtonV3_v3_text_main_color,
            ContextCompat.getColor(context, R.color.c_base_1))
        textProgressColor = a.getColor(
            R.styleable.DownloadProgressButtonV3_v3_text_progress_color,
            ContextCompat.getColor(context, R.color.c_light_1))
        textUnProgressColor = a.getColor(
            R.styleable.DownloadProgressButtonV3_v3_text_non_progress_color,
            ContextCompat.getColor(context, R.color.c_base_1))

        // 圆角
        buttonRadius = (a.getDimension(
            R.styleable.DownloadProgressButtonV3_v3_btn_radius, 100f) - 1)

        // 禁用
        disableColor = a.getColor(
            R.styleable.DownloadProgressButtonV3_v3_btn_background_disable_color,
            ContextCompat.getColor(context, R.color.c_black_3))
        textDisableColor = a.getColor(
            R.styleable.DownloadProgressButtonV3_v3_text_disable_color,
            Color.parseColor("#FFB8B8B8"))

        textXorMode = a.getBoolean(
            R.styleable.DownloadProgressButtonV3_v3_text_xor_mode, false)
        isForceShowDownloadProcess = a.getBoolean(
            R.styleable.DownloadProgressButtonV3_force_show_download_process, false)
        // 按下颜色
        pressedColor = context.getColor(R.color.c_outline_1)

        // 字体
        textFont = a.getFont(
            R.styleable.DownloadProgressButtonV3_v3_btn_text_font)
        // When no font attribute is given, the bundled bold font is used.
        if (textFont == null) {
            textFont = context.resources.getFont(R.font.noto_sans_sc_bold)
        }
        // The default size is 20sp, converted to pixels through Utils.sp2px.
        buttonTextSize = a.getDimension(
            R.styleable.DownloadProgressButtonV3_v3_btn_text_size,
            Utils.sp2px(context, 20f))
    }

    /**
     * 设置按钮为氛围流样式
     * @param progressColor 渐变背景色
     */
    fun setAtmosphereStyle(progressColor: Int) {
        // mutate() gives this view its own copy of the drawable state, so setColor does not alter
        // other users of the same resource. Nothing is redrawn here, so callers must invalidate to
        // see the change.
        mainBackgroundDrawable = ContextCompat.getDrawable(context,
            R.drawable.btn_background_atmosphere)?.mutate()
        val gd = mainBackgroundDrawable as GradientDrawable
        gd.setColor(progressColor)
        this.progressColor = progressColor
        // The unfilled part of the text then matches the fill colour.
        textUnProgressColor = progressColor
    }

    private fun init() {
        // With maxProgress at 100, progress acts as a percentage; drawBackground divides by it.
        maxProgress = 100
        minProgress = 0
        progress = 0f

        // 背景画笔
        backgroundPaint = Paint()
        backgroundPaint.isAntiAlias = true
        backgroundPaint.style = Paint.Style.FILL

        // 文本画笔
        textPaint = Paint()
        textPaint.isAntiAlias = true
        textPaint.typeface = textFont
        textPaint.textSize = buttonTextSize
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        setOnTouchListener(touchListener)
        invalidate()
    }

    private fun setupAnimations() {
        // One shared animator; setProgressText restarts it for every new target.
        progressAnimation = ValueAnimator.ofFloat(0f, 1f).setDuration(500)
        progressAnimation?.addUpdateListener { animation: ValueAnimator ->
            val progress = animation.getAnimatedValue() as Float
            // Each update moves the current value by the animated fraction of the remaining
            // distance, so the steps compound. Going from 20 towards 60, a fraction of 0.5 gives
            // 40, then 0.6 gives 40 + 20 * 0.6 = 52, and a fraction of 1 lands exactly on 60.
            this@ProcessButton.progress = this@ProcessButton.progress + (toProgress
                    - this@ProcessButton.progress) * progress
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // TextView's own drawing runs first, and the custom layer is painted over it.
        super.onDraw(canvas)
        if (!isInEditMode) {
            drawing(canvas)
        }
    }

    private fun drawing(canvas: Canvas) {
        // The offscreen layer makes DST_OUT text in drawHollowOutText erase only this layer's
        // pixels, leaving holes that show whatever was drawn beneath.
        val layer = canvas.saveLayer(null, null)
        // Order matters: drawBackground sets backgroundBounds and progressPercent, which the text
        // pass then uses.
        drawBackground(canvas)
        drawTextAbove(canvas)
        canvas.restoreToCount(layer)
    }

    /**
     * 背景
     *
     * @param canvas
     */
    private fun drawBackground(canvas: Canvas) {

        // 每次绘制都重新计算背景区域
        canvas.save()
        // Rebuilt every frame from the measured size; the fill and pressed-shade methods rely on
        // it being set here first.
        backgroundBounds = RectF()
        backgroundBounds.left = 0f
        backgroundBounds.top = 0f
        backgroundBounds.right = measuredWidth.toFloat()
        backgroundBounds.bottom = measuredHeight.toFloat()
        val background = mainBackgroundDrawable
        background?.bounds = Rect(
            backgroundBounds.left.toInt(), backgroundBounds.top.toInt(), backgroundBounds.right.toInt(), backgroundBounds.bottom.toInt())
        // The drawable is painted in every state; NORMAL only adds the pressed shade on top of it.
        background?.draw(canvas)
        if (disable) { // 禁用最高优先级
            drawNormalButton(canvas, disableColor)
        } else {
            when (buttonDrawStatus) {
                ButtonDrawState.LOADING -> {
                    // loading 和 normal finish canvas 一致
                    drawNormalButton(canvas, progressColor)
                    drawPressedShade(canvas)
                }
                ButtonDrawState.NORMAL -> {
                    drawPressedShade(canvas)
                }
                ButtonDrawState.NORMAL_FINISH -> {
                    drawNormalButton(canvas, progressColor)
                    drawPressedShade(canvas)
                }
                ButtonDrawState.PROCESSING -> {
                    // Example: progress 45 with maxProgress 100 gives 0.45.
                    progressPercent = progress / (0.0f + maxProgress)
                    drawProgressButton(canvas, progressColor, unProgressColor, progressPercent)
                    drawPressedShade(canvas)
                }
                // Reached only through buttonDrawStatus, and no pressed shade is drawn in this
                // state.
                ButtonDrawState.DISABLE -> {
                    drawNormalButton(canvas, disableColor)
                }
                else -> {}
            }
        }
        canvas.restore()
    }

    /**
     * 进度条绘制
     *
     * @param canvas                    canvas
     * @param progressColor             progressColor
     * @param unProgressColor           unProgressColor
     * @param progressPercent           progressPercent
     */
    private fun drawProgressButton(canvas: Canvas, @ColorInt progressColor: Int, @ColorInt unProgressColor: Int, progressPercent: Float) {
        val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        backgroundPaint.xfermode = xfermode
        backgroundPaint.color = progressColor
        // Two stops only 0.001 apart make a hard edge instead of a blend. At width 200 and 0.3,
        // everything left of x = 60 gets progressColor and the rest gets unProgressColor, with
        // CLAMP extending each colour to its end.
        val backgroundFillGradient = LinearGradient(0f, 0f, measuredWidth.toFloat(), 0f,
            intArrayOf(progressColor, unProgressColor), floatArrayOf(progressPercent, progressPercent + 0.001f), Shader.TileMode.CLAMP)
        backgroundPaint.setShader(backgroundFillGradient)
        canvas.drawRoundRect(backgroundBounds.left, backgroundBounds.top, backgroundBounds.right, backgroundBounds.bottom, buttonRadius,
            buttonRadius, backgroundPaint)
        // Clearing the xfermode and shader leaves the shared paint neutral for the next method
        // that uses it.
        backgroundPaint.setXfermode(null)
        backgroundPaint.setShader(null)
    }

    /**
     * 常规按钮绘制
     *
     * @param canvas
     * @param progressColor
     */
    private fun drawNormalButton(canvas: Canvas, @ColorInt progressColor: Int) {
        // A solid fill over the whole rounded rectangle, used for the finished, loading and
        // disabled looks.
        val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        backgroundPaint.xfermode = xfermode
        backgroundPaint.color = progressColor
        backgroundPaint.shader = null
        canvas.drawRoundRect(backgroundBounds.left, backgroundBounds.top, backgroundBounds.right, backgroundBounds.bottom, buttonRadius,
            buttonRadius, backgroundPaint)
        backgroundPaint.xfermode = null
        backgroundPaint.shader = null
    }

    /**
     * 普通文字
     *
     * @param canvas
     * @param textWidth
     * @param baseline
     * @param progressColor
     */
    private fun drawNormalText(canvas: Canvas, textWidth: Float, baseline: Float, @ColorInt progressColor: Int) {
        // The shader is cleared in case drawProgressText left a gradient on the shared paint; the
        // text is centred at (measuredWidth - textWidth) / 2.
        textPaint.shader = null
        textPaint.color = progressColor
        canvas.drawText(
            java.lang.String.valueOf(currentText), (measuredWidth - textWidth) / 2, baseline, textPaint)
    }

    /**
     * 挖空文字
     *
     * @param canvas
     * @param textWidth
     * @param baseline
     */
    private fun drawHollowOutText(canvas: Canvas, textWidth: Float, baseline: Float) {
        textPaint.shader = null
        // DST_OUT removes the layer's pixels wherever glyphs fall, so the text appears as holes
        // through the fill; the colour's alpha decides how much is removed.
        textPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        textPaint.color = textMainColor
        canvas.drawText(
            java.lang.String.valueOf(currentText), (measuredWidth - textWidth) / 2, baseline, textPaint)
        // Reset so that later text draws paint normally.
        textPaint.xfermode = null
    }

    /**
     * 进度变化动效 + 文本
     *
     * @param canvas
     *
     * @param textWidth
     * @param baseline
     * @param textProgressColor
     * @param textUnProgressColor
     */
    private fun drawProgressText(canvas: Canvas, textWidth: Float, baseline: Float, progressPercent: Float, @ColorInt textProgressColor: Int, @ColorInt textUnProgressColor: Int) {
        // The x position in pixels where the fill ends, matching the hard edge in the background.
        val progressWidth = measuredWidth * progressPercent
        // measuredWidth / 2 is integer division, so an odd width truncates the centre by half a
        // pixel.
        val textFontStart = measuredWidth / 2 - textWidth / 2
        val textFontEnd = measuredWidth / 2 + textWidth / 2
        // The fill edge as a fraction of the text's own width. With width 200, textWidth 80 and
        // 0.5: (-100 + 40 + 100) / 80 = 0.5, the middle of the text.
        val progressWidthPercent = (-measuredWidth / 2 + textWidth / 2 + progressWidth) / textWidth
        // The fill has not reached the text, so the whole text uses the unfilled colour.
        if (progressWidth <= textFontStart) {
            textPaint.shader = null
            textPaint.color = textUnProgressColor
        } else if (textFontStart < progressWidth && textFontEnd >= progressWidth) {
            // 绘制进度文字
            progressTextGradient = LinearGradient((measuredWidth - textWidth) / 2, 0f,
                (measuredWidth + textWidth) / 2, 0f, intArrayOf(textProgressColor, textUnProgressColor),
                floatArrayOf(progressWidthPercent, progressWidthPercent + 0.001f), Shader.TileMode.CLAMP)
            textPaint.color = textUnProgressColor
            textPaint.shader = progressTextGradient
        } else {
            // The fill has passed the text's right end, so the whole text uses the filled colour.
            textPaint.shader = null
            textPaint.color = textProgressColor
        }
        canvas.drawText(
            java.lang.String.valueOf(currentText), (measuredWidth - textWidth) / 2, baseline, textPaint)
    }

    /**
     * 绘制文字、文字上移差值
     *
     * @param canvas
     */
    private fun drawTextAbove(canvas: Canvas) {
        canvas.save()
        // Centres the text vertically: the midpoint of ascent and descent is placed on the view's
        // centre, then nudged up by textTranslateY.
        val baselineTarget = measuredHeight / 2 - (textPaint.descent() / 2 + textPaint.ascent() / 2) + textTranslateY
        // Replacing null matters because String.valueOf would otherwise pass the literal text
        // "null" to measureText and drawText.
        if (currentText == null) {
            currentText = ""
        }
        val textWidth = textPaint.measureText(java.lang.String.valueOf(currentText))
        // disable is checked first, matching drawBackground.
        if (disable) {
            drawNormalText(canvas, textWidth, baselineTarget, textDisableColor)
        } else if (textXorMode) {
            when (buttonDrawStatus) {
                ButtonDrawState.NORMAL -> drawNormalText(canvas, textWidth, baselineTarget, textMainColor)
                ButtonDrawState.DISABLE -> drawNormalText(canvas, textWidth, baselineTarget, textDisableColor)
                else -> {
                    drawHollowOutText(canvas, textWidth, baselineTarget)
                    if (buttonDrawStatus == ButtonDrawState.LOADING) {
                        val arrowDrawable = BitmapResources.loading
                        if (arrowDrawable != null) {
                            // Places the spinner 20 px left of where the text starts and centres
                            // it vertically.
                            drawLoading(canvas, (measuredWidth - textWidth) / 2 - arrowDrawable.width - 20,
                                measuredHeight / 2 - arrowDrawable.height / 2f)
                        }
                    }
                }
            }
        } else {
            when (buttonDrawStatus) {
                ButtonDrawState.NORMAL -> drawNormalText(canvas, textWidth, baselineTarget, textMainColor)
                ButtonDrawState.NORMAL_FINISH -> drawNormalText(canvas, textWidth, baselineTarget, textProgressColor)
                // Uses the progressPercent computed by drawBackground earlier in this frame.
                ButtonDrawState.PROCESSING -> drawProgressText(canvas, textWidth, baselineTarget, progressPercent, textProgressColor,
                    textUnProgressColor)

                ButtonDrawState.LOADING -> {
                    drawNormalText(canvas, textWidth, baselineTarget, textProgressColor)
                    val arrowDrawable = BitmapResources.loading
                    if (arrowDrawable != null) {
                        drawLoading(canvas, (measuredWidth - textWidth) / 2 - arrowDrawable.width - 20,
                            measuredHeight / 2 - arrowDrawable.height / 2f)
                    }
                }
                ButtonDrawState.DISABLE -> drawNormalText(canvas, textWidth, baselineTarget, textDisableColor)
                else -> {}
            }
        }
        canvas.restore()
    }

    /**
     * 设置文本
     *
     * @param text
     */
    fun setCurrentText(text: CharSequence?) {
        // Changes only the text this class draws, not TextView's text.
        currentText = text
        invalidate()
    }

    /**
     * 获取CurrentText
     *
     * @return currentText
     */
    fun getCurrentText(): CharSequence? {
        return currentText
    }

    /**
     * 设置文本进度(带平滑动画)
     *
     * @param text
     * @param progress
     */
    fun setProgressText(text: String?, progress: Float) {
        // The range check uses minProgress and maxProgress, which by default is 0 to 100
        // inclusive.
        if (progress >= minProgress && progress <= maxProgress) {
            currentText = text
            toProgress = progress
            // Calling start() on a running animator restarts it from fraction 0, so easing begins
            // again from the current progress towards the new target.
            if (progressAnimation!!.isRunning) {
                // 动画中重新开始
                progressAnimation!!.resume()
                progressAnimation!!.start()
            } else {
                progressAnimation!!.start()
            }
        } else {
            if (progress < minProgress) {
                // Below range, progress becomes 0, the text is left unchanged and no redraw is
                // requested.
                this.progress = 0f
            } else if (progress > maxProgress) {
                // Above range, progress is set to the literal 100 rather than maxProgress, and the
                // text is shown.
                this.progress = 100f
                currentText = text
                invalidate()
            }
        }
    }

    /**
     * 立即更新状态
     *
     * @param text
     * @param progress
     */
    fun setTextForce(text: String?, progress: Float) {
        // Same range rules as setProgressText but without the animator; the in-range branch does
        // not call invalidate, so its change shows on the next redraw.
        if (progress >= minProgress && progress <= maxProgress) {
            currentText = text
            toProgress = progress
            this.progress = progress
        } else {
            if (progress < minProgress) {
                this.progress = 0f
            } else if (progress > maxProgress) {
                this.progress = 100f
                currentText = text
                invalidate()
            }
        }
    }

    /**
     * set text size
     *
     * @param size
     */
    override fun setTextSize(size: Float) {
        // This stores the size and applies it to the text paint once the paint exists.
        buttonTextSize = size
        if (::textPaint.isInitialized) {
            textPaint.textSize = size
            invalidate()
        }
    }

    /**
     * getTextColor
     *
     * @return
     */
    @ColorInt
    fun getTextColor(): Int {
        // Reports the unfilled text colour, the same field that setTextColor writes.
        return textUnProgressColor
    }

    /**
     * 设置文字颜色
     *
     * @param textColor
     */
    override fun setTextColor(textColor: Int) {
        // Does not call super, so TextView's own text colour stays unchanged, and nothing is
        // redrawn here.
        textUnProgressColor = textColor
    }

    /**
     * 像素转换
     *
     * @param dpValue
     * @return
     */
    private fun dp2px(dpValue: Int): Int {
        // Truncates toward zero: 1 dp at density 2.75 gives 2 px.
        return (dpValue * context.resources.displayMetrics.density).toInt()
    }

    /**
     * drawPressedShade
     *
     * @param canvas
     */
    private fun drawPressedShade(canvas: Canvas) {
        // The shade covers the whole rounded rectangle in pressedColor, so that colour's alpha
        // decides how much of the fill shows through.
        if (isTouching) {
            backgroundPaint.color = pressedColor
            canvas.drawRoundRect(backgroundBounds, buttonRadius, buttonRadius, backgroundPaint)
            backgroundPaint.setXfermode(null)
        }
    }

    /**
     * 绘制Loading
     *
     * @param canvas canvas
     * @param left   左边
     * @param top    顶部
     */
    private fun drawLoading(canvas: Canvas, left: Float, top: Float) {
        // The spinner appears only when this flag is set and the button is in the LOADING state.
        if (showLoading) {
            val arrowDrawable = BitmapResources.loading
            if (arrowDrawable != null) {
                val matrixBtn = Matrix()
                // Rotates the bitmap about its centre: the centre is moved to the origin, rotated,
                // then moved to left plus half the width and top plus half the height.
                matrixBtn.postTranslate(-(arrowDrawable.width / 2).toFloat(), -(arrowDrawable.height / 2).toFloat())
                matrixBtn.postRotate(loadingRotation)
                matrixBtn.postTranslate(left + arrowDrawable.width / 2, top + arrowDrawable.height / 2)
                canvas.drawBitmap(arrowDrawable, matrixBtn, textPaint)
                loadingRotation += 1f
                // Each loading draw schedules the next one 20 ms later, so the spinner turns about
                // 1 degree every 20 ms for as long as LOADING draws keep reaching this point.
                postInvalidateDelayed(20)
            }
        }
    }

    /**
     * Exposes the show_size attribute to subclasses; nothing in this class reads it.
     */
    protected fun showSize(): Boolean {
        return showSize
    }
}
