// Stand-in for the AMS music widgets' SensorType: which sensors drive the shake-scroll guide.
package com.tencent.ams.music.widget;

public enum SensorType {
    MIX
}
