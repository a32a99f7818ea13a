// Stand-in for the GDT/Tangram ad SDK's TangramManagerListener: result of TangramAdManager.init.
package com.qq.e.tg.tangram;

public interface TangramManagerListener {
    void onSuccess();

    void onError(int errCode);
}
