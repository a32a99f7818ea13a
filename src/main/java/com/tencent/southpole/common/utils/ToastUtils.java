/*
 * Shows toasts built on the application from BaseApplication, from a string or a string resource,
 * short or long. Every public method ends in show. The Safe variants only add a post to the main
 * looper, so their toast appears after the main thread's current work.
 */
package com.tencent.southpole.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.tencent.southpole.common.ui.base.BaseApplication;

/**
 * Toasts on the application context. The plain variants must run on the main thread; the Safe
 * variants may be called from any thread and post to the main thread.
 */
public class ToastUtils {
    /**
     * Main-looper handler shared by all Safe variants.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void showShortToast(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(@StringRes int resId) {
        // The resource is resolved at once, on the calling thread.
        show(BaseApplication.getApplication().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLongToast(@StringRes int resId) {
        show(BaseApplication.getApplication().getText(resId), Toast.LENGTH_LONG);
    }

    public static void showShortToastSafe(final CharSequence text) {
        // The lambda calls the plain variant later on the main thread. For resource ids the text
        // is resolved only then.
        sMainHandler.post(() -> showShortToast(text));
    }

    public static void showShortToastSafe(@StringRes final int resId) {
        sMainHandler.post(() -> showShortToast(resId));
    }

    public static void showLongToastSafe(final CharSequence text) {
        sMainHandler.post(() -> showLongToast(text));
    }

    public static void showLongToastSafe(@StringRes final int resId) {
        sMainHandler.post(() -> showLongToast(resId));
    }

    private static void show(CharSequence text, int duration) {
        Toast.makeText(BaseApplication.getApplication(), text, duration).show();
    }
}
