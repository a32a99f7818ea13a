/*
 * Registers itself with LoginManager, then starts either the QR-code login through getQqAuthHelper
 * or doLogin. It finishes on the first LoginType.QQ success or failure callback and removes its
 * listener in onDestroy.
 */
package com.tencent.mia.account.internal.qq;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mia.account.LoginListener;
import com.tencent.mia.account.LoginManager;
import com.tencent.mia.account.LoginType;
import com.tencent.mia.account.UserInfo;

/**
 * Transparent screen that hosts the QQ sign-in started by QQLoginManager.login: extra "REQUEST"
 * is the request code, "QRCODE" asks for the QR-code flow. It closes once the QQ result is in.
 */
public class QQAuthHelpActivity extends Activity implements LoginListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginManager loginManager = LoginManager.getSingleton();
        QQLoginManager qqLoginManager = loginManager.getQqLoginManager();
        // With no QQ login manager there is nothing to run, so the screen closes at once without
        // registering.
        if (qqLoginManager == null) {
            finish();
            return;
        }
        // Registered before the login starts, so a result delivered while the login is running
        // still reaches this screen.
        loginManager.registerListener(this);
        // When the extra is missing, the request code is LoginManager.REQ_NONE.
        int reqCode = getIntent().getIntExtra("REQUEST", LoginManager.REQ_NONE);
        if (getIntent().getBooleanExtra("QRCODE", false)) {
            qqLoginManager.getQqAuthHelper().loginQQQR(this, reqCode);
        } else {
            qqLoginManager.doLogin(this, reqCode);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the LoginManager singleton from holding on to a destroyed activity
        // and calling it.
        LoginManager.getSingleton().unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onLoginSuccess(LoginType via, UserInfo loginInfo) {
        // Results for other login types are ignored, so only a LoginType.QQ outcome closes the
        // screen.
        if (via == LoginType.QQ) {
            finish();
        }
    }

    @Override
    public void onLogout(LoginType via, UserInfo loginInfo) {
    }

    @Override
    public void onLoginFail(LoginType via, String msg) {
        if (via == LoginType.QQ) {
            finish();
        }
    }

    @Override
    public void onLoginExpires(LoginType via, String tip) {
    }
}
