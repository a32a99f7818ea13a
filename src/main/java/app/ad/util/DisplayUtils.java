/*
 * Converts between dp and px using the screen density, and checks two network permissions.
 */
package app.ad.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * dp and px conversion, and the check that the app holds the permissions the ad views need.
 */
public class DisplayUtils {

    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 3 dp at density 2.75 is 8.25 + 0.5 = 8.75,
        // which gives 8 px.
        return (int) (dp * density + 0.5f);
    }

    public static int px2dp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        // Same rounding in the other direction: 8 px at density 2.75 is 2.91 + 0.5 = 3.41, which
        // gives 3 dp.
        return (int) (px / density + 0.5f);
    }

    public static boolean checkPermissions(Context context) {
        // True only when both INTERNET and ACCESS_NETWORK_STATE are granted.
        return context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
    }
}
