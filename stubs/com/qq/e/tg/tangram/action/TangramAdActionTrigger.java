// Stand-in for the GDT/Tangram ad SDK's ad action trigger (returned by
// TangramAdManager.getAdActionTrigger): clicks and exposures of ads are dropped, since the stand-in
// SDK opens no page and downloads nothing; it has no device info of its own.
package com.qq.e.tg.tangram.action;

import android.view.View;

import org.json.JSONObject;

public class TangramAdActionTrigger {
    public void doClick(String adInfo, String source, View view, TangramAdActionParams params) {
    }

    public void onExposure(String adInfo, String source, View view, int type) {
    }

    public JSONObject getDeviceInfo(int type) {
        return null;
    }
}
