/*
 * Draws a button whose title, second title and spinning progress bar come from an inflated layout,
 * while onDraw paints a rounded fill beneath those children. The constructor inflates the layout,
 * then reads styled attributes, prepares the paints and touch listener, and sets the clickable
 * state. Each draw checks the mUnClickable, mIsLoading, mFullBackground and isPressed flags to
 * choose the fill and the title colours. setUnClickable toggles the selected state that the touch
 * listener checks, and startLoading and stopLoading show or hide the spinning bar. Saved instance
 * state writes progress, state and both texts to a parcel.
 */
package com.tencent.southpole.common.ui.widget.button;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.Xfermode;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tencent.southpole.common.ui.widget.download.BitmapResources;
import com.tencent.southpole.common.utils.Utils;
import com.tencent.southpole.common.utils.log.Log;
import com.tencent.southpole.widgets.R;

import java.util.ArrayList;

public class CustomLoadingButton extends FrameLayout {
    /**
     * Values for the ball_style attribute that is read into mBallStyle; jump is used when the
     * attribute is absent.
     */
    public static final int STYLE_BALL_PULSE = 1;
    public static final int STYLE_BALL_JUMP = 2;
    public static final float SCALE = 1.0f;
    private int mMinProgress;
    private int mMaxProgress;
    private float mToProgress;
    /**
     * Passed as the layer paint when init switches the view to a software layer.
     */
    private volatile Paint mTextPaint;
    /**
     * Transfer mode shared by every fill and by the pressed shade drawn in drawBackground.
     */
    private Xfermode mXfermode;
    private RectF mBackgroundBounds;
    private ValueAnimator mProgressAnimation;
    private LinearGradient mProgressTextGradient;
    private int mBackgroundColor;
    private int mBackgroundSecondColor;
    private int mBackgroundInitColor;
    private int mBackgroundLoadingColor;
    private int mColorUnClickable;
    private int mTextColorUnClickable;
    private int mTextColor;
    private int mTextInitColor;
    private int mTextCoverColor;
    private int mSecondTextColor;
    private float mTextSize;
    private float mSecondTextSize;
    private float mBorderWidth;
    private float mButtonRadius;
    private float mProgressPercent;
    private float mTextRightBorder;
    private float mTextBottomBorder;
    private int mState;
    private int mPressedColor;
    private boolean showBorder;
    private int mBallStyle = STYLE_BALL_JUMP;
    private Paint mBackgroundPaint;
    private ArrayList<ValueAnimator> mAnimators;

    /**
     * In the layout editor only the children are inflated, and onDraw likewise skips its drawing
     * there. The closing setUnClickable(false) marks the view selected, which the touch listener
     * requires before it lets touches through.
     */
    public CustomLoadingButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
        if (!isInEditMode()) {
            initAttrs(context, attrs);
            init();
            setUnClickable(false);
        }
    }

    public CustomLoadingButton(Context context) {
        this(context, null);
    }

    public CustomLoadingButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private boolean mIsLoading;
    private TextView mTitle;
    private TextView mSecondTitle;
    private ProgressBar mProgressBar;
    private Animation mRotate;
    /**
     * Starts at -1, but init() resets it to 0, so -1 remains only in edit mode.
     */
    private float mProgress = -1;
    private float mBallSpacing = 4;
    private float mBallRadius = 6;
    private CharSequence mCurrentText = "";
    private CharSequence mSecondCurrentText = "";
    private float[] scaleFloats = new float[]{SCALE, SCALE, SCALE};
    private float[] translateYFloats = new float[]{0, 0, 0};
    private boolean mShouldMonitor = false;
    private boolean mFullBackground = false;
    private boolean mUnClickable = false;
    private boolean isPressed = false;

    private void initLayout(Context context) {
        // Attaching to this view makes the layout's children direct children of this FrameLayout,
        // so the findViewById lookups below resolve inside it.
        LayoutInflater.from(context).inflate(R.layout.layout_loading_button, this, true);
        mTitle = findViewById(R.id.loading_btn_title);
        mTitle.setTypeface(BitmapResources.sTypeFace);
        mSecondTitle = findViewById(R.id.loading_btn_second_title);
        mSecondTitle.setTypeface(BitmapResources.sTypeFace);
        mProgressBar = findViewById(R.id.loading_btn_progress);
        mRotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // The TypedArray must be recycled, so that happens in the finally block, which also runs
        // if a colour lookup throws.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomLoadingButton);
        try {
            mBackgroundColor = array.getColor(R.styleable.CustomLoadingButton_custom_loading_btn_background_color, ContextCompat.getColor(getContext(), R.color.c_base_1));
            mBackgroundSecondColor = array.getColor(R.styleable.CustomLoadingButton_custom_loading_btn_background_second_color, Color.parseColor("#f7f7f7"));
            mBackgroundInitColor = array.getColor(R.styleable.CustomLoadingButton_custom_loading_btn_background_second_color, mBackgroundSecondColor);
            mPressedColor = ContextCompat.getColor(getContext(), R.color.c_outline_1);
            mTextColorUnClickable = array.getColor(R.styleable.CustomLoadingButton_custom_loading_btn_unclickable_text_color, ContextCompat.getColor(getContext(), R.color.c_light_2));
            mColorUnClickable = array.getColor(R.styleable.CustomLoadingButton_custom_loading_btn_unclickable_color, ContextCompat.getColor(getContext(), R.color.c_black_3));
            mButtonRadius = array.getDimension(R.styleable.CustomLoadingButton_custom_loading_btn_radius, 0);
            mBackgroundLoadingColor = array.getColor(R.styleable.CustomLoadingButton_custom_loading_btn_background_color, ContextCompat.getColor(getContext(), R.color.c_base_3));
            mTextColor = array.getColor(R.styleable.CustomLoadingButton_custom_loading_btn_text_color, 0xffffffff);
            mSecondTextColor = array.getColor(R.styleable.CustomLoadingButton_custom_loading_btn_sencond_text_color, 0xffffffff);
            mTextInitColor = array.getColor(R.styleable.CustomLoadingButton_custom_loading_btn_text_color, 0xffffffff);
            mTextCoverColor = array.getColor(R.styleable.CustomLoadingButton_custom_loading_btn_text_cover_color, 0xffffffff);
            mBorderWidth = 0;
            mBallStyle = array.getInt(R.styleable.CustomLoadingButton_custom_loading_btn_ball_style, STYLE_BALL_JUMP);
            // Default sizes are converted from sp to pixels, then applied with COMPLEX_UNIT_PX so
            // the TextViews do not scale them a second time.
            mTextSize = array.getDimension(R.styleable.CustomLoadingButton_custom_loading_btn_text_size, Utils.sp2px(getContext(), 20));
            mSecondTextSize = array.getDimension(R.styleable.CustomLoadingButton_custom_loading_btn_sencond_title_text_size, Utils.sp2px(getContext(), 18));
            mShouldMonitor = array.getBoolean(R.styleable.CustomLoadingButton_should_monitor_progress, false);
            // These colours and sizes are only the starting look, because drawTextAbove sets the
            // colours again on every draw according to state.
            mTitle.setTextColor(mTextColor);
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize);
            mSecondTitle.setTextColor(mSecondTextColor);
            mSecondTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,mSecondTextSize);
        } finally {
            array.recycle();
        }
    }

    private void init() {
        mMaxProgress = 100;
        mMinProgress = 0;
        mProgress = 0;
        showBorder = false;
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        Typeface typeFace = BitmapResources.sTypeFace;
        mTextPaint.setTypeface(typeFace);
        mTextPaint.setTextSize(mTextSize);
        // Renders the view into an off-screen software layer, so the SRC_ATOP drawing composes
        // against this view's own pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            setLayerType(View.LAYER_TYPE_SOFTWARE, mTextPaint);
        mXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        // SRC_ATOP paints only over pixels already there, so the view's own background gives the
        // states below something to paint on (and, as a FrameLayout, lets onDraw run at all).
        setBackgroundColor(mBackgroundColor);
        invalidate();
        // The listener tracks the pressed flag for the shade and blocks touches while the view is
        // not selected.
        setOnTouchListener(touchListener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isInEditMode()) {
            drawing(canvas);
        }
    }
    /**
     * Takes a colour resource id rather than a colour value and resolves it through the context.
     * The three idle colours all get that result, while the loading and unclickable colours keep
     * their values.
     */
    public void setBackGroundColor(int color) {
        mBackgroundColor = getContext().getColor(color);
        mBackgroundSecondColor = getContext().getColor(color);
        mBackgroundInitColor = getContext().getColor(color);
        invalidate();
    }
    /**
     * Child views are drawn after onDraw, so both titles and the progress bar always appear above
     * the fill and shade painted here.
     */
    private void drawing(Canvas canvas) {
        drawBackground(canvas);
        drawTextAbove(canvas);
    }

    private void drawBackground(Canvas canvas) {
        // Bounds are rebuilt on every draw from the measured size and are inset on each side by
        // the border width only while showBorder is set. For example, a 200x80 view with a 3px
        // border gives (3,3)-(197,77).
        mBackgroundBounds = new RectF();
        mBackgroundBounds.left = showBorder ? mBorderWidth : 0;
        mBackgroundBounds.top = showBorder ? mBorderWidth : 0;
        mBackgroundBounds.right = getMeasuredWidth() - (showBorder ? mBorderWidth : 0);
        mBackgroundBounds.bottom = getMeasuredHeight() - (showBorder ? mBorderWidth : 0);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setXfermode(mXfermode);
        // Unclickable takes precedence over loading. When idle, the init colour is painted only if
        // mFullBackground was set through the two-argument setCurrentText; otherwise only the
        // view's own background shows.
        if (mUnClickable) {
            mBackgroundPaint.setColor(mColorUnClickable);
            canvas.drawRoundRect(mBackgroundBounds, mButtonRadius, mButtonRadius, mBackgroundPaint);
        } else {
            if (!mIsLoading) {
                mBackgroundPaint.setColor(mBackgroundInitColor);
                if (mFullBackground) {
                    canvas.drawRoundRect(mBackgroundBounds, mButtonRadius, mButtonRadius, mBackgroundPaint);
                }
            } else {
                mBackgroundPaint.setColor(mBackgroundLoadingColor);
                canvas.drawRoundRect(mBackgroundBounds, mButtonRadius, mButtonRadius, mBackgroundPaint);
            }
        }
        // The pressed shade uses the same paint and mode and covers whatever fill was drawn. The
        // xfermode is cleared afterwards so the shared paint starts plain next time.
        drawPressedShade(canvas);
        mBackgroundPaint.setXfermode(null);
    }

    /**
     * The text colour and text are pushed to the child TextViews on each draw; the text setters
     * also set the titles at once, so they are measured with their text.
     */
    private void drawTextAbove(Canvas canvas) {
        if (mUnClickable) {
            mTitle.setTextColor(mTextColorUnClickable);
            mSecondTitle.setTextColor(mTextColorUnClickable);
        } else {
            if (mIsLoading) {
                mTitle.setTextColor(mTextCoverColor);
                mSecondTitle.setTextColor(mTextCoverColor);
            } else {
                mTitle.setTextColor(mTextColor);
                mSecondTitle.setTextColor(mSecondTextColor);
            }
        }
        mTitle.setText(mCurrentText);
        mSecondTitle.setText(mSecondCurrentText);
    }

    /**
     * Null becomes an empty string, so drawTextAbove and onSaveInstanceState can use mCurrentText
     * without a null check.
     */
    public void setCurrentText(CharSequence text) {
        this.mCurrentText = text == null ? "" : text;
        mTitle.setText(mCurrentText);
        invalidate();
    }
    public void setSecondText(CharSequence text){
        if (text == null){
            text = "";
        }
        // An empty second title is set to GONE so it takes no space in the layout, and any
        // non-empty text makes it visible again.
        if (text.length()==0){
            mSecondTitle.setVisibility(GONE);
        }else {
            mSecondTitle.setVisibility(VISIBLE);
        }
        this.mSecondCurrentText = text;
        mSecondTitle.setText(text);
        invalidate();
    }

    /**
     * Stores the text as given and also sets mFullBackground, which decides whether the idle state
     * paints its fill.
     */
    public void setCurrentText(CharSequence text, boolean fullBackground) {
        this.mCurrentText = text;
        this.mFullBackground = fullBackground;
        mTitle.setText(text);
        invalidate();
    }

    /**
     * Selected means clickable, because the touch listener swallows every event while the view is
     * not selected. The colours are applied now and again on each draw.
     */
    public void setUnClickable(boolean unClickable) {
        this.mUnClickable = unClickable;
        setSelected(!unClickable);
        if (mUnClickable) {
            mTitle.setTextColor(mTextColorUnClickable);
            mSecondTitle.setTextColor(mTextColorUnClickable);
        } else {
            mTitle.setTextColor(mTextColor);
            mSecondTitle.setTextColor(mSecondTextColor);
        }
        invalidate();
    }

    public boolean isShowBorder() {
        return showBorder;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }

    public float getBorderWidth() {
        return mBorderWidth;
    }

    /**
     * The argument is in dp and is stored in pixels. It affects the drawn bounds only while
     * showBorder is true.
     */
    public void setBorderWidth(int borderWidth) {
        this.mBorderWidth = dp2px(borderWidth);
    }

    public float getProgress() {
        return mProgress;
    }

    /**
     * Stored as given, with no clamping to the min and max range.
     */
    public void setProgress(float progress) {
        mProgress = progress;
    }


    public float getButtonRadius() {
        return mButtonRadius;
    }

    public void setButtonRadius(float buttonRadius) {
        this.mButtonRadius = buttonRadius;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
    }

    public int getTextCoverColor() {
        return mTextCoverColor;
    }

    public void setTextCoverColor(int textCoverColor) {
        this.mTextCoverColor = textCoverColor;
    }

    public int getMinProgress() {
        return mMinProgress;
    }

    public void setMinProgress(int minProgress) {
        this.mMinProgress = minProgress;
    }

    public int getMaxProgress() {
        return mMaxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState, since any other Parcelable type throws
        // ClassCastException at this cast.
        SavedState saveState = (SavedState) state;
        super.onRestoreInstanceState(saveState.getSuperState());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Progress is truncated to an int for saving, so 42.7 is stored as 42.
        return new SavedState(superState, (int) mProgress, mState, mCurrentText.toString(), mSecondCurrentText.toString());
    }

    private int dp2px(int dp) {
        // Truncates rather than rounds: 3 dp at density 2.75 gives 8.25, which is stored as 8.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Parcelable holder for the button's saved fields. The framework uses CREATOR to rebuild it
     * from a parcel.
     */
    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        private int progress;
        private int state;
        private String currentText;
        private String secondCurrentText;

        public SavedState(Parcelable superState, int progress, int state, String text, String secondText) {
            super(superState);
            this.progress = progress;
            this.state = state;
            this.currentText = text;
            this.secondCurrentText = secondText;
        }

        /**
         * Reads the fields in the exact order writeToParcel writes them after the superclass data:
         * two ints, then two strings. Changing one order without the other would mix up the
         * values.
         */
        private SavedState(Parcel in) {
            super(in);
            this.progress = in.readInt();
            this.state = in.readInt();
            this.currentText = in.readString();
            this.secondCurrentText = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(progress);
            dest.writeInt(state);
            dest.writeString(currentText);
            dest.writeString(secondCurrentText);
        }
    }

    public boolean getShouldMonitor() {
        return mShouldMonitor;
    }

    /**
     * While the view is unselected, returning true consumes the event, so no click reaches the
     * view's click listener. While selected, returning false lets normal touch handling and clicks
     * go ahead. Down sets the pressed flag and up or cancel clears it, each followed by invalidate
     * so the shade is redrawn.
     */
    private OnTouchListener touchListener = (v, event) -> {
        Log.d("customtouch1","motionAction = " + event.getAction() + " (CustomLoadingButton.java:502)");
        if (!this.isSelected()){
            return true;
        }else {
            if (event.getAction() == MotionEvent.ACTION_UP||
                    event.getAction() == MotionEvent.ACTION_CANCEL){
                isPressed = false;
                invalidate();
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN){
                isPressed = true;
                invalidate();
            }
            return false;
        }
    };

    /**
     * Relies on mBackgroundBounds built earlier in the same drawBackground call, so it must only
     * run after those bounds are set.
     */
    private void drawPressedShade(Canvas canvas) {
        if (isPressed) {
            mBackgroundPaint.setColor(mPressedColor);
            canvas.drawRoundRect(mBackgroundBounds, mButtonRadius, mButtonRadius, mBackgroundPaint);
        }
    }

    /**
     * start showing loading animation
     */
    public void startLoading() {
        // The mIsLoading flag switches later draws to the loading fill and the cover text colour.
        // The rotate animation loaded in initLayout spins the bar.
        if (mProgressBar != null) {
            mIsLoading = true;
            mProgressBar.setVisibility(VISIBLE);
            mProgressBar.startAnimation(mRotate);
        }
    }

    /**
     * stop loading animation
     */
    public void stopLoading() {
        // Clears the animation before hiding the bar so the rotation stops, and later draws return
        // to the idle colours.
        if (mProgressBar != null) {
            mIsLoading = false;
            mProgressBar.clearAnimation();
            mProgressBar.setVisibility(GONE);
        }
    }

}
