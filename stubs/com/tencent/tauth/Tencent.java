// Stand-in for the QQ open SDK's Tencent: a local sign-in without QQ or network. login answers
// IUiListener.onComplete (on the main thread) with a JSONObject holding this device's local QQ
// user (an openid kept in the app's preferences) and a fresh random token; the session is then
// kept in memory until logout. Sharing to QQ/Qzone answers onError, as there is no QQ client.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class Tencent {
    private static final String PREFS = "qq_open_sdk_local_user";
    private static final long EXPIRES_IN_SECONDS = 90L * 24 * 60 * 60;
    private static final Map<String, Tencent> INSTANCES = new HashMap<>();

    private final Context context;
    private final QQToken token;

    private Tencent(String appId, Context context) {
        this.context = context.getApplicationContext();
        this.token = new QQToken(appId);
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        Tencent instance = INSTANCES.get(appId);
        if (instance == null) {
            instance = new Tencent(appId, context);
            INSTANCES.put(appId, instance);
        }
        return instance;
    }

    /**
     * The scope is ignored in this stub; in the QQ SDK it names the permissions the login asks
     * for, such as get_user_info.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        return login(activity, listener, null);
    }

    /**
     * No authorization screen is shown and the user never confirms anything in this stub; the QQ
     * SDK's login opens QQ or a web page where the user authorizes the app before the listener is
     * answered.
     */
    public int login(Activity activity, IUiListener listener, Map<String, Object> params) {
        String openId = localOpenId();
        String accessToken = randomHex(16);
        String payToken = randomHex(16);
        token.setOpenId(openId);
        token.setAccessToken(accessToken, String.valueOf(EXPIRES_IN_SECONDS));
        JSONObject result = new JSONObject();
        try {
            result.put("ret", 0);
            result.put("msg", "");
            result.put("openid", openId);
            result.put("access_token", accessToken);
            result.put("pay_token", payToken);
            result.put("expires_in", EXPIRES_IN_SECONDS);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(result));
        }
        return 0;
    }

    public void logout(Context context) {
        token.clear();
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return token;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answerNoClient(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answerNoClient(listener);
    }

    private void answerNoClient(IUiListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onError(new UiError(-1, "QQ is not available", null)));
        }
    }

    /** The openid of this device's local user for this app id, made once and then kept. */
    private String localOpenId() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = "openid_" + token.getAppId();
        String openId = prefs.getString(key, null);
        if (openId == null) {
            openId = randomHex(16);
            prefs.edit().putString(key, openId).apply();
        }
        return openId;
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        new SecureRandom().nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02X", x));
        }
        return sb.toString();
    }
}
