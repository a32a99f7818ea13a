/*
 * Decides whether an ad may be requested, then loads it on a background thread with a timeout and
 * reports the outcome to the AdLoad's AdRequestListener. doRequest cancels the previous load, runs
 * preCheckAd (test user, network, ad switch, play frequency, ad-free window) and starts a thread
 * that calls requestAd. requestAd runs AdLoad.doRequest on its own executor and waits for it with
 * a time limit. preLoadAd adds play-mode and app-config checks and stores either the response or
 * the error in AdStore as a LoadAdItem. prevAdLoad is the single in-flight load shared by these
 * methods.
 */
package com.tencent.ads.service;

import android.content.Context;

import com.tencent.ads.data.LoadAdItem;
import com.tencent.ads.utility.SLog;
import com.tencent.ads.utility.SystemUtil;
import com.tencent.ads.utility.Utils;
import com.tencent.ads.view.AdListener;
import com.tencent.ads.view.AdRequest;
import com.tencent.ads.view.ErrorCode;

import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AdService {

    private static final String TAG = "AdService";

    private static final AdService mAdService = new AdService();

    /**
     * Most recent load. It is cleared by cancelRequest, by a failed precheck and when requestAd
     * finishes.
     */
    private AdLoad prevAdLoad;

    private AdService() {

    }

    public static synchronized AdService getInstance() {
        return mAdService;
    }

    public void cancelRequest() {
        // Reads the field once, so the null check and cancel act on the same object.
        AdLoad adLoad = prevAdLoad;
        if (adLoad != null) {
            adLoad.cancel();
        }

        prevAdLoad = null;
    }

    public void doRequest(final AdLoad adLoad) {

        // Cancelling first keeps at most one load tracked. A precheck failure is reported
        // synchronously on the caller's thread, while success and later errors arrive from the
        // background thread.
        cancelRequest();

        prevAdLoad = adLoad;

        ErrorCode errorCode = preCheckAd(adLoad);
        if (errorCode != null) {
            AdRequestListener adRequestListener = adLoad.getAdRequestListener();
            prevAdLoad = null;
            if (adRequestListener != null) {
                adRequestListener.onFailed(errorCode);
            }
            return;
        }

        try {
            // Any Throwable from starting the thread or from requestAd is swallowed.
            new Thread() {

                @Override
                public void run() {
                    try {
                        requestAd(adLoad);
                    } catch (Throwable e) {
                    }
                }

            }.start();
        } catch (Throwable e) {
        }
    }

    /**
     * 对网络、广告开关、播放频率等进行预检查
     */
    private ErrorCode preCheckAd(AdLoad adLoad) {
        // Checks run in order and the first failure wins; null means the ad may be requested. Test
        // users skip every check.
        ErrorCode code = null;

        if (AdConfig.getInstance().isTestUser()) {
            return code;
        }

        // Without Wi-Fi, a request passes only if ads are enabled on all networks; otherwise the
        // result is 112.
        if (!SystemUtil.isWifiConnected() && !AdConfig.getInstance().isAllNetworkAd()) {
            code = new ErrorCode(112, "");
            return code;
        }

        if (!AdConfig.getInstance().isOpenAd()) {
            code = new ErrorCode(111, "");
            return code;
        }

        int adType = adLoad.getAdRequest().getAdType();

        if (adType == 1) {
            // Seconds since the last ad play. Example: with a frequency of 60, a play 20 s ago
            // gives 206. A value of 0 or below passes.
            long lastPlayTime = (System.currentTimeMillis() - AdConfig
                    .getInstance().getLastAdPlayTime()) / 1000;
            if (lastPlayTime > 0 && lastPlayTime < AdConfig.getInstance().getFrequency()) {
                code = new ErrorCode(206, "");
                return code;
            }
        }

        if (adType == 1) {
            code = checkFreeVideo(adLoad);
        }

        return code;
    }

    /**
     * Picks the live or the regular interval from the request's live flag. It returns 120 while
     * the vid's last recorded play is newer than now minus that interval. Example: with an
     * interval of 600, a play 100 s ago gives 120, and one 700 s ago gives null. A vid with no
     * record passes.
     */
    private ErrorCode checkFreeVideo(AdLoad adLoad) {
        ErrorCode code = null;

        boolean isLive = adLoad.getAdRequest() != null && adLoad.getAdRequest().getLive() == 1;

        AdPlayController.AdPlayInfo info = AdPlayController.getInstance().getLastPlayedInfo(adLoad.getVid());
        if (info == null) {
            return code;
        }

        int duration = isLive ? AdConfig.getInstance().getLiveVidPlayInterval() : AdConfig
                .getInstance().getVidPlayInterval();

        boolean isExpired = info.getLastPlayedDate().compareTo(
                new Date(System.currentTimeMillis() - duration * 1000)) > 0;

        if (isExpired) {
            code = new ErrorCode(120, "");
        }

        return code;
    }

    /**
     * Checked in this order: mode 1 with NORMAL passes; mode 3 gives 116; SHORT_VIDEO and
     * LONG_VIDEO give 119; WHY_ME_DETAIL_VIDEO gives 122; mode 2 gives 115; anything else passes.
     * The strategy must be non-null, since equals is called on it.
     */
    public ErrorCode checkPlayModeForAd(AdRequest request) {
        ErrorCode code = null;

        if (request == null) {
            return code;
        }

        int playMode = request.getPlayMode();
        String playStrategy = request.getAppPlayStrategy();

        SLog.d(TAG, "playMode: " + playMode
                + ", strategy: " + playStrategy);

        if (playMode == 1
                && playStrategy.equals("NORMAL")) {
            return code;
        }

        if (playMode == 3) {
            code = new ErrorCode(116, "");
            return code;
        }

        if (playStrategy.equals("SHORT_VIDEO")) {
            // Records a play with no tickers for this vid, which starts its ad-free window and
            // shows up later in checkFreeVideo.
            AdPlayController.getInstance()
                    .updateLastPlayedInfo(request.getVid(), null);
            code = new ErrorCode(119, "");
            return code;
        }

        if (playStrategy.equals("LONG_VIDEO")) {
            code = new ErrorCode(119, "");
            return code;
        }

        if (playStrategy.equals("WHY_ME_DETAIL_VIDEO")) {
            code = new ErrorCode(122, "");
            return code;
        }

        if (playMode == 2) {
            code = new ErrorCode(115, "");
            return code;
        }
        return code;
    }

    /**
     * A limit of -99 turns that check off. Example: with a minimum interval of 30 s and a play 10
     * s ago, the result is 603. A daily count that has reached the maximum gives 601.
     */
    public ErrorCode preCheckAppConfig() {
        ErrorCode code = null;

        int minInterval = AppAdConfig.getInstance().getMinAdInterval();
        int maxFrequency = AppAdConfig.getInstance().getMaxAdFrequencyPerDay();

        // 当天播放次数
        int playAmount = AppConfigController.getInstance().getAdPlayedAmount();
        long lastPlayTime = AppConfigController.getInstance().getAdPlayedLastTime();
        long playInterval = System.currentTimeMillis() - lastPlayTime;

        SLog.d(TAG,
                "PlayedAmount: " + playAmount + " MinAdInterval: " + minInterval
                        + " MaxAdFrequencyPerDay: " + maxFrequency);

        if (minInterval != -99 && playInterval > 0
                && playInterval < minInterval * 1000) {
            code = new ErrorCode(603, "");
            return code;
        }

        if (maxFrequency != -99 && playAmount >= maxFrequency) {
            code = new ErrorCode(601, "");
            return code;
        }

        return code;
    }

    /**
     * Runs on the thread started by doRequest. Each call creates a single-thread executor and
     * shuts it down in finally. Failure codes are reported after finally, so prevAdLoad is already
     * cleared when onFailed runs.
     */
    private void requestAd(final AdLoad adLoad) {

        ExecutorService executorService = Executors.newSingleThreadExecutor();

        FutureTask<AdResponse> futureTask = new FutureTask<AdResponse>(
                new Callable<AdResponse>() {

                    @Override
                    public AdResponse call() {
                        AdResponse adResponse = adLoad.doRequest();
                        return adResponse;
                    }
                });

        ErrorCode code = null;
        AdRequestListener adRequestListener = adLoad.getAdRequestListener();
        try {
            executorService.execute(futureTask);
            int time = getRequestTimeout();
            // Preloads wait up to 30 s; other requests wait getRequestTimeout seconds. On timeout
            // the task is cancelled with interruption and 205 is reported.
            AdResponse adResponse = futureTask.get(adLoad.getAdRequest().isPreload() ? 30
                    : time, TimeUnit.SECONDS);
            if (adResponse == null) {
                code = new ErrorCode(502, "");
            } else {
                if (adRequestListener != null) {
                    adRequestListener.onResponse(adResponse);
                }
            }
        } catch (InterruptedException e) {
            futureTask.cancel(true);
            code = new ErrorCode(504, "");
        } catch (ExecutionException e) {
            futureTask.cancel(true);
            if (adRequestListener != null) {
                // An AdException thrown by the load supplies its own code, and anything else maps
                // to 505. The code is set only when a listener exists.
                if (e.getCause() instanceof AdException) {
                    code = ((AdException) e.getCause()).getErrorCode();
                } else {
                    code = new ErrorCode(505, "");
                }
            }
        } catch (TimeoutException e) {
            futureTask.cancel(true);
            code = new ErrorCode(205, "");
        } catch (Throwable e) {
            // Unexpected errors are only pinged, so no callback fires.
            AdPing.doExcptionPing(e, "AdService requestAd");
        } finally {
            prevAdLoad = null;
            executorService.shutdown();
        }

        if (code != null && adRequestListener != null) {
            adRequestListener.onFailed(code);
        }
    }

    /**
     * Uses the app-level timeout, falls back to the global total when it is -99, and never goes
     * below 2 s. Example: 1 becomes 2.
     */
    private int getRequestTimeout() {
        int time = AppAdConfig.getInstance().getAdRequestTimeout();
        if (time == -99) {
            time = AdConfig.getInstance().getTotalTimeout();
        }
        if (time < 2) {
            time = 2;
        }
        return time;
    }

    /**
     * Prepares shared state and marks the request as a preload. Play-mode and app-config failures
     * are stored in AdStore immediately, without any network load. Otherwise the outcome of the
     * load is stored when it arrives.
     */
    public void preLoadAd(Context context, AdListener adListener, AdRequest adRequest) {
        SLog.d("preLoadAd");

        Utils.initParams(context);

        PingService.getInstance().start();

        if (adRequest != null) {
            adRequest.getAdMonitor().init();
            adRequest.setPreload(true);
        }

        if (adListener != null) {
            AdStore.getInstance().setDevice(adListener.getDevice());
        }

        final LoadAdItem item = new LoadAdItem();
        item.setAdRequest(adRequest);
        item.setRequestTime(System.currentTimeMillis());

        ErrorCode code = checkPlayModeForAd(adRequest);
        if (code == null) {
            code = preCheckAppConfig();
        }

        if (code != null) {
            item.setErrorCode(code);
            AdStore.getInstance().setPreLoadAd(item);
            return;
        }

        final AdLoad adLoad = new AdLoad(adRequest);
        adLoad.setRequestListener(new AdRequestListener() {

            @Override
            public void onResponse(AdResponse adResponse) {
                // A load cancelled by a newer request must not overwrite the item stored by its
                // replacement.
                if (adLoad.isCanceled()) {
                    return;
                }

                adResponse.setPreload(true);
                item.setAdResponse(adResponse);
                AdStore.getInstance().setPreLoadAd(item);
            }

            @Override
            public void onFailed(ErrorCode errorCode) {
                if (adLoad.isCanceled()) {
                    return;
                }

                item.setErrorCode(errorCode);
                AdStore.getInstance().setPreLoadAd(item);
            }
        });
        doRequest(adLoad);
    }

    public void loadOfflineAd(final Context context, final AdRequest adRequest) {

    }
}
