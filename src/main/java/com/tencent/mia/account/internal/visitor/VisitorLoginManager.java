/*
 * Guest login that needs no server: login reports success at once, on the caller's thread, with an
 * empty UserInfo, and logout forwards the given uin to the base class.
 */
package com.tencent.mia.account.internal.visitor;

import android.content.Context;

import com.tencent.mia.account.LoginListener;
import com.tencent.mia.account.LoginType;
import com.tencent.mia.account.UserInfo;
import com.tencent.mia.account.internal.BaseLogin;

public class VisitorLoginManager extends BaseLogin {

    public VisitorLoginManager(Context context, LoginListener listener) {
        super(context, listener);
    }

    @Override
    public LoginType accountType() {
        return LoginType.VISITOR;
    }

    @Override
    public void login(Object... params) {
        onLogin(new UserInfo());
    }

    @Override
    public void refresh(String uin) {

    }

    @Override
    public void logout(String uin) {
        onLogout(uin);
    }

    @Override
    public UserInfo getLoginInfo(String uin) {
        // This class keeps no session, so there is nothing to return.
        return null;
    }
}
