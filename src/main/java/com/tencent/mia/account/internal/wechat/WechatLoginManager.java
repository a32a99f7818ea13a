/*
 * WeChat login has two routes, and login chooses between them. It either sends a SendAuth request
 * to the WeChat app or opens a QR-code activity when the app is missing or QR is asked for; both
 * carry the caller's reqCode as the OAuth state. loginWxWithCode trades a code on the backend for
 * an access token, then fetches the profile and builds a UserInfo from both replies. The QR
 * activity instead hands its code to returnWxCode. The constructor initialises the shared
 * MiaSafeServer, so it must run before any backend call here or in the QR activity.
 */
package com.tencent.mia.account.internal.wechat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mia.account.LoginListener;
import com.tencent.mia.account.LoginType;
import com.tencent.mia.account.UserInfo;
import com.tencent.mia.account.internal.BaseLogin;
import com.tencent.mia.account.internal.server.MiaSafeServer;
import com.tencent.mia.account.internal.server.json.AccessInfo;
import com.tencent.mia.account.internal.server.json.WxUserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WechatLoginManager extends BaseLogin {
    private static final String TAG = WechatLoginManager.class.getSimpleName();
    /**
     * 2,592,000,000 ms, that is 30 days, added to the current time to set each session's expiry.
     */
    public final static long EXPIRES = 2592000 * 1000L;

    private final String appid;
    private final IWXAPI iwxapi;

    public WechatLoginManager(Context context, LoginListener listener,
                              String appid, String backendUrl) {
        super(context, listener);

        this.appid = appid;
        iwxapi = WXAPIFactory.createWXAPI(context, appid, true);
        iwxapi.registerApp(appid);

        // Sets the static backend proxy that the calls here and in the QR activity read; a second
        // instance replaces it with one for its own backendUrl.
        MiaSafeServer.init(backendUrl);
    }

    public IWXAPI getWechatAPI(){
        return iwxapi;
    }

    public void loginWxWithCode(String code, String reqCode) {
        // Only non-zero integers without leading zeros parse: "12" gives 12 and "-3" gives -3,
        // while "0", "007" or "abc" give -1.
        final int finalReqCode = reqCode.matches("^-?[1-9]\\d*$") ?
                Integer.parseInt(reqCode) : -1;

        Call<AccessInfo> call = MiaSafeServer.wechatServerInterface.getAccessInfo(code, appid);
        call.enqueue(new Callback<AccessInfo>() {
            @Override
            public void onResponse(Call<AccessInfo> call, Response<AccessInfo> response) {
                // The body is null for an unsuccessful status, and getWxUserInfo then reports the
                // failure.
                final AccessInfo info = response.body();
                getWxUserInfo(info, finalReqCode);
            }

            @Override
            public void onFailure(Call<AccessInfo> call, Throwable e) {
                onLoginFailure(e.toString());
            }
        });
    }

    /**
     * Skips the backend exchange: the code itself becomes both key and uin, and no profile or
     * expiry is set.
     */
    public void returnWxCode(String code, String reqCode) {
        final int finalReqCode = reqCode.matches("^-?[1-9]\\d*$") ?
                Integer.parseInt(reqCode) : -1;

        UserInfo userInfo = new UserInfo();
        userInfo.key = code;
        userInfo.uin = code;
        userInfo.reqCode = finalReqCode;
        onLogin(userInfo);
    }

    @Override
    public LoginType accountType() {
        return LoginType.WX;
    }

    @Override
    public void refresh(String uin) {

    }
    
    private void getWxUserInfo(AccessInfo info, final int reqCode){
        // The profile request needs both openid and the access token, so a missing one ends the
        // login here.
        if(info == null || info.openid == null || info.accessToken == null) {
            onLoginFailure("get accessinfo failure");
            return;
        }
        
        Call<WxUserInfo> userInfoCall = MiaSafeServer.wechatServerInterface.getUserInfo(info.openid, info.accessToken);
        userInfoCall.enqueue(new Callback<WxUserInfo>() {
            @Override
            public void onResponse(Call<WxUserInfo> call, Response<WxUserInfo> response) {
                final WxUserInfo wxUserInfo = response.body();
                if (wxUserInfo == null || wxUserInfo.ret != 0) {
                    onLoginFailure("get userinfo failure");
                    return;
                }
                UserInfo userInfo = new UserInfo();
                userInfo.uin = wxUserInfo.openid;
                userInfo.expires = System.currentTimeMillis() + EXPIRES;
                userInfo.expiresDuration = EXPIRES;
                userInfo.gender = String.valueOf(wxUserInfo.gender);
                userInfo.img = wxUserInfo.headImgUrl;
                userInfo.nickName = wxUserInfo.nickname;
                // The session key is the access token from the first step, not anything from the
                // profile reply.
                userInfo.key = info.accessToken;
                userInfo.reqCode = reqCode;
                onLogin(userInfo);
            }

            @Override
            public void onFailure(Call<WxUserInfo> call, Throwable e) {
                onLoginFailure(e.toString());
            }
        });
    }

    @Override
    public void login(Object... params) {
        // Expects an Activity, an int reqCode and a boolean in that order; other types or fewer
        // arguments throw before any UI starts.
        Activity activity = (Activity) params[0];
        final int reqCode = (int) params[1];
        boolean useQrCode = (boolean) params[2];

        if(!iwxapi.isWXAppInstalled() || useQrCode) {
            Log.d(TAG, "login wechat with qrcode");
            Intent intent = new Intent(activity, WechatQRCodeActivity.class);
            intent.putExtra(WechatQRCodeActivity.APP_ID, appid);
            // The reqCode travels as a string and comes back through the activity to returnWxCode,
            // which parses it again.
            intent.putExtra(WechatQRCodeActivity.STATE, String.valueOf(reqCode));
            activity.startActivity(intent);
        }else {
            Log.d(TAG, "login wechat");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = String.valueOf(reqCode);
            iwxapi.sendReq(req);
        }
    }

    @Override
    public void logout(String uin) {
        onLogout(uin);
    }
}
