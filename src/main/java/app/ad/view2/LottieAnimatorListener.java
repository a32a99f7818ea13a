/*
 * Logs each start, end, cancel and repeat of an animator under the splash log tag and changes
 * nothing else; it keeps no state of its own.
 */
package app.ad.view2;

import android.animation.Animator;
import android.util.Log;

public class LottieAnimatorListener implements Animator.AnimatorListener {

    /**
     * Same tag as the other splash classes, so their log lines can be filtered together.
     */
    private static final String TAG = "AdvSplashView";

    public LottieAnimatorListener(AdvSplashView splashView) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Log.d(TAG, "动画开始");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Log.d(TAG, "动画结束");
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Log.d(TAG, "动画取消");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Log.d(TAG, "动画每一次调用执行属性动画");
    }
}
