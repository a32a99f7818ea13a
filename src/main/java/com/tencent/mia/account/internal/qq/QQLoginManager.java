/*
 * Handles QQ accounts. login starts QQAuthHelpActivity with the request code and QR flag, and
 * QQAuthHelper's results come back through the QQAuthCallbacks methods. A success becomes a
 * UserInfo that onLogin stores and reports; a failure is reported through onLoginFailure.
 */
package com.tencent.mia.account.internal.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mia.account.LoginListener;
import com.tencent.mia.account.LoginType;
import com.tencent.mia.account.UserInfo;
import com.tencent.mia.account.internal.BaseLogin;

/**
 * qq登录管理
 */
public class QQLoginManager extends BaseLogin implements QQAuthCallbacks {
    public static final String TAG = "QQLoginManager";

    private final QQAuthHelper qqAuthHelper;
    public QQLoginManager(Context context, LoginListener loginListener, String qqAppId) {
        super(context, loginListener);
        qqAuthHelper = new QQAuthHelper(context, qqAppId, this);
    }

    public QQAuthHelper getQqAuthHelper() {
        return qqAuthHelper;
    }

    @Override
    public void refresh(String uin) {
    }

    /**
     * Unlike the base lookup, this returns stored info until expiry without ever asking for a
     * refresh.
     */
    @Override
    public UserInfo getLoginInfo(String uin) {
        UserInfo userInfo = readUserInfo(uin);
        if (userInfo == null) {
            return null;
        }
        if (userInfo.uin != null) {
            long now = System.currentTimeMillis();
            if (now < userInfo.expires) {
                return userInfo;
            }
        }
        return null;
    }


    @Override
    public void login(Object... args) {
        int reqCode = (int)args[0];
        Activity activity = (Activity)args[1];
        boolean isQr = (boolean)args[2];
        Intent intent = new Intent(context, QQAuthHelpActivity.class);
        intent.putExtra("REQUEST", reqCode);
        intent.putExtra("QRCODE",isQr);
        activity.startActivity(intent);
    }

    protected void doLogin(Activity activity, int reqCode) {
        qqAuthHelper.loginQQ(activity, reqCode);
    }

    /**
     * Signs out of the SDK session, then removes the stored entry and notifies the listener
     * through onLogout.
     */
    @Override
    public void logout(String uin) {
        qqAuthHelper.logoutQQ();
        onLogout(uin);
    }

    @Override
    public LoginType accountType() {
        return LoginType.QQ;
    }

    @Override
    public void onLoginSuccess(String uin, String key, String payToken, String expires, String img, String nickName, String gender, int reqCode) {
        UserInfo info = new UserInfo();
        info.uin = uin;
        info.key = key;
        // expires arrives in seconds. For example, "7776000" gives a duration of 7,776,000,000 ms
        // and an absolute expiry that far after now. A non-numeric string throws
        // NumberFormatException.
        info.expires =Long.valueOf(expires)*1000+System.currentTimeMillis();
        info.expiresDuration = Long.valueOf(expires)*1000;
        info.nickName = nickName;
        info.img = img;
        info.gender = gender;
        info.reqCode = reqCode;
        info.qqPayToken = payToken;
        onLogin(info);
    }

    @Override
    public void onLoginFail(String msg) {
        onLoginFailure(msg);
    }
}
