// Stand-in for the WeChat open SDK's IDiffDevOAuth: sign-in by a QR code that WeChat on a phone scans.
package com.tencent.mm.opensdk.diffdev;

public interface IDiffDevOAuth {
    boolean auth(String appId, String scope, String nonceStr, String timestamp, String signature,
                 OAuthListener listener);

    void addListener(OAuthListener listener);

    void removeListener(OAuthListener listener);

    boolean stopAuth();
}
