// Stand-in for the QQ mini-game SDK's OpenSdkLoginInfo: the QQ/WeChat open-SDK login handed to mini
// apps, parcelable and convertible to the JSON a mini app receives.
package com.tencent.qqmini.sdk.launcher.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenSdkLoginInfo implements Parcelable {
    public String appId;
    public int loginType;
    public String payOpenId;
    public String payOpenKey;
    public String payAccessToken;
    public long expireTime;

    public OpenSdkLoginInfo() {
    }

    public OpenSdkLoginInfo(String appId, int loginType, String payOpenId, String payOpenKey,
                            String payAccessToken, long expireTime) {
        this.appId = appId;
        this.loginType = loginType;
        this.payOpenId = payOpenId;
        this.payOpenKey = payOpenKey;
        this.payAccessToken = payAccessToken;
        this.expireTime = expireTime;
    }

    protected OpenSdkLoginInfo(Parcel in) {
        appId = in.readString();
        loginType = in.readInt();
        payOpenId = in.readString();
        payOpenKey = in.readString();
        payAccessToken = in.readString();
        expireTime = in.readLong();
    }

    public JSONObject toLoginInfoJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("appId", appId);
        json.put("loginType", loginType);
        json.put("payOpenId", payOpenId);
        json.put("payOpenKey", payOpenKey);
        json.put("payAccessToken", payAccessToken);
        json.put("expireTime", expireTime);
        return json;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeInt(loginType);
        dest.writeString(payOpenId);
        dest.writeString(payOpenKey);
        dest.writeString(payAccessToken);
        dest.writeLong(expireTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OpenSdkLoginInfo> CREATOR = new Creator<OpenSdkLoginInfo>() {
        @Override
        public OpenSdkLoginInfo createFromParcel(Parcel in) {
            return new OpenSdkLoginInfo(in);
        }

        @Override
        public OpenSdkLoginInfo[] newArray(int size) {
            return new OpenSdkLoginInfo[size];
        }
    };
}
