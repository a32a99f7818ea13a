/*
 * A toolbar view that inflates a fixed action bar layout, sizes it to the status bar height plus a
 * bar dimension, and configures it from styled XML attributes. The constructors all reach
 * initView, which caches the inner views in fields; the public setters then change those views at
 * runtime. The right slot shows either an image or a text button, and several setters switch
 * between the two. By default the back icon finishes the hosting Activity until another listener
 * replaces it.
 */
package com.tencent.southpole.widgets.actionbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.southpole.widgets.R;

public class CustomActionBar extends LinearLayout {
    private TextView backTitle;
    private ViewGroup contentView;
    /**
     * Kept so the default back click can finish the host when this context is an Activity.
     */
    private Context mContext;
    private ImageView leftButton;
    private ImageView rightButton;
    private TextView rightButtonTxt;
    private ImageView overflowButton;
    private int minHeight = 0;
    private ImageView secondImageView;

    public CustomActionBar(Context context) {
        // The shorter constructors delegate down to the three-argument one, so initView runs once
        // per instance and defStyle ends up 0.
        this(context, null);
    }

    public CustomActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false so the root's layout params are built but not attached; their
        // height is edited below before addView.
        contentView = (ViewGroup) inflater.inflate(R.layout.custom_action_bar, this, false);

        // The height includes the status bar so the bar can draw beneath it; for example, a 63 px
        // status bar plus a 144 px bar dimension gives 207 px.
        int actionBarHeight = getActionBarHeight();
        ViewGroup.LayoutParams layout = contentView.getLayoutParams();
        layout.height = actionBarHeight;
        addView(contentView, layout);
        backTitle = contentView.findViewById(R.id.back_btn);
        leftButton = contentView.findViewById(R.id.back_icon);
        secondImageView = contentView.findViewById(R.id.icon_second);
        View bottomLine = contentView.findViewById(R.id.bottom_line);
        rightButton = contentView.findViewById(R.id.right_icon);
        rightButtonTxt = contentView.findViewById(R.id.right_txt);
        overflowButton = contentView.findViewById(R.id.overflow);
        // attrs is null when the one-argument constructor is used; every read below then falls
        // back to its default value.
        TypedArray typedArray =
                mContext.obtainStyledAttributes(attrs, R.styleable.CustomActionBar);
        String titleString = typedArray.getString(R.styleable.CustomActionBar_actionBarTitle);
        // A missing or empty title keeps whatever text the inflated layout already has.
        if (!TextUtils.isEmpty(titleString)) {
            backTitle.setText(titleString);
        }
        int color = typedArray.getColor(R.styleable.CustomActionBar_actionBarTitleColor,
                getContext().getColor(R.color.c_black_1));
        backTitle.setTextColor(color);
        int backgroundColor =
                typedArray.getColor(R.styleable.CustomActionBar_actionBarBackground,
                        getContext().getColor(R.color.C10_L));
        contentView.findViewById(R.id.v_bkg).setBackgroundColor(backgroundColor);
        // The second image is shown only when a drawable is given; otherwise it is removed from
        // layout with GONE.
        Drawable secondDrawable = typedArray.getDrawable(R.styleable.CustomActionBar_actionBarSecondDrawable);
        if (secondDrawable == null) {
            secondImageView.setVisibility(GONE);
        } else {
            secondImageView.setImageDrawable(secondDrawable);
            secondImageView.setVisibility(VISIBLE);
        }

        Drawable rightDrawable = typedArray.getDrawable(R.styleable.CustomActionBar_actionBarRightDrawable);
        // Without a right drawable the right image is removed and the text slot is shown, so one
        // of the two occupies the right side.
        if (rightDrawable == null) {
            rightButton.setVisibility(GONE);
            rightButtonTxt.setVisibility(VISIBLE);
        } else {
            rightButton.setImageDrawable(rightDrawable);
            rightButtonTxt.setVisibility(GONE);
        }
        boolean hideTitle = typedArray.getBoolean(R.styleable.CustomActionBar_actionBarTitleHide,
                false);
        // The bottom line is hidden unless the attribute explicitly sets false.
        boolean hideBottom =
                typedArray.getBoolean(R.styleable.CustomActionBar_actionBarBottomLineHide,
                        true);
        boolean showOverflow =
                typedArray.getBoolean(R.styleable.CustomActionBar_actionBarOverflorShow,
                        false);
        // Hiding the title clears its text but leaves the view in place, so the layout does not
        // shift.
        if (hideTitle) {
            backTitle.setText("");
        }
        if (hideBottom) {
            bottomLine.setVisibility(View.GONE);
        }
        if (showOverflow) {
            overflowButton.setVisibility(VISIBLE);
            overflowButton.setClickable(true);
        }
        Drawable drawable = typedArray.getDrawable(R.styleable.CustomActionBar_actionBarBackDrawable);
        if (drawable != null){
            leftButton.setImageDrawable(drawable);
        }
        // Default back behaviour; setBackButtonListener replaces this listener entirely.
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof Activity) {
                    ((Activity) mContext).finish();
                }
            }
        });
        // Tinting is on by default, and it also overwrites the right text color with the tint
        // color.
        boolean useTint = typedArray.getBoolean(R.styleable.CustomActionBar_actionBarUseTint, true);
        if (useTint){
            int tint = typedArray.getColor(R.styleable.CustomActionBar_actionBarTint,
                    getContext().getColor(R.color.C_action_bar_L));
            setButtonTint(tint);
        }
        // Recycling must come after the last attribute read; the TypedArray cannot be used
        // afterwards.
        typedArray.recycle();
    }

    public void setActionBarTitle(String title) {
        backTitle.setText(title);
    }

    /**
     * INVISIBLE keeps the title's space, so the neighbouring icons do not move when it is hidden.
     */
    public void showTitle(Boolean show) {
        if (show) {
            backTitle.setVisibility(View.VISIBLE);
        } else {
            backTitle.setVisibility(View.INVISIBLE);
        }
    }

    public int getActionBarHeight() {
        return getStatusBarHeight() + getContext().getResources().
                getDimensionPixelSize(R.dimen.action_bar_height);
    }

    /**
     * Looks up the platform dimension by name; if the lookup returns 0, the result stays 0 and
     * only the bar dimension counts.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().
                getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getContext().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void setBackButtonImage(Drawable backdrawable) {
        leftButton.setImageDrawable(backdrawable);
    }

    /**
     * Only the image is made visible; the text slot keeps its current visibility.
     */
    public void setRightButtonImage(Drawable drawable) {
        rightButton.setVisibility(VISIBLE);
        rightButton.setImageDrawable(drawable);
    }

    /**
     * Both slots get the same listener, so clicks work whichever of the two is showing.
     */
    public void setRightButtonListener(OnClickListener listener) {
        rightButton.setOnClickListener(listener);
        rightButtonTxt.setOnClickListener(listener);
    }

    public void setCustomActionBarBackground(int color) {
        View bkg = contentView.findViewById(R.id.v_bkg);
        bkg.setBackgroundColor(color);
    }

    /**
     * Empty text hides the text slot but does not bring the image back; non-empty text swaps the
     * image out.
     */
    public void setRightButtonText(CharSequence rt) {
        rightButtonTxt.setText(rt);
        if (TextUtils.isEmpty(rt)) {
            rightButtonTxt.setVisibility(GONE);
        } else {
            rightButton.setVisibility(GONE);
            rightButtonTxt.setVisibility(VISIBLE);
        }
    }

    public void setRightButtonTextColor(int color) {
        rightButtonTxt.setTextColor(color);
    }

    /**
     * Does nothing while the text slot is hidden; disabled text is shown at half opacity and
     * ignores clicks.
     */
    public void setRightButtonEnable(boolean enable) {
        if (rightButtonTxt.getVisibility() != VISIBLE) {
            return;
        }
        if (enable) {
            rightButtonTxt.setAlpha(1);
            rightButtonTxt.setEnabled(true);
        } else {
            rightButtonTxt.setAlpha((float) 0.5);
            rightButtonTxt.setEnabled(false);
        }
    }

    public void setBackButtonListener(OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    /**
     * Because this also sets the right text color, it overrides an earlier setRightButtonTextColor
     * call.
     */
    public void setButtonTint(int tint) {
        setImageButtonTint(tint);
        rightButtonTxt.setTextColor(tint);
    }

    /**
     * Only the back, right and overflow icons are tinted; the title and second image keep their
     * own colors.
     */
    public void setImageButtonTint(int tint) {
        ColorStateList csl = ColorStateList.valueOf(tint);
        leftButton.setImageTintList(csl);
        rightButton.setImageTintList(csl);
        overflowButton.setImageTintList(csl);
    }

    public void setRightButtonVisibility(int visibility) {
        rightButton.setVisibility(visibility);
    }

    public void setOverflowButtonVisibility(int visibility) {
        overflowButton.setVisibility(visibility);
    }

    /**
     * A non-null listener also reveals the overflow icon and makes it clickable, while null only
     * clears the listener and leaves visibility unchanged.
     */
    public void setOverflowButtonListener(OnClickListener listener) {
        if (null != listener) {
            overflowButton.setVisibility(VISIBLE);
            overflowButton.setClickable(true);
        }
        overflowButton.setOnClickListener(listener);
    }

    public void setLeftButtonAlpha(float alpha) {
        leftButton.setAlpha(alpha);
    }

    public void setImageUrlForSecondImage(String url) {
        // The radius is 6 dp converted to pixels, for example 18 px at density 3.0.
        int radius = Math.round(6 * getContext().getResources().getDisplayMetrics().density);
        RequestOptions options =
                new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius));
        // Glide loads asynchronously, so the view becomes visible at once and shows the image when
        // the load completes.
        Glide.with(getContext()).load(url).apply(options).into(secondImageView);
        secondImageView.setVisibility(VISIBLE);
    }

    /**
     * Applies the alpha to all children; the back icon is only updated when includeBackIcon is true.
     */
    public void updateAlpha(float alpha, boolean includeBackIcon) {
        // Only direct children of the inflated layout are touched; nested views fade through their
        // parent's alpha.
        for (int i = 0; i < contentView.getChildCount(); i++) {
            View view = contentView.getChildAt(i);
            if (view.getId() != R.id.back_icon) {
                view.setAlpha(alpha);
            } else if (includeBackIcon) {
                view.setAlpha(alpha);
            }
        }
    }

    /**
     * Changes only the back icon, for example to fade it separately after updateAlpha was called
     * with includeBackIcon false.
     */
    public void updateBackIconAlpha(float alpha) {
        contentView.findViewById(R.id.back_icon).setAlpha(alpha);
    }

    /**
     * Exposes the text view so callers can style it beyond what the setters offer.
     */
    public TextView getRightButtonTxt() {
        return rightButtonTxt;
    }
}
