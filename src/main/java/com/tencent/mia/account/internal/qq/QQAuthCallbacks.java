/*
 * Receives the outcome of a QQ authorization: user details on success, or a failure message.
 */
package com.tencent.mia.account.internal.qq;

interface QQAuthCallbacks {
    void onLoginSuccess(String uin, String key, String qqPayToken, String expires,
                        String img, String nickName, String gender, int reqCode);
    void onLoginFail(String msg);
}
