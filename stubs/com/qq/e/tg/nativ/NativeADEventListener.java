// Stand-in for the GDT/Tangram ad SDK's NativeADEventListener: events of a shown native ad.
package com.qq.e.tg.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
