/*
 * OAuthVerify response; LoginManager2 treats ret 0 as success and signs the ticket over this
 * timestamp.
 */
package com.tencent.mia.account2.network.bean;

public class OAuthVerifyRsp {
    public int ret;
    public String errmsg;
    public UserInfo userinfo;
    public long timestamp;
}
