/*
 * Converts dp to pixels using the display density, and reads the screen size from the display
 * metrics.
 */
package com.tencent.southpole.appstore.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to px conversion and screen size.
 */
public class PixelTool {

    public static int dip2px(Context context, float dp) {
        return dpToPx(dp, context.getResources());
    }

    public static int dpToPx(float dp, Resources resources) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
