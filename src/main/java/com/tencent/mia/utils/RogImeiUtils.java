/*
 * Recovers two identifiers kept encrypted in system properties. Each property holds hex text,
 * which is turned into bytes and decrypted with Triple DES in CBC mode with PKCS5 padding, using
 * the key and IV built in Constants. encode is the inverse of decode and produces lowercase hex,
 * so text made by one is read by the other. getImei1 and getImei2 differ only in the property they
 * read.
 */
package com.tencent.mia.utils;

import android.text.TextUtils;

import com.selrevo.method.call.lib.SensitiveInfoHookUtils;
import com.tencent.southpole.common.utils.log.Log;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class RogImeiUtils {

    private static final String TAG = "TmsIdUtils";
    public static final String IMEI_PROP_1 = "vendor.tel.sw.hash1";
    public static final String IMEI_PROP_2 = "vendor.tel.sw.hash2";
    private static final String encoding = "utf-8";


    public static String getImei1(){
        return getImei(IMEI_PROP_1);
    }

    public static String getImei2(){
        return getImei(IMEI_PROP_2);
    }



    /**
     * Any failure, in reading the property or in decrypting, is logged and becomes null, so
     * callers only see null or a decrypted string.
     */
    private static String getImei(String prop) {
        try {
            // The default "" makes an absent property land in the isEmpty branch below.
            String hash = SensitiveInfoHookUtils.invokeSystemPropertiesGet(prop, "", "com.tencent.mia.utils.RogImeiUtils.getImei");
            Log.d(TAG, "read "+ prop + ", " + hash);
            if (TextUtils.isEmpty(hash)){
                Log.w(TAG, "imei hash empty");
                return null;
            }

            try {
                return decode(hash);
            } catch (Throwable throwable) {
                Log.w(TAG, "decode imei error " + hash, throwable);
            }

        } catch (Throwable throwable) {
            Log.w(TAG, "getImei1 error ", throwable);
        }
        return null;
    }


    /**
     * 加密
     */
    public static String encode(String src) throws Exception {
        DESedeKeySpec dks = new DESedeKeySpec(Constants.getKey());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");

        SecretKey securekey = keyFactory.generateSecret(dks);

        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");

        IvParameterSpec iv = new IvParameterSpec(Constants.getIV());
        cipher.init(Cipher.ENCRYPT_MODE, securekey, iv);

        // Padding rounds up to whole 8-byte blocks, e.g. 15 input bytes become 16 bytes and 32 hex
        // characters, while 16 bytes become 24.
        byte[] b = cipher.doFinal(src.getBytes(encoding));

        return bytesToHex(b);
    }
    /**
     * 解密
     */
    public static String decode(String des) throws Exception {
        DESedeKeySpec dks = new DESedeKeySpec(Constants.getKey());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");

        SecretKey securekey = keyFactory.generateSecret(dks);

        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");

        IvParameterSpec iv = new IvParameterSpec(Constants.getIV());

        cipher.init(Cipher.DECRYPT_MODE, securekey,iv);

        // Throws when the bytes are not a whole number of blocks or the padding check fails after
        // decryption. getImei catches this.
        byte[] b = cipher.doFinal(hexToByteArray(des));

        return new String(b,encoding);
    }
    /**
     * byte数组转化为16进制字符串
     */
    public static String bytesToHex(byte[] bytes){
        StringBuffer buff = new StringBuffer();
        for(int i=0;i<bytes.length;i++){
            // Masking with 0xFF stops sign extension, e.g. byte -1 gives "ff". Single digits get a
            // leading 0, e.g. 0x0A gives "0a".
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if(hex.length() < 2){
                buff.append(0);
            }
            buff.append(hex);
        }
        return buff.toString();
    }
    /**
     * 16进制转化为byte数组
     */
    public static byte[] hexToByteArray(String hex){
        int k = 0;
        byte[] byteArray = new byte[hex.length() / 2];
        // Odd-length input gets a leading 0, e.g. "abc" becomes "0abc" and yields {0x0A, 0xBC}.
        if (hex.length() % 2 == 1){
            byteArray = new byte[hex.length() / 2 + 1];
            hex = "0"+hex;
        }
        for(int i = 0;i<byteArray.length;i++){
            byteArray[i] = hexToByte(hex.substring(k, k+2));
            k = k +2;
        }
        return byteArray;
    }
    public static byte hexToByte(String inHex){
        // Parses as int and then narrows, e.g. "ff" gives 255 and then byte -1. Non-hex text
        // throws NumberFormatException.
        return (byte)Integer.parseInt(inHex,16);
    }


    static class Constants {
        private static final byte key1[] =
                {0x00,0x00,0x00,0x00,
                0x00,0x00,0x00,0x00};

        private static final byte key2[] = {
                0x00,0x00,0x00,0x00,
                0x00,0x00,0x00,0x00};
        private static final byte key3[] = {0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00};

        public static byte[] getIV() {
            // Returns the shared static array itself, so a caller that writes into it changes the
            // IV for every later call.
            return iv;
        }

        /**
         * Concatenates three 8-byte parts into a new 24-byte array on each call, the length
         * DESedeKeySpec needs.
         */
        public static byte[] getKey() {

            byte[] keyt = new byte[key1.length+key2.length+key3.length];
            int k = 0;
            for(byte i:key1){
                keyt[k] = i;
                k++;
            }
            for(byte i:key2){
                keyt[k] = i;
                k++;
            }
            for(byte i:key3){
                keyt[k] = i;
                k++;
            }
            return keyt;
        }

        private static final byte[]  iv = new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
    }

}
