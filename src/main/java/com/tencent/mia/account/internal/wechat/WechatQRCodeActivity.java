/*
 * Runs the QR-code form of WeChat login. onCreate reads the app id and state from its intent and
 * asks the backend for an SDK ticket. The ticket is signed with SHA-1 into the arguments of a
 * DiffDevOAuth request, whose listener callbacks show the QR image and later deliver the result.
 * Every outcome is reported through the WeChat login manager held by the LoginManager singleton.
 * Each failure, and the finish callback, also closes the task.
 */
package com.tencent.mia.account.internal.wechat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mia.account.LoginManager;
import com.tencent.mia.account.R;
import com.tencent.mia.account.internal.server.MiaSafeServer;
import com.tencent.mia.account.internal.server.json.SdkTokenInfo;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;

import java.security.DigestException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WechatQRCodeActivity extends Activity implements OAuthListener {

    private static final String TAG = "WechatQRCodeActivity";

    public static final String APP_ID = "app_id";
    public static final String SCOPE = "scope";
    public static final String SDK_TOKEN = "sdk_token";
    public static final String STATE = "state";

    private String state = null;

    private ImageView qrImage = null;
    private final TextView qrTextView = null;
    private View loadingGroup = null;
    private View qrGroup = null;

    /**
     * Hashes the platform-default bytes of s and returns 40 upper-case hex digits. Each byte is
     * masked to 0-255 and zero-padded, so 0x0A gives "0A" and 0xF3 gives "F3". A missing SHA-1
     * provider becomes a DigestException wrapping the cause.
     */
    static public String sha1(String s) throws DigestException {
        byte[] bytes = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(s.getBytes());
            bytes = messageDigest.digest();

            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // Without the mask a negative byte would sign-extend, giving eight hex digits such
                // as "fffffff3".
                String value = Integer.toHexString(b & 0xFF);
                if (value.length() < 2) {
                    builder.append(0);
                }
                builder.append(value);
            }

            String res = builder.toString();
            return res.toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            throw new DigestException("sha1 fail!", e);
        }
    }

    /**
     * Set in onCreate; the QR callbacks and the back and destroy handlers all use this one
     * instance.
     */
    private IDiffDevOAuth iDiffDevOAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wechat_qrcode);
        Log.d(TAG, "onCreate");

        qrImage = (ImageView) findViewById(R.id.qr_image);
        loadingGroup = findViewById(R.id.loading_group);
        qrGroup = findViewById(R.id.qr_group);

        iDiffDevOAuth = DiffDevOAuthFactory.getDiffDevOAuth();
        iDiffDevOAuth.addListener(this);

        String appId = getIntent().getStringExtra(APP_ID);
        // Kept in a field so onAuthFinish can pass it back to returnWxCode.
        state = getIntent().getStringExtra(STATE);
        requestSDKToken(appId, state);
    }

    private void requestSDKToken(final String appId, final String state) {
        Call<SdkTokenInfo> call = MiaSafeServer.wechatServerInterface.getSdkToken(appId);
        call.enqueue(new Callback<SdkTokenInfo>() {
            @Override
            public void onResponse(Call<SdkTokenInfo> call, Response<SdkTokenInfo> response) {
                // Retrofit leaves the body null for an unsuccessful status, so that branch reports
                // the HTTP code.
                SdkTokenInfo sdkTokenInfo = response.body();

                if (sdkTokenInfo != null && sdkTokenInfo.ret == 0) { // 成功
                    String token = sdkTokenInfo.ticket;
                    getQRCodeByToken(appId, token, state);
                } else if (sdkTokenInfo == null) {
                    LoginManager.getSingleton().getWechatLoginManager()
                            .onLoginFailure("getSDKToken failed " + response.code());
                    finishAndRemoveTask();
                } else {
                    LoginManager.getSingleton().getWechatLoginManager()
                            .onLoginFailure("getSDKToken failed " + sdkTokenInfo.ret + ", " + sdkTokenInfo.errMsg);
                    finishAndRemoveTask();
                }

            }

            @Override
            public void onFailure(Call<SdkTokenInfo> call, Throwable t) {
                LoginManager.getSingleton().getWechatLoginManager()
                        .onLoginFailure("getSDKToken failed " + t.getMessage());
                finishAndRemoveTask();
            }
        });
    }

    private void getQRCodeByToken(String appId, String sdkToken, String state) {
        SecureRandom random = new SecureRandom();
        // The same nonce and timestamp strings are signed and also passed to auth.
        String nonceStr = String.valueOf(random.nextLong());
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Keys are joined in alphabetical order, e.g. appid=A&noncestr=N&sdk_ticket=T&timestamp=S,
        // and the SHA-1 hex of that string is the signature.
        String signature = "appid=" + appId + "&" +
                "noncestr=" + nonceStr + "&" +
                "sdk_ticket=" + sdkToken + "&" +
                "timestamp=" + timestamp;

        try {
            signature = sha1(signature);
            iDiffDevOAuth.auth(appId, "snsapi_userinfo", nonceStr, timestamp, signature, this);
        } catch (DigestException e) {
            e.printStackTrace();
            LoginManager.getSingleton().getWechatLoginManager()
                    .onLoginFailure("Signature by SdkToken error, " + e.getCause().getMessage());
            finishAndRemoveTask();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
    }

    @Override
    protected void onStop() {
        Log.d(TAG, "onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy");
        // Pairs with addListener in onCreate so the DiffDevOAuth object no longer calls back into
        // this activity after it is destroyed.
        iDiffDevOAuth.removeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause");
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity; the pending auth is then stopped and reported as a user
        // cancel.
        super.onBackPressed();
        iDiffDevOAuth.stopAuth();
        LoginManager.getSingleton().getWechatLoginManager().onLoginFailure("UserCancel");
    }

    @Override
    public void onAuthGotQrcode(String qrcode, byte[] bytes) {
        // Logs 0 when no image bytes arrive, and in that case the loading view stays up.
        Log.d(TAG, "onAuthGotQrcode " + (bytes != null ? bytes.length : 0));
        if (bytes != null) {
            final Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

            // View.post runs the updates on the UI thread, where view changes must happen.
            qrImage.post(new Runnable() {
                @Override
                public void run() {
                    qrImage.setImageBitmap(bmp);
                    // INVISIBLE keeps the loading group's space in the layout while the QR group
                    // shows.
                    loadingGroup.setVisibility(View.INVISIBLE);
                    qrGroup.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onQrcodeScanned() {
        Log.d("WechatQRCodeLogin", "onQrcodeScanned");
    }

    @Override
    public void onAuthFinish(OAuthErrCode oAuthErrCode, String authCode) {
        Log.d(TAG, "onAuthFinish " + oAuthErrCode.name());
        // On success the auth code and the saved state go to returnWxCode; any other code is
        // reported as a failure with its name.
        if (oAuthErrCode == OAuthErrCode.WechatAuth_Err_OK) {
            LoginManager.getSingleton().getWechatLoginManager().returnWxCode(authCode, state);
        } else {
            LoginManager.getSingleton().getWechatLoginManager().onLoginFailure("QRCode of wechat login failed, " + oAuthErrCode.toString());
        }

        // Runs after either branch, so the page closes once auth ends whatever the result.
        finishAndRemoveTask();
    }
}
