/*
 * Static entry point that routes instrumented method-call events to a replaceable
 * RecordCallListener and sets up the sensitive-information gate in SensitiveInfoHookUtils. The
 * three event methods turn a numeric method id into cached method info through MethodCacheManager
 * before they notify the listener. The other methods configure shared state held elsewhere: user
 * config, MMKV storage, the hook delegate, the package blacklist, debug logging and the catch
 * handler. initSensitiveInfoHookApi should run before userHasAllowPrivacyPolicy, because consent
 * is written to MMKV and that write throws when no MMKV instance exists.
 */
package com.selrevo.method.call.lib;

import android.content.Context;

import com.selrevo.method.call.lib.config.UserConfigManager;
import com.selrevo.method.call.lib.record.DefaultRecordListener;
import com.selrevo.method.call.lib.record.MethodCacheManager;
import com.selrevo.method.call.lib.record.RecordCallListener;
import com.selrevo.method.call.lib.sensitive.BaseSensitiveInfoHookApi;
import com.selrevo.method.call.lib.sensitive.utils.LogUtils;
import com.selrevo.method.call.lib.sensitive.utils.MMKVHelper;
import com.selrevo.method.call.lib.trycatch.HandleCatchException;
import com.selrevo.method.call.lib.trycatch.TryCatchHandler;

import java.util.Arrays;

@SuppressWarnings("unused")
public class Mati {
    /**
     * Shared by all three synchronized event methods; setRecordCallListener replaces it without
     * taking the class lock.
     */
    private static RecordCallListener recordCallListener = new DefaultRecordListener();

    /**
     * Synchronized on the class, so events reach the listener one at a time even when instrumented
     * code runs on many threads.
     */
    public static synchronized void onMethodInvoke(String tag, int methodId) {
        recordCallListener.onMethodInvoke(tag, MethodCacheManager.getMethodInfoById(methodId));
    }

    public static synchronized void onReferenceMethodByLambdaInvoke() {
        // Sends null as the method info, so any listener installed here must accept a null second
        // argument.
        recordCallListener.onMethodEdit("lambda(witch use as method reference) invoke", null);
    }

    /**
     * Same lookup as onMethodInvoke, but the listener is told about an edit instead of an
     * invocation.
     */
    public static synchronized void onMethodEdit(String tag, int methodId) {
        recordCallListener.onMethodEdit(tag, MethodCacheManager.getMethodInfoById(methodId));
    }

    public static void setRecordCallListener(RecordCallListener recordCallListener) {
        Mati.recordCallListener = recordCallListener;
    }

    public static void initSensitiveInfoHookApi(Context context) {
        // Passing null keeps whatever delegate SensitiveInfoHookUtils already holds, which is the
        // default one unless another was installed earlier.
        initSensitiveInfoHookApi(context, null);
    }

    public static void initSensitiveInfoHookApi(Context context, BaseSensitiveInfoHookApi baseSensitiveInfoHookApi) {
        // Storage is initialised before the delegate is set, and consent checks later read that
        // storage.
        UserConfigManager.initUserConfig();
        MMKVHelper.initMMKV(context);
        SensitiveInfoHookUtils.init(context, baseSensitiveInfoHookApi);
    }

    public static void userHasAllowPrivacyPolicy() {
        // Persists consent to MMKV, so it throws a RuntimeException if initSensitiveInfoHookApi
        // has not set MMKV up yet.
        SensitiveInfoHookUtils.enableGetSensitiveInfo();
    }

    public static boolean isAgreePrivacyPolicy() {
        return SensitiveInfoHookUtils.isEnableSensitiveInfo();
    }

    public static void setPackageBlackList(String... packages) {
        // A null or empty argument returns early and leaves any earlier blacklist in place instead
        // of clearing it.
        if (packages == null || packages.length == 0) return;
        BaseSensitiveInfoHookApi.setPackageBlackList(Arrays.asList(packages));
    }

    public static void enableDebugLog(boolean enable) {
        LogUtils.setEnableDebugLog(enable);
    }

    public static void setCatchExceptionHandler(HandleCatchException handleCatchException) {
        TryCatchHandler.setCatchExceptionHandler(handleCatchException);
    }
}
