// Stand-in for QBadgeView's QBadgeView: a red number badge drawn over a target view (at a gravity and
// offset), wrapping the target in a container of its own size; 0 hides it, above 99 shows "99+".
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class QBadgeView extends View {

    private String mBadgeText;
    private int mBadgeGravity = Gravity.END | Gravity.TOP;
    private float mGravityOffsetX;
    private float mGravityOffsetY;
    private float mBadgeTextSize;
    private final float mBadgePadding;
    private boolean mShowShadow = true;

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBadgeRect = new RectF();

    public QBadgeView(Context context) {
        super(context);
        mBadgeTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics());
        mBadgePadding = dp(5);
        mGravityOffsetX = dp(1);
        mGravityOffsetY = dp(1);
        mBackgroundPaint.setColor(0xFFE84E40);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Above 0 shows the number ("99+" above 99), below 0 a plain dot, 0 nothing. */
    public QBadgeView setBadgeNumber(int badgeNumber) {
        if (badgeNumber < 0) {
            mBadgeText = "";
        } else if (badgeNumber > 99) {
            mBadgeText = "99+";
        } else if (badgeNumber > 0) {
            mBadgeText = String.valueOf(badgeNumber);
        } else {
            mBadgeText = null;
        }
        invalidate();
        return this;
    }

    public QBadgeView setShowShadow(boolean showShadow) {
        mShowShadow = showShadow;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        mBadgeTextSize = isSpValue
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics())
                : size;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        mBadgeGravity = gravity;
        invalidate();
        return this;
    }

    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mGravityOffsetX = isDpValue ? dp(offsetX) : offsetX;
        mGravityOffsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    /** Puts the badge over targetView, which must have a parent. */
    public QBadgeView bindTarget(View targetView) {
        if (targetView == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewParent targetParent = targetView.getParent();
        if (!(targetParent instanceof ViewGroup)) {
            throw new IllegalStateException("targetView must have a parent");
        }
        if (targetParent instanceof BadgeContainer) {
            ((BadgeContainer) targetParent).addView(this);
        } else {
            ViewGroup targetContainer = (ViewGroup) targetParent;
            int index = targetContainer.indexOfChild(targetView);
            ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
            targetContainer.removeView(targetView);
            BadgeContainer badgeContainer = new BadgeContainer(getContext());
            targetContainer.addView(badgeContainer, index, targetParams);
            badgeContainer.addView(targetView);
            badgeContainer.addView(this);
        }
        return this;
    }

    /**
     * This stub ignores the animate flag and only sets the number to 0, so the badge just
     * disappears; QBadgeView itself can play an explode animation when animate is true.
     */
    public void hide(boolean animate) {
        setBadgeNumber(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBadgeText == null) {
            return;
        }
        mTextPaint.setTextSize(mBadgeTextSize);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float badgeHeight;
        float badgeWidth;
        if (mBadgeText.isEmpty()) {
            badgeHeight = mBadgePadding * 2;
            badgeWidth = badgeHeight;
        } else {
            badgeHeight = textHeight + mBadgePadding * 0.5f;
            badgeWidth = Math.max(badgeHeight, mTextPaint.measureText(mBadgeText) + mBadgePadding * 1.5f);
        }
        int gravity = Gravity.getAbsoluteGravity(mBadgeGravity, getLayoutDirection());
        float centerX;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                centerX = mGravityOffsetX + badgeWidth / 2;
                break;
            case Gravity.RIGHT:
                centerX = getWidth() - mGravityOffsetX - badgeWidth / 2;
                break;
            default:
                centerX = getWidth() / 2f;
                break;
        }
        float centerY;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                centerY = mGravityOffsetY + badgeHeight / 2;
                break;
            case Gravity.BOTTOM:
                centerY = getHeight() - mGravityOffsetY - badgeHeight / 2;
                break;
            default:
                centerY = getHeight() / 2f;
                break;
        }
        if (mShowShadow) {
            mBackgroundPaint.setShadowLayer(dp(1), dp(1), dp(1), Color.argb(0x33, 0, 0, 0));
        } else {
            mBackgroundPaint.clearShadowLayer();
        }
        mBadgeRect.set(centerX - badgeWidth / 2, centerY - badgeHeight / 2, centerX + badgeWidth / 2, centerY + badgeHeight / 2);
        canvas.drawRoundRect(mBadgeRect, badgeHeight / 2, badgeHeight / 2, mBackgroundPaint);
        if (!mBadgeText.isEmpty()) {
            canvas.drawText(mBadgeText, centerX, centerY - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }

    /** Takes the target's place in its parent and sizes itself, the target and the badge alike. */
    private static class BadgeContainer extends ViewGroup {

        BadgeContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View target = null;
            View badge = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof QBadgeView) {
                    badge = child;
                } else {
                    target = child;
                }
            }
            if (target == null) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            target.measure(widthMeasureSpec, heightMeasureSpec);
            if (badge != null) {
                badge.measure(MeasureSpec.makeMeasureSpec(target.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(target.getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(target.getMeasuredWidth(), target.getMeasuredHeight());
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }
}
