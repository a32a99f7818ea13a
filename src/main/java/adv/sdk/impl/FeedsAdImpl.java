/*
 * Shows a feeds ad either as an sp FeedsAdView kept in the shared AdViewHolder or through
 * GdtAdvManager's feeds view. Unlike the banner, it sends no strategy request. The constructor
 * builds a rule-2 strategy for the ad space and passes it to onShowAd at once, so strategyReceived
 * is already true when the constructor returns. fetchAndShow then supplies the container and sets
 * showRequested, after which renderAd posts the work to the main thread. pause, resume and destroy
 * act on the manager's feedsView only when that path is in use.
 */
package adv.sdk.impl;

import android.content.Context;
import android.view.ViewGroup;

import com.orhanobut.logger.Logger;
import com.tencent.mia.advservice.sdk.feeds.AdvFeedsListener;

import app.ad.model.AdItem;
import app.ad.net.AdResultListener;
import app.ad.util.AdMainThread;
import app.ad.view.SplashAd;
import app.ad.view2.FeedsAdView;
import app.ad.view2.GdtFeedsView;
import app.logging.LogHelper;
import jce.adv.southpole.ShowAdData;

/**
 * feed流广告实现类
 */
public class FeedsAdImpl implements SplashAd, AdResultListener {
    public Context context;
    public AdvFeedsListener listener;
    public ViewGroup container;
    public boolean useSpSource = false; //是否走sp广告
    public boolean adFailed = false; //广告请求不成功
    public boolean strategyReceived = false; //策略是否接收到
    public boolean showRequested = false; //渲染广告的方法是否已经触发
    public AdItem adItem = null;
    public boolean renderOnReady = true;

    public FeedsAdImpl(Context context, int adSpaceType, final AdvFeedsListener listener) {
        this.context = context;
        this.listener = listener;
        strategyReceived = false; //策略是否接收到
        showRequested = false; //渲染广告的方法是否已经触发

        ShowAdData showAdData = new ShowAdData();
        showAdData.browserRule = 2;
        //默认广告位
        showAdData.resourcesId = "GDT_POS_ID_DEFAULT";
        // Spaces 1005 to 1007 map to their own position id; any other, such as 1010, keeps the
        // default, which reaches the manager through adItem.resourcesId.
        switch (adSpaceType) {
            case 1005:
                showAdData.resourcesId = "GDT_POS_ID_1005";
                break;
            case 1006:
                showAdData.resourcesId = "GDT_POS_ID_1006";
                break;
            case 1007:
                showAdData.resourcesId = "GDT_POS_ID_1007";
                break;
        }
        showAdData.status = 1;
        // Because this call happens inside the constructor, renderAd runs while showRequested is
        // still false and returns after logging; the real render comes from fetchAndShow.
        onShowAd(showAdData);
    }

    /**
     * 接收到广告策略的回调
     */
    @Override
    public void onShowAd(ShowAdData showAdData) {
        strategyReceived = true;
        // A null strategy or status 0 marks the ad failed with code 102, after which fetchAndShow,
        // pause, resume and destroy do nothing more.
        if (showAdData == null || showAdData.status == 0) {
            adFailed = true;
            onError(102, "showAdData null");
            return;
        }

        //保存广告数据
        adItem = new AdItem();
        adItem.fillFromShowAd(showAdData);
        Logger.t("AdvFeedsImpl").d("rule=" + adItem.browserRule + " resourcesId = " + adItem.resourcesId);

        //0:无配置 1:sp 2:广点通 3:有sp资源时走sp,否则走广点通
        switch (adItem.browserRule) {
            case 1:
                useSpSource = true;
                renderAd();
                break;

            case 0:
                adFailed = true;
                onError(101, "no ad config");
                break;

            case 3:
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
        if (adFailed) {
            return;
        }
        if (useSpSource) { //sp模式
            return;
        }
        // Only the manager path has anything to destroy here; for sp the holder's FeedsAdView is
        // left in place.
        GdtFeedsView feedsAdView = GdtAdvManager.getInstance().feedsView;
        if (feedsAdView != null) {
            feedsAdView.destroy();
        }
    }

    @Override
    public void fetchAndShow(ViewGroup container) {
        if (container == null) {
            onError(400101, "container is null");
        } else {
            // A failed ad returns quietly: no container is stored and no second error is sent,
            // since onShowAd already reported the failure.
            if (adFailed) {
                Logger.t("AdvFeedsImpl").d("no ad");
                return;
            }
            this.container = container;
            showRequested = true; //表示业务层还是想要显示feeds广告
            // In the normal flow the strategy is already in from the constructor, so this goes
            // straight to renderAd.
            if (!strategyReceived) {
                Logger.t("AdvFeedsImpl").d("wait receive package");
            } else {
                renderAd();
            }
        }
    }

    @Override
    public void pause() {
        // Before a strategy or after a failure, pause and resume only log; in sp mode they also
        // only log, so only the manager's feeds view is paused or resumed.
        if (adFailed || !strategyReceived) {
            Logger.t("AdvFeedsImpl").d("noAd or isReceive=" + strategyReceived);
            return;
        }

        if (useSpSource) { //sp模式
            Logger.t("AdvFeedsImpl").d("sp pause");
        } else {
            GdtFeedsView feedsAdView = GdtAdvManager.getInstance().feedsView;
            if (feedsAdView != null) {
                feedsAdView.pause();
            }
        }
    }

    @Override
    public void resume() {
        if (adFailed || !strategyReceived) {
            Logger.t("AdvFeedsImpl").d("noAd or isReceive=" + strategyReceived);
            return;
        }
        if (useSpSource) { //sp模式
            Logger.t("AdvFeedsImpl").d("sp resume");
        } else {
            GdtFeedsView feedsAdView = GdtAdvManager.getInstance().feedsView;
            if (feedsAdView != null) {
                feedsAdView.resume();
            }
        }
    }

    /**
     * 渲染广告
     */
    public final void renderAd() {
        // These checks run on the calling thread before posting, and the same log message covers
        // all three reasons for stopping.
        if (!showRequested || adFailed || adItem == null) { //如果业务层没有调用显示方法，就不做任何处理
            LogHelper.logError("AdvFeedsImpl", "advShowItem is null");
            return;
        }
        //执行在主线程
        AdMainThread.post(new Runnable() {
            @Override
            public void run() {
                if (useSpSource) {
                    Logger.t("AdvFeedsImpl").d("AdvManagerSp show");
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
                    Context cty = context;
                    ViewGroup cout = container;
                    AdItem adi = adItem;
                    AdvFeedsListener lst = listener;

                    // An earlier sp feeds view is removed from the current container and destroyed
                    // before the new one is added, so re-rendering replaces views rather than
                    // stacking them.
                    if (holder.feedsView != null) {
                        cout.removeView(holder.feedsView);
                        holder.feedsView.destroy();
                    }
                    holder.feedsView = new FeedsAdView(cty, adi, lst);
                    cout.addView(holder.feedsView);
                    // The new view already received the ad item in its constructor and has just
                    // been added, so it is started with a null container.
                    holder.feedsView.fetchAndShow(null);
                } else {
                    Logger.t("AdvFeedsImpl").d("AdvManagerGdt feedsAd 0");
                    // The manager path gets only the position id from adItem, not the whole item.
                    GdtAdvManager.getInstance().showFeeds(context, container, adItem.resourcesId, listener);
                }
            }
        });
    }

    @Override
    public void onError(final int code, final String msg) {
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
