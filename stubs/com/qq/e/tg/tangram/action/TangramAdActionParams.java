// Stand-in for the GDT/Tangram ad SDK's TangramAdActionParams: options of an ad click.
package com.qq.e.tg.tangram.action;

import com.qq.e.comm.pi.TangramExposureCallback;

public class TangramAdActionParams {
    /**
     * Only stored: the stub trigger's doClick ignores them, unlike the SDK's.
     */
    private int actionClickType;
    private int downloadAction;
    private boolean enableExposure;
    private TangramExposureCallback exposureCallback;

    public void setActionClickType(int type) {
        actionClickType = type;
    }

    public void setDownloadAction(int action) {
        downloadAction = action;
    }

    public void setEnableExposure(boolean enable) {
        enableExposure = enable;
    }

    public void setExposureCallback(TangramExposureCallback callback) {
        exposureCallback = callback;
    }
}
