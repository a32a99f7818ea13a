/*
 * Draws a horizontal discount-tier progress bar: a rounded track split into a reached part and an
 * unreached part, a dot icon at the end of each tier, and for each tier a price label and a
 * discount-name tag with a coloured background. The constructor reads the styled attributes into
 * colour, size and progress fields, then initializePainters turns them into Paint objects.
 * Assigning quotaInfoList reshapes the tier list and invalidates the view. Each onDraw calls
 * calculateDrawRectF first and then calculateQuotaInfoPosition, because the second step compares
 * tiers against the reached rectangle and fills the icon and text lists that onDraw then paints.
 * Bar heights, bar colours, max and progress are saved to and restored from a Bundle.
 */
package com.tencent.southpole.appstore.widget.progressbar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import com.tencent.southpole.appstore.R
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.progressbar.CustomProgressResources
import com.tencent.southpole.widgets.progressbar.OnProgressBarListener
import java.math.BigDecimal
import java.math.RoundingMode
import jce.southpole.Quota

/**
 * 文件描述：
 * - 何时使用
 *   - PlusDiscount 进度条
 */
class CustomProgressBar : View {

    //region ------------------构造方法------------------
    constructor(context: Context) : this(context, null)

    /**
     * The two-argument constructor passes defStyleAttr 0, so every constructor ends up in the
     * three-argument one.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        // Every attribute read below has a fallback default, so a view declared without custom
        // attributes still gets usable colours, sizes and progress.
        val typedArray = context.theme.obtainStyledAttributes(attrs,
                R.styleable.CustomProgressBar, defStyleAttr, 0)

        // Property initializers have already run at this point, so mBackgroundColor holds its
        // default and is replaced only when the background is a plain ColorDrawable.
        val viewBackground = background
        if (viewBackground is ColorDrawable) {
            mBackgroundColor = viewBackground.color
        }

        mReachedBarColor = typedArray.getColor(R.styleable
                .CustomProgressBar_cpb_reached_bar_color, Color.parseColor("#FF1A73E8"))
        mUnreachedBarColor = typedArray.getColor(R.styleable
                .CustomProgressBar_cpb_unreached_bar_color, Color.parseColor("#FFD8D8D8"))
        mReachedBarHeight = typedArray.getDimension(R.styleable
                .CustomProgressBar_cpb_reached_bar_height, dp2px(1.5f))
        mUnreachedBarHeight = typedArray.getDimension(R.styleable
                .CustomProgressBar_cpb_unreached_bar_height, dp2px(1.0f))
        // maxProgress is set before progress so that the progress setter checks against the styled
        // max. A styled max of zero or less is ignored and 100 stays.
        maxProgress = typedArray.getInt(R.styleable.CustomProgressBar_cpb_max, 100)
        // A styled progress below 0 or above max is rejected by the setter and progress stays 0.
        progress = typedArray.getInt(R.styleable.CustomProgressBar_cpb_progress, 0)

        mHighPriceTextSize = typedArray.getDimension(R.styleable
                .CustomProgressBar_cpb_high_price_text_size, sp2px(12f))

        mDiscountNameTextSize = typedArray.getDimension(R.styleable
                .CustomProgressBar_cpb_discount_name_text_size, sp2px(11f))
        mDiscountNameTextColor = typedArray.getColor(R.styleable
                .CustomProgressBar_cpb_discount_name_text_color, Color.parseColor("#FFFFFFFF"))

        mReachedTextColor = typedArray.getColor(R.styleable.CustomProgressBar_cpb_reached_text_color,
                Color.parseColor("#FF797979"))
        mCurrentTextColor = typedArray.getColor(R.styleable.CustomProgressBar_cpb_current_text_color,
                Color.parseColor("#FF1A73E8"))
        mUnreachedTextColor = typedArray.getColor(R.styleable.CustomProgressBar_cpb_unreached_text_color,
                Color.parseColor("#FFD8D8D8"))
        typedArray.recycle()

        // 初始化
        mPlusdiscountDotBitmap = CustomProgressResources.getProgressDotPlusdiscountBitmap(getContext())
        // Both icons are nullable. Later code dereferences them with !!, and a missing icon ends
        // the frame through the NullPointerException handler in onDraw.
        mPlusdiscountNullBitmap = CustomProgressResources.getProgressPlusdiscountNullBitmap(getContext())

        // This must run after all fields above are read, because it copies their current values
        // into the paints.
        initializePainters()
    }
    //endregion

    //region ------------------内部类------------------
    inner class QuotaTextInfo {
        /**
         * One tier's label text, anchor points and colours. calculateQuotaInfoPosition rebuilds
         * these on every draw and onDraw reads them.
         */
        var priceName: String = ""                  // 如：¥80
        var priceNameX: Float = 0F
        var priceNameY: Float = 0F
        var discountName: String = ""               // 如：惊喜好礼
        var discountNameX: Float = 0F
        var discountNameY: Float = 0F
        var discountNameBgColor: Int = 0
        var discountNameTextColor: Int = 0
        var priceNameTextColor: Int = 0
    }
    //endregion

    //region ------------------监听事件------------------
    private var mListener: OnProgressBarListener? = null
    //endregion

    //region ------------------变量------------------
    /**
     * 值范围：0 到 maxProgress
     */
    var progress: Int = 0
        set(value) {
            // Out-of-range values are dropped, not clamped. With max 100, setting 150 keeps the
            // previous value. No listener is notified here.
            if (value < 0 || value > maxProgress) return
            field = value
            invalidate()
        }
    private var mBackgroundColor: Int = Color.parseColor("#FFFEFEFF")   // 控件背景色
    private var mBackgroundRectF = RectF(0F, 0F, 0F, 0F)        // 控件背景矩形
    /**
     * 未达成进度区域矩形
     */
    private val mUnreachedRectF = RectF(0F, 0F, 0F, 0F)
    /**
     * 达到进度区域矩形
     */
    private val mReachedRectF = RectF(0F, 0F, 0F, 0F)

    /**
     * 画笔
     */
    private var mBackgroundPaint: Paint? = null                // 背景画笔
    /**
     * The paints are created in initializePainters and recreated in onRestoreInstanceState, so any
     * paint colour changed through a setter is reset from the fields at that point.
     */
    private var mUnreachedBarPaint: Paint? = null
    private var mReachedBarPaint: Paint? = null
    private var mPlusdiscountPaint: Paint? = null
    private var mHighPriceTextPaint: Paint? = null
    private var mDiscountNameTextPaint: Paint? = null
    private var mDiscountNameBgPaint: Paint? = null

    /**
     * 每段使用前一段的数值与后一段的优惠名，最后一段不保留
     */
    var quotaInfoList: ArrayList<Quota>? = null
        set(value) {
            val newList: ArrayList<Quota> = arrayListOf()
            // Each stored tier keeps its own values but takes the name of the next tier, and the
            // final input entry is dropped. For input A, B, C the result is [A with B's name, B
            // with C's name]. Null, empty or single-item input stores an empty list, never null.
            if (value != null && (value.size - 1) > 0) {
                for (i in 0 until value.size - 1) {
                    newList.add(Quota(value[i].low, value[i].high, value[i].discount,
                            value[i + 1].name, value[i].lenRat, value[i].id))
                }
            }
            field = newList
            invalidate()
            // This reads back through the getter, so it logs the size of the reshaped list, which
            // is one less than the input.
            Log.d("pbtrace", "QuotaInfoList ${quotaInfoList?.size}")
        }
    /**
     * Cleared and refilled on every draw, and always in the same order as quotaInfoList.
     */
    private var mPlusdiscountIconPositionList = ArrayList<PointF>()     // plusdiscount图标所在位置
    private var mQuotaTextInfoList = ArrayList<QuotaTextInfo>()

    /**
     * 颜色
     */
    private var mUnreachedBarColor: Int = 0                     // 未达成进度颜色
    private var mReachedBarColor: Int = 0                       // 达成进度颜色
    /**
     * The setter also updates the existing paint, so the next draw uses the new colour without
     * rebuilding the paints.
     */
    var unreachedBarColor: Int
        get() = mUnreachedBarColor
        set(value) {
            mUnreachedBarColor = value
            mUnreachedBarPaint!!.color = mUnreachedBarColor
            invalidate()
        }
    var reachedBarColor: Int
        get() = mReachedBarColor
        set(value) {
            mReachedBarColor = value
            mReachedBarPaint!!.color = mReachedBarColor
            invalidate()
        }
    /**
     * These three colours mark a tier label as passed, current or ahead. The choice is made in
     * calculateQuotaInfoPosition.
     */
    private var mReachedTextColor: Int = 0                      // 达成进度文本颜色
    private var mUnreachedTextColor: Int = 0                    // 未达成进度文本颜色
    private var mCurrentTextColor: Int = 0                      // 当前进度文本颜色
    private var mDiscountNameTextColor: Int = 0                 // 优惠名文本颜色

    /**
     * 进度条长度
     */
    var maxProgress: Int = 100                                  // 最大进度长度
        set(value) {
            // A value of zero or less is ignored, which keeps the divisions by maxProgress in the
            // layout code non-zero.
            if (value <= 0) return
            field = value
            invalidate()
        }
    /**
     * 高度
     */
    private var mReachedBarHeight: Float = 0F                   // 达成进度条高度
    private var mUnreachedBarHeight: Float = 0F                 // 未达成进度条高度
    /**
     * The text sizes are read only when initializePainters builds the text paints.
     */
    private var mHighPriceTextSize: Float = 0F                  // 高档价格字体大小
    private var mDiscountNameTextSize: Float = 0F               // 优惠名文本大小

    /**
     * 图标
     */
    private val mPlusdiscountDotBitmap: Bitmap?                                  // plusdiscount图标（已达成位置）
    private val mPlusdiscountNullBitmap: Bitmap?                                 // plusdiscount图标（未达成位置）

    /**
     * 资源常量
     */
    private val mHighPriceTextPrefix = "\u00a5"     // 价格文本前缀

    // 实例状态键
    companion object {
        // 进度条
        private const val INSTANCE_REACHED_BAR_HEIGHT = "reached_bar_height"
        /**
         * Keys for the Bundle written in onSaveInstanceState and read in onRestoreInstanceState.
         */
        private const val INSTANCE_REACHED_BAR_COLOR = "reached_bar_color"
        private const val INSTANCE_UNREACHED_BAR_HEIGHT = "unreached_bar_height"
        private const val INSTANCE_UNREACHED_BAR_COLOR = "unreached_bar_color"
        private const val INSTANCE_MAX = "maxProgress"
        private const val INSTANCE_PROGRESS = "progress"
        // 其他
        private const val INSTANCE_STATE = "saved_instance"
    }
    //endregion

    //region ------------------View生命周期方法------------------
    override fun getSuggestedMinimumWidth(): Int {
        // This uses the rectangles from the last draw. Before the first draw they are all zero, so
        // the suggested width is 0.
        return (mUnreachedRectF.right - mReachedRectF.left).toInt()
    }

    override fun getSuggestedMinimumHeight(): Int {
        // Text height runs from the price paint's font top to the discount paint's font bottom,
        // plus vertical padding. It falls back to 0 if a paint is still null.
        val textHeight: Float = try {
            mDiscountNameTextPaint!!.run {
                fontMetrics.bottom
            } - mHighPriceTextPaint!!.run {
                fontMetrics.top
            } + paddingTop + paddingBottom
        } catch (e: NullPointerException) {
            Log.w("pbtrace", "getSuggestedMinimumHeight $e")
            0F
        }
        // The larger of the text height and either bar height wins.
        return Math.max(textHeight.toInt(),
                Math.max(mReachedBarHeight.toInt(), mUnreachedBarHeight.toInt()))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width and height go through the same helper; the flag picks which padding and suggested
        // minimum to use.
        val measureWidth = measure(widthMeasureSpec, true)
        val measureHeight = measure(heightMeasureSpec, false)
        setMeasuredDimension(measureWidth, measureHeight)
    }

    /**
     * 测量View大小
     */
    private fun measure(measureSpec: Int, isWidth: Boolean): Int {
        var result: Int
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        val padding = if (isWidth) paddingLeft + paddingRight else paddingTop + paddingBottom
        // With EXACTLY the spec size is taken as is. Otherwise the result is padding plus the
        // suggested minimum, and under AT_MOST width takes the larger value while height takes the
        // smaller. For example, with AT_MOST 300 and a content size of 120, width is 300 and
        // height is 120.
        if (mode == MeasureSpec.EXACTLY) {
            result = size
        } else {
            result = padding + if (isWidth) suggestedMinimumWidth else suggestedMinimumHeight
            if (mode == MeasureSpec.AT_MOST) {
                if (isWidth) {
                    result = Math.max(result, size)
                } else {
                    result = Math.min(result, size)
                }
            }
        }
        return result
    }

    override fun onDraw(canvas: Canvas) {
        // Canvas state is saved before the try block and restored after it, so restore still runs
        // when a null paint or bitmap aborts the frame partway.
        canvas.save()
        try {
            // 绘制背景
            canvas.drawRect(mBackgroundRectF.left, mBackgroundRectF.top, mBackgroundRectF.right, mBackgroundRectF.bottom, mBackgroundPaint!!)

            // 计算绘制区域
            calculateDrawRectF()

            // 绘制当前进度条
            // 绘制未达成进度条区域
            canvas.drawRoundRect(mUnreachedRectF, 10F, 10F, mUnreachedBarPaint!!)
            // 绘制达成进度条区域
            canvas.drawRoundRect(mReachedRectF, 10F, 10F, mReachedBarPaint!!)

            // 计算plusdiscount图标位置
            calculateQuotaInfoPosition()

            // 绘制plusdiscount图标
            val plusdiscountDotBitmapH = mPlusdiscountDotBitmap!!.height
            val plusdiscountDotBitmapW = mPlusdiscountDotBitmap!!.width
            val plusdiscountNullBitmapH = mPlusdiscountNullBitmap!!.height
            val plusdiscountNullBitmapW = mPlusdiscountNullBitmap!!.width
            // Icon positions come from calculateQuotaInfoPosition, which runs just after the bar
            // rectangles are recomputed for this frame.
            for (plusdiscountIconDotPosition in mPlusdiscountIconPositionList) {
                Log.d("pbtrace", "x=${formatFloat(plusdiscountIconDotPosition.x, 2)}, right=${formatFloat(mReachedRectF.right, 2)}")
                // Both values are rounded to whole pixels before comparing, so an icon within half
                // a pixel of the reached end counts as reached. For example, x=120.4 and
                // right=119.6 both become 120, so the dot bitmap is drawn.
                if (formatFloat(plusdiscountIconDotPosition.x, 0) <= formatFloat(mReachedRectF.right, 0)) {
                    // The bitmap is centred on the point by subtracting half its width and height.
                    // These halves use integer division.
                    canvas.drawBitmap(mPlusdiscountDotBitmap!!, plusdiscountIconDotPosition.x - plusdiscountDotBitmapW / 2,
                            plusdiscountIconDotPosition.y - plusdiscountDotBitmapH / 2, mPlusdiscountPaint!!)
                } else {
                    canvas.drawBitmap(mPlusdiscountNullBitmap!!, plusdiscountIconDotPosition.x - plusdiscountNullBitmapW / 2,
                            plusdiscountIconDotPosition.y - plusdiscountNullBitmapH / 2, mPlusdiscountPaint!!)
                }
            }

            // 绘制各优惠段文本信息
            mQuotaTextInfoList.forEachIndexed { index, it ->
                val isEndPosition = index == mQuotaTextInfoList.lastIndex
                // The last label is right-aligned, so its text ends at its anchor x instead of
                // being centred on it.
                mHighPriceTextPaint!!.textAlign = if (isEndPosition) Paint.Align.RIGHT else Paint.Align.CENTER
                mHighPriceTextPaint!!.color = it.priceNameTextColor
                canvas.drawText(it.priceName, it.priceNameX, it.priceNameY, mHighPriceTextPaint!!)

                // 绘制优惠名文本背景
                val discountNameBounds = Rect()
                mDiscountNameTextPaint!!.getTextBounds(it.discountName, 0, it.discountName.length, discountNameBounds)
                // The tag box pads the measured text bounds by 2sp on the left, 3sp on the right,
                // 1sp above the text top and 4sp below the baseline, centred on the anchor.
                val rectF = RectF(
                        it.discountNameX - discountNameBounds.width() / 2 - sp2px(2f),
                        it.discountNameY - discountNameBounds.height() - sp2px(1f),
                        it.discountNameX + discountNameBounds.width() / 2 + sp2px(3f),
                        it.discountNameY + sp2px(4f)
                )
                // For the right-aligned last label, the box is moved so the whole text width lies
                // left of the anchor, plus the same padding.
                if (isEndPosition) {
                    rectF.left = it.discountNameX - discountNameBounds.width() - sp2px(2f)
                    rectF.right = it.discountNameX + sp2px(3f)
                }
                // Only the tag background changes per tier. The discount text is drawn with the
                // paint colour set in initializePainters.
                mDiscountNameBgPaint!!.color = it.discountNameBgColor
                canvas.drawRoundRect(rectF, 1f, 1f, mDiscountNameBgPaint!!)

                // 绘制优惠名文本
                mDiscountNameTextPaint!!.textAlign = if (isEndPosition) Paint.Align.RIGHT else Paint.Align.CENTER
                canvas.drawText(it.discountName, it.discountNameX, it.discountNameY, mDiscountNameTextPaint!!)
            }
        } catch (e: NullPointerException) {
            Log.w("pbtrace", "$e")
        }
        canvas.restore()
    }
    //endregion

    //region ------------------计算方法------------------
    /**
     * 初始化画笔
     */
    private fun initializePainters() {
        // Each paint takes the current field value, so this can be called again after fields
        // change, as onRestoreInstanceState does.
        mBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mBackgroundPaint!!.color = mBackgroundColor

        mReachedBarPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mReachedBarPaint!!.color = mReachedBarColor

        mUnreachedBarPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mUnreachedBarPaint!!.color = mUnreachedBarColor

        mPlusdiscountPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        mHighPriceTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // This is only a starting colour. onDraw sets the price paint colour per label.
        mHighPriceTextPaint!!.color = mUnreachedBarColor
        mHighPriceTextPaint!!.textSize = mHighPriceTextSize
        mHighPriceTextPaint!!.textAlign = Paint.Align.CENTER
        mHighPriceTextPaint!!.typeface = CustomProgressResources.getProgressTextType(context)

        mDiscountNameTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mDiscountNameTextPaint!!.color = mDiscountNameTextColor
        mDiscountNameTextPaint!!.textSize = mDiscountNameTextSize
        mDiscountNameTextPaint!!.textAlign = Paint.Align.CENTER
        mDiscountNameTextPaint!!.typeface = CustomProgressResources.getProgressTextType(context)

        mDiscountNameBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // This is only a starting colour. onDraw sets the tag background colour per label.
        mDiscountNameBgPaint!!.color = mUnreachedTextColor
    }

    /**
     * 计算绘制矩形
     */
    private fun calculateDrawRectF() {
        // The background rectangle always covers the full view.
        mBackgroundRectF.left = 0F
        mBackgroundRectF.top = 0F
        mBackgroundRectF.right = width.toFloat()
        mBackgroundRectF.bottom = height.toFloat()

        // 4dp at the right end of the track is left out of the bar length;
        // calculateQuotaInfoPosition subtracts the same amount.
        val horizontalOffset = dp2px(4f)
        // 绘制达成区域
        mReachedRectF.left = paddingLeft.toFloat()
        // The bar is centred vertically on the line half a dot-bitmap height above the bottom, the
        // same y used for the icons.
        mReachedRectF.top = height.toFloat() - mPlusdiscountDotBitmap!!.height / 2f - mReachedBarHeight / 2f
        // The reached length is the track width times progress/max. For example, width 400,
        // padding 20 each side and density 2 give dp2px(4)=8.5, a track of 351.5, and at 30/100 a
        // reached length of 105.45.
        val radio = (width - paddingLeft - paddingRight - horizontalOffset) / (1F * maxProgress) * progress
        mReachedRectF.right = mReachedRectF.left + radio
        mReachedRectF.bottom = height.toFloat() - mPlusdiscountDotBitmap!!.height / 2f + mReachedBarHeight / 2f
        // 绘制未达成区域
        mUnreachedRectF.left = mReachedRectF.right
        mUnreachedRectF.right = width.toFloat() - paddingRight - horizontalOffset

        mUnreachedRectF.top = (height.toFloat() - mPlusdiscountDotBitmap!!.height / 2f + (-mUnreachedBarHeight / 2f))
        mUnreachedRectF.bottom = height.toFloat() - mPlusdiscountDotBitmap!!.height / 2f + mUnreachedBarHeight / 2f
    }

    /**
     * 计算plusdiscount图标以及各个消费区间文本信息位置
     */
    private fun calculateQuotaInfoPosition() {
        // This must match the track width in calculateDrawRectF, so icons and labels line up with
        // the bar.
        val availableWidth = width - paddingLeft - paddingRight - dp2px(4f)

        mPlusdiscountIconPositionList.clear()
        mQuotaTextInfoList.clear()
        // A null or empty list leaves both position lists empty, so only the bars are drawn.
        if (quotaInfoList?.size ?: 0 > 0) {
            var startRadio = 0f
            quotaInfoList?.forEach {
                // lenRat is in progress units, and the running sum gives each tier's end as a
                // fraction of the track. With max 100 and lenRat 30 and 40, the ends fall at 0.3
                // and 0.7.
                val lengthRatio = it.lenRat / (1f * maxProgress)
                // 更新为当前段终点
                startRadio += lengthRatio
                // A tier ending before the full width gets its icon centred on its end. A tier
                // reaching or passing 1 has its icon moved left by half the null bitmap's width.
                if (startRadio < 1) {
                    // 绘制完整段plusdiscount的终点图标
                    mPlusdiscountIconPositionList.add(PointF(paddingLeft + availableWidth * startRadio,
                            height.toFloat() - mPlusdiscountDotBitmap!!.height / 2f))
                } else {
                    // 绘制不完整的plusdiscount图标
                    mPlusdiscountIconPositionList.add(PointF(paddingLeft + availableWidth * startRadio
                            - mPlusdiscountNullBitmap!!.width / 2,
                            height.toFloat() - mPlusdiscountDotBitmap!!.height / 2f))
                }

                // 添加当前段终点位置文本信息
                val quotaTextInfo = QuotaTextInfo()
                // 高档价格信息
                if (it.high < 0) {
                    // A negative high value shows a fixed label instead of an amount.
                    quotaTextInfo.priceName = "\u00A580"
                } else {
                    // Converting high with toInt drops any fractional part before the yen prefix
                    // is added.
                    quotaTextInfo.priceName = "$mHighPriceTextPrefix${it.high.toInt()}"
                }
                // The price and discount labels share the tier-end x, which is not moved left the
                // way the last icon can be.
                quotaTextInfo.priceNameX = availableWidth * startRadio + paddingLeft
                // The price line sits 3dp below the vertical centre. The discount tag is placed
                // 26dp above the centre and adjusted by the text font's bottom.
                quotaTextInfo.priceNameY = height / 2f + dp2px(3f)
                // 优惠名信息
                quotaTextInfo.discountName = it.name
                quotaTextInfo.discountNameX = availableWidth * startRadio + paddingLeft
                quotaTextInfo.discountNameY = height / 2f - dp2px(26f) + mDiscountNameTextPaint!!.fontMetrics.bottom
                // 颜色信息
                val progressRatio = progress / (1f * maxProgress)
                quotaTextInfo.discountNameTextColor = mDiscountNameTextColor
                if (startRadio < progressRatio - lengthRatio) {
                    quotaTextInfo.discountNameBgColor = mReachedTextColor
                    quotaTextInfo.priceNameTextColor = mReachedTextColor
                } else if (startRadio > progressRatio) {
                    quotaTextInfo.discountNameBgColor = mUnreachedTextColor
                    quotaTextInfo.priceNameTextColor = mUnreachedTextColor
                } else {
                    quotaTextInfo.discountNameBgColor = mCurrentTextColor
                    quotaTextInfo.priceNameTextColor = mCurrentTextColor
                }
                mQuotaTextInfoList.add(quotaTextInfo)
            }
        }
    }
    //endregion

    //region ------------------转换方法------------------
    /**
     * 设置多少小数点
     * @param round 是否四舍五入
     */
    private fun formatFloat(data: Float, decimal: Int = 0, round: Boolean = true) =
            if (round) {
                BigDecimal(data.toDouble()).setScale(decimal, RoundingMode.HALF_UP).toFloat()
            } else {
                BigDecimal(data.toDouble()).setScale(decimal, RoundingMode.DOWN).toFloat()
            }
    //endregion

    //region ------------------进度操作------------------
    /**
     * 增加进度
     */
    fun incrementProgressBy(by: Int) {
        // Non-positive steps are ignored. A step that would pass max is rejected whole by the
        // setter, so at 95/100 a step of 10 leaves 95.
        if (by > 0) {
            progress += by
        }

        // The listener is called on every call, even when progress did not change.
        if (mListener != null) {
            mListener!!.onProgressChange(progress, maxProgress)
        }
    }
    //endregion

    //region ------------------保存实例状态------------------
    override fun onSaveInstanceState(): Parcelable? {
        // The parent's state is nested under INSTANCE_STATE, and the colours are read through the
        // public getters. The tier list and text settings are not saved.
        val b = Bundle()
        b.putParcelable(INSTANCE_STATE, super.onSaveInstanceState())
        b.putFloat(INSTANCE_REACHED_BAR_HEIGHT, mReachedBarHeight)
        b.putFloat(INSTANCE_UNREACHED_BAR_HEIGHT, mUnreachedBarHeight)
        b.putInt(INSTANCE_REACHED_BAR_COLOR, reachedBarColor)
        b.putInt(INSTANCE_UNREACHED_BAR_COLOR, unreachedBarColor)
        b.putInt(INSTANCE_MAX, maxProgress)
        b.putInt(INSTANCE_PROGRESS, progress)
        return b
    }

    /**
     * 还原实例状态
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            val b = state
            // Fields are restored first and the paints are then rebuilt, so the restored colours
            // reach the paints.
            mReachedBarHeight = b.getFloat(INSTANCE_REACHED_BAR_HEIGHT)
            mUnreachedBarHeight = b.getFloat(INSTANCE_UNREACHED_BAR_HEIGHT)
            mReachedBarColor = b.getInt(INSTANCE_REACHED_BAR_COLOR)
            mUnreachedBarColor = b.getInt(INSTANCE_UNREACHED_BAR_COLOR)
            initializePainters()
            // Max is restored before progress, so progress is checked against the restored max and
            // not the current one.
            maxProgress = b.getInt(INSTANCE_MAX)
            progress = b.getInt(INSTANCE_PROGRESS)
            // The parent gets back exactly the nested state it produced in onSaveInstanceState.
            super.onRestoreInstanceState(b.getParcelable(INSTANCE_STATE))
            return
        }
        // Any state that is not a Bundle goes straight to the parent, leaving this view's fields
        // unchanged.
        super.onRestoreInstanceState(state)
    }
    //endregion

    //region ------------------单位转换------------------
    fun dp2px(dp: Float): Float = dp * resources.displayMetrics.density + 0.5f

    /**
     * This scales by scaledDensity, so the result follows the user's font size setting. Unlike
     * dp2px, it adds no 0.5 offset.
     */
    fun sp2px(sp: Float): Float = sp * resources.displayMetrics.scaledDensity
    //endregion

    //region ------------------设置监听事件------------------
    fun setOnProgressBarListener(listener: OnProgressBarListener?) {
        // Only one listener is kept, and null removes it. Only incrementProgressBy notifies it,
        // not direct assignments to progress.
        mListener = listener
    }
    //endregion
}
