// Stand-in for the GDT/Tangram ad SDK's NativeADUnifiedListener: result of a native ad load.
package com.qq.e.tg.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> ads);

    void onNoAD(AdError error);
}
