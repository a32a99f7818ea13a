// Stand-in for IndicatorSeekBar's IndicatorSeekBar: draws a track filled up to the progress (0..100),
// a thumb at that point, and above it an indicator text made from the indicator text format with
// "${PROGRESS}" replaced by the rounded progress.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class IndicatorSeekBar extends View {

    private static final String PROGRESS_PLACEHOLDER = "${PROGRESS}";

    private final float mMin = 0f;
    private final float mMax = 100f;
    private float mProgress = 0f;
    private String mIndicatorTextFormat = PROGRESS_PLACEHOLDER;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTrackHeight;
    private final float mThumbRadius;
    private final float mGap;

    private final int mTrackBackgroundColor = Color.parseColor("#D7D7D7");
    private final int mTrackProgressColor = Color.parseColor("#FF4081");

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes are not read in this stub, so the range (0..100), colours and sizes are
     * fixed; IndicatorSeekBar itself takes them from its isb_ attributes such as isb_min, isb_max
     * and isb_progress.
     */
    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTrackHeight = dp(2);
        mThumbRadius = dp(7);
        mGap = dp(4);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                context.getResources().getDisplayMetrics()));
        mTextPaint.setColor(mTrackProgressColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public float getProgress() {
        return mProgress;
    }

    /** Sets the progress, kept within 0..100, and redraws. */
    public void setProgress(float progress) {
        mProgress = Math.max(mMin, Math.min(mMax, progress));
        invalidate();
    }

    public String getIndicatorTextFormat() {
        return mIndicatorTextFormat;
    }

    public void setIndicatorTextFormat(String format) {
        mIndicatorTextFormat = format;
        invalidate();
    }

    // The text shown above the thumb for the current progress.
    private String getIndicatorText() {
        String progress = String.valueOf(Math.round(mProgress));
        return mIndicatorTextFormat == null ? progress : mIndicatorTextFormat.replace(PROGRESS_PLACEHOLDER, progress);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        int height = (int) Math.ceil((fm.descent - fm.ascent) + mGap + mThumbRadius * 2)
                + getPaddingTop() + getPaddingBottom();
        int width = (int) dp(150) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + mThumbRadius;
        float right = getWidth() - getPaddingRight() - mThumbRadius;
        if (right <= left) {
            return;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textBaseline = getPaddingTop() - fm.ascent;
        float centerY = getPaddingTop() + (fm.descent - fm.ascent) + mGap + mThumbRadius;
        float thumbX = left + (right - left) * (mProgress - mMin) / (mMax - mMin);

        mTrackPaint.setStrokeWidth(mTrackHeight);
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mTrackPaint.setColor(mTrackBackgroundColor);
        canvas.drawLine(thumbX, centerY, right, centerY, mTrackPaint);
        mTrackPaint.setColor(mTrackProgressColor);
        canvas.drawLine(left, centerY, thumbX, centerY, mTrackPaint);
        canvas.drawCircle(thumbX, centerY, mThumbRadius, mTrackPaint);

        String text = getIndicatorText();
        float half = mTextPaint.measureText(text) / 2;
        float textX = Math.max(getPaddingLeft() + half, Math.min(getWidth() - getPaddingRight() - half, thumbX));
        canvas.drawText(text, textX, textBaseline, mTextPaint);
    }
}
