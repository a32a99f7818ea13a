/*
 * Splash ad fetched and shown in one call, then paused, resumed and destroyed by the host.
 */
package app.ad.view;

import android.view.ViewGroup;

public interface SplashAd {
    void fetchAndShow(ViewGroup viewGroup);

    void pause();

    void resume();

    void destroy();
}
