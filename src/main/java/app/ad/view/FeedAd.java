/*
 * Feed ad interface: the ad can preload, fetch without showing, or fetch and show in one call.
 * Optional logo, skip, preload and float views plus a fetch delay adjust it, and pause, resume and
 * destroy follow the host's lifecycle.
 */
package app.ad.view;

import android.view.View;
import android.view.ViewGroup;

public interface FeedAd {
    void setFetchDelay(int fetchDelay);

    void preload();

    void fetchAdOnly();

    void showAd(ViewGroup viewGroup);

    void setAdLogoMargin(int marginX, int marginY);

    void setAdLogoView(View view);

    void setSkipView(View view);

    void setPreloadView(View view);

    void setFloatView(View view);

    void fetchAndShowIn(ViewGroup viewGroup);

    void pause();

    void resume();

    void destroy();
}
