/*
 * Acts as the "state" service's module client: on platform start it registers SDKBaseInfo.uuid
 * with PlatformMgr, and on a device-id change it may persist the new id.
 */
package com.tencent.halley.common.platform.clients;

import android.text.TextUtils;

import com.tencent.halley.common.SDKBaseInfo;
import com.tencent.halley.common.platform.PlatformMgr;
import com.tencent.halley.common.platform.PlatformUtil;

public class StateClient extends ModuleClient {
    private static final String TAG = "halley-cloud-StateClient";

    public StateClient() {
    }

    @Override
    public void onPlatformStarted() {
        PlatformMgr.getInstance().registUser(SDKBaseInfo.uuid);
    }

    @Override
    public void onDeviceidChanged(String deviceid) {
        String oldid = PlatformUtil.getSavedDeviceId();
        // Empty ids and ids equal to the saved one are ignored, so repeated notifications cause no
        // write.
        if (!TextUtils.isEmpty(deviceid) && !deviceid.equals(oldid)) {
            PlatformUtil.saveDeviceId(deviceid);
        }
    }

    @Override
    public String serviceid() {
        return "state";
    }
}
