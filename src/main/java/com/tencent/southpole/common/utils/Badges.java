/*
 * Singleton that finds the app's launcher activity and broadcasts the badge count for it. Without
 * a launch intent, nothing is sent.
 */
package com.tencent.southpole.common.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Sets the number on the launcher icon through the badge broadcast that launchers listen to.
 */
public class Badges {
    private static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";
    private static final Badges INSTANCE = new Badges();

    public static Badges getInstance() {
        return INSTANCE;
    }

    private Badges() {
    }

    public void setBadgeCount(Context context, int count) {
        // getLaunchIntentForPackage returns null when the app has no launcher entry, and the
        // method then returns without sending anything.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        if (component == null) {
            return;
        }
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        // Negative counts are clamped to 0. The package and launcher class extras tell the
        // receiver which icon to mark.
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }
}
