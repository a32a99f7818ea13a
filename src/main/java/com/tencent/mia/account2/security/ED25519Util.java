/*
 * Generates Ed25519 key pairs, converts keys to and from Base64 text, and signs and verifies byte
 * arrays using the EdDSA provider that the static block registers. EdDSA keys are exported in
 * their raw 32-byte form, and any other key is exported in its standard encoding. The two parse
 * methods choose a decoder from the decoded length. Signing and verifying each build a fresh
 * engine, so the class keeps no state beyond the registered provider.
 */
package com.tencent.mia.account2.security;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import net.i2p.crypto.eddsa.EdDSAEngine;
import net.i2p.crypto.eddsa.EdDSAPrivateKey;
import net.i2p.crypto.eddsa.EdDSAPublicKey;
import net.i2p.crypto.eddsa.EdDSASecurityProvider;
import net.i2p.crypto.eddsa.spec.EdDSANamedCurveTable;
import net.i2p.crypto.eddsa.spec.EdDSAParameterSpec;
import net.i2p.crypto.eddsa.spec.EdDSAPrivateKeySpec;
import net.i2p.crypto.eddsa.spec.EdDSAPublicKeySpec;

public class ED25519Util {
    /**
     * The algorithm and the provider are looked up under the same name. PROVIDER must match the
     * name that EdDSASecurityProvider registers, or getInstance throws NoSuchProviderException.
     */
    private static final String AIGORITHM = "EdDSA";
    private static final String PROVIDER = "EdDSA";


    /**
     * The static block below registers this provider when the class is first used, so every
     * getInstance call in this class finds it. Security ignores a second addProvider call under
     * the same name.
     */
    private static final Provider SEPROVIDER = new EdDSASecurityProvider();

    static {
        // Adding the EdDSA algorithm support to java.security.Security
        Security.addProvider(SEPROVIDER);
    }


    public static KeyPair getKeyPair() throws Exception {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance(AIGORITHM, PROVIDER);
        // Asks for a 256-bit key, drawing randomness from a new SecureRandom.
        kpg.initialize(256, new SecureRandom());
        return kpg.generateKeyPair();
    }

    public static String getPublicKey(KeyPair keyPair) {
        PublicKey PublicKey = keyPair.getPublic();
        if (PublicKey instanceof EdDSAPublicKey) {
            // An EdDSA public key is exported as its 32-byte encoded point rather than its X.509
            // form, and string2PublicKey recognises it by that length.
            return byte2Base64(((EdDSAPublicKey) PublicKey).getAbyte());
        }
        return byte2Base64(PublicKey.getEncoded());
    }

    public static String getPrivateKey(KeyPair keyPair) {
        PrivateKey PrivateKey = keyPair.getPrivate();
        if (PrivateKey instanceof EdDSAPrivateKey) {

            // Only the 32-byte seed is exported. string2PrivateKey rebuilds the full key from it,
            // so the seed alone is enough to sign.
            return byte2Base64(((EdDSAPrivateKey) PrivateKey).getSeed());
        }
        return byte2Base64(PrivateKey.getEncoded());
    }

    public static PublicKey string2PublicKey(String pubStr) throws Exception {
        byte[] keyByte = base642Byte(pubStr);
        // Exactly 32 bytes is taken as a raw key on the Ed25519 curve. Any other length, such as
        // the 44-byte X.509 form that main prints, goes to the KeyFactory, which throws if the
        // bytes are not a valid encoding.
        if (keyByte.length == 32) {

            EdDSAPublicKeySpec pubKey = new EdDSAPublicKeySpec(keyByte, EdDSANamedCurveTable.getByName("Ed25519"));
            return new EdDSAPublicKey(pubKey);
        } else {
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyByte);
            KeyFactory keyFactory = KeyFactory.getInstance(AIGORITHM, PROVIDER);
            return keyFactory.generatePublic(x509EncodedKeySpec);
        }
    }

    public static PrivateKey string2PrivateKey(String priStr) throws Exception {
        byte[] keyByte = base642Byte(priStr);
        // Same split as string2PublicKey: 32 bytes is a seed, and anything else, such as the
        // 48-byte PKCS#8 form, is parsed by the KeyFactory.
        if (keyByte.length == 32) {
            EdDSAPrivateKeySpec privateKey = new EdDSAPrivateKeySpec(keyByte, EdDSANamedCurveTable.getByName("Ed25519"));
            return new EdDSAPrivateKey(privateKey);
        } else {
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(keyByte);
            KeyFactory keyFactory = KeyFactory.getInstance(AIGORITHM, PROVIDER);
            return keyFactory.generatePrivate(pkcs8EncodedKeySpec);
        }
    }

    public static boolean publicVerify(byte[] sigret, byte[] messageBytes, PublicKey publicKey) throws Exception {
        EdDSAParameterSpec spec = EdDSANamedCurveTable.getByName("Ed25519");
        // The digest comes from the curve's own hash algorithm name. A new engine on each call
        // keeps concurrent callers from sharing Signature state.
        MessageDigest sha512 = MessageDigest.getInstance(spec.getHashAlgorithm());
        Signature verify = new EdDSAEngine(sha512);
        verify.initVerify(publicKey);
        verify.update(messageBytes);
        return verify.verify(sigret);
    }


    public static byte[] privateSign(byte[] messageBytes, PrivateKey privateKey) throws Exception {
        EdDSAParameterSpec spec = EdDSANamedCurveTable.getByName("Ed25519");
        // Builds its digest and engine the same way as publicVerify, so a signature made here is
        // checked with matching parameters.
        MessageDigest sha512 = MessageDigest.getInstance(spec.getHashAlgorithm());
        Signature sign = new EdDSAEngine(sha512);
        sign.initSign(privateKey);
        sign.update(messageBytes);
        return sign.sign();
    }

    /**
     * Round trip: generates a pair, exports it as raw Base64 strings, parses them back, signs a
     * fixed message and prints whether it verifies. It prints true when export and parse agree.
     */
    public static void main(String[] args) throws Exception {
        KeyPair keyPair = getKeyPair();
        String publicKey = getPublicKey(keyPair);
        String privateKey = getPrivateKey(keyPair);
        System.out.println("ECC公钥Base64编码:" + publicKey + ", length " + base642Byte(publicKey).length);
        System.out.println("ECC私钥Base64编码:" + privateKey + ", length " + base642Byte(privateKey).length);

        // how to get encodedPubKey, encodedPriKey for testing
        System.out.println("ECC公钥Base64编码 44(bytes):" + byte2Base64(keyPair.getPublic().getEncoded()));
        System.out.println("ECC私钥Base64编码 48(bytes):" + byte2Base64(keyPair.getPrivate().getEncoded()));

        PublicKey publicKeyn = string2PublicKey(publicKey);
        PrivateKey privateKeyn = string2PrivateKey(privateKey);
        final byte[] privateSign = privateSign("hello world".getBytes(), privateKeyn);
        boolean b = publicVerify(privateSign, "hello world".getBytes(), publicKeyn);
        System.out.println("" + b);

    }

    public static byte[] base642Byte(String base64Key) {
        // Uses the basic Base64 alphabet, not the URL-safe one, and throws
        // IllegalArgumentException on characters outside it.
        return Base64.getDecoder().decode(base64Key);
    }

    public static String byte2Base64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

}
