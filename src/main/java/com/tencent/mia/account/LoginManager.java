/*
 * A singleton front end that routes login, logout and stored-info lookups to one manager per type,
 * for QQ, WeChat, telephone and visitor accounts, and passes their results back out. init must run
 * first: it builds the four managers and gives each of them this object as its LoginListener, so
 * every outcome they report comes back through the callback methods here. Those callbacks send
 * success, failure and expiry to a one-shot listener if a login call set one, and otherwise to
 * every registered listener. Logout always goes to the registered listeners. Static helpers check
 * whether the QQ or WeChat apps are installed.
 */
package com.tencent.mia.account;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.selrevo.method.call.lib.SensitiveInfoHookUtils;
import com.tencent.mia.account.internal.qq.QQLoginManager;
import com.tencent.mia.account.internal.server.MiaSafeServer;
import com.tencent.mia.account.internal.server.json.WxNickNameInfo;
import com.tencent.mia.account.internal.tel.TelLoginManager;
import com.tencent.mia.account.internal.visitor.VisitorLoginManager;
import com.tencent.mia.account.internal.wechat.WechatLoginManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LoginManager implements LoginListener{
    private static final String TAG = LoginManager.class.getSimpleName();

    public static final int REQ_NONE = 0;
    public static final int REQ_LOGIN_REFRESH = 1;
    public static final int REQ_LOGIN = 2;
    public static final int REQ_LONIN_MUSIC = 3;
    /**
     * Created lazily by getSingleton, which is synchronized so that concurrent first calls share
     * one instance.
     */
    private static LoginManager singleton;

    private Context context;
    /**
     * One-shot listener set by the login overload that takes a listener. It receives the next
     * success, failure or expiry in place of the registered listeners, and is then cleared. A
     * later call to that overload replaces it.
     */
    private LoginListener onceListener;

    private QQLoginManager qqLoginManager;
    private WechatLoginManager wechatLoginManager;
    private TelLoginManager telLoginManager;
    private VisitorLoginManager visitorLoginManager;

    private final List<LoginListener> accountStateListeners = new ArrayList<LoginListener>();

    private LoginManager() {
    }

    public synchronized static LoginManager getSingleton() {
        if (null == singleton) {
            singleton = new LoginManager();
        }
        return singleton;
    }

    /**
     * True when any of three QQ client packages is installed. The checks stop at the first match.
     */
    public static boolean isQQAvilible(Context context) {
        return checkAppInstalled(context, "com.tencent.mobileqq")
                || checkAppInstalled(context, "com.tencent.tim")
                || checkAppInstalled(context, "com.tencent.minihd.qq");
    }

    public static boolean isWeixinAvilible(Context context) {
        return checkAppInstalled(context, "com.tencent.mm");
    }

    /**
     * Null or empty names return false without a lookup. For other names, a NameNotFoundException
     * is logged and leaves packageInfo null, so the result is false.
     */
    public static boolean checkAppInstalled(Context context, String packageName) {
        if (packageName == null || "".equals(packageName) || packageName.isEmpty())
            return false;
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Unlike isQQAvilible, this scans the full installed-package list and accepts only the main QQ
     * package. A null list gives false.
     */
    public static boolean isQQClientAvailable(final Context context) {
        final PackageManager pm = context.getPackageManager();
        List<PackageInfo> installedPackages = SensitiveInfoHookUtils.invokeGetInstalledPackages(pm, 0, "com.tencent.mia.account.LoginManager.isQQClientAvailable");
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                PackageInfo pn = installedPackages.get(i);
                if (pn.packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Must run before any login, logout, lookup or WeChat call, because those methods dereference
     * the managers built here.
     */
    public void init(Context context, String wxAppId, String qqAppId, String wxAppSecret) {
        this.context = context;
        wechatLoginManager = new WechatLoginManager(context, this, wxAppId, wxAppSecret);
        qqLoginManager = new QQLoginManager(context, this, qqAppId);
        telLoginManager = new TelLoginManager(context, this);
        visitorLoginManager = new VisitorLoginManager(context, this);
    }

    private void loginTel(String phone, String smsCode) {
        telLoginManager.login(phone, smsCode);
    }

    private void loginVisitor() {
        visitorLoginManager.login();
    }

    private void loginWx(Activity activity, int reqCode, boolean isFollowGamehelper) {
        wechatLoginManager.login(activity, reqCode, isFollowGamehelper);
    }

    /**
     * Runs the nickname request on the calling thread and blocks until the response arrives.
     * Network errors surface as IOException.
     */
    public String getNickNameByOpenIdSync(String openId) throws IOException {
        WxNickNameInfo wxNickNameInfo = MiaSafeServer.wechatServerInterface.getNickName(openId).execute().body();
        return wxNickNameInfo.nickName;
    }

    /**
     * Argument order matters: QQLoginManager.login reads its arguments as reqCode, activity, then
     * the flag, and sends the flag to its helper activity as the QRCODE extra.
     */
    private void loginQQ(Activity activity, int reqCode, boolean isFollowGamehelper) {
        qqLoginManager.login(reqCode, activity, isFollowGamehelper);
    }

    /**
     * Stores onceListener before dispatching, so the manager's next success, failure or expiry
     * callback reaches only that listener.
     */
    public void login(Activity activity, LoginType loginVia, int reqCode, LoginListener onceListener) {
        this.onceListener = onceListener;
        login(activity, loginVia, reqCode);
    }

    public void login(Activity activity, LoginType loginVia, int reqCode, boolean isFollowGamehelper) {
        // A null loginVia throws NullPointerException here, as any switch on a null enum does.
        switch(loginVia) {
            case QQ:
                loginQQ(activity, reqCode, isFollowGamehelper);
                return;
            case WX:
                loginWx(activity, reqCode, isFollowGamehelper);
                return;
            // Telephone login is not routed to telLoginManager; this type throws.
            case TELEPHONE_NUMBER:
                throw new RuntimeException();
            case VISITOR:
                loginVisitor();
                return;
        }
    }

    /**
     * Equivalent to passing false for isFollowGamehelper, which for QQ means the QRCODE extra is
     * false.
     */
    public void login(Activity activity, LoginType loginVia, int reqCode) {
        login(activity, loginVia, reqCode, false);
    }

    public void logout(LoginType loginVia, String uin) {
        switch (loginVia) {
            case QQ:
                qqLoginManager.logout(uin);
                return;
            case WX:
                wechatLoginManager.logout(uin);
                return;
            case TELEPHONE_NUMBER:
                telLoginManager.logout(uin);
                return;
            case VISITOR:
                visitorLoginManager.logout(uin);
                return;
        }
    }

    public void refreshToken(LoginType loginVia, String uin) {
        switch(loginVia) {
            case TELEPHONE_NUMBER:
                return;
            case QQ: // fall through.
            case WX:
                return;
            case VISITOR:
                return;
        }
    }

    /**
     * Only QQ and WeChat have stored-info lookups here; telephone and visitor return null. The QQ
     * lookup returns the stored info until its expiry time and never asks for a refresh.
     */
    public UserInfo getLoginInfo(LoginType loginVia, String uin) {
        switch(loginVia) {
            case QQ:
                return qqLoginManager.getLoginInfo(uin);
            case WX:
                return wechatLoginManager.getLoginInfo(uin);
        }
        return null;
    }

    /**
     * Listeners are kept in insertion order and duplicates are allowed, so a listener added twice
     * is called twice. The list is not synchronized. Register and unregister outside the
     * callbacks, because changing the list while a for-each loop walks it throws
     * ConcurrentModificationException.
     */
    public void registerListener(LoginListener listener) {
        accountStateListeners.add(listener);
    }

    public void unregisterListener(LoginListener listener) {
        accountStateListeners.remove(listener);
    }

    @Override
    public void onLoginSuccess(LoginType loginVia, UserInfo loginInfo) {
        Log.d(TAG, "onLoginSuccess");
        if (onceListener != null) {
            onceListener.onLoginSuccess(loginVia, loginInfo);
            onceListener = null;
            return;
        }
        for (LoginListener listener : accountStateListeners) {
            listener.onLoginSuccess(loginVia, loginInfo);
        }
    }

    @Override
    public void onLogout(LoginType loginVia, UserInfo loginResult) {
        Log.d(TAG, "onLogout");
        for (LoginListener listener : accountStateListeners) {
            listener.onLogout(loginVia, loginResult);
        }
    }

    @Override
    public void onLoginFail(LoginType loginVia, String msg) {
        Log.d(TAG, "onLoginFail");
        if (onceListener != null) {
            onceListener.onLoginFail(loginVia, msg);
            onceListener = null;
            return;
        }
        for (LoginListener listener : accountStateListeners) {
            listener.onLoginFail(loginVia, msg);
        }
    }

    @Override
    public void onLoginExpires(LoginType loginVia, String msg) {
        Log.d(TAG, "onLoginExpires");
        if (onceListener != null) {
            onceListener.onLoginExpires(loginVia, msg);
            onceListener = null;
            return;
        }
        for (LoginListener listener : accountStateListeners) {
            listener.onLoginExpires(loginVia, msg);
        }
    }

    public QQLoginManager getQqLoginManager() {
        return qqLoginManager;
    }

    public WechatLoginManager getWechatLoginManager() {
        return wechatLoginManager;
    }

    /**
     * Throws NullPointerException if init has not run, because the WeChat manager is still null.
     */
    public IWXAPI getWechatAPI() {
        return getWechatLoginManager().getWechatAPI();
    }

    /**
     * Both methods pass a code and a request-code string on to the WeChat manager, so init must
     * have run first.
     */
    public void loginWxWithCode(String code, String reqCode) {
        getWechatLoginManager().loginWxWithCode(code, reqCode);
    }

    public void returnWxCode(String code, String reqCode) {
        getWechatLoginManager().returnWxCode(code, reqCode);
    }
}
