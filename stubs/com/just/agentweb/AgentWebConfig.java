// Stand-in for AgentWeb's AgentWebConfig: writes cookies into the web views' shared cookie store.
package com.just.agentweb;

import android.webkit.CookieManager;

public class AgentWebConfig {

    private AgentWebConfig() {
    }

    public static void syncCookie(String url, String cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookies);
        cookieManager.flush();
    }
}
