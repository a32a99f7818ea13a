/*
 * Measures the splash view's ad container in dp when run and, if it is hidden or shorter than
 * three quarters of the screen's longer side, reports code 4005 through the splash listener. The
 * sizes are only meaningful once the container has been laid out.
 */
package app.ad.view2;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;

import com.tencent.mia.advservice.sdk.splash.AdvSplashListener;

import app.ad.util.DisplayUtils;

/*
 * Checks that the ad container is visible and at least 3/4 of the longer screen side high,
 * otherwise reports the ad as not shown.
 */
public class ParentPostTask implements Runnable {

    private static final String TAG = "AdvSplashView";

    public final AdvSplashView splashView;

    public ParentPostTask(AdvSplashView splashView) {
        this.splashView = splashView;
    }

    @Override
    public void run() {
        int containerHeight = DisplayUtils.px2dp(splashView.getContext(), splashView.container.getHeight());
        Log.d(TAG, "###ad container height = " + containerHeight);

        Rect rect = new Rect();
        // The rect is the on-screen, clipped part, so visibleHeight drops below containerHeight
        // when the container is partly covered or off-screen; false means none of it shows.
        boolean visible = splashView.container.getGlobalVisibleRect(rect);
        int visibleHeight = DisplayUtils.px2dp(splashView.getContext(), rect.height());
        Log.d(TAG, "###splash container isVisible " + visible);
        Log.d(TAG, "###splash container Visible height " + visibleHeight);
        DisplayMetrics displayMetrics = splashView.getContext().getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        // The longer side is used so the rule is the same in portrait and landscape. E.g.
        // 1080x2340 px at density 3 gives 780 dp, and 0.75 of that is 585.
        if (height <= width) {
            height = width;
        }
        height = (int) (DisplayUtils.px2dp(splashView.getContext(), height) * 0.75);
        if (!visible || containerHeight < height || visibleHeight < height) {
            Log.e(TAG, "ad container height must >= height * 0.75 ,current height=" + visibleHeight);

            AdvSplashListener listener = splashView.listener;
            // With no listener the failure is only logged.
            if (listener != null) {
                listener.onNoAD(4005, "ad Container invisible");
            }
        }
    }
}
