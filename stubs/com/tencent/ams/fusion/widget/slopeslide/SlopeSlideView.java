// Stand-in for the AMS fusion widgets' SlopeSlideView: an empty view with the slope-interaction
// listener type. The stand-in reads no sensor, so no interaction is ever reported.
package com.tencent.ams.fusion.widget.slopeslide;

import android.content.Context;
import android.graphics.Point;
import android.widget.FrameLayout;

public class SlopeSlideView extends FrameLayout {
    public interface OnSlopSlideInteractListener {
        void onInteractStart(int type, Point point);

        void onInteractProgress(float progress);

        void onInteractResult(int type, boolean success, int reason, Point point, float angle);

        void onInteractFinish(int type, boolean success, Point point);

        void onSensorError();

        void onAnimatorStart();

        void onAnimatorFinish();
    }

    protected OnSlopSlideInteractListener interactListener;

    public SlopeSlideView(Context context) {
        super(context);
    }

    public void setOnSlopeSlideInteractListener(OnSlopSlideInteractListener listener) {
        interactListener = listener;
    }
}
