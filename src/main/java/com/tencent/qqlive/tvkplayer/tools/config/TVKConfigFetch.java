/*
 * Downloads configuration text with blocking HTTP GETs through the shared TVKHttpProcessorFactory
 * instance, retrying on IOException. downloadConfig tries the given URL up to three times and then
 * a backup-host URL from getBkDomain up to twice, so there are at most five attempts. Each
 * attempt's connect timeout comes from CONNECT_TIME_OUT, indexed by the attempt number within its
 * round. downloadLogoConfig makes two attempts on the one URL. The private helpers read a response
 * body with optional gzip decoding, switch off HTTP keep-alive, and cut the query from a URL.
 */
package com.tencent.qqlive.tvkplayer.tools.config;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.selrevo.method.call.lib.SensitiveInfoHookUtils;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKHttpProcessorFactory;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKVcSystemInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

public class TVKConfigFetch {
    private static final String TAG = "TVKPlayer[TVKConfigFetch.java]";
    private static final String SPECIAL_DOMAIN = "zb.v.qq.com";
    private static final String bakPrefix = "bk";
    private static final String bakSpecialPrefix = "bk.";
    private static final int firstConnTimeOut = 5000;
    private static final int secondConnTimeOut = 5000;
    private static final int thirdConnTimeOut = 10000;
    /**
     * Tries per round: index 0 is the original URL and index 1 is the backup URL. Each entry must
     * stay at or below CONNECT_TIME_OUT.length (3), because the attempt index j looks up its
     * timeout there.
     */
    private static final int[]
            retryTimes = {
            3,
            2
    };
    private static final int[] CONNECT_TIME_OUT = {
            firstConnTimeOut,
            secondConnTimeOut,
            thirdConnTimeOut
    };

    private static String defaultUserAgent =
            "qqlive4Android/" + TVKVcSystemInfo.getAppVersionName(TVKCommParams.getApplicationContext())
                    + "  Dalvik (Android " + Build.VERSION.RELEASE + ";"
                    + SensitiveInfoHookUtils.invokeGetDeviceModel("com.tencent.qqlive.tvkplayer.tools.config.TVKConfigFetch.<clinit>") + ")";

    /**
     * download config, falling back to the backup domain
     *
     * @param url Config url
     * @return Config content
     * @throws IOException IOException
     */
    public static String downloadConfig(String url) throws IOException {
        String targetUrl;
        IOException lastIoException = null;

        // Trace of the rounds: round i=0 uses the original URL with timeouts 5000, 5000 and 10000
        // ms. Round i=1 uses the backup URL with 5000 and 5000 ms. The first success returns at
        // once.
        for (int i = 0; i < retryTimes.length; i++) {
            if (1 == i) {
                targetUrl = getBkDomain(url);
            } else {
                targetUrl = url;
            }

            for (int j = 0; j < retryTimes[i]; j++) {
                try {
                    // The response bytes are decoded with the platform default charset.
                    return new String(TVKHttpProcessorFactory.getInstance().getSync(targetUrl, null,
                            CONNECT_TIME_OUT[j]).mData);
                } catch (IOException ioException) {
                    lastIoException = ioException;
                }
            }
        }

        // Reached only when every attempt failed, and it rethrows the exception from the last
        // attempt.
        throw lastIoException;
    }

    /**
     * download logo config
     *
     * @param url Config url
     * @return Config content
     * @throws IOException IOException
     */
    public static String downloadLogoConfig(String url) throws IOException {
        IOException lastIoException = null;

        // Two attempts with no backup host, using timeouts of 5000 ms then 5000 ms.
        for (int j = 0; j < 2; j++) {
            try {
                return new String(TVKHttpProcessorFactory.getInstance().getSync(url, null,
                        CONNECT_TIME_OUT[j]).mData);
            } catch (IOException ioException) {
                lastIoException = ioException;
            }
        }

        throw lastIoException;
    }

    /**
     * get backup domain
     *
     * @param url Content url
     * @return Backup url
     */
    private static String getBkDomain(String url) {
        try {
            Uri uri = Uri.parse(url);
            String domain = uri.getHost();
            if (null != domain) {
                String bkDomain;
                // For example, "zb.v.qq.com" becomes "bk.zb.v.qq.com" with a dot. Any other host
                // only gets "bk" put in front, so "a.b.com" becomes "bka.b.com".
                if (domain.equals(SPECIAL_DOMAIN)) {
                    bkDomain = bakSpecialPrefix + domain;
                } else {
                    bkDomain = bakPrefix + domain;
                }

                // String.replace swaps every occurrence of the host text in the URL, including any
                // inside the path or query.
                url = url.replace(domain, bkDomain);

                return url;
            }
        } catch (Exception e) {
            TVKLogUtil.e(TAG, e);
        }
        // When the host is null or parsing throws, the URL comes back unchanged, so the backup
        // round retries the original address.
        return url;
    }

    @SuppressWarnings("deprecation")
    private static void setHttpProPerty() {
        // Sets the JVM-wide property that turns off persistent connections for HttpURLConnection,
        // so it affects every connection in the process and not only this class's.
        System.setProperty("http.keepAlive", "false");
    }

    /**
     * Returns "" for a null connection. When a stream is read, it returns the whole body decoded
     * with the given encoding.
     */
    private static String getContentFromIn(HttpURLConnection connection, String encoding) throws IOException {
        InputStream in = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        String content = null;
        try {
            if (connection == null) {
                return "";
            }
            String enc = connection.getContentEncoding();
            // The body is gunzipped only when the Content-Encoding header equals "gzip" ignoring
            // case. Otherwise the raw stream is used.
            if (enc != null && "gzip".equalsIgnoreCase(enc)) {
                in = new GZIPInputStream(connection.getInputStream());
            }
            if (in == null) {
                in = connection.getInputStream();
            }
            if (in != null) {
                byte[] data = new byte[2048];
                int readLen = 0;
                // Copies the stream in 2048-byte chunks until read returns -1.
                while ((readLen = in.read(data)) != -1) {
                    baos.write(data, 0, readLen);
                }
                baos.flush();
                content = new String(baos.toByteArray(), encoding);
            }
        } catch (IOException e) {
            TVKLogUtil.w(TAG, "[getContentFromIn] stream operation, throw exception = " + e.toString());
            throw e;
        } catch (OutOfMemoryError error2) {
            TVKLogUtil.w(TAG, "[getContentFromIn] stream operation, throw exception = " + error2.toString());
            throw error2;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    TVKLogUtil.w(TAG, "[getContentFromIn] when close stream, throw exception = " + e.toString());
                }
            }
            try {
                baos.close();
            } catch (IOException e) {
                TVKLogUtil.w(TAG, "[getContentFromIn] when close stream, throw exception = " + e.toString());
            }
        }
        return content;
    }

    private static String getRemoteUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        // Returns the text after the first '?', so "a?b=1" gives "b=1". With no '?', indexOf gives
        // -1, the start becomes 0 and the whole URL is returned. A null or empty input comes back
        // as it is.
        return url.substring(url.indexOf("?") + 1, url.length());
    }

}
