/*
 * Banner ad wrapper. The constructor builds a BannerAdImpl for the activity, ad space type and
 * listener, and each BannerAd method forwards to it.
 */
package com.tencent.mia.advservice.sdk.banner;

import app.ad.view.BannerAd;

import adv.sdk.impl.BannerAdImpl;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 横幅广告
 */
public class AdvBanner implements BannerAd {

    /**
     * Public and assignable, so each forwarding method checks it for null first; once it is
     * cleared, the calls do nothing.
     */
    public BannerAd abi;

    public AdvBanner(Activity activity, int adSpaceType, AdvBannerListener listener) {
        abi = new BannerAdImpl(activity, adSpaceType, listener);
    }

    @Override
    public void destroy() {
        if (abi != null) {
            abi.destroy();
        }
    }

    @Override
    public void setLayoutParams(FrameLayout.LayoutParams layoutParams) {
        if (abi != null) {
            abi.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setRefresh(int refreshInterval) {
        if (abi != null) {
            abi.setRefresh(refreshInterval);
        }
    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        if (abi != null) {
            abi.showAd(viewGroup);
        }
    }
}
