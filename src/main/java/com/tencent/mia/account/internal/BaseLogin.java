/*
 * Shared base for the per-type login managers. It keeps each type's user records in its own
 * SharedPreferences file, and turns login, logout, failure and expiry events into LoginListener
 * calls tagged with the subclass's accountType. Subclasses implement login, refresh, logout and
 * accountType, and call the final on* methods to report outcomes.
 */
package com.tencent.mia.account.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mia.account.LoginListener;
import com.tencent.mia.account.LoginType;
import com.tencent.mia.account.UserInfo;

/**
 * 基础登录实现
 */
public abstract class BaseLogin {
    protected final LoginListener loginListener;
    protected final Context context;
    protected final SharedPreferences sharedPreferences;

    public BaseLogin(Context context, LoginListener loginListener) {
        this.context = context.getApplicationContext();
        this.loginListener = loginListener;
        // The file is named after the runtime subclass, so QQLoginManager gets
        // "com.tencent.mia.account.internal.qq.QQLoginManager_SP" and different types never share
        // records.
        String name = getClass().getName() + "_SP";
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }


    /**
     * 尝试取得存储的登录信息
     * @param uin 帐号
     * @return 如果存储的信息过期，返回null
     */
    public UserInfo getLoginInfo(String uin) {
        UserInfo userInfo = readUserInfo(uin);
        if (userInfo != null) {
            long now = System.currentTimeMillis();
            if (now < userInfo.expires) {
                long expiresLeft = userInfo.expires - now;
                // Refreshes when less than a quarter of the lifetime remains, but still returns
                // the stored info. Example: with a 4,000,000 ms duration and 900,000 ms left,
                // 900,000 < 1,000,000 triggers refresh. At or after expires, null is returned.
                if (expiresLeft < userInfo.expiresDuration / 4) {
                    refresh(userInfo.uin);
                }
                return userInfo;
            }
        }
        return null;
    }

    /**
     * 调用登录
     * @param args 根据具体类型的参数
     */
    public abstract void login(Object... args);
    public abstract void refresh(String uin);
    public abstract void logout(String uin);
    public abstract LoginType accountType();

    public final void onLogin(UserInfo userInfo) {
        // Stored before notifying, so listeners can read the new record at once.
        writeUserInfo(userInfo);
        loginListener.onLoginSuccess(accountType(), userInfo);
    }

    public final void onLogout(String uin) {
        // Read before removal so the listener gets the last stored info, or an empty UserInfo when
        // there was none.
        UserInfo userInfo = readUserInfo(uin);
        sharedPreferences.edit().remove(uin).apply();
        loginListener.onLogout(accountType(), userInfo != null ? userInfo : new UserInfo());
    }

    public final void onLoginFailure(String msg) {
        loginListener.onLoginFail(accountType(), msg);
    }

    public final void onLoginExpires(String msg) {
        loginListener.onLoginExpires(accountType(), msg);
    }
    // 读取用户信息
    public final UserInfo readUserInfo(String uin) {
        return UserInfo.readFromSp(sharedPreferences, uin);
    }


    // 写入用户信息
    public final void writeUserInfo(UserInfo userInfo) {
        userInfo.writeToSp(sharedPreferences);
    }
}
