/*
 * Lists the four supported login methods, each carrying a numeric code from 1 to 4.
 */
package com.tencent.mia.account;

public enum LoginType {
    /**
     * 腾讯QQ登录
     */
    QQ(1),

    /**
     * 腾讯微信登录
     */
    WX(2),

    /**
     * 手机号号登录
     */
    TELEPHONE_NUMBER(3),

    /**
     * 游客登录
     */
    VISITOR(4),

    ;

    private final int value;
    LoginType(int value) {
        this.value = value;
    }
}
