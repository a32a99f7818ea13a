/*
 * Generic request envelope that Gson writes as a JSON object with a "head" metadata part and a
 * typed "body" payload.
 */
package com.tencent.mia.advservice.net;

import com.google.gson.annotations.SerializedName;

/**
 * 通用请求包
 */
public class CommonReq<T> {
    @SerializedName("head")
    public CommonReqHead head;

    @SerializedName("body")
    public T body;

    public CommonReq(CommonReqHead head, T body) {
        this.head = head;
        this.body = body;
    }
}
