/*
 * Builds the Retrofit proxy for the account backend and holds it in one static field. init must
 * run before that field is read, and each later call replaces the proxy.
 */
package com.tencent.mia.account.internal.server;

import com.tencent.mia.account.internal.LogInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MiaSafeServer {
    private static final String TAG = MiaSafeServer.class.getSimpleName();

    /**
     * Null until init has run.
     */
    public static WechatServerInterface wechatServerInterface;

    public static void init(String baseUrl){
        // Every request and response passes through a LogInterceptor tagged with this class's
        // name.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new LogInterceptor(TAG)).build();
        wechatServerInterface = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .build().create(WechatServerInterface.class);
    }
}
