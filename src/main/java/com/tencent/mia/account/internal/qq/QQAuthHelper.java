/*
 * Drives QQ authorization through the Tencent SDK and reports the result through QQAuthCallbacks.
 * A login call creates a MiaIUiListener that carries the request code and keeps it as the current
 * listener. When the SDK completes, initOpenidAndToken takes the token, expiry, openid and pay
 * token from the response, sets them on the SDK instance and then requests the user's profile. The
 * profile's avatar, nickname and gender go to onLoginSuccess along with the token data and request
 * code. SDK errors, cancellations and exceptions raised while reading the token fields go to
 * onLoginFail.
 */
package com.tencent.mia.account.internal.qq;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.connect.UserInfo;
import com.tencent.connect.common.Constants;
import com.tencent.mia.account.LoginManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QQAuthHelper {
    private static final String TAG = QQAuthHelper.class.getSimpleName();

    private final Context context;
    private final Tencent tencent;
    /**
     * The listener from the latest login call. Each login replaces it, so only the newest request
     * code is reported.
     */
    private IUiListener loginListener;

    private final QQAuthCallbacks qqAuthCallbacks;

    public QQAuthHelper(Context context, String appId, QQAuthCallbacks qqAuthCallbacks) {
        this.context = context;
        this.qqAuthCallbacks = qqAuthCallbacks;
        tencent = Tencent.createInstance(appId, context);
    }

    /**
     * If no login has run yet, this creates a listener with REQ_NONE and logs an error with a
     * throwable, so the caller's stack trace is recorded.
     */
    public IUiListener getLoginListener() {
        if (loginListener == null) {
            loginListener = new MiaIUiListener(LoginManager.REQ_NONE);
            Log.e(TAG, "getLoginListener without reqCode", new Throwable());
        }
        return loginListener;
    }

    /**
     * getString throws on an absent key, so a response without pay_token fails the login through
     * onLoginFail even when the token is present. If token, expires or openid is empty, nothing is
     * stored and no callback is made.
     */
    public void initOpenidAndToken(JSONObject jsonObject, int reqCode) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            String pay_token = jsonObject.getString("pay_token");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                tencent.setAccessToken(token, expires);
                tencent.setOpenId(openId);
                updateUserInfo(openId, token, pay_token, expires, reqCode);
            }
        } catch(Exception e) {
            qqAuthCallbacks.onLoginFail(e.getMessage());
        }
    }

    /**
     * Fetches the profile only while the SDK session is valid; otherwise it returns with no
     * callback.
     */
    private void updateUserInfo(final String openId, final String accessToken,
                                final String payToken, final String expires, final int reqCode) {
        if (tencent != null && tencent.isSessionValid()) {
            IUiListener listener = new IUiListener() {

                @Override
                public void onComplete(final Object response) {
                    Log.d(TAG, "onComplete " + response);
                    JSONObject json = (JSONObject)response;
                    // figureurl_qq_2 is taken as the avatar URL. optString gives an empty string
                    // for any absent field.
                    String figureUrl = json.optString("figureurl_qq_2");
                    String nickName = json.optString("nickname");
                    String gender = json.optString("gender");
                    qqAuthCallbacks.onLoginSuccess(openId, accessToken, payToken, expires, figureUrl, nickName, gender, reqCode);
                }
                @Override
                public void onError(final UiError uiError) {
                    Log.w(TAG, "onError " + uiError);
                    qqAuthCallbacks.onLoginFail(uiError.errorMessage);
                }

                @Override
                public void onCancel() {
                    Log.w(TAG, "onCancel");
                    qqAuthCallbacks.onLoginFail("onCancel");
                }

                @Override
                public void onWarning(int code) {
                    Log.w(TAG, "onWarning " + code);
                }
            };
            UserInfo info = new UserInfo(context, tencent.getQQToken());
            info.getUserInfo(listener);
        }
    }


    /**
     * The listener carries reqCode but no activity, so no activity is finished when this login
     * ends.
     */
    public void loginQQ(Activity activity, int reqCode) {
        Log.d(TAG, "loginQQ");
        loginListener = new MiaIUiListener(reqCode);
        tencent.login(activity, "all", loginListener);

    }

    /**
     * Like loginQQ, but asks for QR-code login, hides the download link and keeps the activity so
     * it can be finished when the login ends. The KEY_FORCE_QR_LOGIN extra is written onto the
     * activity's own intent.
     */
    public void loginQQQR(final Activity activity, int reqCode) {
        Log.d(TAG, "loginQQQR");
        loginListener = new MiaIUiListener(reqCode);
        ((MiaIUiListener)loginListener).setActivity(activity);
        activity.getIntent().putExtra("KEY_FORCE_QR_LOGIN", true);
        Map<String, Object> params = new HashMap<>();
        params.put(com.tencent.connect.common.Constants.KEY_SCOPE, "all");
        params.put(Constants.KEY_QRCODE, true);
        params.put(Constants.KEY_ENABLE_SHOW_DOWNLOAD_URL, false);

        tencent.login(activity, loginListener, params);

    }

    public void logoutQQ() {
        tencent.logout(context);
    }

    /**
     * Passes SDK results to QQAuthCallbacks for one request code. When an activity was set, each
     * completion, error or cancel finishes it and removes its task. Through the weak reference,
     * this step is skipped if the activity has already been collected.
     */
    private class MiaIUiListener implements IUiListener {
        private WeakReference<Activity> activityWeakReference = null;

        private final int reqCode;
        MiaIUiListener(int reqCode) {
            this.reqCode = reqCode;
        }

        public void setActivity(Activity activity) {
            activityWeakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void onComplete(final Object response) {
            Log.d(TAG, "onComplete " + response);
            JSONObject json = (JSONObject)response;
            // Token handling runs before the activity is finished.
            QQAuthHelper.this.initOpenidAndToken(json, reqCode);

            if (activityWeakReference != null && activityWeakReference.get() != null) {
                activityWeakReference.get().finishAndRemoveTask();
            }
        }

        @Override
        public void onError(final UiError uiError) {
            qqAuthCallbacks.onLoginFail(uiError.errorMessage);
            if (activityWeakReference != null && activityWeakReference.get() != null) {
                activityWeakReference.get().finishAndRemoveTask();
            }
        }

        @Override
        public void onCancel() {
            qqAuthCallbacks.onLoginFail("onCancel");
            if (activityWeakReference != null && activityWeakReference.get() != null) {
                activityWeakReference.get().finishAndRemoveTask();
            }
        }

        @Override
        public void onWarning(int code) {
            Log.w(TAG, "onWarning " + code);
        }
    }
}
