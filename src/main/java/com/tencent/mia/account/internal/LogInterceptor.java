/*
 * An OkHttp interceptor that logs around chain.proceed and passes the response through unchanged.
 */
package com.tencent.mia.account.internal;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request of the account clients under the given tag: method and URL on the way out,
 * status code and time taken on the way back.
 */
public class LogInterceptor implements Interceptor {
    private final String tag;

    public LogInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.d(tag, "--> " + request.method() + " " + request.url());
        Response response;
        try {
            // A failed call is logged at warn level and then rethrown, so callers still see the
            // IOException.
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.w(tag, "<-- failed " + request.url() + " " + e);
            throw e;
        }
        // Converts nanoseconds to whole milliseconds, truncating: 2,700,000 ns gives 2 ms.
        long tookMs = (System.nanoTime() - start) / 1000000L;
        // response.request() is the request that produced the response, so after redirects its URL
        // can differ from the one logged going out.
        Log.d(tag, "<-- " + response.code() + " " + response.request().url() + " (" + tookMs + "ms)");
        return response;
    }
}
