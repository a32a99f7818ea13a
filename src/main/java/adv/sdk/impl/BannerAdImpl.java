/*
 * Shows a banner ad for one ad space, using either an sp banner held in the shared AdViewHolder or
 * the GdtAdvManager's UnifiedBannerView. The constructor asks AdApiClient for a display strategy.
 * Its onShowAd callback and the caller's showAd can arrive in either order, and rendering happens
 * only once both have occurred, tracked by strategyReceived and showRequested. renderAd does its
 * work on the main thread, and later calls such as setLayoutParams, setRefresh and destroy act on
 * whichever banner useSpSource picked. Failures reach the listener as onNoAD with a numeric code.
 */
package adv.sdk.impl;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.orhanobut.logger.Logger;
import com.qq.e.tg.banner2.UnifiedBannerView;
import com.tencent.mia.advservice.sdk.banner.AdvBannerListener;

import app.ad.model.AdItem;
import app.ad.net.AdApiClient;
import app.ad.net.AdResultListener;
import app.ad.util.AdMainThread;
import app.ad.view.BannerAd;
import app.ad.view2.BannerView;
import app.logging.LogHelper;
import jce.adv.southpole.ShowAdData;

/**
 * banner广告实现类
 */
public class BannerAdImpl implements BannerAd, AdResultListener {
    /**
     * useSpSource chooses between the shared sp BannerView in AdViewHolder and the manager's
     * UnifiedBannerView, and every later call branches on it.
     */
    public boolean useSpSource = false; //是否走sp广告
    public Activity activity;
    public AdvBannerListener listener;
    public ViewGroup container;
    /**
     * Once set, setLayoutParams and destroy return early and renderAd gives up; nothing in this
     * class clears it again.
     */
    public boolean adFailed = false; //广告请求出错了
    public boolean strategyReceived = false; //策略是否接收到
    public boolean showRequested = false; //渲染广告的方法是否已经触发
    /**
     * Filled from the strategy in onShowAd and nulled by destroy; renderAd logs and stops if it is
     * null.
     */
    public AdItem adItem = null;

    /**
     * The strategy request is sent from the constructor with this object as the result listener,
     * so onShowAd may run before or after showAd.
     */
    public BannerAdImpl(Activity activity, int adSpaceType, AdvBannerListener listener) {
        this.activity = activity;
        this.listener = listener;
        strategyReceived = false; //策略是否接收到
        showRequested = false; //渲染广告的方法是否已经触发
        //拉取广告策略
        AdApiClient.getInstance().fetchAdShow(0, adSpaceType, null, false, this);
    }

    /**
     * 接收到广告策略的回调
     */
    @Override
    public void onShowAd(ShowAdData showAdData) {
        strategyReceived = true;
        // A null strategy or status 0 fails the ad with code 102 and leaves useSpSource and adItem
        // untouched.
        if (showAdData == null || showAdData.status == 0) {
            adFailed = true;
            onError(102, "showAdData null");
            return;
        }

        //保存广告数据
        adItem = new AdItem();
        adItem.fillFromShowAd(showAdData);
        Logger.t("AdvBannerImpl").d("rule=" + adItem.browserRule + " resourcesId = " + adItem.resourcesId);

        //0:无配置 1:sp 2:广点通 3:有sp资源时走sp,否则走广点通
        switch (adItem.browserRule) {
            // A rule outside 0 to 3 matches no case, so nothing renders now; useSpSource keeps its
            // default false and a later showAd takes the manager banner path.
            case 1:
                useSpSource = true;
                renderAd();
                break;

            case 0:
                adFailed = true;
                onError(101, "no ad config");
                break;

            case 3:
                // Rule 3 picks sp only when there is a resource: resId 7 gives sp, while resId 0
                // gives the manager banner.
                if (adItem.resId > 0) {
                    useSpSource = true;
                } else {
                    useSpSource = false;
                }
                renderAd();
                break;

            case 2:
                useSpSource = false;
                renderAd();
                break;
        }
    }

    @Override
    public void destroy() {
        adItem = null;
        showRequested = false;
        // adItem and showRequested are cleared before this check, so a pending renderAd runnable
        // finds nothing to show even when the rest of destroy is skipped.
        if (adFailed) {
            return;
        }
        if (useSpSource) { //banner_sp模式
            AdViewHolder holder = AdViewHolder.get();
            ViewGroup cout = holder.container;
            if (cout != null) {
                // The sp banner lives in the shared AdViewHolder, so destroy clears that holder's
                // container and releases its banner rather than anything stored on this object.
                cout.removeAllViews();
            }
            BannerView bannerView = holder.bannerView;
            if (bannerView != null) {
                bannerView.release();
            }
        } else {
            UnifiedBannerView unifiedBannerView = GdtAdvManager.getInstance().bannerView;
            if (unifiedBannerView != null) {
                unifiedBannerView.destroy();
            }
        }
    }

    @Override
    public void setLayoutParams(FrameLayout.LayoutParams params) {
        if (adFailed) {
            return;
        }
        if (useSpSource) { //banner_sp模式
            BannerView bannerView = AdViewHolder.get().bannerView;
            if (bannerView != null) {
                bannerView.setLayoutParams(params);
            }
        } else {
            UnifiedBannerView unifiedBannerView = GdtAdvManager.getInstance().bannerView;
            if (unifiedBannerView != null) {
                unifiedBannerView.setLayoutParams(params);
            }
        }
    }

    @Override
    public void setRefresh(int refreshInterval) {
        // Unlike the other view calls, this one does not check adFailed; it still reaches any
        // banner left in the holder or manager.
        if (useSpSource) { //banner_sp模式
            BannerView bannerView = AdViewHolder.get().bannerView;
            if (bannerView != null) {
                bannerView.setRefresh(refreshInterval);
            }
        } else {
            UnifiedBannerView unifiedBannerView = GdtAdvManager.getInstance().bannerView;
            if (unifiedBannerView != null) {
                unifiedBannerView.setRefresh(refreshInterval);
            }
        }
    }

    @Override
    public void showAd(ViewGroup container) {
        if (container == null) {
            onError(400101, "container is null");
            return;
        }
        this.container = container;
        showRequested = true; //表示业务层还是想要显示banner广告
        // Before the strategy arrives only the container and the request are recorded; onShowAd
        // later calls renderAd, which then finds showRequested set.
        if (!strategyReceived) {
            Logger.t("AdvBannerImpl").d("not get strategy,wait receive msg");
            return; //不能继续了,因为还没获得广告策略
        }
        renderAd();
    }

    /**
     * 执行广告的渲染
     */
    public final void renderAd() {
        // The flags are checked inside the posted runnable, so a destroy or failure between
        // posting and running stops the render.
        AdMainThread.post(new Runnable() {
            @Override
            public void run() {
                if (!showRequested || adFailed) { //如果业务层没有调用显示方法，就不做任何处理
                    return;
                }
                if (adItem == null) {
                    LogHelper.logError("AdvBannerImpl", "advShowItem is null");
                    return;
                }
                if (useSpSource) {
                    Logger.t("AdvBannerImpl").d("AdvManagerSp showBannerAd");
                    // Reachable under rule 1 with no resource id, since only rule 3 checks resId
                    // before choosing sp.
                    if (adItem.resId <= 0) {
                        if (listener != null) {
                            listener.onNoAD(103, new StringBuilder("no res data reason=").append(adItem.reason).toString());
                        }
                        return;
                    }
                    if (listener != null) {
                        listener.onADReceive();
                    }

                    AdViewHolder holder = AdViewHolder.get();
                    Activity acty = activity;
                    ViewGroup cout = container;
                    AdItem adi = adItem;
                    AdvBannerListener ln = listener;
                    holder.container = cout;
                    BannerView bannerView = holder.bannerView;
                    if (bannerView != null) {
                        // Any previous sp banner is removed from the current container and
                        // released before a new one replaces it in the holder, so repeated renders
                        // do not stack banners.
                        cout.removeView(bannerView);
                        bannerView.release();
                    }
                    holder.bannerView = new BannerView(acty, ln);
                    // New sp banners start with a refresh interval of 30; a later setRefresh call
                    // sets a new value on the same holder banner.
                    holder.bannerView.setRefresh(30);

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    cout.addView(holder.bannerView, params);
                    //获取广告显示
                    holder.bannerView.loadAd(adi);
                } else {
                    Logger.t("AdvBannerImpl").d("AdvManagerGdt showBannerAd");
                    // setLayoutParams, setRefresh and destroy later act on the manager's
                    // bannerView field for this path.
                    GdtAdvManager.getInstance().showBanner(activity, container, adItem, listener);
                }
            }
        });
    }

    @Override
    public void onError(final int code, final String msg) {
        // Errors are posted to the main thread, so the listener hears onNoAD there whatever thread
        // raised them.
        AdMainThread.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAD(code, msg);
                }
            }
        });
    }
}
