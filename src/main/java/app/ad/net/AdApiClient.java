/*
 * Sends three kinds of ad request to the ad server through a Retrofit service: the ad list, the ad
 * to show, and event reports. List and show results go to caller callbacks. Each public fetch or
 * report method builds its request inside a task posted through AdMainThread, then enqueues the
 * call so the result arrives in an asynchronous Retrofit callback. Every failure handed to a
 * callback carries code 107 with a message. fetchAdShow stores its appType in a shared field that
 * reportAdEvent copies into each report, so reports carry the app type of the latest show request,
 * or 0 before any.
 */
package app.ad.net;

import app.ad.util.AdMainThread;
import app.ad.core.AppConfig;
import app.ad.dns.DnsProvider;
import app.ad.manager.AdDataHandler;
import app.ad.model.AdItem;
import app.text.LogMessage;
import app.lazy.LazyHolder;
import app.logging.LogHelper;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import jce.adv.southpole.GetAdDataReq;
import jce.adv.southpole.GetAdDataResp;
import jce.adv.southpole.GetShowAdReq;
import jce.adv.southpole.GetShowAdResp;
import jce.adv.southpole.ReportAdReq;
import jce.adv.southpole.ReportAdResp;
import jce.adv.southpole.ReportPromData;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdApiClient {
    /**
     * Holder whose create builds the client; getInstance reads it through get, so the network
     * stack is only built when the holder asks for it.
     */
    public static LazyHolder<AdApiClient> factory = new LazyHolder<AdApiClient>() {
        @Override
        public AdApiClient create() {
            return new AdApiClient();
        }
    };
    /**
     * Retrofit proxy for AdApiService, assigned as the constructor's last step; every request goes
     * through it.
     */
    public AdApiService api = null;
    /**
     * Last appType passed to fetchAdShow, written inside its posted task; reportAdEvent reads it,
     * so it stays 0 until a show task has run.
     */
    public int appType = 0;

    public static AdApiClient getInstance() {
        return factory.get();
    }

    public AdApiClient() {
        Logger.t("ApiConnector").d("create");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies, including the device header that
        // AdConverterFactory adds before the interceptor sees the request.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(httpLoggingInterceptor);
        // Host names are resolved with DnsProvider's resolver rather than OkHttp's default.
        builder.dns(DnsProvider.getDns());
        // Connect and read each give up after 5 seconds, which reaches the callbacks as onFailure.
        OkHttpClient okHttpClient = builder.connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).build();
        // The appstore.ad.url system property overrides the host; otherwise environment 1 picks
        // the test server, 2 the release server and any other value the development server. Each
        // default ends in a slash, so the service paths resolve beneath it.
        String baseUrl = System.getProperty("appstore.ad.url", AppConfig.getInstance().getEnvironment() == 1 ? "https://test.adserver.example/" : AppConfig.getInstance().getEnvironment() == 2 ? "https://release.adserver.example/" : "https://dev.adserver.example/");
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        Gson gson = new Gson();
        // AdConverterFactory wraps each request body in the common header and unwraps each
        // response, so the service types see only bodies.
        Retrofit retrofit = retrofitBuilder.baseUrl(baseUrl).addConverterFactory(new AdConverterFactory(gson)).client(okHttpClient).build();
        Logger.t("ApiConnector").d("create ok");
        this.api = retrofit.create(AdApiService.class);
    }

    /**
     * Requests ad data for the given positions; a null adPosIds leaves the request's own default
     * list. Results reach apiMarker by casting it to AdDataHandler, so it must be one; a null
     * marker drops the result.
     */
    public void fetchAdList(final ArrayList<Integer> adPosIds, final ApiMarker apiMarker) {
        Logger.t("NetManager").d("getAdvList");
        AdMainThread.post(new Runnable() {
            public void run() {
                GetAdDataReq getAdDataReq = new GetAdDataReq();
                if (adPosIds != null) {
                    getAdDataReq.adPosIds = adPosIds;
                }
                AdApiClient.this.api.getAdData(getAdDataReq).enqueue(new Callback<GetAdDataResp>() {
                    public void onResponse(Call<GetAdDataResp> call, Response<GetAdDataResp> response) {
                        // A non-2xx response, or a null response, is reported through onError.
                        if (response != null && response.isSuccessful()) {
                            // A 2xx answer still fails when the body is missing, ret is nonzero,
                            // data is null or adResDatas is empty; for example ret 0 with zero
                            // entries sends onError(107, errorMsg).
                            if (response.body() == null || response.body().ret != 0 || response.body().data == null || response.body().data.adResDatas.size() <= 0) {
                                // A missing body has no errorMsg to pass on, so a fixed message is
                                // sent instead.
                                if (response.body() == null) {
                                    LogHelper.logError("NetManager", "body is null");
                                    if (apiMarker != null) {
                                        ((AdDataHandler) apiMarker).onError(107, "body null");
                                    }
                                    return;
                                }
                                Logger.t("NetManager").d(LogMessage.start("ret=").append(response.body().ret).append(" message=").append(response.body().errorMsg).toString());
                                if (apiMarker != null) {
                                    ((AdDataHandler) apiMarker).onError(107, response.body().errorMsg);
                                    return;
                                }
                                return;
                            }
                            // Only ret 0 with a nonempty list reaches onAdData.
                            if (apiMarker != null) {
                                ((AdDataHandler) apiMarker).onAdData(response.body().data);
                            }
                        } else if (apiMarker != null) {
                            ((AdDataHandler) apiMarker).onError(107, response == null ? "response null" : "http " + response.code());
                        }
                    }

                    // Transport errors such as the 5-second timeout land here, and the throwable's
                    // message becomes the error text.
                    public void onFailure(Call<GetAdDataResp> call, Throwable th) {
                        Logger.log(6, "NetManager", "throwable", th);
                        if (apiMarker != null) {
                            ((AdDataHandler) apiMarker).onError(107, th.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * hotStart true sends startType 2, otherwise 1.
     */
    public void fetchAdShow(final int appType, final int adPosId, final ArrayList<Long> resIds, final boolean hotStart, final AdResultListener adResultListener) {
        Logger.t("NetManager").d("getAdvShow");
        AdMainThread.post(new Runnable() {
            public void run() {
                Logger.t("NetManager").d("getAdvShow thread enter");
                // Built inside the posted task, so the arguments are read when the task runs, not
                // when fetchAdShow is called.
                final GetShowAdReq getShowAdReq = new GetShowAdReq();
                getShowAdReq.adPosId = adPosId;
                getShowAdReq.startType = hotStart ? 2 : 1;
                getShowAdReq.appType = appType;
                // Saved before the call is sent, so later reports carry this app type even if this
                // request fails.
                AdApiClient.this.appType = appType;
                if (resIds != null) {
                    getShowAdReq.resIds = resIds;
                }
                Logger.t("NetManager").d(LogMessage.start("getAdvShowReq ").append(adPosId).append(" req=").append(getShowAdReq.toString()).toString());
                AdApiClient.this.api.getShowAd(getShowAdReq).enqueue(new Callback<GetShowAdResp>() {
                    public void onResponse(Call<GetShowAdResp> call, Response<GetShowAdResp> response) {
                        // A non-2xx response is reported to the listener through onError.
                        if (response != null && response.isSuccessful()) {
                            // Unlike fetchAdList, the contents of data are not checked; only a
                            // null body, a nonzero ret or a null data counts as an error.
                            if (response.body() == null) {
                                LogHelper.logError("NetManager", "body is null");
                                if (adResultListener != null) {
                                    adResultListener.onError(107, "body null");
                                    return;
                                }
                                return;
                            }
                            if (response.body().ret != 0 || response.body().data == null) {
                                Logger.t("NetManager").d(LogMessage.start("ret=").append(response.body().ret).append(" message=").append(response.body().errorMsg).toString());
                                if (adResultListener != null) {
                                    adResultListener.onError(107, response.body().errorMsg);
                                }
                            } else {
                                // browserRule is read only on this branch, where data is known to
                                // be non-null.
                                Logger.t("NetManager").d(LogMessage.start("ret=").append(response.body().ret).append(" rule=").append(response.body().data.browserRule).toString());
                                if (adResultListener != null) {
                                    adResultListener.onShowAd(response.body().data);
                                }
                            }
                        } else if (adResultListener != null) {
                            adResultListener.onError(107, response == null ? "response null" : "http " + response.code());
                        }
                    }

                    public void onFailure(Call<GetShowAdResp> call, Throwable th) {
                        LogHelper.logError("NetManager", th.getMessage());
                        if (adResultListener != null) {
                            adResultListener.onError(107, th.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Reports an event for a stored ad item with platform type 1, its resource id as a decimal
     * string (resId 42 becomes "42") and startType 1; a null item sends nothing.
     */
    public void reportPromotion(AdItem adItem, int type) {
        if (adItem != null) {
            reportAdEvent(adItem.posId, type, new ReportPromData(1, Long.toString(adItem.resId), adItem.adContext, adItem.resName, adItem.resType), false);
        }
    }

    /**
     * The name is sent empty and the resource type 0.
     */
    public void reportPromData(int adPosId, int platType, int type, String adContext, String resId) {
        // Always reported as a cold start, since hotStart false gives startType 1.
        reportAdEvent(adPosId, type, new ReportPromData(platType, resId, adContext, "", 0), false);
    }

    /**
     * Sends an ad event report whose outcome is only logged and never returned to a caller; a
     * non-2xx answer produces no log line.
     */
    public void reportAdEvent(final int adPosId, final int type, final ReportPromData reportPromData, final boolean hotStart) {
        AdMainThread.post(new Runnable() {
            public void run() {
                ReportAdReq reportAdReq = new ReportAdReq();
                reportAdReq.adPosId = adPosId;
                reportAdReq.promData = reportPromData;
                reportAdReq.type = type;
                // Read when the task runs, so it reflects the latest fetchAdShow task that ran
                // before this one.
                reportAdReq.appType = AdApiClient.this.appType;
                // Same startType encoding as fetchAdShow: 2 when hotStart is true, otherwise 1.
                reportAdReq.startType = hotStart ? 2 : 1;
                Logger.t("NetManager").d(LogMessage.start("adPosId=").append(adPosId).append(" type=").append(type).toString());
                AdApiClient.this.api.reportAd(reportAdReq).enqueue(new Callback<ReportAdResp>() {
                    public void onResponse(Call<ReportAdResp> call, Response<ReportAdResp> response) {
                        if (response != null && response.isSuccessful()) {
                            if (response.body() == null) {
                                LogHelper.logError("NetManager", "body is null");
                                return;
                            }
                            // ret 0 is logged as success; any other ret is logged together with
                            // the server's message.
                            String logMsg = response.body().ret == 0 ? "report success" : LogMessage.start("ret=").append(response.body().ret).append(" message=").append(response.body().errorMsg).toString();
                            Logger.t("NetManager").d(logMsg);
                        }
                    }

                    public void onFailure(Call<ReportAdResp> call, Throwable th) {
                        LogHelper.logError("NetManager", th.getMessage());
                    }
                });
            }
        });
    }
}
