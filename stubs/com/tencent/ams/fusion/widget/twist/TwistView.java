// Stand-in for the AMS fusion widgets' TwistView ("twist the phone" splash guide): an empty view
// that keeps its settings; it reads no sensor, so it never reports an interaction.
package com.tencent.ams.fusion.widget.twist;

import android.content.Context;
import android.widget.FrameLayout;

public class TwistView extends FrameLayout {
    public interface ITwistInteractListener {
        void onInteractStart();

        void onInteractProgress(float angle, int direction);

        void onInteractResult(boolean success);
    }

    private String title;
    private String subTitle;
    private int direction;
    private float targetAngle;
    private ITwistInteractListener listener;

    public TwistView(Context context) {
        super(context);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setTargetAngle(float angle) {
        targetAngle = angle;
    }

    public void setTwistInteractListener(ITwistInteractListener listener) {
        this.listener = listener;
    }

    public void start() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void stop() {
    }
}
