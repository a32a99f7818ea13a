/*
 * Helpers for uploads to a COS bucket: two methods fetch an upload signature from a signing
 * service over HTTP, md5sum hashes a local file, toHexString formats digest bytes and
 * getExtensionName takes a file's extension. CosUploadTask combines them to fetch a signature and
 * to name the stored object by type, hash and extension. The network and file methods report URL,
 * I/O and JSON errors by returning null rather than throwing.
 */
package com.tencent.southpole.appstore.cos;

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

    public static final String BUCKET = "southpole";
    public static final COSEndPoint DEFAULT_POINT = COSEndPoint.COS_GZ;

    /**
     * Each constant's name becomes the top path segment of uploaded objects through
     * CosUploadTask.type, e.g. portrait gives "/portrait".
     */
    public enum FileType {
        feedback,
        portrait,
        record
    }

    /**
     * 只下载一次，跟别人资源进行不同的签名
     * @param baseUrl 签名服务地址
     * @param bucket 存储空间名
     * @param fileId 具体文件Id
     * @return 签名
     */
    public static String getSingleSign(String baseUrl, String bucket, String fileId) {
        // bucket and fileId go into the query string as given, without encoding.
        String url = baseUrl + "/cos/get_once_sign?bucket=" + bucket + "&file_id=" + fileId;
        InputStream is;
        String ret = null;
        try {
            URL u = new URL(url);
            HttpURLConnection connection = (HttpURLConnection)u.openConnection();
            is = connection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line;
            // Only the first line of the response is parsed, so the service must return the whole
            // JSON object on one line; an empty body gives null.
            line = br.readLine();
            if (null == line) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(line);
            // A response without a sign key returns null, as do URL, I/O and JSON errors once
            // their stack traces print.
            if (jsonObject.has("sign")) {
                ret = jsonObject.getString("sign");
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 签名可以多次复用, 每个接入方可以缓存这个签名。
     * @param baseUrl 签名服务地址
     * @param bucket 存储空间名
     * @return 签名
     */
    public static String getMultiSign(String baseUrl, String bucket) {
        // Same request-and-parse steps as getSingleSign, against the multi-sign endpoint and with
        // no file id.
        String url = baseUrl + "/cos/get_multi_sign?bucket=" + bucket;
        InputStream is;
        String ret = null;
        try {
            URL u = new URL(url);
            HttpURLConnection connection = (HttpURLConnection)u.openConnection();
            is = connection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line;
            line = br.readLine();
            if (null == line) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(line);
            if (jsonObject.has("sign")) {
                ret = jsonObject.getString("sign");
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String md5sum(String filename) {
        InputStream fis = null;
        // The file is read in 1024-byte chunks so it is never loaded whole; read returns -1 at end
        // of file, which ends the loop.
        byte[] buffer = new byte[1024];
        int numRead;
        MessageDigest md5;
        try{
            fis = new FileInputStream(filename);
            md5 = MessageDigest.getInstance("MD5");
            while((numRead = fis.read(buffer)) > 0) {
                md5.update(buffer, 0, numRead);
            }
            // Gives 32 uppercase hex characters for the 16-byte MD5 digest; any exception, such as
            // a missing file, gives null instead.
            return toHexString(md5.digest());
        } catch (Exception e) {
            System.out.println("error");
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    public static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            // Masking clears the sign extension of negative bytes: for (byte) 0xA5, which is -91,
            // (0xA5 & 0xf0) >>> 4 is 10, giving 'A', and 0xA5 & 0x0f is 5, so the pair is "A5"; an
            // empty array gives "".
            sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[b[i] & 0x0f]);
        }
        return sb.toString();
    }
    /**
     * 获取文件的扩展名
     * 例如 1.txt 的扩展名为 txt
     *
     * 若未找到扩展名，返回null。
     *
     *
     * @return 扩展名
     */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            // lastIndexOf picks the last dot: "archive.tar.gz" gives "gz", ".bashrc" gives
            // "bashrc", and "file." gives null because the dot is the last character. The whole
            // path is searched, so "a.b/c" gives "b/c".
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }

        return null;
    }
}
