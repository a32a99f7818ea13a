/*
 * Access-token response: result code, error message and the returned accesstoken string.
 */
package com.tencent.mia.account2.network.bean;

public class GetAccessTokenRsp {
    public int ret;
    public String errmsg;
    public String accesstoken;
}
