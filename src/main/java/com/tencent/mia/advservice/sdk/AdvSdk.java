/*
 * Static entry point of the ad SDK. init stores the context, app id and auth listener in the
 * AppConfig singleton, hands the context to GdtAdvManager and posts an SdkInitTask through
 * AdMainThread. The isInit flag makes repeated init calls do nothing until deInit releases
 * AppConfig and clears the flag. setAutoRecommend updates AppConfig and saves the choice under the
 * "auto_recommend" preference key. Nested classes hold the public error codes, ad pattern types
 * and click-area tags.
 */
package com.tencent.mia.advservice.sdk;

import adv.sdk.impl.GdtAdvManager;
import adv.sdk.impl.SdkInitTask;

import app.ad.util.AdMainThread;
import app.ad.core.AppConfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.orhanobut.logger.Logger;

/**
 * sdk接入口
 */
public class AdvSdk {


    /**
     * Shared flag with no locking; it is true from the end of init until deInit.
     */
    public static boolean isInit = false;

    /**
     * sdk初始化
     */
    public static void init(Context context, int appId, AdvAuthListener authListener) {
        // A second init before deInit returns here, so a new context, app id or auth listener
        // passed at that point is dropped.
        if(isInit){
            return;
        }
        AppConfig.getInstance().init(context,appId,authListener);
        GdtAdvManager advManager = GdtAdvManager.getInstance();
        advManager.context = context;
        Logger.t("AdvManagerGdt").d("init sdk version= 1.3.5.009");
        // The setup work is posted, not run inline, and isInit is set right after posting without
        // waiting for any result from the task.
        AdMainThread.post(new SdkInitTask(advManager, context));
        isInit = true;
    }

    /**
     * 设置是否开启自动推荐，并保存到本地配置
     */
    public static void setAutoRecommend(boolean recommend){
        AppConfig config = AppConfig.getInstance();
        // Nothing is written when the value is unchanged. When preferences is null, the new value
        // still applies in memory but is not saved.
        if (config.autoRecommend != recommend) {
            config.autoRecommend = recommend;
            SharedPreferences preferences = config.preferences;
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("auto_recommend", recommend);
                editor.apply();
            }
        }
    }

    /**
     * sdk反初始化
     */
    public static void deInit() {
        // This resets isInit, so a later init call initializes the sdk again.
        AppConfig.getInstance().release();
        isInit = false;
    }




    /**
     * Codes based on ERR_BASE count up by one, so ERR_NO_AD is 100 + 1 = 101 and ERR_COMM_ERROR is
     * 107. The remaining codes are fixed numbers outside that range.
     */
    public static class ErrorCode {
        /**
         * 基础错误
         */
        public final static int ERR_BASE = 100;
        /**
         * 没有广告
         */
        public final static int ERR_NO_AD = ERR_BASE + 1;
        /**
         * Data 为空
         */
        public final static int ERR_DATA_NULL = ERR_BASE + 2;
        /**
         * Resource 为空
         */
        public final static int ERR_RES_NULL = ERR_BASE + 3;
        /**
         * 配置错误
         */
        public final static int ERR_CONFIG_AD = ERR_BASE + 4;
        /**
         * 文件不存在
         */
        public final static int ERR_FILE_NOT_EXIST = ERR_BASE + 5;
        /**
         * context为空
         */
        public final static int ERR_CONTEXT_NULL = ERR_BASE + 6;
        /**
         * 请求失败
         */
        public final static int ERR_COMM_ERROR = ERR_BASE + 7;

        /**
         * 广告的权限配置错误
         */
        public final static int ERR_PERMISSION = 4002;
        /**
         * 广告容器不可见
         */
        public final static int ERR_CONTAINER_INVISIBLE = 4004;
        /**
         * 开屏广告的广告容器不可见
         */
        public final static int ERR_SPLASH_CONTAINER_INVISIBLE = 4005;
        /**
         * 开屏广告的跳过按钮不可见
         */
        public final static int ERR_SPLASH_SKIP_INVISIBLE = 4009;
        /**
         * 广告渲染容器错误
         */
        public final static int ERR_CONTAINER = 400101;
        /**
         * 初始化错误
         */
        public final static int ERR_INIT = 2001;


    }


    /**
     * 广告的样式
     */

    public static final class PatternType {
        /** 图文混合广告，2 张图片，2 行文本 */
        public final static int ADV_2IMAGE_2TEXT = 1;
        /** 视频广告 */
        public final static int ADV_VIDEO = 2;
        /** 图文混合广告，3 张图片 */
        public final static int ADV_3IMAGE = 3;
        /** 图文混合广告，一张图片，2 行文本 */
        public final static int ADV_1IMAGE_2TEXT = 4;
    }


    /**
     * 点击广告的位置
     */
    public static final class ClickViewTag {
        /** 未知的区域 */
        public final static int UNKNOWN_AREA = -1;
        /** 媒体区域 */
        public final static int AREA_MEDIA = 0;
        /** 文本区域 */
        public final static int AREA_TEXT = 1;
        /** 按钮区域 */
        public final static int AREA_BUTTON = 2;
        /** 图片区域 */
        public final static int AREA_IMAGE = 3;
    }

}
