/*
 * Public-key verification response holding a result code and an error message.
 */
package com.tencent.mia.account2.network.bean;

public class VerifyPublicKeyRsp {
    public int ret;
    public String errmsg;
}
