/*
 * Builds and starts the splash ad once SplashAdImpl.startLoad posts it to the UI thread, choosing
 * between two renderers by owner.useSpAd. The stored-resource path creates an AdvSplashView from
 * resName under the directory kept in the shared AdViewHolder. The other path has GdtAdvManager
 * create a TGSplashAD and then reads it back from manager.splashAd. Both paths copy the owner's
 * logo view and margins before calling fetchAndShowIn on owner.container.
 */
package adv.sdk.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.qq.e.tg.splash.TGSplashAD;

import java.io.File;

import app.ad.view2.AdvSplashView;

public class AdLoadTask implements Runnable {

    public final SplashAdImpl owner;
    public final Context context;
    public final View view;
    public final String resName;
    public final int timeout;

    public AdLoadTask(SplashAdImpl owner, Context context, View view, String resFileName, int time) {
        this.owner = owner;
        this.context = context;
        this.view = view;
        this.resName = resFileName;
        this.timeout = time;
    }

    @Override
    public void run() {
        if (owner.listener != null) {
            owner.listener.onADFetch();
        }
        if (owner.useSpAd) {
            AdViewHolder holder = AdViewHolder.getInstance();
            // The ad directory is shared through the AdViewHolder singleton and is filled here
            // only if it is still empty, for example when the preloader has not set it.
            if (TextUtils.isEmpty(holder.adDir)) {
                holder.adDir = context.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + "adv";
            }
            holder.splashView = new AdvSplashView(context, view, owner.listener,
                    holder.adDir, resName, owner.adRule);

            if (holder.splashView != null) {
                holder.splashView.setAdLogoView(owner.adLogoView);
            }

            // Margins are applied only when both are positive, so a pair with either value at 0 is
            // ignored.
            if (owner.logoMarginX > 0 && owner.logoMarginY > 0) {
                if (holder.splashView != null) {
                    holder.splashView.setAdLogoMargin(owner.logoMarginX, owner.logoMarginY);
                }
            }

            if (holder.splashView != null) {
                holder.splashView.setAdLogoView(owner.adLogoView);
            }
            if (holder.splashView != null) {
                holder.splashView.fetchAndShowIn(owner.container);
            }
        } else {
            GdtAdvManager manager = GdtAdvManager.getInstance();
            manager.showSplashAd(context, view, owner.listener, timeout, owner.adRule, owner.hotStart);
            TGSplashAD splashAd = manager.splashAd;
            if (splashAd != null && owner.adLogoView != null) {
                splashAd.setAdLogoView(owner.adLogoView);
            }

            if (owner.logoMarginX > 0 && owner.logoMarginY > 0) {
                manager.onDownloadStatus(owner.logoMarginX, owner.logoMarginY);
            }

            // Re-reads manager.splashAd after the calls above and shows whatever instance it then
            // holds, if any.
            splashAd = manager.splashAd;
            if (splashAd != null) {
                splashAd.fetchAndShowIn(owner.container);
            }
        }
    }
}
