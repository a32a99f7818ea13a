/*
 * Static helper that rounds a view's corners by painting over them instead of clipping. It opens
 * an off-screen layer and, for each corner pair, fills a square with the background paint and
 * punches a circle out of it. The layer is then merged back, and a rounded border is stroked on
 * top.
 */
package com.tencent.roundview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

public class RoundCornerUtils {
    /**
     * Shared DST_OUT mode: shapes drawn with it erase whatever is already in the layer where they
     * overlap.
     */
    static private PorterDuffXfermode dstOutMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    // Covers the corners outside the rounded radius with the fill paint, then draws the border.
    public static void drawRoundForground(View currentView, Canvas canvas, Paint paint, Paint borderPaint, float borderWidth, float roundSizeTop, float roundSizeBotttom) {
        int layer = canvas.saveLayer(0, 0, currentView.getMeasuredWidth(), currentView.getMeasuredHeight(), paint, Canvas.ALL_SAVE_FLAG);
        if (roundSizeTop > 0) {
            // With a radius of 10, the 10x10 square is filled, then the circle centred at (10,10)
            // removes its quarter-disc, so only the area beyond the arc stays colored.
            canvas.drawRect(new RectF(0, 0, roundSizeTop, roundSizeTop), paint);
            canvas.drawRect(new RectF(currentView.getMeasuredWidth() - roundSizeTop, 0, currentView.getMeasuredWidth(), roundSizeTop), paint);
            paint.setXfermode(dstOutMode);
            canvas.drawCircle(roundSizeTop, roundSizeTop, roundSizeTop, paint);
            canvas.drawCircle(currentView.getMeasuredWidth() - roundSizeTop, roundSizeTop, roundSizeTop, paint);
            // The paint is passed in and reused for the bottom squares, so the mode is cleared
            // before any further normal fill.
            paint.setXfermode(null);
        }
        if (roundSizeBotttom > 0) {
            canvas.drawRect(new RectF(0, currentView.getMeasuredHeight() - roundSizeBotttom, roundSizeBotttom, currentView.getMeasuredHeight()), paint);
            canvas.drawRect(new RectF(currentView.getMeasuredWidth() - roundSizeBotttom, currentView.getMeasuredHeight() - roundSizeBotttom, currentView.getMeasuredWidth(), currentView.getMeasuredHeight()), paint);
            paint.setXfermode(dstOutMode);
            canvas.drawCircle(roundSizeBotttom, currentView.getMeasuredHeight() - roundSizeBotttom, roundSizeBotttom, paint);
            canvas.drawCircle(currentView.getMeasuredWidth() - roundSizeBotttom, currentView.getMeasuredHeight() - roundSizeBotttom, roundSizeBotttom, paint);
            paint.setXfermode(null);
        }
        canvas.restoreToCount(layer);
        if (borderWidth > 0) {
            // The stroke is inset by half its width so it stays inside the view bounds, and every
            // corner uses the top radius.
            canvas.drawRoundRect(borderWidth / 2, borderWidth / 2, currentView.getMeasuredWidth() - borderWidth / 2, currentView.getMeasuredHeight() - borderWidth / 2, roundSizeTop, roundSizeTop, borderPaint);
        }
    }
}
