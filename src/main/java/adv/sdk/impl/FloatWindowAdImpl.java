/*
 * Shows a floating-layer ad from the sp source only, built as a FloatWindowView inside the
 * caller's container. The constructor requests a strategy. onShowAd accepts rules 1 and 3 and
 * fails the others. For an accepted rule it then, on the main thread, either tells the listener
 * the ad arrived and renders it or reports a missing resource. showAd records the container and,
 * if the strategy is already in, posts its own render, so rendering needs both the strategy and a
 * container, whichever comes first. closed marks an ad that must not render.
 */
package adv.sdk.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.mia.advservice.sdk.floating.AdvFloatWindowListener;

import app.ad.model.AdItem;
import app.ad.net.AdApiClient;
import app.ad.net.AdResultListener;
import app.ad.util.AdMainThread;
import app.ad.view.InterstitialAd;
import app.ad.view2.FloatWindowView;
import app.logging.LogHelper;
import jce.adv.southpole.ShowAdData;

/**
 * 浮层广告
 */
public class FloatWindowAdImpl implements InterstitialAd, AdResultListener {
    public boolean strategyReceived = false; //策略是否接收到
    public boolean showRequested = false; //渲染广告的方法是否已经触发
    public AdvFloatWindowListener listener;
    public AdItem adItem = null;
    public Context context;
    public ViewGroup container;
    public View closeView;
    public FloatWindowView floatWindow;
    /**
     * Set on a failed strategy, on rule 0 or 2, or on a missing resource; renderAd refuses to run
     * once it is true, and nothing in this class resets it.
     */
    public boolean closed = false;

    public FloatWindowAdImpl(Context context, int adSpaceType, AdvFloatWindowListener listener) {
        this.context = context;
        this.listener = listener;
        strategyReceived = false; //策略是否接收到
        showRequested = false; //渲染广告的方法是否已经触发

        //获取广告策略
        AdApiClient.getInstance().fetchAdShow(0, adSpaceType, null, false, this);
    }

    /**
     * 接收到广告策略的回调
     *
     * @param showAdData 广告策略
     */
    @Override
    public void onShowAd(ShowAdData showAdData) {
        strategyReceived = true; //策略已接收
        if (showAdData == null || showAdData.status == 0) {
            closed = true;
            onError(102, "showAdData null");
            return;
        }

        //保存广告数据
        adItem = new AdItem();
        adItem.fillFromShowAd(showAdData);

        //0:无配置 1和3:sp 2:广点通(不支持)
        switch (adItem.browserRule) {
            case 0:
                closed = true;
                onError(101, "no ad config");
                break;

            case 1:
            case 3:
                //在主线程中 调用sp插屏
                AdMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // destroy may have cleared adItem before this runnable runs, in which case
                        // it does nothing.
                        if (adItem == null) {
                            return;
                        }
                        // Under both rule 1 and rule 3, a resId of 0 fails with code 103; there is
                        // no fallback to the manager here.
                        if (adItem.resId > 0) {
                            if (listener != null) {
                                listener.onADReceive();
                            }
                            //渲染广告
                            FloatWindowAdImpl.renderAd(FloatWindowAdImpl.this);
                        } else {
                            closed = true;
                            if (listener != null) {
                                listener.onNoAD(103, new StringBuilder("no res data reason=").append(adItem.reason).toString());
                            }
                        }
                    }
                });
                break;

            // Rule 2 is reported as unsupported and marks the ad closed.
            case 2:
                closed = true;
                onError(104, "no ad config gdt");
                break;

        }
    }

    @Override
    public void destroy() {
        // destroy clears every view in the caller's container, not only the float window, and
        // leaves closed as it was.
        if (container != null) {
            container.removeAllViews();
        }
        adItem = null;
        showRequested = false;
    }

    @Override
    public void onError(final int code, final String msg) {
        // With no listener the error is dropped and nothing is posted.
        if (listener != null) {
            AdMainThread.post(new Runnable() {
                @Override
                public void run() {
                    listener.onNoAD(code, msg);
                }
            });
        }
    }

    @Override
    public void setCloseView(View view) {
        // Read only when renderAd builds a new float window, so it must be set before the ad
        // renders to take effect.
        closeView = view;
    }

    @Override
    public void showAd(ViewGroup container) {
        if (container == null) {
            this.onError(400101, "container is null");
            return;
        }
        this.container = container;
        showRequested = true; //表示业务层想要显示浮层广告
        //策略已经回来了
        //渲染广告
        if (strategyReceived) {
            AdMainThread.post(new Runnable() {
                @Override
                public void run() {
                    renderAd(FloatWindowAdImpl.this);
                }
            });
        }
    }

    //渲染广告
    public static void renderAd(FloatWindowAdImpl p) {
        // Static and given the instance, so the same showRequested and closed gate applies
        // whichever path calls it.
        if (!p.showRequested || p.closed) { //如果业务层没有调用显示方法，就不做任何处理
            return;
        }
        if (p.adItem == null) {
            LogHelper.logError("AdvFloatWindowImpl", "advShowItem is null");
            return;
        }

        Context cty = p.context;
        AdvFloatWindowListener lst = p.listener;
        // Removing and releasing the earlier window keeps repeated renders, for example from both
        // onShowAd and showAd, from stacking views in the container.
        if (p.floatWindow != null) {
            p.container.removeView(p.floatWindow);
            p.floatWindow.release();
        }
        p.floatWindow = new FloatWindowView(cty, lst);
        p.floatWindow.setCloseBtn(p.closeView);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        p.container.addView(p.floatWindow, params);
        p.floatWindow.loadAd(p.adItem);
    }
}
