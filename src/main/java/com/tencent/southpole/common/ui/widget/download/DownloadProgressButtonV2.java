/*
 * Draws a download and install button on top of a TextView, painting a rounded background and a
 * centered label whose colors depend on an integer state code. onDraw first lets TextView draw,
 * then draws the background for mState, then the label; in the progress states the background pass
 * works out the filled fraction, and the label pass reuses it so the label changes color exactly
 * where the fill ends. Progress comes in through setProgressText, which animates toward a target
 * over 500 ms, or setTextForce, which jumps to it at once. While downloading, a frame bitmap sits
 * at the fill edge and a handler moves to the next frame every 100 ms. While installing, a loading
 * bitmap turns a little on each redraw. State, progress cut to an int, and text are kept across
 * instance-state saves through SavedState.
 */
package com.tencent.southpole.common.ui.widget.download;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.Xfermode;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.southpole.common.R;
import com.tencent.southpole.common.utils.Utils;
import com.tencent.southpole.common.utils.log.Log;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Download progress button based on TextView
 */
@SuppressLint("AppCompatCustomView")
public class DownloadProgressButtonV2 extends TextView {


    public static final float SCALE = 1.0f;

    /**
     * Values for the ball_style attribute read into mBallStyle; initAttrs falls back to
     * STYLE_BALL_JUMP.
     */
    public final static int STYLE_BALL_PULSE = 0x01;
    public final static int STYLE_BALL_JUMP = 0x02;


    /**
     * State codes passed to setState and matched by the switches in drawBackground and
     * drawTextAbove; STATE_DELETED, STATUS_PATCH and STATUS_PATCH_FAILED match no case, so for
     * them only TextView's own drawing appears.
     */
    public static final int STATE_NORMAL = 9;

    public static final int STATE_PENDING = 16;

    public static final int STATE_STARTED = 17;

    public static final int STATE_DOWNLOADING = 18;

    public static final int STATE_PAUSE = 21;

    public static final int STATE_INSTALLED = 24;
    public static final int STATE_DELETED = 22;
    public static final int STATE_INSTALLING = 23;


    public static final int STATE_FINISH = 19;
    public static final int STATE_FAILED = 20;

    public static final int STATE_BOOK_NORMAL = 32;
    public static final int STATE_BOOK_DONE = 33;
    public static final int STATE_UPDATE = 25;
    public static final int STATUS_PATCH = 41;

    public static final int STATE_INSTALL_CONTINUE = 34;

    /**
     * 合并失败
     */
    public static final int STATUS_PATCH_FAILED = 42;

    public static final int STATE_INSTALL_FAILED = 35;
    /**
     * The only message code the handler acts on; while one is queued, drawshade schedules no
     * other.
     */
    private static final int MSG_ANIM = 1;
    /**
     * Filled fraction of mMaxProgress, set by drawBackground in the progress states and read by
     * drawTextAbove in the same pass, so the background must be drawn first.
     */
    private float mProgressPercent;
    private int mBallStyle = STYLE_BALL_JUMP;          //style
    private boolean mShowLoading = false;
    private boolean mShowSize = false;
    private float mTextSize;
    /**
     * Progress shown now, in units from mMinProgress to mMaxProgress; init sets it to 0 and the
     * progress animator moves it toward mToProgress.
     */
    private float mProgress = -1.0f;
    /**
     * Text edges from the last drawTextAbove call; drawLoadingBall places its balls from them.
     */
    private float mTextRightBorder;
    private float mTextBottomBorder;
    /**
     * 小球大小
     */
    private float mBallSpacing = 4.0f;
    /**
     * For ball i the x offset is right border + 10 + 2*radius*i + spacing*i, so with radius 6 and
     * spacing 4 the third ball (i = 2) sits 42 px right of the text.
     */
    private float mBallRadius = 6.0f;
    /**
     * 小球缩放比例
     */
    private float[] scaleFloats = new float[]{1.0f, 1.0f, 1.0f};
    /**
     * 小球y方向上偏移量
     */
    private float[] translateYFloats = new float[3];
    private ArrayList<ValueAnimator> mAnimators;

    private Paint mBackgroundPaint;

    /**
     * Built again on every drawBackground call; drawPressedShade and drawshade read it, so they
     * only work after the bounds are set in that pass.
     */
    private RectF mBackgroundBounds;
    /**
     * Target of the progress animation, set by setProgressText and setTextForce.
     */
    private float mToProgress;
    private ValueAnimator mProgressAnimation;

    private int mState;

    private int mMaxProgress;
    private int mMinProgress;

    /**
     * Fill color of the unfilled track behind the progress bar, and the default for
     * mBackgroundInitColor.
     */
    private int mBackgroundColorAtLoading;


    private CharSequence mCurrentText;

    private float mBorderWidth;

    private int mProgressColor;

    private int mBackgroundInitColor;

    private int mTextColor;

    private int mTextCoverColor;
    private int mTextInitColor;
    /**
     * SRC_ATOP mode put on the background paint at the start of each background pass.
     */
    private Xfermode mXfermode;
    private float mButtonRadius;
    private boolean showBorder;
    private boolean mShouldMonitor = false;
    private int mTextColorInstalling;
    private int mBackgroundColorInstalling;
    /**
     * Holds a color int from the btn_background_installing attribute; while it is Color.WHITE (the
     * default), the installing state uses mBackgroundColorInstalling instead.
     */
    private int mBackgroundDrawableInstalling;
    private int mTextColorDone;
    private int mTextColorDone_D;
    private LinearGradient mProgressTextGradient;
    /**
     * Shared by the label, the rotating loading bitmap and the loading balls, so its current color
     * and shader carry over to those draws.
     */
    private volatile Paint mTextPaint;
    private Myhandler mMyHandler;
    private int mPressedColor;
    /**
     * Angle in degrees of the loading bitmap, raised by 1 on each drawLoading call.
     */
    private float rotation;
    /**
     * Tracks the finger so drawPressedShade can darken the button; it returns false, so the event
     * is not consumed and TextView's normal click handling still runs. Up and cancel redraw at
     * once to remove the shade, while down only sets the flag.
     */
    private OnTouchListener touchListener = (v, event) -> {
        Log.d("touch1", "motionAction = " + event.getAction());
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            isPressed = false;
            DownloadProgressButtonV2.this.invalidate();
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isPressed = true;
        }
        return false;
    };
    private Boolean isPressed = false;
    /**
     * 动画索引，下标
     */
    private int currentIndex = 0;
    /**
     * x position of the frame bitmap: the fill edge minus half the bitmap width, so the bitmap is
     * centered on the edge.
     */
    private float currentLeft = 0;

    public DownloadProgressButtonV2(Context context) {
        this(context, null);
    }

    public DownloadProgressButtonV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * In the layout editor this returns before the handler, attributes, paints and animator are
     * made, so onDraw must skip custom drawing there too. initAttrs has to run before init because
     * init applies mTextSize to the new text paint.
     */
    public DownloadProgressButtonV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
        mMyHandler = new Myhandler(DownloadProgressButtonV2.this);
        initAttrs(context, attrs);
        init();
        setupAnimations();
    }

    /**
     * Unset attributes fall back in a chain: text, initial-text and progress colors default to
     * C2_L, and the initial background defaults to the loading background. The TypedArray is
     * recycled in finally even if a read throws.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DownloadProgressButton);
        setBackgroundResource(R.drawable.btn_normal);

        try {
            mProgressColor = typedArray.getColor(R.styleable.DownloadProgressButton_btn_progress_color,
                    ContextCompat.getColor(getContext(), R.color.C2_L));
            mBackgroundColorAtLoading = ContextCompat.getColor(getContext(), R.color.C26_L);
            mBackgroundInitColor = typedArray.getColor(R.styleable.DownloadProgressButton_btn_background_color,
                    mBackgroundColorAtLoading);
            mPressedColor = Color.parseColor("#33000000");
            mButtonRadius = typedArray.getDimension(R.styleable.DownloadProgressButton_progress_btn_radius, 0);
            mTextColor = typedArray.getColor(R.styleable.DownloadProgressButton_progress_btn_text_color,
                    mProgressColor);
            mTextInitColor = typedArray.getColor(R.styleable.DownloadProgressButton_probress_btn_text_init_color,
                    mProgressColor);
            mTextCoverColor = typedArray.getColor(R.styleable.DownloadProgressButton_progress_btn_text_cover_color,
                    Color.WHITE);
            // Border width starts at 0, so the background bounds fill the whole view until
            // setBorderWidth is called.
            mBorderWidth = 0;
            mBallStyle = typedArray.getInt(R.styleable.DownloadProgressButton_progress_btn_ball_style, STYLE_BALL_JUMP);
            mTextSize = typedArray.getDimension(R.styleable.DownloadProgressButton_progress_btn_text_size,
                    Utils.sp2px(getContext(), 20));
            mShouldMonitor = typedArray.getBoolean(R.styleable.DownloadProgressButton_should_monitor_progress, false);
            //Installing
            mTextColorInstalling = Color.parseColor("#0052D9");
            mBackgroundColorInstalling = ContextCompat.getColor(getContext(), R.color.C26_L);
            mBackgroundDrawableInstalling = typedArray.getColor(R.styleable.DownloadProgressButton_btn_background_installing,
                    Color.WHITE);
            mShowLoading = typedArray.getBoolean(R.styleable.DownloadProgressButton_btn_show_loading, false);
            mShowSize = typedArray.getBoolean(R.styleable.DownloadProgressButton_btn_show_size, false);

            mTextColorDone = ContextCompat.getColor(getContext(), R.color.C99);
            mTextColorDone_D = ContextCompat.getColor(getContext(), R.color.C2_L);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Progress range is fixed at 0 to 100 here; setMinProgress and setMaxProgress can change it
     * later.
     */
    private void init() {
        mMaxProgress = 100;
        mMinProgress = 0;
        mProgress = 0;

        showBorder = true;
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        Typeface typeface = BitmapResources.sTypeFace;
        mTextPaint.setTypeface(typeface);
        mTextPaint.setTextSize(mTextSize);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Software layer for the whole view, set up with the text paint.
            setLayerType(View.LAYER_TYPE_SOFTWARE, mTextPaint);
        }
        mState = STATE_NORMAL;
        mXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        setOnTouchListener(touchListener);

        invalidate();
    }

    /**
     * Each update moves mProgress by the animated fraction of the gap that is left, measured from
     * the current value, not from the start. From 0 toward 50: value 0.2 gives 10, then value 0.5
     * gives 10 + 40*0.5 = 30, and value 1 lands exactly on 50.
     */
    private void setupAnimations() {
        mProgressAnimation = ValueAnimator.ofFloat(0, 1).setDuration(500);
        mProgressAnimation.addUpdateListener((valueAnimator) -> {
            float value = (float) valueAnimator.getAnimatedValue();
            mProgress = mProgress + (mToProgress - mProgress) * value;
            invalidate();
        });
    }

    /**
     * TextView's own drawing comes first; the custom background and label are painted over it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) {
            return;
        }
        drawing(canvas);
    }

    private void drawing(Canvas canvas) {
        drawBackground(canvas);
        drawTextAbove(canvas);
    }

    private void drawBackground(Canvas canvas) {
        // When showBorder is true the bounds are inset by mBorderWidth on every side; otherwise
        // they cover the measured size.
        mBackgroundBounds = new RectF();
        mBackgroundBounds.left = showBorder ? mBorderWidth : 0;
        mBackgroundBounds.top = showBorder ? mBorderWidth : 0;
        mBackgroundBounds.right = getMeasuredWidth() - (showBorder ? mBorderWidth : 0);
        mBackgroundBounds.bottom = getMeasuredHeight() - (showBorder ? mBorderWidth : 0);

        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setXfermode(mXfermode);
        switch (mState) {
            case STATE_NORMAL:
            case STATE_INSTALLED:
            case STATE_UPDATE:
                // Resets the view background drawable in these states, as initAttrs does.
                setBackgroundResource(R.drawable.btn_normal);
                mBackgroundPaint.setColor(mBackgroundInitColor);
                canvas.drawRoundRect(mBackgroundBounds, mButtonRadius, mButtonRadius, mBackgroundPaint);
                drawPressedShade(canvas);
                mBackgroundPaint.setXfermode(null);
                break;
            case STATE_DOWNLOADING:
            case STATE_PENDING:
            case STATE_STARTED:
            case STATE_PAUSE:

                // Adding 0.0f forces float division; progress 40 out of 100 gives 0.4.
                mProgressPercent = mProgress / (mMaxProgress + 0.0f);
                mBackgroundPaint.setColor(mBackgroundColorAtLoading);

                canvas.save();
                canvas.drawRoundRect(mBackgroundBounds, mButtonRadius, mButtonRadius, mBackgroundPaint);
                PorterDuffXfermode progressMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
                mBackgroundPaint.setColor(mProgressColor);
                mBackgroundPaint.setXfermode(progressMode);
                // The fill edge scales the right bound, not the width; with a 200 px wide view and
                // no border, 40% puts the edge at x = 80.
                float right = mBackgroundBounds.right * mProgressPercent;
                canvas.drawRect(mBackgroundBounds.left, mBackgroundBounds.top, right, mBackgroundBounds.bottom,
                        mBackgroundPaint);
                // Only the downloading state shows and advances the frame bitmap; the other
                // progress states clear any queued frame message, so the frames stop.
                if (mState == STATE_DOWNLOADING) {
                    currentLeft = right - BitmapResources.width / 2;
                    drawshade(canvas);
                } else {
                    mMyHandler.removeMessages(MSG_ANIM);
                }
                // The pressed shade goes last so it darkens both the track and the fill.
                drawPressedShade(canvas);
                canvas.restore();
                mBackgroundPaint.setXfermode(null);
                break;
            case STATE_INSTALLING:
                // Color.WHITE here means the installing-background attribute was not set, so the
                // default installing color is used.
                if (mBackgroundDrawableInstalling == Color.WHITE) {
                    mBackgroundPaint.setColor(mBackgroundColorInstalling);
                    canvas.drawRoundRect(mBackgroundBounds, mButtonRadius, mButtonRadius, mBackgroundPaint);
                    mBackgroundPaint.setXfermode(null);

                } else {
                    mBackgroundPaint.setColor(mBackgroundDrawableInstalling);
                    canvas.drawRoundRect(mBackgroundBounds, mButtonRadius, mButtonRadius, mBackgroundPaint);
                    mBackgroundPaint.setXfermode(null);

                }
                canvas.save();
                break;
            case STATE_INSTALL_CONTINUE:
            case STATE_INSTALL_FAILED:
                mBackgroundPaint.setColor(mProgressColor);
                canvas.drawRoundRect(mBackgroundBounds, mButtonRadius, mButtonRadius, mBackgroundPaint);
                drawPressedShade(canvas);
                break;
            case STATE_FAILED:
                mBackgroundPaint.setColor(mBackgroundInitColor);
                canvas.drawRoundRect(mBackgroundBounds, mButtonRadius, mButtonRadius, mBackgroundPaint);
                drawPressedShade(canvas);
                mBackgroundPaint.setXfermode(null);
                break;
            case STATE_BOOK_NORMAL:
            case STATE_FINISH:
                setBackgroundResource(R.drawable.btn_normal);
                mBackgroundPaint.setColor(mProgressColor);
                canvas.drawRoundRect(mBackgroundBounds, mButtonRadius, mButtonRadius, mBackgroundPaint);
                drawPressedShade(canvas);
                break;
            case STATE_BOOK_DONE:
                // The booked-done state draws a white button and no pressed shade.
                mBackgroundPaint.setColor(ContextCompat.getColor(getContext(), android.R.color.white));
                canvas.drawRoundRect(mBackgroundBounds, mButtonRadius, mButtonRadius, mBackgroundPaint);
                break;
            default:
                break;
        }
    }


    private void drawTextAbove(Canvas canvas) {
        // Centers the text vertically: ascent is negative, so with height 100, ascent -20 and
        // descent 6 the baseline is 50 - (3 - 10) = 57.
        float baseline = canvas.getHeight() / 2 - (mTextPaint.descent() / 2 + mTextPaint.ascent() / 2);
        // Null text is stored as an empty string, so the measure and draw calls below always get a
        // value.
        if (mCurrentText == null) {
            mCurrentText = "";
        }
        float textWidth = mTextPaint.measureText(mCurrentText.toString());
        mTextBottomBorder = baseline;
        // Right edge of the horizontally centered text, kept for drawLoadingBall.
        mTextRightBorder = (getMeasuredWidth() + textWidth) / 2;

        switch (mState) {
            case STATE_NORMAL:
                mTextPaint.setShader(null);
                mTextPaint.setColor(mTextInitColor);
                canvas.drawText(mCurrentText.toString(), (getMeasuredWidth() - textWidth) / 2, baseline, mTextPaint);
                break;
            case STATE_BOOK_NORMAL:
                mTextPaint.setColor(mTextCoverColor);
                canvas.drawText(mCurrentText.toString(), (getMeasuredWidth() - textWidth) / 2, baseline, mTextPaint);
                break;
            case STATE_PENDING:
            case STATE_STARTED:
            case STATE_DOWNLOADING:
            case STATE_PAUSE:

                float currentWidth;
                // Fill edge measured on the full measured width. Below it picks a flat text color
                // when the fill has not reached the text or has passed it fully, and a split
                // gradient when the edge lies inside the text.
                currentWidth = getMeasuredWidth() * mProgressPercent;
                float progressTextXLeft = getMeasuredWidth() / 2 - textWidth / 2;
                float progressTextXRight = getMeasuredWidth() / 2 + textWidth / 2;
                // Share of the text width already covered. For width 200 and text 60 px the text
                // spans 70 to 130; at 50% the edge is at 100, giving (100 - 70) / 60 = 0.5.
                float textProgressPercent = (currentWidth - progressTextXLeft) / textWidth;
                if (currentWidth <= progressTextXLeft) {
                    mTextPaint.setShader(null);
                    mTextPaint.setColor(mTextColor);
                } else if (currentWidth > progressTextXLeft && currentWidth <= progressTextXRight) {
                    //渐变器，进度已覆盖的部分用覆盖色
                    float endProgress = textProgressPercent + 0.001f;
                    // The color stops at p and p + 0.001 make a sharp switch from cover color to
                    // text color at the fill edge.
                    float left = (getMeasuredWidth() - textWidth) / 2;
                    mProgressTextGradient = new LinearGradient(left, 0,
                            left + textWidth, 0,
                            new int[]{mTextCoverColor, mTextColor},
                            new float[]{textProgressPercent, endProgress}, Shader.TileMode.CLAMP);
                    mTextPaint.setColor(mTextColor);
                    mTextPaint.setShader(mProgressTextGradient);
                } else {
                    mTextPaint.setShader(null);
                    mTextPaint.setColor(mTextCoverColor);
                }


                canvas.drawText(mCurrentText.toString(), (getMeasuredWidth() - textWidth) / 2, baseline, mTextPaint);
                break;
            case STATE_INSTALLED:
            case STATE_UPDATE:
                mTextPaint.setShader(null);
                mTextPaint.setColor(mTextInitColor);
                canvas.drawText(mCurrentText.toString(), (getMeasuredWidth() - textWidth) / 2, baseline, mTextPaint);
                break;
            case STATE_FAILED:
                mTextPaint.setShader(null);
                mTextPaint.setColor(mTextInitColor);
                canvas.drawText(mCurrentText.toString(), (getMeasuredWidth() - textWidth) / 2, baseline, mTextPaint);
                break;
            case STATE_FINISH:
                mTextPaint.setColor(mTextCoverColor);
                canvas.drawText(mCurrentText.toString(), (getMeasuredWidth() - textWidth) / 2, baseline, mTextPaint);
                break;
            case STATE_BOOK_DONE:
                mTextPaint.setColor(mTextColorDone);
                canvas.drawText(mCurrentText.toString(), (getMeasuredWidth() - textWidth) / 2, baseline, mTextPaint);
                break;
            case STATE_INSTALLING:
                mTextPaint.setShader(null);
                mTextPaint.setColor(mTextColorInstalling);
                canvas.drawText(mCurrentText.toString(), (getMeasuredWidth() - textWidth) / 2, baseline, mTextPaint);
                // The loading bitmap sits 20 px left of the text and is centered vertically in the
                // view.
                drawLoading(canvas, (getMeasuredWidth() - textWidth) / 2 - BitmapResources.loading.getWidth() - 20, getMeasuredHeight() / 2 - BitmapResources.loading.getHeight() / 2);
                break;
            case STATE_INSTALL_CONTINUE:
            case STATE_INSTALL_FAILED:
                mTextPaint.setColor(mTextCoverColor);
                canvas.drawText(mCurrentText.toString(), (getMeasuredWidth() - textWidth) / 2, baseline, mTextPaint);
                break;
            default:
                break;

        }
    }

    /**
     * Draws three circles to the right of the last drawn text at its baseline, each scaled by
     * scaleFloats[i] and moved down by translateYFloats[i], using the text paint's current color.
     */
    public void drawLoadingBall(Canvas c) {
        for (int i = 0; i < 3; i++) {
            c.save();
            c.translate(mTextRightBorder + 10 + mBallRadius * 2 * i + mBallSpacing * i, mTextBottomBorder);
            c.drawCircle(0, translateYFloats[i], mBallRadius * scaleFloats[i], mTextPaint);
            c.restore();
        }
    }

    public int getState() {
        return mState;
    }

    /**
     * Redraws only when the code actually changes; setting the same state again does nothing.
     */
    @SuppressWarnings("unused")
    public void setState(int state) {
        if (mState != state) {
            mState = state;
            invalidate();
        }
    }

    /**
     * Also makes the view visible, so setting text shows a hidden button.
     */
    public void setCurrentText(CharSequence s) {
        setVisibility(VISIBLE);
        mCurrentText = s;
        invalidate();
    }

    /**
     * In range, stores the text and target and starts the animator toward it. Below the minimum,
     * mProgress becomes 0, the text stays as it was and no redraw is requested. Above the maximum,
     * mProgress becomes 100 (not mMaxProgress), the text is stored and the view redraws.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setProgressText(String text, float progress) {
        if (progress >= mMinProgress && progress <= mMaxProgress) {
            new DecimalFormat("##0.0");
            mCurrentText = text;
            mToProgress = progress;

            // start() on a running animator starts it over from 0, so each new target is
            // approached from wherever mProgress is now.
            if (mProgressAnimation.isRunning()) {
                mProgressAnimation.resume();
                mProgressAnimation.start();
            } else {
                mProgressAnimation.start();
            }
        } else if (progress < mMinProgress) {
            mProgress = 0;
        } else if (progress > mMaxProgress) {
            mProgress = 100;
            mCurrentText = text;
            invalidate();
        }
    }

    /**
     * Same range rules as setProgressText, but an in-range value is copied straight into mProgress
     * with no animation, and this method makes no invalidate call of its own in that branch.
     */
    public void setTextForce(String text, float progress) {
        setVisibility(VISIBLE);
        if (progress >= mMinProgress && progress <= mMaxProgress) {
            new DecimalFormat("##0.0");
            mCurrentText = text;
            mToProgress = progress;
            mProgress = mToProgress;
        } else if (progress < mMinProgress) {
            mProgress = 0;
        } else if (progress > mMaxProgress) {
            mProgress = 100;
            mCurrentText = text;
            invalidate();
        }
    }

    public boolean isShowBorder() {
        return showBorder;
    }

    @SuppressWarnings("unused")
    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }

    public float getBorderWidth() {
        return mBorderWidth;
    }

    @SuppressWarnings("unused")
    public void setBorderWidth(int borderWidth) {
        // Stored in pixels; a later drawBackground uses it only while showBorder is true.
        mBorderWidth = dp2px(borderWidth);
    }

    public float getProgress() {
        return mProgress;
    }


    /**
     * Overrides TextView's method without calling super, so only this view's own text paint
     * changes, not TextView's text size.
     */
    @Override
    public void setTextSize(float textSize) {
        // This stores the value and applies it to the text paint once the paint exists.
        this.mTextSize = textSize;
        if (mTextPaint != null) {
            mTextPaint.setTextSize(textSize);
            invalidate();
        }
    }

    @SuppressWarnings("unused")
    public void setProgress(float progress) {
        // Sets the shown progress directly, with no animation and no redraw.
        mProgress = progress;
    }

    @SuppressWarnings("unused")
    public float getButtonRadius() {
        return mButtonRadius;
    }

    @SuppressWarnings("unused")
    public void setButtonRadius(float buttonRadius) {
        mButtonRadius = buttonRadius;
    }

    public int getTextColor() {
        return mTextColor;
    }

    @Override
    @SuppressWarnings("unused")
    public void setTextColor(int textColor) {
        // Overrides TextView without calling super; the new color is used only for the label in
        // the progress states, before the fill reaches it.
        mTextColor = textColor;
    }

    public int getTextCoverColor() {
        return mTextCoverColor;
    }

    @SuppressWarnings("unused")
    public void setTextCoverColor(int textCoverColor) {
        mTextCoverColor = textCoverColor;
    }

    public int getMinProgress() {
        return mMinProgress;
    }

    @SuppressWarnings("unused")
    public void setMinProgress(int minProgress) {
        // The range is used by the bounds checks in setProgressText and setTextForce; the fill
        // fraction divides by mMaxProgress only.
        mMinProgress = minProgress;
    }

    public int getMaxProgress() {
        return mMaxProgress;
    }


    @SuppressWarnings("unused")
    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
    }

    //
    // SavedState
    //——————————————————————————————————————————————————————————————
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the parcelable made by onSaveInstanceState below.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        mState = savedState.state;
        mProgress = savedState.progress;
        mCurrentText = savedState.currentText;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        // Progress is cut to an int, so 37.8 comes back as 37, and null text is saved as an empty
        // string.
        return new SavedState(parcelable, (int) mProgress, mState, mCurrentText != null ? mCurrentText.toString() : "");
    }

    private int dp2px(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Truncates: 1 dp at density 2.75 gives 2 px.
        return (int) (dp * density);
    }

    public boolean getShouldMonitor() {
        return mShouldMonitor;
    }

    /**
     * Paints a translucent rounded rect over the current bounds while a touch is down.
     */
    private void drawPressedShade(Canvas canvas) {
        if (isPressed) {
            mBackgroundPaint.setColor(mPressedColor);
            canvas.drawRoundRect(mBackgroundBounds, mButtonRadius, mButtonRadius, mBackgroundPaint);
        }
    }

    /**
     * Draws the current frame at the fill edge and queues one frame message 100 ms later if none
     * is queued. The handler only moves the index, so the new frame shows on the next redraw of
     * the view.
     */
    private void drawshade(Canvas canvas) {
        canvas.drawBitmap(BitmapResources.bitmaps[currentIndex], currentLeft, mBackgroundBounds.top, mBackgroundPaint);
        if (mMyHandler != null && !mMyHandler.hasMessages(MSG_ANIM)) {
            Message message = mMyHandler.obtainMessage(MSG_ANIM);
            mMyHandler.sendMessageDelayed(message, 100);
        }
    }

    /**
     * Keeps only a weak reference, so delayed messages do not keep a discarded button in memory;
     * messages that arrive after the button is gone are ignored.
     */
    private static class Myhandler extends Handler {
        private WeakReference<DownloadProgressButtonV2> buttonRef;

        public Myhandler(DownloadProgressButtonV2 button) {
            this.buttonRef = new WeakReference<>(button);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d("pro111", "handleMessage " + msg.what);
            if (buttonRef != null && buttonRef.get() != null) {
                DownloadProgressButtonV2 downloadProgressButton = buttonRef.get();
                if (msg.what == MSG_ANIM) {
                    downloadProgressButton.currentIndex += 1;

                    // Cycles the index through 0 to 10, eleven frames in all.
                    if (downloadProgressButton.currentIndex >= 11) {
                        downloadProgressButton.currentIndex = 0;
                    }

                }

            }
        }
    }

    /**
     * Does nothing unless btn_show_loading was set. The matrix moves the bitmap center to the
     * origin, rotates it, then moves it to left/top plus half its size, so it turns in place.
     * While the state stays installing, a redraw is posted every 20 ms, adding about one degree
     * each time.
     */
    private void drawLoading(Canvas canvas, float left, float top) {
        if (mShowLoading) {
            Bitmap loading = BitmapResources.loading;
            Matrix matrix = new Matrix();
            int centerXrotate = loading.getWidth() / 2;
            int centerYrotate = loading.getHeight() / 2;

            matrix.postTranslate(-centerXrotate, -centerYrotate);
            matrix.postRotate(rotation);
            matrix.postTranslate(left + centerXrotate, top + centerYrotate);
            canvas.drawBitmap(loading, matrix, mTextPaint);
            rotation += 1;
            if (getState() == STATE_INSTALLING) {
                postInvalidateDelayed(20);
            }
        }
    }

    protected boolean showSize() {
        return mShowSize;
    }

    /**
     * Fields are written and read in the same order (progress, state, text); changing one side
     * without the other breaks restoring.
     */
    public static class SavedState extends BaseSavedState {
        private int progress;
        private int state;
        private String currentText;

        public SavedState(Parcelable superState, int progress, int state, String text) {
            super(superState);
            this.progress = progress;
            this.state = state;
            this.currentText = text;
        }

        private SavedState(Parcel parcel) {
            super(parcel);
            progress = parcel.readInt();
            state = parcel.readInt();
            currentText = parcel.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(progress);
            dest.writeInt(state);
            dest.writeString(currentText);
        }

        /**
         * Needed by Parcelable to rebuild SavedState through its private Parcel constructor.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

}
