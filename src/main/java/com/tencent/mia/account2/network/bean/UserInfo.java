/*
 * Server profile whose nickname, gender, avatarurl and userid fill an Authentication after
 * OAuthVerify.
 */
package com.tencent.mia.account2.network.bean;

public class UserInfo {
    public String openid;
    public int gender;
    public String nickname;
    public String avatarurl;
    public String userid;
}
