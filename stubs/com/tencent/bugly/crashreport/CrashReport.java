// Stand-in for Bugly's CrashReport (a crash reporting service): initCrashReport sets nothing up, so
// crashes are not reported or sent anywhere.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
