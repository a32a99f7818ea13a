/*
 * Phone-number login. Each request method builds a fresh OkHttp client with logging and issues an
 * asynchronous GET whose outcome comes back through the BaseLogin callbacks or the LoginManager
 * singleton. getIdentifyingCode asks for a code, and login sends that code with the phone number.
 * Logout and the query methods answer without any request.
 */
package com.tencent.mia.account.internal.tel;

import android.content.Context;

import com.tencent.mia.account.LoginListener;
import com.tencent.mia.account.LoginManager;
import com.tencent.mia.account.LoginType;
import com.tencent.mia.account.UserInfo;
import com.tencent.mia.account.internal.BaseLogin;
import com.tencent.mia.account.internal.LogInterceptor;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TelLoginManager extends BaseLogin {
    private static final String TAG = TelLoginManager.class.getSimpleName();

    public TelLoginManager(Context context, LoginListener listener) {
        super(context, listener);
    }

    /**
     * A new client per call, so no connection pool or settings are shared between requests.
     */
    private OkHttpClient getOkHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new LogInterceptor(TAG))
                .build();
    }

    /**
     * Only transport failures are reported, and they go to the LoginManager singleton tagged
     * TELEPHONE_NUMBER rather than to this instance's listener.
     */
    public void getIdentifyingCode(String phoneNum) {
        Request request = new Request.Builder().url("xxxxxx").get().build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoginManager.getSingleton().onLoginFail(LoginType.TELEPHONE_NUMBER, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
            }
        });
    }

    @Override
    public LoginType accountType() {
        return LoginType.TELEPHONE_NUMBER;
    }

    @Override
    public void login(Object... params) {
        // Expects params[0] to be the code and params[1] the phone number, both Strings; fewer
        // arguments or other types throw before any request is sent.
        String identifyingCode = (String) params[0];
        String phoneNum = (String) params[1];

        Request request = new Request.Builder().url("xxxxx").get().build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onLoginFailure(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An unsuccessful status is reported as a failure; any other response is reported
                // as a login carrying an empty UserInfo.
                if (!response.isSuccessful()) {
                    onLoginFailure("HTTP " + response.code());
                    return;
                }
                onLogin(new UserInfo());
            }
        });
    }

    @Override
    public void refresh(String uin) {

    }

    @Override
    public void logout(String uin) {
        // Reports through the singleton with a null argument instead of passing uin to BaseLogin's
        // onLogout.
        LoginManager.getSingleton().onLogout(LoginType.TELEPHONE_NUMBER, null);
    }

    @Override
    public UserInfo getLoginInfo(String uin) {
        return null;
    }
}
