/*
 * An edit text that, when a maximum character count is set, draws the number of typed characters
 * against that limit near its bottom edge. The count is grey while within the limit and red once
 * over it. Construction reads the limit and the counter text size from the MaterialEditText
 * styleable, sets up the counter paint and installs a text watcher. Each text change recomputes
 * the validity flag and schedules a redraw, and onDraw reads that flag to pick the colour before
 * letting the base class draw the text.
 */
package com.tencent.southpole.widgets.edittext

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.tencent.southpole.widgets.R

class CustomEditText : AppCompatEditText {

    private val TAG = CustomEditText::class.java.simpleName
    private val DEBUG: Boolean = true

    /**
     * Vertical distance, in pixels, that the counter baseline is lifted above the bottom padding
     * line; loaded from a dimension in init.
     */
    private var bottomSpacing = 0

    /**
     * Limit from the edittext_maxCharacters attribute; 0, the default, means no counter is drawn
     * and the text always counts as valid.
     */
    private var maxCharacters = 0

    /**
     * Cached result of checkCharactersCount, read by onDraw through isCharactersCountValid.
     */
    private var charactersCountValid = false
    private var checkCharactersCountAtBeginning = false

    private var firstShown = false
    private var focusChangeListener: OnFocusChangeListener? = null

    /**
     * Counter text size in scaled pixels, multiplied by scaledDensity in init.
     */
    private var bottomTextSize = 11

    internal var textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    /**
     * Pixel offset added to the counter baseline in onDraw, set in every constructor before init
     * runs.
     */
    private var bottomCorrection: Int = 0

    private fun logd(str: String) {
        if (DEBUG) {
            Log.d(TAG, str)
        }
    }

    constructor(context: Context) : super(context) {
        bottomCorrection = resources.getDimensionPixelSize(R.dimen.d5)
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        bottomCorrection = resources.getDimensionPixelSize(R.dimen.d5)
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        bottomCorrection = resources.getDimensionPixelSize(R.dimen.d5)
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // In the layout editor preview, no attributes, paint setup or listeners are applied.
        if (isInEditMode) {
            return
        }

        bottomSpacing = resources.getDimensionPixelSize(R.dimen.d16)

        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.MaterialEditText)

            maxCharacters = ta.getInt(R.styleable.MaterialEditText_edittext_maxCharacters, 0)

            bottomTextSize = ta.getInt(R.styleable.MaterialEditText_edittext_bottomTextSize, 11)
        }

        textPaint.isAntiAlias = true
        val typeface = getBottomTextTypeface()
        textPaint.typeface = typeface
        // Converts sp to px and adds 0.5 for rounding; for example, 11 sp at a scaled density of 2
        // gives 22.5.
        textPaint.textSize = bottomTextSize * context.resources.displayMetrics.scaledDensity + 0.5f

        initFocusChangeListener()
        initTextWatcher()

        // Evaluates validity once for any initial text, before the watcher has fired.
        checkCharactersCount()
    }

    /**
     * Resource fonts need getFont, which exists from API 26, so older versions fall back to a
     * system serif face.
     */
    private fun getBottomTextTypeface(): Typeface = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        Typeface.create(Typeface.SERIF, Typeface.NORMAL)
    } else {
        Typeface.create(resources.getFont(R.font.noto_sans_sc_regular), Typeface.NORMAL)
    }

    private fun initFocusChangeListener() {
        // The installed listener only logs; a listener set later through setOnFocusChangeListener
        // replaces it.
        focusChangeListener = OnFocusChangeListener { _, _ -> Log.d(TAG, "onFocusChange") }
        super.setOnFocusChangeListener(focusChangeListener)
    }

    private fun initTextWatcher() {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                logd("initTextWatcher: afterTextChanged")
                checkCharactersCount()
                // Redraws so the counter text and colour reflect the new length.
                postInvalidate()
            }
        })
    }

    private fun checkCharactersCount() {
        // Valid when there is no counter, or before first display when checking at the beginning
        // is enabled. Otherwise the text is invalid only when its length exceeds the limit, so
        // with a limit of 20, 20 characters are valid and 21 are not.
        charactersCountValid = if ((!firstShown && checkCharactersCountAtBeginning) || !hasCharactersCounter()) {
            true
        } else {
            val length = if (text == null) 0 else text!!.length
            !(maxCharacters > 0 && length > maxCharacters)
        }
    }

    private fun hasCharactersCounter(): Boolean {
        return maxCharacters > 0
    }

    val isCharactersCountValid: Boolean
        get() = charactersCountValid

    private fun isRTL(): Boolean {
        return if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            false
        } else resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    private fun checkLength(editable: Editable?): Int {
        return if (editable != null) editable.length else 0
    }

    private fun getCharactersCounterText(): String {
        // Formats length/limit, reversed to limit/length in right-to-left layouts; 5 characters
        // with a limit of 20 give 5/20 or 20/5.
        return if (maxCharacters >= 0) if (isRTL()) "$maxCharacters/${checkLength(text)}" else "${checkLength(text)}/$maxCharacters" else ""
    }

    override fun setOnFocusChangeListener(l: OnFocusChangeListener) {
        super.setOnFocusChangeListener(l)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        logd("onDraw")

        val paddingBottom = paddingBottom
        val xStart = scrollX + paddingLeft
        val xEnd = scrollX + width - paddingRight
        val yStart = scrollY + height - paddingBottom

        val paint = textPaint
        val fontMetrics = paint.fontMetrics
        // Ascent is negative, so this is the ascent height minus the descent, used to push the
        // baseline down from the computed start line.
        val top = -fontMetrics.ascent - fontMetrics.descent
        var startX: Float
        var startY: Float

        // Draw characters counter
        if (hasCharactersCounter() || !isCharactersCountValid) {
            // Grey while within the limit, red once the limit is passed.
            val color = if (isCharactersCountValid) "#FF797979" else "#e7492E"
            paint.color = Color.parseColor(color)

            val charactersCounter = getCharactersCounterText()

            // In right-to-left layouts the counter starts at the left padding edge; otherwise its
            // measured width is subtracted so its right end meets the right padding edge.
            startX = if (isRTL()) {
                xStart.toFloat()
            } else {
                xEnd - paint.measureText(charactersCounter)
            }
            // The baseline starts at the bottom padding line, moves up by bottomSpacing, then down
            // by the font height offset and bottomCorrection.
            startY = yStart - bottomSpacing + top + bottomCorrection
            canvas.drawText(charactersCounter, startX, startY, paint)
        }

        // The counter is drawn first, and the base class then draws the text and cursor over it.
        super.onDraw(canvas)
    }

    override fun setError(error: CharSequence) {
        super.setError(error)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }


}
