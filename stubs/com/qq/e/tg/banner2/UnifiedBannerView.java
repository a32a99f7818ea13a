// Stand-in for the GDT/Tangram ad SDK's UnifiedBannerView: an empty banner whose every load
// answers "no ad" on the main thread; it never shows anything.
package com.qq.e.tg.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private int refresh;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void setRefresh(int seconds) {
        // The interval is only stored here, whereas the SDK's banner reloads itself every that
        // many seconds, or never when given 0.
        refresh = seconds;
    }

    public void loadAD(LoadAdParams params) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.onNoAD(AdError.noAd());
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
