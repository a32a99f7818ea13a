// Stand-in for the GDT/Tangram ad SDK's TangramExposureCallback: told when a checked view has been
// exposed.
package com.qq.e.comm.pi;

import android.view.View;

import java.lang.ref.WeakReference;

public interface TangramExposureCallback {
    void onExposure(WeakReference<View> view);
}
