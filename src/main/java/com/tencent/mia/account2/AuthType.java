/*
 * Each constant carries a fixed number set in the constructor rather than taken from ordinal(), so
 * reordering the constants keeps the values sent to the server.
 */
package com.tencent.mia.account2;

/**
 * Sign-in provider; the value is the accountType sent to the account server.
 */
public enum AuthType {
    UNKNOWN(0),
    QQ(1),
    WX(2);

    private final int value;

    AuthType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
