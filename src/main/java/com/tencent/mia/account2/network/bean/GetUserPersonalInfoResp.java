/*
 * Response of getUserPersonalInfo: result code, error message and a data wrapper.
 */
package com.tencent.mia.account2.network.bean;

public class GetUserPersonalInfoResp {

    public int ret;
    public String errmsg;
    public UserPersonalInfoData data;
}
