/*
 * Binds to the app store's SDK service over AIDL, sends it a coded JSON request, and passes the
 * returned status and text to the caller's callback. sdkCommonRequest drops codes outside
 * 10000–19999, binds through bindServiceV2AndCall, and unbinds as soon as the service answers. A
 * status of -7 means the reply describes an HTTP call (method, url, jsonBody). If the INTERNET
 * permission is granted, requestFromNet performs that call on a pooled thread, binds again and
 * hands the server's body back as a REQ_TYPE_PARSE_RESPONSE request. Errors reported to the
 * callback use -1 (service or server error), -2 (no network) and -3.
 */
package com.tencent.southpole.appstore.sdk;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.southpole.appstore.sdk.http.HttpUtils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class TXAppStoreSdkV2 {
    private static final String TAG = "TXAppStoreSdkV2";

    private static final String APPSTORE_PKG_NAME = "com.tencent.southpole.appstore";
    private static final String APPSTORE_SDK_SERVICE_V2 = "com.tencent.southpole.appstore.service.SDKServiceV2";

    private static final int SDK_VERSION = 2;
    //0普通请求
    public static final int REQ_TYPE_NORMAL = 0;
    //1上报接口，类型数据为服务器返回的数据，由sdk主动发起网络请求 client->(net)->server->(client)->sdk->(net)->server
    public static final int REQ_TYPE_PARSE_RESPONSE = 1;

    /**
     * Callback for one bind attempt; the connection is passed along with the proxy so the receiver
     * can unbind exactly that connection once the reply arrives.
     */
    private interface OnServiceV2Listener {
        void onServiceConnected(IAppStoreSdkV2 appStoreSdk, ServiceConnection conn);

        void onBindFailed();
    }

    /**
     * Binds with BIND_AUTO_CREATE to the explicit package and class. If bindService returns false,
     * the listener is told first and the connection is then unbound. Exceptions thrown while
     * binding are only printed, and the listener is not called in that case.
     */
    private static void bindServiceV2AndCall(final Context context, final OnServiceV2Listener listener) {
        final ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Log.d(TAG, "oServiceConnected " + name);
                // Passing this, the anonymous connection, lets the listener unbind the same object
                // that was bound.
                listener.onServiceConnected(IAppStoreSdkV2.Stub.asInterface(service), this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        try {
            if (!context.bindService(new Intent().setClassName(APPSTORE_PKG_NAME, APPSTORE_SDK_SERVICE_V2), conn, Context.BIND_AUTO_CREATE)) {
                listener.onBindFailed();
                context.unbindService(conn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binding and unbinding use the application context, but the permission check later uses the
     * context passed in. A code outside the range, for example 9999 or 20000, returns at once
     * without calling the callback.
     */
    static void sdkCommonRequest(final Context appContext, final SDKCommonCallback callback, final int requestCode, final String requestJson) {
        final Context applicationContext = appContext.getApplicationContext();
        if (!(requestCode >= 10000 && requestCode < 20000)) {
            return;
        }

        bindServiceV2AndCall(applicationContext, new OnServiceV2Listener() {
            @Override
            public void onServiceConnected(final IAppStoreSdkV2 appStoreSdk, final ServiceConnection serviceConnection) {
                try {
                    // The first call is sent as REQ_TYPE_NORMAL with no server data; only the -7
                    // branch leads to the second call.
                    appStoreSdk.commonRequestV2(new ICommonResponse.Stub() {
                        @Override
                        public void onResponse(int status, String response) throws RemoteException {
                            applicationContext.unbindService(serviceConnection);        //回调结束后立马解绑
                            // For -7, the response text is the JSON network request that
                            // requestFromNet parses; without the INTERNET permission the caller
                            // gets -3 instead.
                            if (status == -7) {
                                if (SDKUtils.checkPermission(appContext, Manifest.permission.INTERNET)) {
                                    Log.d(TAG, "request SDKService get RESP_CODE_CTA_RESUME, request from internet");
                                    try {
                                        requestFromNet(applicationContext, callback, requestCode, requestJson, response);
                                    } catch (Throwable throwable) {
                                        throwable.printStackTrace();
                                        // Only a failure to queue the task lands here; errors
                                        // inside the task are handled by handleNetworkError.
                                        callback.onResult(-3, "cta forbid");
                                    }
                                } else {
                                    Log.d(TAG, "request SDKService get RESP_CODE_CTA_RESUME, has no Manifest.permission.INTERNET, onResult RESP_CODE_CTA");
                                    callback.onResult(-3, "cta forbid");
                                }
                            } else {
                                callback.onResult(status, response);
                            }
                        }
                    }, new CommonRequestV2(requestCode, requestJson, SDK_VERSION, REQ_TYPE_NORMAL, null));
                } catch (RemoteException e) {
                    // A RemoteException is only printed, so the callback is not called for this
                    // request.
                    e.printStackTrace();
                }
            }

            @Override
            public void onBindFailed() {
                callback.onResult(-1, "service error");
            }
        });
    }

    /**
     * Runs on HttpThreadPool, so the binder callback thread does not wait on the network. A
     * missing "method", "url" or "jsonBody" key makes getString throw, and that is reported
     * through handleNetworkError.
     */
    private static void requestFromNet(final Context applicationContext, final SDKCommonCallback callback, final int requestCode, final String requestJson, final String response) throws Throwable {
        HttpThreadPool.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject netRequestJson = new JSONObject(response);
                    String method = netRequestJson.getString("method");
                    String url = netRequestJson.getString("url");
                    String request = netRequestJson.getString("jsonBody");
                    StringBuilder respStr = new StringBuilder();
                    // The jsonBody string is sent as the request body, and the server's reply text
                    // accumulates in respStr.
                    int responseCode = HttpUtils.request(url, method, "application/json; charset=UTF-8", request, respStr);
                    final String bodyString = respStr.toString();
                    Log.d(TAG, "requestFromNet responseCode: " + responseCode + " onResponse: " + bodyString);
                    // Only status 200 with a non-empty body goes on. For example, 204, or 200 with
                    // an empty body, is treated as a network error.
                    if (responseCode == 200 && !TextUtils.isEmpty(bodyString)) {
                        // The second bind resends the original code and JSON together with the
                        // server body. Its reply reaches the callback unchanged, with no special
                        // handling for -7.
                        bindServiceV2AndCall(applicationContext,
                                new OnServiceV2Listener() {
                                    @Override
                                    public void onServiceConnected(final IAppStoreSdkV2 appStoreSdk, final ServiceConnection serviceConnection) {
                                        try {
                                            appStoreSdk.commonRequestV2(new ICommonResponse.Stub() {
                                                @Override
                                                public void onResponse(int status, String response) throws RemoteException {
                                                    applicationContext.unbindService(serviceConnection);        //回调结束后立马解绑
                                                    callback.onResult(status, response);
                                                }
                                            }, new CommonRequestV2(requestCode, requestJson, SDK_VERSION, REQ_TYPE_PARSE_RESPONSE, bodyString));
                                        } catch (RemoteException remoteException) {
                                            remoteException.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onBindFailed() {
                                        callback.onResult(-1, "service error");
                                    }
                                });
                    } else {
                        Log.w(TAG, "requestFromNet onResponse empty");
                        handleNetworkError(applicationContext, callback);
                    }
                } catch (Exception e) {
                    // Catches JSON parse errors and the I/O or TLS exceptions that
                    // HttpUtils.request throws.
                    Log.w(TAG, "requestFromNet onFailure", e);
                    handleNetworkError(applicationContext, callback);
                }
            }
        });
    }

    /**
     * Picks the error code by current connectivity: -1 when a network is connected, so the service
     * or server failed, and -2 when it is not.
     */
    private static void handleNetworkError(Context appContext, SDKCommonCallback callback) {
        if (SDKUtils.isNetworkConnected(appContext)) {
            callback.onResult(-1, "service error");
        } else {
            callback.onResult(-2, "network error");
        }
    }

    /**
     * Because the LinkedBlockingQueue is unbounded, it never rejects a task, so the pool does not
     * grow toward its maximum of 10. With a core size of 0, tasks queue behind one worker, which
     * exits after 60 idle seconds.
     */
    private static class HttpThreadPool {
        public static ThreadPoolExecutor INSTANCE;
        private static final int keepAliveTime = 60;
        private static final int maximumPoolSize = 10;

        static {
            INSTANCE = new ThreadPoolExecutor(0,
                    maximumPoolSize,
                    keepAliveTime, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    new ThreadFactory() {

                        private final AtomicInteger mCount = new AtomicInteger(1);

                        @Override
                        public Thread newThread(Runnable runnable) {
                            // Threads are numbered from 1, for example "TXAppStoreSdkV2 Http
                            // Thread #1".
                            return new Thread(runnable, TAG + " Http Thread #" + mCount.getAndIncrement());
                        }
                    });
        }
    }
}
