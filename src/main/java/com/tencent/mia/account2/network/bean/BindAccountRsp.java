/*
 * Account-bind response: a result code ret and an error message errmsg.
 */
package com.tencent.mia.account2.network.bean;

public class BindAccountRsp {
    public int ret;
    public String errmsg;
}
