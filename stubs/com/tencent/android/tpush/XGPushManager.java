// Stand-in for the TPNS push SDK's XGPushManager: registration succeeds at once with this device's
// local token (made once, kept in the app's preferences); tags and the account are kept in memory.
// Callbacks run on the main thread, and register/setTag results also reach the app's
// XGPushBaseReceiver as FEEDBACK broadcasts. No push connection is opened.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

public class XGPushManager {
    private static final String PREFS = "tpns_local";
    private static final String KEY_TOKEN = "token";

    private static volatile XGPushNotifactionCallback notifactionCallback;
    private static final Set<String> tags = new CopyOnWriteArraySet<>();
    private static volatile String account;

    public static void setNotifactionCallback(XGPushNotifactionCallback callback) {
        notifactionCallback = callback;
    }

    /** The app's notification callback, which the stand-in's push service hands notifications to. */
    public static XGPushNotifactionCallback getNotifactionCallback() {
        return notifactionCallback;
    }

    public static void registerPush(Context context, XGIOperateCallback callback) {
        Context app = context.getApplicationContext();
        String token = localToken(app);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onSuccess(token, 0);
            }
            XGPushBaseReceiver.sendFeedback(app, XGPushBaseReceiver.FEEDBACK_REGISTER, 0, token);
        });
    }

    public static void setTag(Context context, String tag) {
        tags.add(tag);
        XGPushBaseReceiver.sendFeedback(context.getApplicationContext(), XGPushBaseReceiver.FEEDBACK_SET_TAG, 0, tag);
    }

    public static void bindAccount(Context context, String account, XGIOperateCallback callback) {
        XGPushManager.account = account;
        String token = localToken(context.getApplicationContext());
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token, 0));
        }
    }

    private static synchronized String localToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
