/*
 * Process-wide static settings for the event-reporting component. These are report endpoints, a
 * debug flag, limits on stored, batched and retried events, and the executors used for sending,
 * database work and checks. Some accessors only forward to ConfigRepository, StrategyRepository,
 * MtaReporter, Logger or LocalMid. The setters here check their input, and on bad input they log
 * through Logger.error and keep the previous value instead of throwing. Only bossReportUrl is
 * volatile; the other fields have no synchronization.
 */
package com.tencent.odk.player;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.odk.player.client.report.MtaReporter;
import com.tencent.odk.player.client.util.Logger;
import com.tencent.odk.player.client.repository.StrategyRepository;
import com.tencent.odk.player.client.repository.ConfigRepository;
import com.tencent.odk.player.client.repository.vo.ReportStrategy;
import com.tencent.omg.mid.local.LocalMid;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 终端用户行为统计组件的配置
 */
public class StatConfig {

    /**
     * Plain-HTTP endpoint; getStatReportUrl returns it only when httpsEnabled is false.
     */
    private static String statReportUrl = "http://stats.example/mkvcollect";

    /**
     * No setter writes this field, so while HTTPS is enabled getStatReportUrl always returns this
     * default.
     */
    private static String statReportHttpsUrl = "https://stats.example/mkvcollect";

    private static boolean httpsEnabled = true;

    private static volatile String bossReportUrl = "https://kvreport.example/kvcollect";

    private static boolean debugEnabled = false;

    /**
     * Each default lies inside the range its setter enforces.
     */
    private static int maxStoreEventCount = 100000;

    private static int maxBatchReportCount = 30;

    private static int maxSendRetryCount = 10;

    /**
     * The three executors stay null until their setters are called, and the getters return
     * whatever was stored, null included.
     */
    private static ExecutorService sendDataThreadPool;

    private static ExecutorService dbOperatorThreadPool;

    private static ScheduledExecutorService checkOperatorExecutor;

    public static void setEnbleHttps(boolean enbleHttps) {
        StatConfig.httpsEnabled = enbleHttps;
    }

    public static boolean enableHttps() {
        return httpsEnabled;
    }

    public static String getStatReportUrl() {
        // With httpsEnabled at its default of true, this returns statReportHttpsUrl even after
        // setStatReportUrl or setStatReportHost has changed statReportUrl.
        return httpsEnabled ? statReportHttpsUrl : statReportUrl;
    }

    public static void setStatReportUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            Logger.error("statReportUrl cannot be null or empty.");
            return;
        }
        try {
            // The URL is built only so it can be parsed; any exception rejects the value and
            // leaves the old URL in place.
            new URL(url);
        } catch (Exception e) {
            Logger.error("setStatReportUrl " + url + " " + e.toString());
            return;
        }
        StatConfig.statReportUrl = url;
        Logger.debug("setStatReportUrl:" + StatConfig.statReportUrl);
    }

    public static void setStatReportHost(String host) {

        if (TextUtils.isEmpty(host)) {
            Logger.error("setStatReportHost host cannot be null or empty.");
            return;
        }

        String url = buildUrl(host, "mkvcollect");
        try {
            new URL(url);
        } catch (MalformedURLException e) {
            Logger.error("setStatReportHost " + host + " " + e.toString());
            return;
        }
        StatConfig.statReportUrl = url;
        Logger.debug("setStatReportHost url:" + statReportUrl + ", host:" + host);
    }

    public static void setMtaReportUrl(String url) {
        MtaReporter.setReportUrl(url);
    }

    public static void setMtaReportHost(String host) {
        MtaReporter.setReportHost(host);
    }

    public static void setBossReportUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            Logger.error("setBossReportUrl host cannot be null or empty.");
            return;
        }
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        try {
            new URL(url);
        } catch (MalformedURLException e) {
            Logger.error("setBossReportUrl " + url + e);
            return;
        }
        StatConfig.bossReportUrl = url;
        Logger.debug("setBossReportHost url:" + StatConfig.bossReportUrl);
    }

    public static void setBossReportHost(String host) {

        if (TextUtils.isEmpty(host)) {
            Logger.error("setBossReportUrl host cannot be null or empty.");
            return;
        }
        String url = buildUrl(host, "kvcollect");
        try {
            new URL(url);
        } catch (MalformedURLException e) {
            Logger.error("setBossReportUrl setBossReportHost " + e);
            return;
        }
        StatConfig.bossReportUrl = url;
        Logger.debug("setBossReportUrl url:" + bossReportUrl + ", host:" + host);
    }

    public static String getBossReportUrl() {
        return bossReportUrl;
    }

    private static String buildUrl(String host, String fileName) {
        // 兼容没有带 http 的情况,其中http://有7个字符
        StringBuilder sb = new StringBuilder(host.length() + fileName.length() + 10);
        if (!host.startsWith("http")) {
            sb.append("http://");
        }
        sb.append(host);
        if (!host.endsWith("/") && !fileName.startsWith("/")) {
            sb.append("/");
        }
        sb.append(fileName);
        return sb.toString();
    }


    /**
     * 设置应用的appkey，不能为空且不能超过256个字符.
     *
     * @param appkey
     *            appkey
     */
    public static void setAppKey(String appkey) {
        // An empty key or one longer than 256 characters is logged and dropped, and the stored key
        // is left unchanged.
        if (TextUtils.isEmpty(appkey) || appkey.length() > 256) {
            Logger.error("appkey in StatConfig.setAppKey() is null or exceed 256 bytes");
            return;
        }
        ConfigRepository.setAppKey(appkey);
    }

    /**
     * 获取当前接入应用的appkey.
     *
     * @param context
     *            Context
     * @return 当前app appkey
     */
    public static String getAppKey(Context context) {
        return ConfigRepository.getAppKey(context);
    }

    /**
     * 获取是否开启调试.
     */
    public static boolean isDebugEnable() {
        return debugEnabled;
    }

    /**
     * 设置是否开启调试
     */
    public static void setDebugEnable(boolean debugEnable) {
        debugEnabled = debugEnable;
    }

    /**
     * 获取最大事件存储数
     */
    public static int getMaxStoreEventCount() {
        return maxStoreEventCount;
    }

    /**
     * 设置最大事件存储数：范围[5000,100000]
     */
    public static void setMaxStoreEventCount(int count) {
        // Both bounds are inclusive: 5000 and 100000 are accepted, while 4999 is logged and
        // ignored.
        if (count < 5000 || count > 100000) {
            Logger.error("setMaxStoreEventCount can not exceed the range of [5000, 100000].");
        } else {
            maxStoreEventCount = count;
        }
    }

    /**
     * 获取单次批量发送事件的数目值
     */
    public static int getMaxBatchReportCount() {
        return maxBatchReportCount;
    }

    /**
     * 设置单次批量发送事件的数目值：范围[2,100]
     */
    public static void setMaxBatchReportCount(int count) {
        // Inclusive range: 2 and 100 are accepted, while 1 or 101 keeps the current value.
        if (count < 2 || count > 100) {
            Logger.error("setMaxBatchReportCount can not exceed the range of [2,100].");
        } else {
            maxBatchReportCount = count;
        }
    }

    /**
     * 设置发送失败时的最大重试次数：范围[1,1000]
     */
    public static void setMaxSendRetryCount(int count) {
        // Inclusive range: 1 and 1000 are accepted, while 0 leaves the retry count unchanged.
        if (count < 1 || count > 1000) {
            Logger.error("setMaxSendRetryCount can not exceed the range of [1,1000].");
        } else {
            maxSendRetryCount = count;
        }
    }

    /**
     * 获取发送失败时的最大重试次数
     */
    public static int getMaxSendRetryCount() {
        return maxSendRetryCount;
    }

    /**
     * 设置app的安装渠道，长度不能超过128个字符。
     */
    public static void setInstallChannel(String channel) {
        // An empty or null channel returns without logging; only an over-long one is reported as
        // an error.
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        if (channel.length() > 128) {
            Logger.error("the length of installChannel can not exceed the range of 128 bytes.");
            return;
        }
        ConfigRepository.setInstallChannel(channel);
    }

    /**
     * 获取开发者自定义用户ID
     *
     * @see ConfigRepository#getCustomUserId(Context)
     */
    public static String getCustomUserId(Context context) {
        return ConfigRepository.getCustomUserId(context);
    }

    /**
     * 设置开发者自定义用户ID
     *
     * @param context
     * @param uid
     *            开发者自定义用户ID
     * @see ConfigRepository#setCustomUserId(String)
     */
    public static void setCustomUserId(Context context, String uid) {
        ConfigRepository.setCustomUserId(uid);
    }

    /**
     * 获取数据上报策略
     */
    public static ReportStrategy getReportStrategy(Context context) {
        return StrategyRepository.getReportStrategy(context);
    }

    /**
     * 设置数据上报策略
     * @see StrategyRepository#setReportStrategy
     * @param context
     * @param strategy 上报策略的取值
     */
    public static void setReportStrategy(Context context, int strategy) {
        // The raw int is turned into a ReportStrategy through fromValue before it is stored.
        StrategyRepository.setReportStrategy(context, ReportStrategy.fromValue(strategy));
    }

    /**
     * 设置渠道版本号，如：5.1.2
     */
    public static void setVersion(String version) {
        ConfigRepository.setVersion(version);
    }

    /**
     * 返回渠道版本号
     */
    public static String getVersion(Context context) {
        return ConfigRepository.getVersion(context);
    }

    /**
     * 设置日志回调
     */
    public static void setLogCallback(LogCallback callback) {
        Logger.setLogCallback(callback);
    }

    /**
     * 获取本地的mid。
     */
    public static String getMid(Context context) {
        // The mid comes from the LocalMid singleton obtained with this context.
        return LocalMid.getInstance(context).getMid();
    }

    /**
     * Stored as given with no null check, so passing null clears the pool.
     */
    public static void setSendDataThreadPool(ExecutorService sendDataThreadPool) {
        StatConfig.sendDataThreadPool = sendDataThreadPool;
    }

    public static ExecutorService getSendDataThreadPool() {
        return sendDataThreadPool;
    }

    public static void setDbOperatorThreadPool(ExecutorService dbOperatorThreadPool) {
        StatConfig.dbOperatorThreadPool = dbOperatorThreadPool;
    }

    public static ExecutorService getDbOperatorThreadPool() {
        return dbOperatorThreadPool;
    }

    public static void setCheckOperatorExecutor(ScheduledExecutorService checkOperatorExecutor) {
        StatConfig.checkOperatorExecutor = checkOperatorExecutor;
    }

    public static ScheduledExecutorService getCheckOperatorExecutor() {
        return checkOperatorExecutor;
    }
}
