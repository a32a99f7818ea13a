/*
 * Implements a splash ad whose source is decided by the server. The constructor starts
 * AdDataLoader, whose request answers in onShowAd, and a background task there turns the answer
 * into adRule. That task picks either a locally stored resource (useSpAd) or the TGSplashAD held
 * by GdtAdvManager. fetchAndShowIn and startLoadOnceDecided meet under the object lock, so the
 * load starts once both have happened, and startLoad posts AdLoadTask to the UI thread. Errors
 * reach the listener through onError on the UI thread.
 */
package adv.sdk.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.orhanobut.logger.Logger;
import com.qq.e.tg.splash.TGSplashAD;
import com.tencent.mia.advservice.database.AdvDatabase;
import com.tencent.mia.advservice.sdk.splash.AdvSplashListener;

import java.util.ArrayList;

import app.ad.dao.AdvResDaoImpl;
import app.ad.model.AdInfo;
import app.ad.model.AdItem;
import app.ad.net.AdResultListener;
import app.ad.util.AdMainThread;
import app.ad.view.FeedAd;
import app.ad.view2.AdvSplashView;
import jce.adv.southpole.ShowAdData;

public class SplashAdImpl implements FeedAd, AdResultListener {

    public AdvSplashListener listener;

    public Context context;
    public View skipView;
    public int fetchDelay;
    public View floatView;

    public ViewGroup container;

    public String resFileName;

    /**
     * Chooses the renderer for the lifecycle calls and for AdLoadTask: true means the stored
     * resource through AdViewHolder, false means the TGSplashAD from GdtAdvManager; it is written
     * by the background rule task.
     */
    public boolean useSpAd = false;
    /**
     * Set by onShowAd when there is no data, when the rule is 0, or when rule 1 finds no ready
     * resource; the public calls below then return early.
     */
    public boolean failed = false;
    public boolean received = false;
    public boolean showRequested = false;
    // set under the lock once the background rule task has chosen the ad source
    private boolean ruleDecided = false;

    /**
     * Built from the server answer on a background thread and passed to both renderers by
     * AdLoadTask.
     */
    public AdItem adRule = null;

    public boolean hotStart = false;

    /**
     * The adPosId argument goes to AdDataLoader, while the fetchDelay field is set
     * from timeout; the two values are not interchangeable.
     */
    public SplashAdImpl(Context context, View skipView, int adPosId,
                        AdvSplashListener listener, int timeout, View floatView, boolean hotStart) {
        this.listener = listener;
        this.context = context;
        this.skipView = skipView;

        this.floatView = floatView;
        this.fetchDelay = timeout;
        this.hotStart = hotStart;

        Logger.t("AdvSplashImpl").d("requestAdDataInThread");
        final ArrayList<Long> resIds = new ArrayList<>();
        // The show request starts right away on a background thread, so onShowAd can arrive before
        // or after the caller reaches fetchAndShowIn.
        AdMainThread.runInBackground(new AdDataLoader(this, adPosId, resIds, hotStart));
        Logger.t("AdvSplashImpl").d("AdvSplash create");
    }

    @Override
    public void setSkipView(View skipView) {
        this.skipView = skipView;
    }

    @Override
    public void setPreloadView(View preloadView) {
    }

    @Override
    public void setAdLogoView(View logoView) {
        adLogoView = logoView;
    }

    public View adLogoView;

    @Override
    public void setFloatView(View floatView) {
        this.floatView = floatView;
    }

    @Override
    public void preload() {
        Logger.t("AdvSplashImpl").d("use preloader instead!!!");
    }

    /**
     * The stored-resource path only reports onADFetch to the listener; the other path delegates to
     * the current TGSplashAD, if there is one.
     */
    @Override
    public void fetchAdOnly() {
        if (failed) {
            return;
        }
        if (useSpAd) {
            AdvSplashListener listener = this.listener;
            if (listener != null) {
                listener.onADFetch();
            }
        } else {
            TGSplashAD ad = GdtAdvManager.getInstance().splashAd;
            if (ad != null) {
                ad.fetchAdOnly();
            }
        }

    }

    @Override
    public void showAd(ViewGroup container) {
        // A null container is reported with code 400101 even after a failure, because this check
        // comes before the failed check.
        if (container == null) {
            onError(400101, "container is null");
            return;
        }
        if (failed) {
            return;
        }
        if (useSpAd) {
            // On the stored-resource path the container argument is not used; AdViewHolder shows
            // its own splash view.
            AdViewHolder.getInstance().show();
        } else {
            TGSplashAD ad = GdtAdvManager.getInstance().splashAd;
            if (ad != null) {
                ad.showAd(container);
            }
        }
    }

    @Override
    public void destroy() {
        if (failed) {
            return;
        }
        // Only the stored-resource view is handled here; the TGSplashAD path has no branch in
        // destroy, pause or resume.
        if (useSpAd) {
            AdvSplashView view = AdViewHolder.getInstance().splashView;
            if (view != null) {
                view.destroy();
            }
        }
    }

    @Override
    public void pause() {
        if (failed) {
            return;
        }
        if (useSpAd) {
            AdvSplashView view = AdViewHolder.getInstance().splashView;
            if (view != null) {
                view.pause();
            }
        }
    }

    @Override
    public void resume() {
        if (failed) {
            return;
        }
        if (useSpAd) {
            AdvSplashView view = AdViewHolder.getInstance().splashView;
            if (view != null) {
                view.resume();
            }
        }
    }

    /**
     * Showing needs both this call and the decided server rule: whichever comes second triggers
     * startLoad, so the order of the two does not matter.
     */
    @Override
    public void fetchAndShowIn(ViewGroup container) {
        if (container == null) {
            onError(400101, "container is null");
            return;
        }
        if (failed) {
            return;
        }
        boolean decided;
        // Each side writes its own flag and reads the other's under the same lock, so they cannot
        // both miss each other, and at least one of them sees both flags set.
        synchronized (this) {
            this.container = container;
            //如果外部主动调用
            this.showRequested = true;
            decided = ruleDecided;
        }
        if (decided) {
            startLoad(context, skipView, fetchDelay, resFileName);
        } else {
            Logger.t("AdvSplashImpl").d("wait receive package");
        }
    }

    /**
     * Runs as the network callback; received is set before the checks, and a later fetchAndShowIn
     * starts the load once the rule task has chosen the ad source.
     */
    @Override
    public void onShowAd(final ShowAdData showAdData) {
        received = true;
        Logger.t("AdvSplashImpl").d("on receive dada");
        // status 0 means the server has nothing to show
        if (showAdData == null || showAdData.status == 0) {
            failed = true;
            onError(102, "showAdData null");
            return;
        }
        // The work below includes the database lookup in isResReady and runs on a background
        // thread.
        AdMainThread.runInBackground(new Runnable() {
            @Override
            public void run() {
                adRule = new AdItem();
                adRule.fillFromShowAd(showAdData);
                Logger.t("AdvSplashImpl").d("rule=" + adRule.browserRule);
                // Rule 1 needs the stored resource, rule 0 reports no ad config, rule 2 uses the
                // TGSplashAD path with adRule.resourcesId, and rule 3 prefers the stored resource
                // but falls back to TGSplashAD. Any other value leaves ruleDecided false, so a
                // pending show never starts and no error is sent.
                switch (adRule.browserRule) {
                    case 1:
                        Logger.t("AdvSplashImpl").d("check reason=" + adRule.reason);
                        if (isResReady(showAdData)) {
                            useSpAd = true;
                            resFileName = buildResKey(showAdData);
                            startLoadOnceDecided();
                        } else {
                            failed = true;
                            Logger.t("AdvSplashImpl").d("no ad reason=" + adRule.reason);
                            onError(103, "no res data reason=" + adRule.reason);
                        }
                        break;
                    case 0:
                        failed = true;
                        onError(101, "no ad config");
                        break;
                    case 2:
                        useSpAd = false;
                        // An empty resourcesId is reported with 103, but failed stays false, so
                        // the later calls still run.
                        if (TextUtils.isEmpty(adRule.resourcesId)) {
                            onError(103, "no gdt res data reason=" + adRule.reason);
                        } else {
                            startLoadOnceDecided();
                        }
                        break;
                    case 3:
                        if (isResReady(showAdData)) {
                            useSpAd = true;
                            resFileName = buildResKey(showAdData);
                        } else {
                            useSpAd = false;
                        }

                        startLoadOnceDecided();
                        break;
                }

            }
        });
    }

    // true when the locally stored resource has the same url as the promoted one
    public final boolean isResReady(ShowAdData showAdData) {
        // The answer's resId and the promoted resource's resId must both be at least 1; otherwise,
        // or without a context, the result is false.
        if (showAdData != null && showAdData.resId >= 1) {
            if (showAdData.promResData != null && showAdData.promResData.resId >= 1) {
                AdInfo adInfo = null;
                // The database key is the two numbers joined as text, for example adPosId 5 and
                // resId 12 give "512".
                String keyId = showAdData.adPosId + "" + showAdData.resId;
                if (context != null) {
                    AdvResDaoImpl adDao = AdvDatabase.getInstance(context.getApplicationContext()).getAdvResDao();
                    adInfo = adDao.findByAdPosIdAndResId(keyId);
                    if (adInfo != null) {
                        Logger.t("AdvSplashImpl").d("advResItem url=" + adInfo.clickUrl);
                    } else {
                        Logger.t("AdvSplashImpl").d("advResItem null");

                    }
                }
                if (showAdData.promResData != null) {
                    Logger.t("AdvSplashImpl").d("promResData.url=" + showAdData.promResData.url);
                }

                if (adInfo != null && showAdData.promResData.url.equals(adInfo.clickUrl)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Builds the resource name that AdLoadTask passes to AdvSplashView: the isResReady key
     * followed by the last path segment of the promoted url. For example, adPosId 5, resId 12 and
     * ".../img/a.png" give "512a.png"; a url without "/" is used whole, because lastIndexOf
     * returns -1. Callers invoke it only after isResReady has returned true, which means
     * promResData was checked.
     */
    public final String buildResKey(ShowAdData showAdData) {
        String previewUrl = showAdData.promResData.url;
        int pos = previewUrl.lastIndexOf("/");
        String filename = previewUrl.substring(pos + 1);
        return showAdData.adPosId + "" + showAdData.resId + filename;
    }


    @Override
    public void setFetchDelay(int delay) {
        this.fetchDelay = delay;
    }

    @Override
    public void onError(final int code, final String msg) {
        // Errors reach the listener as onNoAD on the UI thread; without a listener they are
        // dropped, along with the log line.
        AdMainThread.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAD(code, msg);
                    Logger.t("AdvSplashImpl").d("error=" + code + " msg=" + msg);
                }

            }
        });
    }

    @Override
    public void setAdLogoMargin(int marginX, int marginY) {
        this.logoMarginX = marginX;
        this.logoMarginY = marginY;
    }

    public int logoMarginX;
    public int logoMarginY;

    /**
     * Called by the rule task after useSpAd and resFileName are set, so a load started from here
     * uses the chosen source.
     */
    private void startLoadOnceDecided() {
        boolean show;
        synchronized (this) {
            ruleDecided = true;
            show = showRequested;
        }
        if (show) {
            startLoad(context, skipView, fetchDelay, resFileName);
        }
    }

    public void startLoad(final Context context, final View skipView, final int fetchDelay, final String resFileName) {
        // Rechecks the container and showRequested, so a call made before fetchAndShowIn does
        // nothing; AdLoadTask builds views, so it is posted to the UI thread.
        if (container != null && showRequested) {
            AdMainThread.runOnUiThread(new AdLoadTask(this, context, skipView, resFileName, fetchDelay));
        }
    }
}
