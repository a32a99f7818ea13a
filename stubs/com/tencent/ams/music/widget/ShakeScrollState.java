// Stand-in for the AMS music widgets' ShakeScrollState: state of the shake-scroll guide.
package com.tencent.ams.music.widget;

public enum ShakeScrollState {
    IDLE, SCROLLING, COMPLETE
}
