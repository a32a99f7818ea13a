// Stand-in for the COS v4 SDK's COSResult: outcome of a request (code 0 is success).
package com.tencent.cos.model;

public class COSResult {
    public int code;
    public String msg;
}
