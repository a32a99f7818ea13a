// Stand-in for the GDT/Tangram ad SDK's TangramExposureChecker: keeps the view it is asked to
// watch. The stand-in SDK shows no ads, so it never reports an exposure.
package com.qq.e.tg;

import android.view.View;

import java.lang.ref.WeakReference;

public class TangramExposureChecker {
    private WeakReference<View> view;

    public void startCheck(WeakReference<View> view) {
        this.view = view;
    }

    public void onExposureResume() {
    }

    public void onExposurePause() {
    }

    public void onExposureDestroy() {
        view = null;
    }
}
