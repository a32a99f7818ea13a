/*
 * Sends GET reports without waiting for a result. Each URL is a base address read from the
 * appstore.report.url system property, plus a relative path and a raw query string. Requests are
 * enqueued on a shared OkHttpClient that is built on first use. A network failure, or a failure
 * while building the request, schedules a retry on the main-thread Handler with a delay that
 * doubles each time. Responses are only logged. Gson-annotated classes describe a
 * machine-activation payload and its reply.
 */
package com.tencent.mia.reportservice.report;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.annotations.SerializedName;
import com.tencent.mia.reportservice.api.BuildConfig;
import com.tencent.southpole.common.utils.log.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SpReportManager {
    private static OkHttpClient client;
    /**
     * retryTimes counts up from the caller's value and retries stop once it reaches this limit, so
     * a call starting at 0 makes at most seven attempts.
     */
    private static int MAX_RETRY_TIME = 6;
    private static String BASE_URL = System.getProperty("appstore.report.url", "https://report-api.example/");
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static boolean BEACON_TEST = BuildConfig.BEACON_TEST;

    static final String MACHINE_ACTIVE_URL = "Account/MachineActive";

    public static void reportSp(final String params, final String url, final int retryTimes) {
        Log.d("SpReportManager", "reportSp " + BASE_URL + url);
        // A null url returns here without a request or a retry, after the log line above.
        if (url == null) return;
        if (client == null) client = new OkHttpClient.Builder().build();
        try {
            // params is appended after '?' exactly as given, so the caller must URL-encode it.
            Request request = new Request.Builder()
                    .url(BASE_URL + url + "?" + params)
                    .get()
                    .build();

            client.newCall(request).enqueue(new Callback() {
                // Only transport failures arrive here; an HTTP error status comes through
                // onResponse and is not retried.
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.w("SpReportManager", url + ", error", e);
                    if (retryTimes < MAX_RETRY_TIME) {
                        // The delay is 2^retryTimes * 5 seconds: 5 s at count 0, 10 s at 1, up to
                        // 160 s at 5. The main looper only schedules the next reportSp, which
                        // itself just enqueues a request.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                reportSp(params, url, retryTimes + 1);
                            }
                        }, (long) (Math.pow(2, retryTimes) * 5) * 1000);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.body() != null) {
                        // string() reads the whole body only to log it.
                        Log.d("SpReportManager", response.request().url() + " success, resp " + response.body().string());
                    } else Log.w("SpReportManager", response.request().url() + " empty");
                }
            });
        } catch (Exception e) {
            Log.w("SpReportManager", "reportSp error", e);
            // Covers failures before enqueueing, such as a URL that Request.Builder cannot parse,
            // and uses the same backoff as onFailure.
            if (retryTimes < MAX_RETRY_TIME) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reportSp(params, url, retryTimes + 1);
                    }
                }, (long) (Math.pow(2, retryTimes) * 5) * 1000);
            }
        }
    }

    /**
     * Hashes the UTF-8 bytes with SHA-256 and Base64-encodes the 32-byte digest; Base64.DEFAULT
     * ends the result with a newline. Returns an empty string if hashing fails.
     */
    private static String getSHA256(String telNum) {
        String verifyMsg = "";
        try {
            final String alg = "SHA-256";
            final MessageDigest messageDigest = MessageDigest.getInstance(alg);
            messageDigest.update(telNum.getBytes(StandardCharsets.UTF_8));
            verifyMsg = Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verifyMsg;
    }

    /**
     * The JSON field names follow the SerializedName values: IMEI, timeStamp and verifyMsg.
     */
    static class MachineActiveData {
        @SerializedName("IMEI")
        String IMEI;
        @SerializedName("timeStamp")
        String timeStamp;
        @SerializedName("verifyMsg")
        String verifyMsg;

        public MachineActiveData(String IMEI, String timeStamp, String verifyMsg) {
            this.IMEI = IMEI;
            this.timeStamp = timeStamp;
            this.verifyMsg = verifyMsg;
        }
    }

    static class MachineActiveResp {
        @SerializedName("ret")
        int ret;
        @SerializedName("errmsg")
        String errmsg;
    }
}
