/*
 * Reads the display metrics afresh on every call; nothing is cached.
 */
package com.tencent.southpole.widgets.banner;

import android.content.Context;

/**
 * Screen helpers used to size banners.
 */
public class Utils {

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The added 0.5 rounds positive results: 3dp at density 1.5 is 4.5, giving 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
