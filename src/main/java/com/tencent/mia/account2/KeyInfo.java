/*
 * Carries the Base64 key pair from a login and the server's verify timestamp.
 */
package com.tencent.mia.account2;

public class KeyInfo {
    public String privateKey;
    public String publicKey;
    public long timestamp;
}
