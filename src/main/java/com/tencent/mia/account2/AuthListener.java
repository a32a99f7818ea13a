/*
 * Receives the result of a login: the profile and key pair on success, or an error message on
 * failure.
 */
package com.tencent.mia.account2;

import com.tencent.southpole.authenticatemanager.Authentication;

public interface AuthListener {
    void onAuthSuccess(AuthType authType, Authentication authentication, KeyInfo keyPairs);
    void onAuthFailure(AuthType authType, String errorMsg);
}
