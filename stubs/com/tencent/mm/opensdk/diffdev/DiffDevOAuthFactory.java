// Stand-in for the WeChat open SDK's DiffDevOAuthFactory: gives the QR sign-in (IDiffDevOAuth).
package com.tencent.mm.opensdk.diffdev;

public class DiffDevOAuthFactory {
    private static IDiffDevOAuth oAuth;

    public static synchronized IDiffDevOAuth getDiffDevOAuth() {
        if (oAuth == null) {
            oAuth = new LocalDiffDevOAuth();
        }
        return oAuth;
    }
}
