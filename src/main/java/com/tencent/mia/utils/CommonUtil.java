/*
 * Small helpers: a permission check against the caller's own package, and the current Unix time in
 * whole seconds.
 */
package com.tencent.mia.utils;

import android.content.Context;

import com.tencent.southpole.common.utils.log.Log;

public class CommonUtil {

    private static final String TAG = "Utils.CommonUtil";
    private static final int MS_UNIT = 1000;

    public static boolean checkPermission(Context context, String permission)
    {
        boolean flag = false;
        try
        {
            // 0 is PackageManager.PERMISSION_GRANTED. Any Throwable, for example from a null
            // context, leaves the result false.
            if(context.getPackageManager().checkPermission(permission, context.getPackageName()) == 0)
                flag = true;
        }
        catch(Throwable t)
        {
            Log.e(TAG, "checkPermission error", t);
        }
        return flag;
    }

    public static long secondTimeStamp()
    {
        // Integer division truncates, e.g. 1500 ms gives 1.
        return System.currentTimeMillis() / 1000L;
    }

}
