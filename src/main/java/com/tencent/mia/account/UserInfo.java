/*
 * Holds one account's profile and token data and stores it as a JSON string in SharedPreferences,
 * keyed by uin. writeToSp serializes every field and saves it with apply. readFromSp parses it
 * back, and returns null when nothing is stored or the text fails to parse.
 */
package com.tencent.mia.account;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    public String uin;
    public String nickName;
    public String gender;
    public String img;
    public String key;  // 访问令牌
    public String key2;
    /**
     * Absolute expiry time in epoch milliseconds. expiresDuration is the token lifetime in
     * milliseconds, which BaseLogin uses to decide when to refresh.
     */
    public long expires;
    public long expiresDuration;
    public int reqCode;
    public String qqPayToken;

    public static UserInfo readFromSp(SharedPreferences sharedPreferences, String uin) {
        String jsonText = sharedPreferences.getString(uin, null);
        if (jsonText != null) {
            try {
                return readFromJson(jsonText);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static JSONObject writeToJson(UserInfo user) throws JSONException {
        JSONObject jsonUserInfo = new JSONObject();
        // JSONObject.put with a null value removes the key, so null fields are left out of the
        // JSON.
        jsonUserInfo.put("uin", user.uin);
        jsonUserInfo.put("nickName", user.nickName);
        jsonUserInfo.put("gender", user.gender);
        jsonUserInfo.put("img", user.img);
        jsonUserInfo.put("key", user.key);
        jsonUserInfo.put("key2", user.key2);
        jsonUserInfo.put("expires", user.expires);
        jsonUserInfo.put("expiresDuration", user.expiresDuration);
        jsonUserInfo.put("reqCode", user.reqCode);
        jsonUserInfo.put("qqPayToken",user.qqPayToken);
        return jsonUserInfo;
    }
    private static UserInfo readFromJson(String jsonText) throws JSONException {
        JSONObject jsonUserInfo = new JSONObject(jsonText);
        UserInfo user = new UserInfo();
        // optString returns an empty string for absent keys, so a field saved as null reads back
        // as "". Absent numbers read back as 0, which puts expires in the past.
        user.uin = jsonUserInfo.optString("uin");
        user.nickName = jsonUserInfo.optString("nickName");
        user.gender = jsonUserInfo.optString("gender");
        user.img = jsonUserInfo.optString("img");
        user.key = jsonUserInfo.optString("key");
        user.key2 = jsonUserInfo.optString("key2");
        user.expires = jsonUserInfo.optLong("expires");
        user.expiresDuration = jsonUserInfo.optLong("expiresDuration");
        user.reqCode = jsonUserInfo.optInt("reqCode");
        user.qqPayToken = jsonUserInfo.optString("qqPayToken");
        return user;
    }

    public void writeToSp(SharedPreferences sharedPreferences) {
        SharedPreferences.Editor preference = sharedPreferences.edit();
        String jsonText = null;
        try {
            jsonText = writeToJson(this).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Skipped when serialization failed, which leaves any earlier entry for this uin in place.
        if (jsonText != null)
            preference.putString(uin, jsonText).apply();
    }
}
