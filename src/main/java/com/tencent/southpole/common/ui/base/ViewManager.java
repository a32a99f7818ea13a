/*
 * Singleton that reads the top activity from the application object instead of tracking activities
 * itself.
 */
package com.tencent.southpole.common.ui.base;

import android.app.Activity;

/**
 * Gives the activity on top of the app's activity stack.
 */
public class ViewManager {
    private static final ViewManager INSTANCE = new ViewManager();

    public static ViewManager getInstance() {
        return INSTANCE;
    }

    private ViewManager() {
    }

    public Activity currentActivity() {
        BaseApplication application = BaseApplication.getApplication();
        // Returns null when no application instance exists yet.
        return application == null ? null : application.getCurrentActivity();
    }
}
