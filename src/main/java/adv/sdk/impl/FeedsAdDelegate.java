/*
 * Implements the native feeds interface AFDI by fetching an ad strategy, picking a source from its
 * rule, and then forwarding each ad call to a GdtFeedsApi delegate. loadAd starts the flow. It
 * either requests a strategy from AdApiClient or, when strategyReceived is set, builds a fixed
 * rule-2 strategy locally and feeds it to onShowAd. onShowAd creates and loads the delegate only
 * for the manager path. Until that happens, every forwarding method is a no-op and every getter
 * returns 0, false or null. Failures reach the listener as onNoAD on the main thread.
 */
package adv.sdk.impl;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.orhanobut.logger.Logger;
import com.qq.e.tg.nativ.MediaView;
import com.qq.e.tg.nativ.widget.NativeAdContainer;
import com.tencent.mia.advservice.interfaces.AFDI;
import com.tencent.mia.advservice.sdk.feeds.AdvFeedsApiListener;
import com.tencent.mia.advservice.sdk.feeds.AdvMediaListener;

import java.util.List;
import java.util.Map;

import app.ad.model.AdItem;
import app.ad.net.AdApiClient;
import app.ad.net.AdResultListener;
import app.ad.util.AdMainThread;
import jce.adv.southpole.ShowAdData;

public class FeedsAdDelegate implements AFDI, AdResultListener {
    public Context context;
    public AdvFeedsApiListener listener;
    public boolean useSpSource = false; //是否走sp广告
    /**
     * Holds the ad space type given to the constructor; loadAd sends it with the strategy request
     * or maps it to a position id.
     */
    public int adSlotId;
    public AdItem adItem = null;
    public boolean strategyReceived = false; //策略是否接收到
    /**
     * Stays null until loadDelegate runs for the manager path; each AFDI call checks it first.
     */
    public GdtFeedsApi delegate = null;

    public FeedsAdDelegate(Context context, int adSpaceType, AdvFeedsApiListener listener) {
        this.context = context;
        this.listener = listener;
        this.adSlotId = adSpaceType;
    }

    /**
     * 加载广点通广告
     */
    public final void loadDelegate() {
        if (!useSpSource) {
            // Each call takes a new delegate from the factory and replaces the field, so later
            // AFDI calls go to the newest one.
            delegate = GdtFeedsApi.factory.get();
            // The delegate is initialised with the strategy-derived adItem and this object's
            // listener before loadAd, so onShowAd must have filled adItem first.
            delegate.init(context, "GDT_APP_ID", adItem, listener);
            delegate.loadAd();
        } else {
            // The sp choice loads nothing, so delegate stays null and the AFDI calls stay no-ops.
            Logger.t("AdvFeedsImpl").d("not support now");
        }
    }

    /**
     * 接收到广告策略的回调
     */
    @Override
    public void onShowAd(ShowAdData showAdData) {
        // A null strategy or status 0 reports code 102 and leaves delegate null.
        if (showAdData == null || showAdData.status == 0) {
            onError(102, "showAdData null");
            return;
        }

        //保存广告数据
        adItem = new AdItem();
        adItem.fillFromShowAd(showAdData);
        Logger.t("AdvFeedsImpl").d("rule=" + adItem.browserRule + " resourcesId = " + adItem.resourcesId);

        //0:无配置 1:sp 2:广点通 3:有sp资源时走sp,否则走广点通
        switch (adItem.browserRule) {
            // Rule 1 records the sp choice without calling loadDelegate, so no ad is loaded for
            // it.
            case 1:
                useSpSource = true;
                break;

            case 0:
                onError(101, "no ad config");
                break;

            case 3:
                // For rule 3, a positive resId picks sp, which loadDelegate only logs; resId 0
                // loads the manager delegate.
                if (adItem.resId > 0) {
                    useSpSource = true;
                } else {
                    useSpSource = false;
                }
                loadDelegate();
                break;

            case 2:
                useSpSource = false;
                loadDelegate();
                break;
        }
    }

    @Override
    public void bindAdToView(NativeAdContainer container, FrameLayout.LayoutParams params, Map<View, Integer> clickViews) {
        if (delegate != null) {
            delegate.bindAdToView(container, params, clickViews);
        }
    }

    @Override
    public void bindMediaView(MediaView mediaView, AdvMediaListener listener) {
        if (delegate != null) {
            delegate.bindMediaView(mediaView, listener);
        }
    }

    @Override
    public void destroy() {
        if (delegate != null) {
            delegate.destroy();
        }
    }

    @Override
    public int getAdPatternType() {
        // Numeric getters return 0, isAppAd returns false, and text or list getters return null
        // until a delegate exists.
        if (delegate != null) {
            return delegate.getAdPatternType();
        }
        return 0;
    }

    @Override
    public int getAdShowType() {
        if (delegate != null) {
            return delegate.getAdShowType();
        }
        return 0;
    }

    @Override
    public int getAppStatus() {
        if (delegate != null) {
            return delegate.getAppStatus();
        }
        return 0;
    }

    @Override
    public String getDesc() {
        if (delegate != null) {
            return delegate.getDesc();
        }
        return null;
    }

    @Override
    public String getIconUrl() {
        if (delegate != null) {
            return delegate.getIconUrl();
        }
        return null;
    }

    @Override
    public List<String> getImgList() {
        if (delegate != null) {
            return delegate.getImgList();
        }
        return null;
    }

    @Override
    public String getImgUrl() {
        if (delegate != null) {
            return delegate.getImgUrl();
        }
        return null;
    }

    @Override
    public int getProgress() {
        if (delegate != null) {
            return delegate.getProgress();
        }
        return 0;
    }

    @Override
    public String getTitle() {
        if (delegate != null) {
            return delegate.getTitle();
        }
        return null;
    }

    @Override
    public int getVideoCurrentPosition() {
        if (delegate != null) {
            return delegate.getVideoCurrentPosition();
        }
        return 0;
    }

    @Override
    public int getVideoDuration() {
        if (delegate != null) {
            return delegate.getVideoDuration();
        }
        return 0;
    }

    @Override
    public boolean isAppAd() {
        if (delegate != null) {
            return delegate.isAppAd();
        }
        return false;
    }

    @Override
    public void loadAd() {
        // With strategyReceived set, no request is sent; a rule-2 strategy is built locally, so
        // onShowAd goes on to loadDelegate.
        if (strategyReceived) {
            ShowAdData showAdData = new ShowAdData();
            showAdData.browserRule = 2;
            //默认广告位
            showAdData.resourcesId = "GDT_POS_ID_DEFAULT";
            // Slots 1005, 1006 and 1007 get their own position id; any other slot, such as 1010,
            // keeps the default id.
            switch (adSlotId) {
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
            // Status 1 is required, because onShowAd rejects status 0 with code 102.
            showAdData.status = 1;
            onShowAd(showAdData);
        } else {
            // Otherwise the strategy is requested for adSlotId with this object as callback, and
            // onShowAd continues the flow.
            AdApiClient.getInstance().fetchAdShow(1, adSlotId, null, false, this);
        }
    }

    @Override
    public void onError(final int code, final String msg) {
        // Posted so the listener hears onNoAD on the main thread whatever thread raised the error.
        AdMainThread.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAD(code, msg);
                }
            }
        });
    }

    @Override
    public void pause() {
        // Lifecycle and video calls are forwarded only when a delegate exists; calls made earlier
        // are dropped, not queued.
        if (delegate != null) {
            delegate.pause();
        }
    }

    @Override
    public void pauseVideo() {
        if (delegate != null) {
            delegate.pauseVideo();
        }
    }

    @Override
    public void resume() {
        if (delegate != null) {
            delegate.resume();
        }
    }

    @Override
    public void resumeVideo() {
        if (delegate != null) {
            delegate.resumeVideo();
        }
    }

    @Override
    public void setRenderPosition(int position) {
        if (delegate != null) {
            delegate.setRenderPosition(position);
        }
    }

    @Override
    public void setVideoMute(boolean state) {
        if (delegate != null) {
            delegate.setVideoMute(state);
        }
    }

    @Override
    public void startVideo() {
        if (delegate != null) {
            delegate.startVideo();
        }
    }

    @Override
    public void stopVideo() {
        if (delegate != null) {
            delegate.stopVideo();
        }
    }
}
