/*
 * User-info response: result code, error message and a nested UserInfo profile.
 */
package com.tencent.mia.account2.network.bean;

public class GetUserInfoRsp {
    public int ret;
    public String errmsg;
    public UserInfo userinfo;
}
