// Stand-in for the WeChat open SDK's OAuthErrCode: how a QR sign-in ended.
package com.tencent.mm.opensdk.diffdev;

/**
 * Only the success value exists in this stub; the WeChat SDK also has error values, such as for
 * network failure, timeout and cancel.
 */
public enum OAuthErrCode {
    WechatAuth_Err_OK
}
