/*
 * Logout response holding only a result code and an error message.
 */
package com.tencent.mia.account2.network.bean;

public class LogoutRsp {
    public int ret;
    public String errmsg;
}
