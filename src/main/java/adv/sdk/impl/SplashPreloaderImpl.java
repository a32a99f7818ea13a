/*
 * Requests the ad list for a set of positions and, when it arrives, prepares the splash sources
 * that the first entry's rule names, so that preload can load them later. applyAdData stores
 * adData and ruleType, initSpAdv fills the shared AdViewHolder and its downloader, and initGdt
 * sets up GdtAdvManager. preload dispatches on the same ruleType. Request failures and a missing
 * config reach the listener through notifyError.
 */
package adv.sdk.impl;

import android.content.Context;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.tencent.halley.HalleyAgent;
import com.tencent.halley.HalleyInitParam;
import com.tencent.mia.advservice.sdk.splash.AdvSplashPreloadListener;

import java.io.File;
import java.util.ArrayList;

import app.ad.manager.AdDataHandler;
import app.ad.net.AdApiClient;
import app.ad.net.ApiMarker;
import app.ad.view.Preloadable;
import jce.adv.southpole.AdData;
import jce.adv.southpole.AdResData;

public class SplashPreloaderImpl implements Preloadable, ApiMarker, AdDataHandler {

    public AdvSplashPreloadListener listener;

    public Context context;

    /**
     * Starts at 3, so a preload called before any answer goes down both paths with adData still
     * null.
     */
    public int ruleType = 3;

    public AdData adData = null;

    /**
     * Set when the answer is empty or has rule 0; preload then reports 104 instead of loading.
     */
    public boolean noAdData = false;

    public SplashPreloaderImpl(Context context, AdvSplashPreloadListener listener,
                               int type) {
        this.context = context;
        this.listener = listener;
        noAdData = false;

        ArrayList<Integer> posList = new ArrayList<>();
        posList.add(type);

        posList.add(2);
        posList.add(3);
        posList.add(4);
        posList.add(5);
        posList.add(11);

        // The answer comes back to this object through onAdData or onError.
        AdApiClient.getInstance().fetchAdList(posList, this);
        Logger.t("AdvSplashPreloaderImpl").d("init");
    }

    public SplashPreloaderImpl(Context context, AdvSplashPreloadListener listener,
                               ArrayList<Integer> posList) {
        this.context = context;
        this.listener = listener;
        noAdData = false;

        AdApiClient.getInstance().fetchAdList(posList, this);
        Logger.t("AdvSplashPreloaderImpl").d("init list");
    }

    public void applyAdData(AdData adData) {

        String resourcesId = null;
        // The do/while(false) lets each rejected case break to the single noAdData assignment at
        // the end, while accepted rules return.
        do {
            if (adData == null || adData.adResDatas == null || adData.adResDatas.size() <= 0) {
                break;
            }
            this.adData = adData;
            // Only the first resource entry decides the rule and the resourcesId.
            AdResData adResData = adData.adResDatas.get(0);

            ruleType = adResData.browserRule;
            Logger.t("AdvSplashPreloaderImpl").d("browserRule " + ruleType);

            resourcesId = adResData.resourcesId;

            if (ruleType == 1) {

                initSpAdv(true);
            } else if (ruleType == 2) {
                initGdt(resourcesId);
            } else if (ruleType == 3 || ruleType == 4) {
                // Rules 3 and 4 set up both sources and skip onInit from initSpAdv, so only rule 1
                // reports onInit. Rule values outside 0 to 4 return without setting noAdData.
                initSpAdv(false);
                initGdt(resourcesId);
            } else if (ruleType == 0) {
                break;
            }

            return;
        } while (false);

        noAdData = true;

    }

    public final void initSpAdv(boolean notify) {
        Logger.t("AdvSplashPreloaderImpl").d("init SpAdv begin");
        AdViewHolder holder = AdViewHolder.getInstance();
        holder.context = context;
        holder.preloadListener = listener;
        holder.adDir = context.getFilesDir().getAbsolutePath() + File.separator + "adv";

        HalleyInitParam initParam = new HalleyInitParam(context, 0, "YOUR_HALLEY_APP_KEY",
                "200781");

        Logger.t("AdvManagerSp").d("AdvManagerSp init");
        holder.adDir = context.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + "adv";
        Logger.t("AdvManagerSp").d("AdvManagerSp local=" + holder.adDir);
        // The downloader is taken from HalleyAgent after init and kept in AdViewHolder.
        HalleyAgent.init(initParam);
        HalleyAgent.setFileLog(true, true);
        holder.downloader = HalleyAgent.getDownloader(initParam);
        holder.downloader.setProgressInterval(500);
        holder.downloader.setSaveHistoryTasks(true);

        if (notify && listener != null) {
            listener.onInit();
        }

        Logger.t("AdvSplashPreloaderImpl").d("init SpAdv");
    }

    public final void initGdt(String resourcesId) {
        String posId = "YOUR_GDT_SPLASH_POS_ID";
        // An empty or null resourcesId keeps the default position id.
        if (!TextUtils.isEmpty(resourcesId)) {
            posId = resourcesId;
        }
        GdtAdvManager.getInstance().initSplashPreload(context, posId, listener);
        Logger.t("AdvSplashPreloaderImpl").d("init gdt posId=" + posId);

    }

    @Override
    public void preload() {
        Logger.t("AdvSplashPreloaderImpl").d("preload");
        // A missing config is reported as 104 here, not when the data arrived.
        if (noAdData) {
            notifyError(104, "no ad config");
            return;
        }

        // Rule values other than 1 to 4 reach no branch, and preload does nothing.
        if (ruleType == 1) {
            Logger.t("AdvSplashPreloaderImpl").d("preload sp");
            AdViewHolder.getInstance().preload(adData);
        } else if (ruleType == 2) {
            Logger.t("AdvSplashPreloaderImpl").d("preload gdt");
            GdtAdvManager manager = GdtAdvManager.getInstance();
            if (manager.splashPreloader != null) {
                manager.splashPreloader.execute(new SplashPreloadAdapter(manager));
            }
        } else if (ruleType == 3 || ruleType == 4) {
            Logger.t("AdvSplashPreloaderImpl").d("preload sp&gdt");
            AdViewHolder.getInstance().preload(adData);
            GdtAdvManager manager = GdtAdvManager.getInstance();
            if (manager.splashPreloader != null) {
                manager.splashPreloader.execute(new SplashPreloadAdapter(manager));
            }
        }

    }

    @Override
    public void onAdData(AdData data) {
        applyAdData(data);
    }

    @Override
    public void onError(int code, String msg) {
        notifyError(code, msg);
    }

    /**
     * Errors are dropped when no listener was given.
     */
    public void notifyError(int code, String msg) {
        if (listener != null) {
            listener.onError(code, msg);
        }
    }

}
