// Stand-in for the AMS music widgets' ShakeScrollWidget ("turn the phone" splash guide): an empty
// view; it reads no sensor, so its listener is never called.
package com.tencent.ams.music.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ShakeScrollWidget extends FrameLayout {
    private final ShakeScrollConfig config;
    private ShakeScrollView.ShakeScrollListener listener;

    public ShakeScrollWidget(Context context, ShakeScrollConfig config) {
        super(context);
        this.config = config;
    }

    public void setShakeScrollListener(ShakeScrollView.ShakeScrollListener listener) {
        this.listener = listener;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        listener = null;
    }
}
