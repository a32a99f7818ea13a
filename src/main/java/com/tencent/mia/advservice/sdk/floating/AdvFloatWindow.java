/*
 * Presents a float-window ad through the InterstitialAd type by forwarding showAd, destroy and
 * setCloseView to a FloatWindowAdImpl created from the context, position and listener.
 */
package com.tencent.mia.advservice.sdk.floating;

import adv.sdk.impl.FloatWindowAdImpl;
import app.ad.view.InterstitialAd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdvFloatWindow implements InterstitialAd {

    /**
     * Public and non-final; when it is null, every call is skipped.
     */
    public InterstitialAd afi;

    public AdvFloatWindow(Context context, int advPos,AdvFloatWindowListener listener) {
        this.afi = new FloatWindowAdImpl(context,advPos,listener);
    }






    @Override
    public void showAd(ViewGroup parent) {
        if(afi!=null)afi.showAd(parent);
    }


    @Override
    public void destroy() {
        if(afi!=null)afi.destroy();
    }


    @Override
    public void setCloseView(View closeView) {
        if(afi!=null)afi.setCloseView(closeView);
    }
}
