/*
 * Gson target for the user profile reply; WechatLoginManager copies openid, sex, headimgurl and
 * nickname from it into a UserInfo.
 */
package com.tencent.mia.account.internal.server.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WxUserInfo{
    @SerializedName("sex")
    public int gender;

    @SerializedName("headimgurl")
    public String headImgUrl;

    @SerializedName("city")
    public String city;

    @SerializedName("msg")
    public String msg;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("province")
    public String province;

    @SerializedName("openid")
    public String openid;

    /**
     * WechatLoginManager accepts the reply only when this is 0, and Gson also leaves it 0 when the
     * key is absent.
     */
    @SerializedName("ret")
    public int ret;

    @SerializedName("countr")
    public String countr;

    @SerializedName("privilege")
    public List<String> privilege;

    @SerializedName("unionid")
    public String unionId;
}
