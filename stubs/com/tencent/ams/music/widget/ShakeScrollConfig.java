// Stand-in for the AMS music widgets' ShakeScrollConfig: settings of the shake-scroll guide.
package com.tencent.ams.music.widget;

public class ShakeScrollConfig {
    /**
     * These settings are only stored: the stub ShakeScrollWidget keeps the config but never reads
     * it, unlike the library's widget, which shows and scrolls by them.
     */
    private String mainContent;
    private String subContent;
    private int invokeJumpType;
    private float degreeA;
    private float degreeB;
    private long scrollTotalTime;
    private int buttonLeftMargin;
    private int buttonRightMargin;
    private int widgetWidth;
    private SensorType sensorType;
    private boolean orientationInitDegreeProtect;
    private boolean orientationMinXProtect;
    private boolean orientationMinYProtect;
    private boolean useDefaultSlideAnimator;
    private AppForegroundListener appForegroundListener;

    public void setMainContent(String mainContent) {
        this.mainContent = mainContent;
    }

    public void setSubContent(String subContent) {
        this.subContent = subContent;
    }

    public void setInvokeJumpType(int type) {
        invokeJumpType = type;
    }

    public void setDegreeA(float degree) {
        degreeA = degree;
    }

    public void setDegreeB(float degree) {
        degreeB = degree;
    }

    public void setScrollTotalTime(long millis) {
        scrollTotalTime = millis;
    }

    public void setButtonLeftMargin(int margin) {
        buttonLeftMargin = margin;
    }

    public void setButtonRightMargin(int margin) {
        buttonRightMargin = margin;
    }

    public void setWidgetWidth(int width) {
        widgetWidth = width;
    }

    public void setSensorType(SensorType type) {
        sensorType = type;
    }

    public void setEnableOrientationInitDegreeProtect(boolean enable) {
        orientationInitDegreeProtect = enable;
    }

    public void setEnableOrientationMinXProtect(boolean enable) {
        orientationMinXProtect = enable;
    }

    public void setEnableOrientationMinYProtect(boolean enable) {
        orientationMinYProtect = enable;
    }

    public void setUseDefaultSlideAnimator(boolean use) {
        useDefaultSlideAnimator = use;
    }

    public void setAppForegroundListener(AppForegroundListener listener) {
        appForegroundListener = listener;
    }
}
