/*
 * Looks up the label of an installed package through PackageManager and logs how long the lookup
 * took. An unknown or uninstalled package is logged and yields an empty string instead of
 * throwing.
 */
package com.tencent.southpole.welfare.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tencent.southpole.common.utils.TimeCounter;
import com.tencent.southpole.common.utils.log.Log;

public class GameInfoUtils {
    public static CharSequence localAppName(String packageName, Context cxt){
        PackageManager mPm;
        try {
            TimeCounter timeCounter = new TimeCounter();
            mPm = cxt.getPackageManager();
            // Flag 0 asks for no extra package details. Only applicationInfo is needed to load the
            // label.
            ApplicationInfo mAppInfo = mPm.getPackageInfo(packageName, 0).applicationInfo;
            CharSequence name = mAppInfo.loadLabel(mPm);
            timeCounter.printConsumedTime("GameInfoUtils", "get local app name");
            return name;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("load app label", e);
            return "";
        }
    }
}
