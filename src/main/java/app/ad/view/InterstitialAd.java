/*
 * Interstitial ad shown in a container, with a host-supplied close view and teardown.
 */
package app.ad.view;

import android.view.View;
import android.view.ViewGroup;

public interface InterstitialAd {
    void showAd(ViewGroup viewGroup);

    void setCloseView(View view);

    void destroy();
}
