/*
 * Guards a native proxy manager with an init flag and exposes per-task calls keyed by the int id
 * that native_startProxyTask returns. init and unInit use mInitSucceed, so each one runs its
 * native side at most once per cycle, while the task methods never check the flag. Each native
 * call catches Throwable and falls back to a default value.
 */
package com.tencent.qqlive.multimedia.tvkplayer.proxy.proxynative;

import com.tencent.qqlive.multimedia.tvkcommon.utils.k;

public class TVKProxyManagerNative {
    private static final String TAG = "MediaPlayerMgr[TVKProxyManagerNative.java]";
    private boolean mInitSucceed;
    private int mNativeContext;

    public TVKProxyManagerNative() {
        this.mInitSucceed = false;
        this.mNativeContext = 0;
    }

    public void init() {
        // Once init has succeeded, calling it again does nothing. A nonzero ret or a throw leaves
        // the flag false, so a later call tries again.
        if (this.mInitSucceed) {
            return;
        }
        try {
            int ret = native_init();
            if (ret != 0) {
                k.e(TAG, "Init proxy manager failed , ret =" + ret);
            }
            this.mInitSucceed = ret == 0 ? true : false;
        } catch (Throwable th) {
            k.e(TAG, "Init proxy manager, has exception:" + th.toString());
        }
    }

    public void unInit() {
        if (!this.mInitSucceed) {
            return;
        }
        // The flag is cleared before native_unInit, so even if that call throws, the manager
        // counts as uninitialised and a second unInit returns at once.
        this.mInitSucceed = false;
        try {
            native_unInit();
        } catch (Throwable th) {
            k.e(TAG, "UnInit proxy manager, has exception:" + th.toString());
        }
    }

    public boolean isInit() {
        return this.mInitSucceed;
    }

    /**
     * Returns -1 for null params or when the native call throws; otherwise it returns the native
     * task id.
     */
    public int startProxyTask(TVKProxyTaskParams params) {
        if (params == null) {
            k.e(TAG, "Start proxy task failed, params is invalid");
            return -1;
        }
        int taskId = -1;
        try {
            taskId = native_startProxyTask(params);
        } catch (Throwable th) {
            k.e(TAG, "Start proxy task, has exception: " + th.toString());
        }
        return taskId;
    }

    public void stopProxyTask(int taskId) {
        try {
            native_stopProxyTask(taskId);
        } catch (Throwable th) {
            k.e(TAG, "Stop proxy task, has exception:" + th.toString());
        }
    }

    public String getProxyUrl(int taskId) {
        // Returns the empty string if native_getProxyUrl throws.
        String proxyUrl = "";
        try {
            proxyUrl = native_getProxyUrl(taskId);
        } catch (Throwable th) {
            k.e(TAG, "Get proxy url, has exception:" + th.toString());
        }
        return proxyUrl;
    }

    public int getProxyTaskErrorCode(int taskId) {
        // Defaults to 0 when the native call throws, so a throw reads the same as a native result
        // of 0.
        int errorCode = 0;
        try {
            errorCode = native_getProxyTaskErrorCode(taskId);
        } catch (Throwable th) {
            k.e(TAG, "Get proxy task error code, has exception:" + th.toString());
        }
        return errorCode;
    }

    public native int native_getProxyTaskErrorCode(int i);

    public native String native_getProxyUrl(int i);

    public native int native_init();

    public native int native_startProxyTask(TVKProxyTaskParams tVKProxyTaskParams);

    public native void native_stopProxyTask(int i);

    public native void native_unInit();
}
