/*
 * Callback pair for a raw token request: a success path carrying the authentication and two
 * tokens, and a failure path carrying a code and message.
 */
package com.tencent.southpole.accountmanager;

import com.tencent.southpole.authenticatemanager.Authentication;

/**
 * Callback of SpAccount.requestRawToken.
 */
public interface RawTokenListener {

    void onGetRawToken(Authentication authentication, String accessToken, String qqPayToken);

    void onGetRawTokenFailure(int code, String errorMsg);
}
