// Stand-in for the GDT/Tangram ad SDK's SplashOrder: describes the fetched splash ad. The stand-in
// SDK fetches none, so it reads as empty with an UNKNOWN sub type.
package com.qq.e.tg.splash;

import android.content.Context;

public class SplashOrder {
    public enum SubType {
        IMAGE, VIDEO, UNKNOWN
    }

    public SplashOrder(Context context, String appId) {
    }

    public String getCl() {
        return "";
    }

    public SubType getSubType() {
        return SubType.UNKNOWN;
    }

    public String getTitle() {
        return "";
    }
}
