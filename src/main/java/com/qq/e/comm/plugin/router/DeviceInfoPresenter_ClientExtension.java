/*
 * Forwards device information requests from the web process to another process over the plugin IPC
 * channel, with one method per action and all of them sent to the module ipcModuleForDeviceInfo.
 * Every method follows the same steps: return null outside the web process, build a Bundle of
 * arguments, send a start event with the argument size, call IPCClientHelper.callServer, then send
 * a success or failure event with the elapsed time. No state is kept between calls, so the methods
 * can be called in any order. Results are passed back unchanged, so callers must check for null
 * and validity themselves.
 */
package com.qq.e.comm.plugin.router;

import android.os.Bundle;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.plugin.c.d;
import com.qq.e.comm.plugin.ipc.ExtensionClass;
import com.qq.e.comm.plugin.ipc.IPCResult;
import com.qq.e.comm.plugin.ipc.IPCUtil;
import com.qq.e.comm.plugin.ipc.client.IPCClientHelper;
import com.qq.e.comm.plugin.stat.StatTracer;
import com.qq.e.comm.plugin.stat.c_2;

/**
 * The class has no fields. Each method is independent and reads the application context from
 * GDTADManager's instance only for the process check.
 */
@ExtensionClass
public class DeviceInfoPresenter_ClientExtension {
    /**
     * Sends action actionGetHashDeviceId with no arguments. The action string, not the method
     * name, is what goes over IPC, so renaming this method does not change the request.
     */
    public IPCResult getHashDeviceId() {
        // Outside the web process this returns null before any event is tracked. A null here can
        // therefore mean either the wrong process or a null reply from callServer.
        if (!IPCUtil.isWebProcess(GDTADManager.getInstance().getAppContext()))
            return null;
        // Left empty because this action takes no arguments, but it is still sent, so callServer
        // gets a Bundle from every method here.
        Bundle params = new Bundle();
        String actionName = "actionGetHashDeviceId";
        // The module name is the same for every method in this class; only the action name differs
        // between them.
        String moduleName = "ipcModuleForDeviceInfo";
        c_2 builder_traceStart = new c_2();
        builder_traceStart.a("ipcModuleName", moduleName);
        builder_traceStart.a("ipcActionName", actionName);
        // The logged size is the byte count of the Bundle's string form under the platform default
        // charset, so it reflects toString output rather than the bytes actually sent.
        builder_traceStart.a("ipcParamsSize", params.toString().getBytes().length);
        builder_traceStart.a("isC2SMethod", true);
        // Start event 30001 is sent before tick is read, so the time spent tracking it is not
        // counted in cost_time.
        StatTracer.trackEvent(30001, 0, null, builder_traceStart);

        long tick = System.currentTimeMillis();
        // callServer hands back its result directly, so this method does not return until that
        // call does, and the IPC round trip lands on the caller's thread.
        IPCResult ret = IPCClientHelper.getInstance().callServer(moduleName, actionName, params);
        // The null check comes first so that isValid is never called on a null result.
        if (ret != null && ret.isValid()) {
            c_2 builder_traceSuc = new c_2();
            builder_traceSuc.a("ipcModuleName", moduleName);
            builder_traceSuc.a("ipcActionName", actionName);
            builder_traceSuc.a("isC2SMethod", true);
            // This is the elapsed wall-clock milliseconds since tick, measured after callServer
            // returns. For example, a tick of 1000 and a current time of 1250 give 250.
            builder_traceSuc.a("cost_time", System.currentTimeMillis() - tick);
            StatTracer.trackEvent(30002, 0, null, builder_traceSuc);
        } else {

            // The failure event carries the same keys as the success event, and like it omits
            // ipcParamsSize, which only the start event has.
            c_2 builder_traceSuc = new c_2();
            builder_traceSuc.a("ipcModuleName", moduleName);
            builder_traceSuc.a("ipcActionName", actionName);
            builder_traceSuc.a("isC2SMethod", true);
            builder_traceSuc.a("cost_time", System.currentTimeMillis() - tick);
            StatTracer.trackEvent(30003, 0, null, builder_traceSuc);
        }
        // The result is returned whether it was valid or not; only the tracked event differs.
        return ret;
    }

    /**
     * Same flow as getHashDeviceId, but with action actionGetDeviceId and no arguments.
     */
    public IPCResult getDeviceId() {
        if (!IPCUtil.isWebProcess(GDTADManager.getInstance().getAppContext()))
            return null;
        Bundle params = new Bundle();
        String actionName = "actionGetDeviceId";
        String moduleName = "ipcModuleForDeviceInfo";
        c_2 builder_traceStart = new c_2();
        builder_traceStart.a("ipcModuleName", moduleName);
        builder_traceStart.a("ipcActionName", actionName);
        builder_traceStart.a("ipcParamsSize", params.toString().getBytes().length);
        builder_traceStart.a("isC2SMethod", true);
        StatTracer.trackEvent(30001, 0, null, builder_traceStart);

        long tick = System.currentTimeMillis();
        // Each call builds a fresh Bundle and fresh trace objects, so nothing in this class is
        // shared between calls.
        IPCResult ret = IPCClientHelper.getInstance().callServer(moduleName, actionName, params);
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

    /**
     * Requests height and width via actionGetHeightAndWidth. Their values are left inside the
     * returned IPCResult for the caller to read; nothing is extracted here.
     */
    public IPCResult getHeightAndWidth() {
        if (!IPCUtil.isWebProcess(GDTADManager.getInstance().getAppContext()))
            return null;
        Bundle params = new Bundle();
        String actionName = "actionGetHeightAndWidth";
        String moduleName = "ipcModuleForDeviceInfo";
        c_2 builder_traceStart = new c_2();
        builder_traceStart.a("ipcModuleName", moduleName);
        builder_traceStart.a("ipcActionName", actionName);
        builder_traceStart.a("ipcParamsSize", params.toString().getBytes().length);
        builder_traceStart.a("isC2SMethod", true);
        StatTracer.trackEvent(30001, 0, null, builder_traceStart);

        long tick = System.currentTimeMillis();
        // If callServer throws, the exception propagates, and only the start event has been
        // tracked for this call, with no success or failure event.
        IPCResult ret = IPCClientHelper.getInstance().callServer(moduleName, actionName, params);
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

    /**
     * Requests the carrier via actionGetCarrier, with the same null and validity handling as the
     * methods above.
     */
    public IPCResult getCarrier() {
        if (!IPCUtil.isWebProcess(GDTADManager.getInstance().getAppContext()))
            return null;
        Bundle params = new Bundle();
        String actionName = "actionGetCarrier";
        String moduleName = "ipcModuleForDeviceInfo";
        c_2 builder_traceStart = new c_2();
        builder_traceStart.a("ipcModuleName", moduleName);
        builder_traceStart.a("ipcActionName", actionName);
        builder_traceStart.a("ipcParamsSize", params.toString().getBytes().length);
        builder_traceStart.a("isC2SMethod", true);
        StatTracer.trackEvent(30001, 0, null, builder_traceStart);

        long tick = System.currentTimeMillis();
        IPCResult ret = IPCClientHelper.getInstance().callServer(moduleName, actionName, params);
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

    /**
     * Requests the IMEI via actionGetImei. Like the other no-argument actions it sends an empty
     * Bundle, so its ipcParamsSize matches theirs.
     */
    public IPCResult getImei() {
        if (!IPCUtil.isWebProcess(GDTADManager.getInstance().getAppContext()))
            return null;
        Bundle params = new Bundle();
        String actionName = "actionGetImei";
        String moduleName = "ipcModuleForDeviceInfo";
        c_2 builder_traceStart = new c_2();
        builder_traceStart.a("ipcModuleName", moduleName);
        builder_traceStart.a("ipcActionName", actionName);
        builder_traceStart.a("ipcParamsSize", params.toString().getBytes().length);
        builder_traceStart.a("isC2SMethod", true);
        StatTracer.trackEvent(30001, 0, null, builder_traceStart);

        long tick = System.currentTimeMillis();
        IPCResult ret = IPCClientHelper.getInstance().callServer(moduleName, actionName, params);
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

    /**
     * Sends action actionGetTaidAndOaidTicket with no arguments and returns the single IPCResult
     * as received.
     */
    public IPCResult getTaidAndOaidTicket() {
        if (!IPCUtil.isWebProcess(GDTADManager.getInstance().getAppContext()))
            return null;
        Bundle params = new Bundle();
        String actionName = "actionGetTaidAndOaidTicket";
        String moduleName = "ipcModuleForDeviceInfo";
        c_2 builder_traceStart = new c_2();
        builder_traceStart.a("ipcModuleName", moduleName);
        builder_traceStart.a("ipcActionName", actionName);
        builder_traceStart.a("ipcParamsSize", params.toString().getBytes().length);
        builder_traceStart.a("isC2SMethod", true);
        StatTracer.trackEvent(30001, 0, null, builder_traceStart);

        long tick = System.currentTimeMillis();
        IPCResult ret = IPCClientHelper.getInstance().callServer(moduleName, actionName, params);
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

    /**
     * This is the first of three methods that carry arguments. posType and deviceParams are packed
     * into the Bundle, so they must be values a Bundle can hold and carry across processes.
     */
    public IPCResult get(int posType, d deviceParams) {
        if (!IPCUtil.isWebProcess(GDTADManager.getInstance().getAppContext()))
            return null;
        Bundle params = new Bundle();
        // The keys keyPosType and keyDeviceParams are shared by get, getFuture and getOnlyCache,
        // so the three actions receive their inputs under identical names.
        params.putInt("keyPosType", posType);
        // A null deviceParams is not rejected here; it is stored under its key as a null entry and
        // sent as is.
        params.putParcelable("keyDeviceParams", deviceParams);
        String actionName = "actionGetDeviceInfo";
        String moduleName = "ipcModuleForDeviceInfo";
        c_2 builder_traceStart = new c_2();
        builder_traceStart.a("ipcModuleName", moduleName);
        builder_traceStart.a("ipcActionName", actionName);
        // Here the string form includes the two argument entries, so the logged size differs from
        // that of the no-argument actions.
        builder_traceStart.a("ipcParamsSize", params.toString().getBytes().length);
        builder_traceStart.a("isC2SMethod", true);
        StatTracer.trackEvent(30001, 0, null, builder_traceStart);

        long tick = System.currentTimeMillis();
        // The request goes through the same callServer path as the no-argument actions; only the
        // Bundle contents differ.
        IPCResult ret = IPCClientHelper.getInstance().callServer(moduleName, actionName, params);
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

    /**
     * Takes the same arguments and keys as get but sends actionGetFuture. The two methods differ
     * only in the action string carried over IPC.
     */
    public IPCResult getFuture(int posType, d deviceParams) {
        if (!IPCUtil.isWebProcess(GDTADManager.getInstance().getAppContext()))
            return null;
        // A new Bundle is built for each call, so arguments from one call never leak into another.
        Bundle params = new Bundle();
        params.putInt("keyPosType", posType);
        params.putParcelable("keyDeviceParams", deviceParams);
        String actionName = "actionGetFuture";
        String moduleName = "ipcModuleForDeviceInfo";
        c_2 builder_traceStart = new c_2();
        builder_traceStart.a("ipcModuleName", moduleName);
        builder_traceStart.a("ipcActionName", actionName);
        builder_traceStart.a("ipcParamsSize", params.toString().getBytes().length);
        builder_traceStart.a("isC2SMethod", true);
        StatTracer.trackEvent(30001, 0, null, builder_traceStart);

        long tick = System.currentTimeMillis();
        IPCResult ret = IPCClientHelper.getInstance().callServer(moduleName, actionName, params);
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

    /**
     * Sends actionGetOnlyCache with the same two arguments as get. A null or invalid result is
     * tracked as a failure and returned unchanged, with no retry.
     */
    public IPCResult getOnlyCache(int posType, d deviceParams) {
        if (!IPCUtil.isWebProcess(GDTADManager.getInstance().getAppContext()))
            return null;
        Bundle params = new Bundle();
        params.putInt("keyPosType", posType);
        params.putParcelable("keyDeviceParams", deviceParams);
        String actionName = "actionGetOnlyCache";
        String moduleName = "ipcModuleForDeviceInfo";
        c_2 builder_traceStart = new c_2();
        builder_traceStart.a("ipcModuleName", moduleName);
        builder_traceStart.a("ipcActionName", actionName);
        builder_traceStart.a("ipcParamsSize", params.toString().getBytes().length);
        builder_traceStart.a("isC2SMethod", true);
        StatTracer.trackEvent(30001, 0, null, builder_traceStart);

        long tick = System.currentTimeMillis();
        IPCResult ret = IPCClientHelper.getInstance().callServer(moduleName, actionName, params);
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
        // Returning ret lets the caller tell a failed call (null or invalid) from a success by
        // using the same checks the tracking used above.
        return ret;
    }

}
