/*
 * Callbacks for authentication: success carries an Authentication, failure an error code and
 * message, and onAuthenticateChanged carries nothing.
 */
package com.tencent.southpole.authenticatemanager;

/**
 * Listener of SpAuth.registerListener / requestAuthentication.
 */
public interface AuthenticateListener {

    void onAuthenticateChanged();

    void onAuthenticateSuccess(Authentication authentication);

    void onAuthenticateFailure(int errorCode, String errorMessage);
}
