// Stand-in for the TVK player SDK's TVKUserInfo: the viewer's account (uin and login cookie). The
// stand-in plays public URLs and sends no account.
package com.tencent.qqlive.multimedia.tvkplayer.api;

public class TVKUserInfo {
    private final String uin;
    private final String loginCookie;

    public TVKUserInfo(String uin, String loginCookie) {
        this.uin = uin;
        this.loginCookie = loginCookie;
    }
}
