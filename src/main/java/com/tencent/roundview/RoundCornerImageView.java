/*
 * Image view that paints masks over its corners and an optional border after the image is drawn.
 * Construction reads radii, colors and border width from layout attributes, widens the padding and
 * builds two paints. Each foreground pass hands those fields to RoundCornerUtils, which does the
 * drawing.
 */
package com.tencent.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.tencent.southpole.external.R;

public class RoundCornerImageView extends ImageView {
    /**
     * Top and bottom corner radii in pixels; zero, the default, leaves that pair of corners
     * square.
     */
    private float roundSizeTop;
    private float roundSizeBotttom;
    private Paint paint;
    private Paint borderPaint;
    private float borderWidth;
    private int borderColor;
    private int bgColor;

    public RoundCornerImageView(Context context) {
        this(context, null, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
        roundSizeTop = attributes.getDimension(R.styleable.RoundCornerImageView_roundSizeTop, 0f);
        roundSizeBotttom = attributes.getDimension(R.styleable.RoundCornerImageView_roundSizeBottom, 0f);
        // A missing color attribute falls back to -1, which as an ARGB int is opaque white.
        bgColor = attributes.getColor(R.styleable.RoundCornerImageView_roundBgColor, -1);
        borderColor = attributes.getColor(R.styleable.RoundCornerImageView_borderColor, -1);
        borderWidth = attributes.getDimension(R.styleable.RoundCornerImageView_borderWidth, 0f);
        attributes.recycle();
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Padding grows by the border width on every side so the image is laid out inside the
        // stroke; a 2px border on a view with 8px padding gives 10px.
        setPadding((int)(getPaddingLeft()+borderWidth),(int)(getPaddingTop()+borderWidth),(int)(getPaddingRight()+borderWidth),(int)(getPaddingBottom()+borderWidth));
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.FILL);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);

    }

    /**
     * The foreground is drawn after the image content, so the corner masks and the border cover
     * the image rather than sitting beneath it.
     */
    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
        RoundCornerUtils.drawRoundForground(this,canvas,paint,borderPaint,borderWidth,roundSizeTop,roundSizeBotttom);
    }
}
