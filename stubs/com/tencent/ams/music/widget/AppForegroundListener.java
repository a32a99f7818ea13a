// Stand-in for the AMS music widgets' AppForegroundListener: asked whether the app is in front.
package com.tencent.ams.music.widget;

public interface AppForegroundListener {
    boolean isOnForeground();
}
