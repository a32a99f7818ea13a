/*
 * Draws text with a dark outline by pairing this view with a hidden second TextView. The second
 * view's paint draws strokes only, in half-transparent black. Each overridden setter copies the
 * setting to that view before applying it here. onMeasure keeps its text in step, measure and
 * layout size it like this view, and onDraw paints it first so the normal text lands on top.
 * setViewText updates both views at once.
 */
package com.tencent.qqlive.tvkplayer.subtitle.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class TVKStrokeTextView extends AppCompatTextView {
    // Outlined copy of the text, drawn underneath this view's own text
    private TextView borderText = null;

    public TVKStrokeTextView(Context context) {
        super(context);
        borderText = new TextView(context);
        init();
    }

    public TVKStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderText = new TextView(context, attrs);
        init();
    }

    public TVKStrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        borderText = new TextView(context, attrs, defStyle);
        init();
    }

    @Override
    public void setGravity(int gravity) {
        if (borderText != null) {
            borderText.setGravity(gravity);
        }
        super.setGravity(gravity);
    }

    @Override
    public void setTypeface(Typeface tf) {
        if (borderText != null) {
            borderText.setTypeface(tf);
        }
        super.setTypeface(tf);
    }

    /**
     * This overload takes ints, so a call with float arguments resolves to TextView's own float
     * version and skips the outline copy.
     */
    public void setLineSpacing(int add, int mult) {
        if (borderText != null) {
            borderText.setLineSpacing(add, mult);
        }
        super.setLineSpacing(add, mult);
    }

    @Override
    public void setTextSize(int unit, float size) {
        if (borderText != null) {
            borderText.setTextSize(unit, size);
        }
        super.setTextSize(unit, size);
    }

    public void init() {
        if (borderText != null) {
            TextPaint tp = borderText.getPaint();
            // A one-pixel stroke with no fill is what turns the copy into an outline around each
            // glyph.
            tp.setStrokeWidth(1);
            tp.setStyle(Paint.Style.STROKE);
            borderText.setAlpha(0.5f);
            borderText.setTextColor(Color.BLACK);
            // Gravity is copied once here; later changes reach the outline through setGravity.
            borderText.setGravity(getGravity());
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (borderText != null) {
            borderText.setLayoutParams(params);
        }

        super.setLayoutParams(params);
    }

    @Override
    public void setLines(int lines) {
        if (borderText != null) {
            borderText.setLines(lines);
        }
        super.setLines(lines);
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
        if (borderText != null) {
            borderText.setEllipsize(where);
        }
        super.setEllipsize(where);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (borderText != null) {
            CharSequence cs = borderText.getText();
            // Catches text set through setText directly rather than setViewText, copying it into
            // the outline and requesting a redraw.
            if ((cs == null)||(!cs.equals(this.getText()))) {
                borderText.setText(this.getText());
                this.postInvalidate();
            }
            // Measured with the same specs so the outline's size matches this view's text.
            borderText.measure(widthMeasureSpec, heightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (borderText != null) {
            borderText.layout(left, top, right, bottom);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (borderText != null) {
            // The outline goes down first so the filled text drawn by super covers its inner edge.
            borderText.draw(canvas);
        }
        super.onDraw(canvas);
    }

    /**
     * Sets both views together, so the outline matches without waiting for onMeasure to resync it.
     */
    public void setViewText(CharSequence str) {
        if (borderText != null) {
            borderText.setText(str);
        }
        super.setText(str);
    }

    public void setViewText(char[] str, int start, int end) {
        if (borderText != null) {
            borderText.setText(str, start, end);
        }
        super.setText(str, start, end);
    }
}
