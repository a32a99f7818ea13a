/*
 * Two static calls against the system account. logout turns off this package's association through
 * SpAuth, and requestRawToken answers its listener at once on the caller's thread.
 */
package com.tencent.southpole.accountmanager;

import android.content.Context;

import com.tencent.southpole.authenticatemanager.SpAuth;

/**
 * Client of the system account centre for the calls the authenticate service does not cover.
 */
public class SpAccount {

    /**
     * Logging out of the system account for this app drops this package's association with it.
     */
    public static void logout(Context context) {
        SpAuth.setAssociate(context, false, null, context.getPackageName());
    }

    /**
     * The account centre hands no raw QQ tokens to this app, so the request always fails.
     */
    public static void requestRawToken(Context context, RawTokenListener listener) {
        // The listener is called before requestRawToken returns, always with code -1, so
        // onGetRawToken is never reached from here.
        listener.onGetRawTokenFailure(-1, "raw token not available");
    }
}
