// Stand-in for the AMS fusion widgets' SlopeCardView ("tilt the phone" splash guide): an empty
// view that keeps its texts; it reads no sensor and runs no animation, so it never reports an
// interaction.
package com.tencent.ams.fusion.widget.slopecard;

import android.content.Context;

import com.tencent.ams.fusion.widget.slopeslide.SlopeSlideView;

public class SlopeCardView extends SlopeSlideView {
    private String title;
    private String subTitle;
    private String jumpTipsText;
    private float rotationThreshold;
    private boolean enableShowStroke;

    public SlopeCardView(Context context) {
        super(context);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setJumpTipsText(String text) {
        jumpTipsText = text;
    }

    public void setRotationThreshold(float degrees) {
        rotationThreshold = degrees;
    }

    public void setEnableShowStroke(boolean enable) {
        enableShowStroke = enable;
    }

    public void start() {
    }

    public void pauseAnimation() {
    }

    public void resumeAnimation() {
    }

    public void stopAnimation() {
    }
}
