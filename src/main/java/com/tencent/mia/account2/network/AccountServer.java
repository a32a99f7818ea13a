/*
 * getProxy builds the Retrofit interface lazily and rebuilds it whenever BASE_URL has changed
 * since the last build.
 */
package com.tencent.mia.account2.network;

import com.tencent.mia.account.internal.LogInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The account server client. BASE_URL is set by LoginManager2.init.
 */
public class AccountServer {
    public static String BASE_URL = "https://api.store.example/";

    private static AccountServerInterface proxy;
    private static String proxyUrl;

    public static synchronized AccountServerInterface getProxy() {
        // Read once so the check and the build use the same URL.
        String url = BASE_URL;
        // Callers that already hold the old proxy keep using it; only later getProxy calls get the
        // one built for the new URL.
        if (proxy == null || !url.equals(proxyUrl)) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new LogInterceptor("AccountServer")).build();
            proxy = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(AccountServerInterface.class);
            proxyUrl = url;
        }
        return proxy;
    }
}
