/*
 * Callbacks that report login success, logout, failure and expiry, each tagged with the login type
 * used.
 */
package com.tencent.mia.account;

public interface LoginListener {
    void onLoginSuccess(LoginType via, UserInfo loginInfo);

    void onLogout(LoginType via, UserInfo loginInfo);

    void onLoginFail(LoginType via, String msg);

    void onLoginExpires(LoginType via, String tip);
}
