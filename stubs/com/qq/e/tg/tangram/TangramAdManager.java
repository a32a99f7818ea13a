// Stand-in for the GDT/Tangram ad SDK's TangramAdManager: init succeeds (reported on the main
// thread); hands out exposure checkers and the action trigger, none of which show, open or
// download anything.
package com.qq.e.tg.tangram;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.pi.TangramExposureCallback;
import com.qq.e.tg.TangramExposureChecker;
import com.qq.e.tg.tangram.action.TangramAdActionTrigger;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

public class TangramAdManager {
    private static final TangramAdManager INSTANCE = new TangramAdManager();

    private final TangramAdActionTrigger actionTrigger = new TangramAdActionTrigger();

    public static TangramAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, TangramManagerListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onSuccess);
        }
    }

    public TangramExposureChecker getExposureChecker(JSONObject adInfo, WeakReference<TangramExposureCallback> callback) {
        return new TangramExposureChecker();
    }

    public TangramAdActionTrigger getAdActionTrigger() {
        return actionTrigger;
    }
}
