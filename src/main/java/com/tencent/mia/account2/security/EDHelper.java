/*
 * Signs text with a Base64 private key and returns the Base64 signature, checking it at once
 * against the public key and logging timings and the result. genTicketForRequest builds the ticket
 * string and signs it through the same path.
 */
package com.tencent.mia.account2.security;

import android.util.Log;

public class EDHelper {
    private static final String TAG = "EDHelper";

    public static String signMessage(String message, String privateKey, String publicKey) throws Exception {
        long startTime = System.currentTimeMillis();
        // getBytes() uses the platform default charset, so a verifier elsewhere must encode the
        // message the same way.
        final byte[] privateSign = ED25519Util.privateSign(message.getBytes(),
                ED25519Util.string2PrivateKey(privateKey));
        final String base64SignCode = ED25519Util.byte2Base64(privateSign);
        long signedTime = System.currentTimeMillis();
        long costTime = signedTime - startTime;
        Log.d(TAG,"signMessage costTime "+costTime);
        // The verification result only goes to the log. The signature is returned whether or not
        // it verifies.
        boolean isVerify = ED25519Util.publicVerify(ED25519Util.base642Byte(base64SignCode), message.getBytes(), ED25519Util.string2PublicKey(publicKey));
        costTime = System.currentTimeMillis() - signedTime;
        Log.d(TAG,"signMessage "+message+", publicKey "+publicKey+", signed success "+isVerify+", verify costTime = "+costTime);

        return base64SignCode;
    }

    public static String genTicketForRequest(String encryptUdp, long timeStamp,String secretID,String privateKey,String pubKey) throws Exception {
        // The fields are joined with "|" in this order. For example, encryptUdp u1, secretID s9
        // and timeStamp 123 give "u1|s9|123".
        final String ticket = encryptUdp + "|" + secretID+"|" + timeStamp;
        return signMessage(ticket,privateKey,pubKey);
    }
}
