/*
 * Supplies the static helpers the upload task relies on: fetching upload signatures from a signing
 * server, hashing a file with MD5 as uppercase hex, and reading a file's extension. The two sign
 * calls make a blocking HTTP GET, read only the first response line as JSON and return its "sign"
 * field. Every helper reports failure by returning null instead of throwing.
 */
package com.tencent.southpole.common.cos;

import com.tencent.cos.common.COSEndPoint;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

public class CosHelper {

    /**
     * Default bucket that CosUploadTask.from assigns to each new task.
     */
    public static final String BUCKET = "southpole";
    public static final COSEndPoint DEFAULT_POINT = COSEndPoint.COS_GZ;

    /**
     * Each constant's name, with a leading slash, becomes the top folder of the upload path
     * through CosUploadTask.type.
     */
    public enum FileType {
        feedback,portrait,record,fakeApks;
    }


    public static String getSingleSign(String baseUrl,String Bucket, String file_id) {

        // Bucket and file_id are joined into the query without URL encoding, so values must
        // already be URL-safe.
        String resource = baseUrl + "/cos/get_once_sign?bucket="
                + Bucket + "&file_id=" + file_id;

        try {

            URL url = new URL(resource);
            HttpURLConnection conn = (HttpURLConnection) url
                    .openConnection();
            // getInputStream blocks on the network, so callers must be off the Android main
            // thread.
            InputStream in = conn.getInputStream();

            BufferedReader rd = new BufferedReader(new InputStreamReader(in, "UTF-8"));

            // Only the first line is parsed; a body that puts its JSON over several lines fails to
            // parse and yields null.
            String line = rd.readLine();
            if(line == null)
                return null;

            JSONObject json = new JSONObject(line);
            String sign = null;

            if (json.has("sign"))
                sign = json.getString("sign");
            return sign;

        } catch (MalformedURLException e1) {
            e1.printStackTrace();

        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String getMultiSign(String baseUrl, String Bucket) {

        // Same request and parsing as getSingleSign, but the signature covers the whole bucket
        // rather than one file_id.
        String resource = baseUrl+"/cos/get_multi_sign?bucket="
                + Bucket;
        try {

            URL url = new URL(resource);
            HttpURLConnection conn = (HttpURLConnection) url
                    .openConnection();
            InputStream in = conn.getInputStream();

            BufferedReader rd = new BufferedReader(new InputStreamReader(in, "UTF-8"));

            String line = rd.readLine();
            if(line == null)
                return null;

            JSONObject json = new JSONObject(line);
            String sign = null;

            if (json.has("sign"))
                sign = json.getString("sign");

            return sign;

        } catch (MalformedURLException e1) {
            e1.printStackTrace();

        } catch (IOException e1) {
            e1.printStackTrace();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String md5sum(String filename) {
        InputStream fis = null;
        byte[] buffer = new byte[1024];
        int numRead;
        MessageDigest md5;
        try {
            fis = new FileInputStream(filename);
            md5 = MessageDigest.getInstance("MD5");
            // Reads in 1024-byte chunks until read returns -1 at end of file; a zero-length file
            // still gives the digest of empty input.
            while ((numRead = fis.read(buffer)) > 0) {
                md5.update(buffer, 0, numRead);
            }
            return toHexString(md5.digest());
        } catch (Exception e) {
            System.out.println("error");
            return null;
        }finally {
            if(fis != null)
            {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String toHexString(byte[] b) {
        char HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xf0 and 0x0f drops the sign extension of negative bytes: (byte)0xAB is
            // -85, and (0xAB & 0xf0) >>> 4 = 10 gives 'A', 0xAB & 0x0f = 11 gives 'B', so the pair
            // is "AB".
            sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[b[i] & 0x0f]);
        }
        return sb.toString();
    }

    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            // The dot must exist and not be the last character: "photo.jpg" has dot 5 < 8 and
            // returns "jpg", "file." has dot 4, not below 4, and returns null, and ".bashrc"
            // returns "bashrc".
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return null;
    }

}
