/*
 * Asks another process, over the plugin IPC channel, for landing page share options, and does so
 * only when running in the web process. It records a start event before the call and a success or
 * failure event after it.
 */
package com.qq.e.comm.plugin.base.router;

import android.os.Bundle;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.plugin.ipc.ExtensionClass;
import com.qq.e.comm.plugin.ipc.IPCResult;
import com.qq.e.comm.plugin.ipc.IPCUtil;
import com.qq.e.comm.plugin.ipc.client.IPCClientHelper;
import com.qq.e.comm.plugin.stat.StatTracer;
import com.qq.e.comm.plugin.stat.c_2;

@ExtensionClass
public class StubVisitorProxy_ClientExtension {
    /**
     * Returns null without sending or tracking anything outside the web process. Otherwise it
     * returns callServer's result as is, which may itself be null or invalid.
     */
    public IPCResult getLandingPageShareOptions() {
        if (!IPCUtil.isWebProcess(GDTADManager.getInstance().getAppContext()))
            return null;
        Bundle params = new Bundle();
        String actionName = "actionGetLandingPageShareOptions";
        String moduleName = "ipcModuleForStubVistorProxy";
        c_2 builder_traceStart = new c_2();
        builder_traceStart.a("ipcModuleName", moduleName);
        builder_traceStart.a("ipcActionName", actionName);
        // Logs the byte length of the empty Bundle's string form in the default charset, not its
        // parcelled size.
        builder_traceStart.a("ipcParamsSize", params.toString().getBytes().length);
        builder_traceStart.a("isC2SMethod", true);
        StatTracer.trackEvent(30001, 0, null, builder_traceStart);

        long tick = System.currentTimeMillis();
        IPCResult ret = IPCClientHelper.getInstance().callServer(moduleName, actionName, params);
        // Only a non-null result whose isValid is true counts as success (event 30002). A null or
        // invalid result goes to 30003.
        if (ret != null && ret.isValid()) {
            c_2 builder_traceSuc = new c_2();
            builder_traceSuc.a("ipcModuleName", moduleName);
            builder_traceSuc.a("ipcActionName", actionName);
            builder_traceSuc.a("isC2SMethod", true);
            builder_traceSuc.a("cost_time", System.currentTimeMillis() - tick);
            StatTracer.trackEvent(30002, 0, null, builder_traceSuc);
        } else {

            c_2 builder_traceSuc = new c_2();
            builder_traceSuc.a("ipcModuleName", moduleName);
            builder_traceSuc.a("ipcActionName", actionName);
            builder_traceSuc.a("isC2SMethod", true);
            builder_traceSuc.a("cost_time", System.currentTimeMillis() - tick);
            StatTracer.trackEvent(30003, 0, null, builder_traceSuc);
        }
        return ret;
    }
}
