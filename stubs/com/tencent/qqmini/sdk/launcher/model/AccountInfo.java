// Stand-in for the QQ mini-game SDK's AccountInfo: the signed-in user shown to mini apps.
package com.tencent.qqmini.sdk.launcher.model;

public class AccountInfo {
    public String uin;
    public String nickName;

    public AccountInfo(String uin, String nickName) {
        this.uin = uin;
        this.nickName = nickName;
    }
}
