// Stand-in for the GDT/Tangram ad SDK's GDTAD: initialisation always succeeds (reported on the main
// thread); there is no plugin to load.
package com.qq.e.tg.cfg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GDTAD {
    public interface InitListener {
        void onSuccess();
    }

    public static void initSDK(Context context, String appId, InitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onSuccess);
        }
    }
}
