/*
 * Connects the underlying QQ/WeChat LoginManager to the account server. After init registers this
 * class as that manager's listener, a successful third-party login generates an Ed25519 key pair
 * and sends a signed OAuthVerify request. A successful reply builds an Authentication whose ticket
 * is signed with the new private key. Every success or failure, including plain login failures,
 * goes through onAuthSuccess or onAuthFailure. Those two post to the callback handler and pass the
 * result to each registered AuthListener. init must run before login, because the login path reads
 * the app ids, device id, context and handler that init stores.
 */
package com.tencent.mia.account2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.mia.account.LoginListener;
import com.tencent.mia.account.LoginManager;
import com.tencent.mia.account.LoginType;
import com.tencent.mia.account.UserInfo;
import com.tencent.mia.account2.network.AccountServer;
import com.tencent.mia.account2.network.AccountServerInterface;
import com.tencent.mia.account2.network.bean.OAuthVerifyRsp;
import com.tencent.mia.account2.security.ED25519Util;
import com.tencent.mia.account2.security.EDHelper;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.southpole.authenticatemanager.Authentication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.security.KeyPair;
import java.util.ArrayList;
import java.util.List;

public class LoginManager2 implements LoginListener, AuthListener {

    private static LoginManager2 singleton;
    private static final String TAG = LoginManager2.class.getSimpleName();
    /**
     * Listeners are called in registration order, and a listener added twice is called twice.
     */
    private final List<AuthListener> authListeners = new ArrayList<>();
    private String wechatAppId;
    private String qqAppId;
    private String deviceId;
    private Context context;
    private Handler workerHandler; // 回调线程，默认主线程

    private LoginManager2(){

    }

    /**
     * Creates the single instance on first use; synchronized so that two concurrent first calls
     * cannot each build one.
     */
    synchronized public static LoginManager2 getSingleton() {

        if (singleton == null) {
            singleton = new LoginManager2();
        }
        return singleton;
    }

    /**
     * Maps QQ and WX to their AuthType; any other LoginType gives AuthType.UNKNOWN.
     */
    private static AuthType getAuthType(LoginType loginType) {

        AuthType authType = AuthType.UNKNOWN;
        if (loginType == LoginType.QQ) {
            authType = AuthType.QQ;
        } else if (loginType == LoginType.WX) {
            authType = AuthType.WX;
        }
        return authType;
    }

    /**
     * 初始化
     */
    public void init(Context context, String wxAppId, String qqAppId, String accountServerBaseUrl, Handler callbackHandler,String deviceId) {
        this.context = context;
        // Passing null for callbackHandler makes listener callbacks run on the main thread.
        workerHandler = callbackHandler != null ? callbackHandler : new Handler(Looper.getMainLooper());
        this.wechatAppId = wxAppId;
        this.qqAppId = qqAppId;
        this.deviceId = deviceId;
        // The base URL goes into a static field, so it applies to the whole process. The
        // underlying manager is then initialised with the same URL.
        AccountServer.BASE_URL = accountServerBaseUrl;

        LoginManager.getSingleton().init(context, wxAppId, qqAppId, accountServerBaseUrl);
        // Registering this instance routes the underlying manager's login results into
        // onLoginSuccess and onLoginFail.
        LoginManager.getSingleton().registerListener(this);
    }

    public void registerListener(AuthListener authListener) {
        authListeners.add(authListener);
    }

    /**
     * Removes one occurrence, so a listener registered twice stays registered once.
     */
    public void unregisterListener(AuthListener authListener) {
        authListeners.remove(authListener);
    }

    /**
     * 微信
     */
    public void handleWechatIntent(Intent intent, IWXAPIEventHandler wxEventListener) {
        // Hands the WeChat callback intent to the underlying manager's WeChat API, which reports
        // events to wxEventListener.
        LoginManager.getSingleton().getWechatAPI().handleIntent(intent, wxEventListener);
    }

    public void handleWechatCode(String code, String deviceFlag) {
        // Forwards the code and the device flag unchanged to the underlying manager.
        LoginManager.getSingleton().returnWxCode(code, deviceFlag);
    }

    @Override
    public void onLoginSuccess(LoginType loginType, UserInfo userInfo) {
        //获取到UIN/Key/accessToken后，需要向自己后台的账号服务请求票据
        AuthType authType = getAuthType(loginType);
        int accountType = authType.getValue();
        // appId stays an empty string for any login type other than QQ or WX.
        String appId = "";
        if (loginType == LoginType.QQ) {
            appId = qqAppId;
        } else if (loginType == LoginType.WX) {
            appId = wechatAppId;
        }
        // 生成公私钥
        try {
            long tStart = System.currentTimeMillis();
            // A fresh key pair is made for every login. Both keys are kept as Base64 strings, and
            // the log lines decode them only to report their byte lengths.
            KeyPair kp = ED25519Util.getKeyPair();
            final String publicKey = ED25519Util.getPublicKey(kp);
            final String privateKey = ED25519Util.getPrivateKey(kp);
            long tTotal = System.currentTimeMillis() - tStart;
            Log.d(TAG, "genKey cost " + tTotal);
            Log.d(TAG, "ECC公钥Base64编码:" + publicKey + ", length " + ED25519Util.base642Byte(publicKey).length);
            Log.d(TAG, "ECC私钥Base64编码 length " + ED25519Util.base642Byte(privateKey).length);
            // A null uin is sent as the literal string "null". String concatenation in the signed
            // message below also turns a null uin into "null", so the two values match.
            final String openId = userInfo.uin == null ? "null" : userInfo.uin;
            final long timestamp = System.currentTimeMillis();
            final int finalAccountType = accountType;
            // Signs "OAuthVerify|uin|timestamp" with the new private key, e.g.
            // "OAuthVerify|12345|1000" for uin 12345 at timestamp 1000. The same timestamp value
            // is also sent as the timeStamp query parameter.
            String signStr = EDHelper.signMessage("OAuthVerify" + '|' + userInfo.uin +  '|'  + timestamp, privateKey, publicKey);
            // Integer division turns the key lifetime from milliseconds into seconds, e.g. 7200500
            // becomes 7200. The request runs on the computation scheduler, and its result arrives
            // on the main thread before being posted again to the callback handler.
            AccountServer.getProxy().oAuthVerify(finalAccountType, openId, appId, userInfo.key, userInfo.expiresDuration/1000, // seconds for key
                    publicKey, signStr, AccountServerInterface.PROTOCOL_VERSION, timestamp , deviceId).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<OAuthVerifyRsp>() {
                        @Override
                        public void accept(OAuthVerifyRsp oAuthVerifyRsp) throws Exception {
                            Log.d(TAG, "oAuthVerify " + new Gson().toJson(oAuthVerifyRsp));
                            // Only ret 0 counts as success. Any other code becomes a failure
                            // message such as "errorCode 5, msg ..." built from the server's code
                            // and errmsg.
                            if (oAuthVerifyRsp.ret == 0) {
                                Authentication authentication = new Authentication();
                                authentication.nickName = oAuthVerifyRsp.userinfo.nickname;
                                authentication.gender = oAuthVerifyRsp.userinfo.gender;
                                authentication.avatar = oAuthVerifyRsp.userinfo.avatarurl;
                                authentication.accountType = finalAccountType;
                                // For account type value 2 the open id comes from the server
                                // response; for every other type it is the uin from the
                                // third-party login.
                                if (finalAccountType == 2) {
                                    authentication.openId = oAuthVerifyRsp.userinfo.openid;
                                } else {
                                    authentication.openId = userInfo.uin;
                                }
                                authentication.userId   = oAuthVerifyRsp.userinfo.userid;
                                // The ticket is a signature over "package|userId|serverTimestamp",
                                // e.g. "pkg|u1|2000". It uses the timestamp from the response, not
                                // the one sent in the request.
                                authentication.ticket = EDHelper.signMessage(context.getPackageName() +  '|'  + authentication.userId + '|' + oAuthVerifyRsp.timestamp, privateKey, publicKey);

                                KeyInfo keyPairs = new KeyInfo();
                                keyPairs.publicKey = publicKey;
                                keyPairs.privateKey = privateKey;
                                // The returned key pair carries the same server timestamp that the
                                // ticket was signed over.
                                keyPairs.timestamp = oAuthVerifyRsp.timestamp;

                                onAuthSuccess(authType, authentication, keyPairs);
                            } else {
                                onAuthFailure(authType, "errorCode " + oAuthVerifyRsp.ret + ", msg " + oAuthVerifyRsp.errmsg);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            Log.d(TAG, "oAuthVerify error", throwable);
                            // Transport or response-handling errors are reported with code -1 and
                            // the throwable's message.
                            onAuthFailure(authType, "errorCode " + -1 + " , msg " + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            // Failures in key generation or signing, before any request is sent, are also reported
            // with code -1.
            e.printStackTrace();
            onAuthFailure(authType, "errorCode " + -1 + " , msg " + e.getMessage());
        }

    }

    @Override
    public void onLoginFail(LoginType loginType, String msg) {
        // A plain login failure reaches auth listeners with the underlying message unchanged.
        onAuthFailure(getAuthType(loginType), msg);
    }

    /**
     * Expiry and logout events are accepted but not passed on to auth listeners.
     */
    @Override
    public void onLoginExpires(LoginType loginType, String msg) { }

    @Override
    public void onLogout(LoginType loginType, UserInfo userInfo) { }

    public void login(Activity qqloginActivity, AuthType authType) {

        // Only QQ and WX start a login; any other AuthType returns without starting a login or
        // calling back.
        switch (authType) {
            case QQ:
                LoginManager.getSingleton().login(qqloginActivity, LoginType.QQ, 2);
                break;
            case WX:
                LoginManager.getSingleton().login(qqloginActivity, LoginType.WX, 2);
                break;
        }
    }

    /**
     * Starts a login with no Activity, passing null to the underlying manager.
     */
    public void login(AuthType authType) {
        login(null, authType);
    }

    @Override
    public void onAuthSuccess(final AuthType authType, final Authentication authentication, final KeyInfo keyPairs) {

        // Listeners run on the callback handler's thread, after this method has returned. The
        // listener list is read when the Runnable runs, not when it is posted.
        workerHandler.post( new Runnable() {
            @Override
            public void run() {
                for (AuthListener authListener : authListeners) {
                    authListener.onAuthSuccess(authType, authentication, keyPairs);
                }
            }
        });
    }

    @Override
    public void onAuthFailure(final AuthType authType, final String errorMsg) {

        // Failure delivery follows the same posting rule as success, including failures raised
        // synchronously inside onLoginSuccess.
        workerHandler.post( new Runnable() {
            @Override
            public void run() {
                for (AuthListener authListener : authListeners) {
                    authListener.onAuthFailure(authType, errorMsg);
                }
            }
        });
    }
}
