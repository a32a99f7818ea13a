/*
 * Receives the result code and message of a common request.
 */
package com.tencent.southpole.appstore.sdk;

/**
 * Client-side result of TXAppStoreSdkV2.sdkCommonRequest.
 */
public interface SDKCommonCallback {

    void onResult(int code, String msg);
}
