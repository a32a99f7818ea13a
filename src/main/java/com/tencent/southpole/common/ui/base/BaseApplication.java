/*
 * Base Application that splits setup by process: attachBaseContext calls an early hook and
 * onCreate a main hook, each picking the main-process or other-process variant by comparing the
 * process name with the package name. onCreate also publishes the static instance, creates
 * AppExecutors and then registers a lifecycle callback. That callback tracks foreground state,
 * marks a hot start after the first trip to the background, and forwards both events to the
 * subclass and to the current activity if it is a BaseActivity.
 */
package com.tencent.southpole.common.ui.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.selrevo.method.call.lib.SensitiveInfoHookUtils;
import com.tencent.southpole.common.utils.log.Log;

/**
 * 基础Application
 */
public abstract class BaseApplication extends Application {
    /**
     * Static and set to true on the first background event; nothing shown resets it, so it stays
     * true for the rest of the process.
     */
    private static boolean isHotStartup; // 是否触发过activity stop

    /**
     * Assigned in init during onCreate, so getApplication returns null before then, including
     * inside the early init hooks.
     */
    private static BaseApplication baseApplication;

    @Nullable
    public static BaseApplication getApplication() {
        return baseApplication;
    }

    @Nullable
    public Activity getCurrentActivity() {
        return stackManager.getCurrentActivity();
    }

    public SpActivityLifecycleCallback getStackManager() {
        return stackManager;
    }

    protected AppExecutors mAppExecutors;
    private boolean isForeground = false;
    public long startTime = 0;

    /**
     * In both callbacks the subclass hook runs before the flags change: inside onAppForeground,
     * isAppForeground still returns the old value, and inside the first onAppBackground,
     * isHotStartup is still false.
     */
    private SpActivityLifecycleCallback stackManager =
            new SpActivityLifecycleCallback() {
                @Override
                public void onAppForeground() {
                    BaseApplication.this.onAppForeground();
                    isForeground = true;
                    Activity currentActivity = getCurrentActivity();
                    if (currentActivity instanceof BaseActivity) {
                        ((BaseActivity) currentActivity).onAppForeground();
                    }
                }

                @Override
                public void onAppBackground() {
                    BaseApplication.this.onAppBackground();
                    isForeground = false;
                    isHotStartup = true;
                    Activity currentActivity = getCurrentActivity();
                    if (currentActivity instanceof BaseActivity) {
                        ((BaseActivity) currentActivity).onAppBackground();
                    }
                }
            };

    @Override
    public void onCreate() {
        super.onCreate();
        // This local shadows the public startTime field and only measures how long init takes for
        // the log.
        long startTime = System.currentTimeMillis();
        init();
        long endTime = System.currentTimeMillis();
        Log.d("BaseApplication", "init cost " + (endTime - startTime) + " ms");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        earlyInit(base);
    }

    /**
     * Uses Application.getProcessName on API 28 and above, otherwise the ActivityManager lookup.
     * The part after the first ':' goes to the other-process hook: "pkg:push" yields "push", and a
     * name without ':' passes whole because indexOf gives -1 and substring(0) keeps everything.
     */
    private void earlyInit(Context context) {
        String name = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // 9.0+
            name = getProcessName();
        } else {
            name = getCurProcessName(this);
        }
        Log.d("BaseApplication", name);
        if (getPackageName().equals(name)) { // 主进程
            earlyInitMainProcess(context);
        } else {
            int index = name.indexOf(":");
            String extra = name.substring(index + 1);
            earlyInitProcess(context, extra);
        }
    }

    /**
     * 主进程早期初始化
     */
    protected abstract void earlyInitMainProcess(Context context);

    /**
     * 其他进程早期初始化
     */
    protected abstract void earlyInitProcess(Context context, String processName);

    public AppExecutors getAppExecutors() {
        return mAppExecutors;
    }

    /**
     * The static instance is set first so subclass init code can call getApplication. The
     * lifecycle callback is registered last, so foreground and background events are only tracked
     * once initialisation has finished.
     */
    private void init() {
        baseApplication = this;
        mAppExecutors = new AppExecutors();
        String name = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // 9.0+
            name = getProcessName();
        } else {
            name = getCurProcessName(this);
        }
        Log.d("BaseApplication", name);
        if (getPackageName().equals(name)) { // 主进程
            initMainProcess();
        } else {
            int index = name.indexOf(":");
            String extra = name.substring(index + 1);
            initProcess(extra);
        }
        registerActivityLifecycleCallbacks(stackManager);
    }

    /**
     * 是否是主进程
     */
    protected final boolean isMainProcess() {
        String name = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // 9.0+
            name = getProcessName();
        } else {
            name = getCurProcessName(this);
        }
        Log.d("BaseApplication", name);
        return getPackageName().equals(name);
    }

    /**
     * 主进程初始化
     */
    protected abstract void initMainProcess();

    /**
     * 其他进程初始化
     */
    protected abstract void initProcess(String processName);

    /**
     * Finds this process's name by matching its pid among running app processes, fetched through
     * the SensitiveInfoHookUtils wrapper with a string naming this caller; returns null if no
     * entry matches.
     */
    String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        //插桩代码
        android.app.ActivityManager mActivityManager =
                (android.app.ActivityManager)
                        context.getSystemService(
                                android.content.Context.ACTIVITY_SERVICE);
        //插桩方法
        for (android.app.ActivityManager.RunningAppProcessInfo appProcess : SensitiveInfoHookUtils
                .invokeGetRunningAppProcesses(mActivityManager, "com.tencent.southpole.common.ui.base.BaseApplication.getCurProcessName")) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }
    /**
     * 进入后台
     */
    protected abstract void onAppBackground();

    /**
     * 进入前台
     */
    protected abstract void onAppForeground();

    public boolean isAppForeground() {
        return isForeground;
    }

    public boolean isHotStartup() {
        return isHotStartup;
    }

}
