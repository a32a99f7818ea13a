/*
 * Hashes text to a 64-character lowercase hex digest, two digits for each byte of the 32-byte
 * SHA-256 result.
 */
package com.tencent.southpole.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 of a UTF-8 string as lowercase hex.
 */
public class SHA256 {

    public static String getSHA256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking turns the signed byte into 0 to 255, so each byte prints as exactly two
                // digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
