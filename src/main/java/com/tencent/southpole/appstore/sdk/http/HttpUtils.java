/*
 * Performs one blocking HTTP or HTTPS request, appends the response body to a caller-supplied
 * StringBuilder and returns the status code. request picks the path by the URL prefix. The two
 * paths differ: the HTTPS path lets IOException reach the caller and joins lines without their
 * terminators. The plain path catches IOException and returns 0, and decodes the raw bytes as
 * UTF-8 with newlines kept.
 */
package com.tencent.southpole.appstore.sdk.http;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;

public class HttpUtils {

    public static int request(String api_url, String method, String contentType, String request, StringBuilder response) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        if (api_url.startsWith("https")) {
            return requestHttps(api_url, method, contentType, request, response);
        } else {
            return requestHttp(api_url, method, contentType, request, response);
        }
    }

    private static int requestHttps(String api_url, String method, String contentType, String request, StringBuilder response) throws IOException {
        URL url = new URL(api_url);
        HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
        conn.setRequestMethod(method);
        conn.setRequestProperty("Content-Type", contentType);
        conn.setDoOutput(true);
        conn.setDoInput(true);
        conn.setUseCaches(false);
        conn.setReadTimeout(10000);
        conn.setConnectTimeout(10000);
        // Other methods open the connection implicitly through getOutputStream or getInputStream.
        if ("GET".equalsIgnoreCase(method)) {
            conn.connect();
        }
        // A null body skips the write. The plain HTTP path skips it as well.
        if (request != null) {
            // The body is encoded as UTF-8 explicitly.
            OutputStream os = conn.getOutputStream();
            os.write(request.getBytes("UTF-8"));
            os.close();
        }

        // HttpURLConnection throws from getInputStream for statuses of 400 and up, so such
        // responses surface as IOException, not as a returned code.
        InputStream is = conn.getInputStream();
        InputStreamReader isr = new InputStreamReader(is, "utf-8");
        BufferedReader br = new BufferedReader(isr);

        String tmp = "";
        // readLine drops line terminators, so a body "a\nb" is appended as "ab".
        while ((tmp = br.readLine()) != null) {
            response.append(tmp);
        }
        br.close();
        isr.close();
        is.close();
        conn.disconnect();
        return conn.getResponseCode();
    }


    /**
     * Any IOException, including the one getInputStream throws for statuses of 400 and up, is
     * printed and leaves resposeCode at 0. The caller in TXAppStoreSdkV2 then treats that as a
     * failure because 0 is not 200.
     */
    private static int requestHttp(String url, String method, String contentType, String request, StringBuilder response) {
        OutputStream out = null;
        InputStream in = null;
        HttpURLConnection httpURLConnection = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        int resposeCode = 0;
        try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            httpURLConnection.setRequestMethod(method);

            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(10000);

            httpURLConnection.setRequestProperty("Content-type", contentType);

            httpURLConnection.connect();

            out = httpURLConnection.getOutputStream();
            if (request != null) {
                // getBytes() without an argument uses the platform default charset, unlike the
                // explicit UTF-8 on the HTTPS path.
                out.write(request.getBytes());
            }
            out.flush();
            in = httpURLConnection.getInputStream();
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buff = new byte[1024];
            int len = -1;
            while ((len = in.read(buff)) != -1) {
                byteArrayOutputStream.write(buff, 0, len);
            }
            // The whole buffer is decoded at once, so a multi-byte character split across two
            // 1024-byte reads still decodes correctly.
            response.append(byteArrayOutputStream.toString(Charset.forName("utf-8").name()));
            resposeCode = httpURLConnection.getResponseCode();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each resource is released separately and close failures are only printed, so one
            // failure does not stop the rest or the return.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return resposeCode;
    }
}
