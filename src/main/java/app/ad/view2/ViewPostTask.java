/*
 * Checks the splash view's skip button when run and, on failure, reports code 4009 through the
 * splash listener. The same code and message are sent whether the button fails the visibility
 * check up front or the size checks after it.
 */
package app.ad.view2;

import android.graphics.Rect;
import android.util.Log;

import com.tencent.mia.advservice.sdk.splash.AdvSplashListener;

import app.ad.util.DisplayUtils;

/*
 * Checks that the skip button is visible and at least 3dp in each dimension,
 * otherwise reports the ad as not shown.
 */
public class ViewPostTask implements Runnable {

    private static final String TAG = "AdvSplashView";

    public final AdvSplashView splashView;

    public ViewPostTask(AdvSplashView splashView) {
        this.splashView = splashView;
    }

    @Override
    public void run() {
        if (splashView.isContainerVisible(splashView.skipView)) {
            int jumpBtnWidth = DisplayUtils.px2dp(splashView.getContext(), splashView.skipView.getWidth());
            int jumpBtnHeight = DisplayUtils.px2dp(splashView.getContext(), splashView.skipView.getHeight());
            Log.d(TAG, "###jump button width=" + jumpBtnWidth);
            Log.d(TAG, "###jump button height=" + jumpBtnHeight);

            Rect rect = new Rect();
            // Clipped on-screen bounds: a button laid out at full size but pushed partly
            // off-screen or clipped by an ancestor can still fail on visibleWidth or
            // visibleHeight.
            boolean visible = splashView.skipView.getGlobalVisibleRect(rect);
            int visibleWidth = DisplayUtils.px2dp(splashView.getContext(), rect.width());
            int visibleHeight = DisplayUtils.px2dp(splashView.getContext(), rect.height());
            Log.d(TAG, "###jump button visible=" + visible);
            Log.d(TAG, "###jump button visible width=" + visibleWidth);
            Log.d(TAG, "###jump button visible height=" + visibleHeight);
            // Any one failing value is enough; e.g. a button 40 dp wide whose visible part is 2 dp
            // high is reported.
            if (!visible || jumpBtnWidth < 3 || jumpBtnHeight < 3 || visibleWidth < 3 || visibleHeight < 3) {
                Log.e(TAG, "跳过按钮要>= 3dp,否则不上报曝光");
                AdvSplashListener listener = splashView.listener;
                // With no listener the failure is only logged.
                if (listener != null) {
                    listener.onNoAD(4009, "skip button invisible");
                }
            }
        } else {
            AdvSplashListener listener = splashView.listener;
            // As above, nothing is reported without a listener.
            if (listener != null) {
                listener.onNoAD(4009, "skip button invisible");
            }
        }
    }

}
