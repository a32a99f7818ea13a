/*
 * Banner ad interface: shown in a container, given layout parameters, a refresh interval, and torn
 * down with destroy.
 */
package app.ad.view;

import android.view.ViewGroup;
import android.widget.FrameLayout;

public interface BannerAd {
    void showAd(ViewGroup viewGroup);

    void setLayoutParams(FrameLayout.LayoutParams layoutParams);

    void setRefresh(int refreshInterval);

    void destroy();
}
