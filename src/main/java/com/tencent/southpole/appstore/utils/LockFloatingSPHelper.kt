package com.tencent.southpole.appstore.utils

import android.content.Context

/**
 * 保存锁屏的一些数据
 */
class LockFloatingSPHelper private constructor() {

    companion object {
        private var instance: LockFloatingSPHelper? = null
            /**
             * Created lazily on first read; this getter is not synchronized, so two threads racing
             * on first access may each build an instance.
             */
            private get() {
                if (field == null) {
                    field = LockFloatingSPHelper()
                }
                return field
            }

        /**
         * 获取单例
         *
         * @return 实例
         */
        fun get(): LockFloatingSPHelper {
            // Never null here, because the private getter always fills the field before returning
            // it.
            return instance!!
        }
    }

    /**
     * 设置多任务(或收到通知后)小花再次中现的概率
     *
     * @param context 上下文
     * @param value   概率
     */
    fun setShowRate(context: Context, value: Int) {
        // Every setting in this class lives in the single private "lock_floating" preferences
        // file; apply() writes asynchronously, so a read straight after sees the in-memory value.
        context.getSharedPreferences("lock_floating", Context.MODE_PRIVATE)
                .edit().putInt("showRate", value).apply()
    }

    /**
     * 获取多任务(或收到通知后)小花再次中现的概率
     *
     * @param context 上下文
     */
    fun getShowRate(context: Context): Int {
        // Returns 0 when the rate was never set, so callers cannot tell "unset" from a real rate
        // of zero.
        return context.getSharedPreferences("lock_floating", Context.MODE_PRIVATE)
                .getInt("showRate", 0)
    }

    /**
     * 设置小花上次出现的时间戳（毫秒）
     */
    fun setPreShowTime(context: Context, value:Long) {
        context.getSharedPreferences("lock_floating", Context.MODE_PRIVATE)
                .edit().putLong("preShowTime", value).apply()
    }

    /**
     * 获取小花上次出现的时间戳（毫秒）
     */
    fun getPreShowTime(context: Context) : Long{
        // 0 means no recorded previous showing.
        return context.getSharedPreferences("lock_floating", Context.MODE_PRIVATE)
            .getLong("preShowTime", 0)
    }

    /**
     * 设置允许小花出现的时间段的开始
     *
     * @param context 上下文
     * @param value   时间戳
     */
    fun setStartTime(context: Context, value: Long) {
        context.getSharedPreferences("lock_floating", Context.MODE_PRIVATE)
                .edit().putLong("startTime", value).apply()
    }

    /**
     * 获取允许小花出现的时间段的开始
     *
     * @param context 上下文
     */
    fun getStartTime(context: Context): Long {
        // Start and end of the window both default to 0 when unset; nothing here checks that start
        // is not after end.
        return context.getSharedPreferences("lock_floating", Context.MODE_PRIVATE)
                .getLong("startTime", 0)
    }

    /**
     * 设置允许小花出现的时间段的结束
     *
     * @param context 上下文
     * @param value   时间戳
     */
    fun setEndTime(context: Context, value: Long) {
        context.getSharedPreferences("lock_floating", Context.MODE_PRIVATE)
                .edit().putLong("endTime", value).apply()
    }

    /**
     * 获取允许小花出现的时间段的结束
     *
     * @param context 上下文
     */
    fun getEndTime(context: Context): Long {
        return context.getSharedPreferences("lock_floating", Context.MODE_PRIVATE)
                .getLong("endTime", 0)
    }

    /**
     * 设置资源(素材)可展示的次数
     *
     * @param context 上下文
     * @param pkgName 包名
     * @param cardId  素材ID
     * @param value   展示次数
     */
    fun setResShowTimes(context: Context, pkgName: String, cardId: Int, value: Int) {
        // The key joins package and card id with an underscore, e.g. "com.example.app_42"; these
        // keys share the file with the fixed keys, so a package name equal to an existing key
        // prefix could collide.
        context.getSharedPreferences("lock_floating", Context.MODE_PRIVATE)
                .edit().putInt("${pkgName}_$cardId", value).apply()
    }

    /**
     * 获取资源(素材)可展示的次数
     *
     * @param context 上下文
     * @param pkgName 包名
     * @param cardId  素材ID
     */
    fun getResShowTimes(context: Context, pkgName: String, cardId: Int): Int {
        // An unknown package and card pair reads as 0 showings left.
        return context.getSharedPreferences("lock_floating", Context.MODE_PRIVATE)
                .getInt("${pkgName}_$cardId", 0)
    }

    /**
     * 设置App安装数据
     *
     * @param context 上下文
     * @param value   应用安装数据Json
     */
    fun setAppData(context: Context, value: String) {
        context.getSharedPreferences("lock_floating", Context.MODE_PRIVATE)
                .edit().putString("appData", value).apply()
    }

    /**
     * 获取App安装数据
     *
     * @param context 上下文
     */
    fun getAppData(context: Context): String {
        // Missing data comes back as an empty string, never null.
        return context.getSharedPreferences("lock_floating", Context.MODE_PRIVATE)
                .getString("appData", "") ?: ""
    }

    /**
     * 设置标题
     *
     * @param context 上下文
     * @param value   标题
     */
    fun setTitle(context: Context, value: String) {
        context.getSharedPreferences("lock_floating", Context.MODE_PRIVATE)
                .edit().putString("title", value).apply()
    }

    /**
     * 获取标题
     *
     * @param context 上下文
     */
    fun getTitle(context: Context): String {
        return context.getSharedPreferences("lock_floating", Context.MODE_PRIVATE)
                .getString("title", "") ?: ""
    }

    /**
     * 设置图片地址
     *
     * @param context 上下文
     * @param value   图片地址
     */
    fun setPicUrl(context: Context, value: String) {
        context.getSharedPreferences("lock_floating", Context.MODE_PRIVATE)
                .edit().putString("picUrl", value).apply()
    }

    /**
     * 获取图片地址
     *
     * @param context 上下文
     */
    fun getPicUrl(context: Context): String {
        return context.getSharedPreferences("lock_floating", Context.MODE_PRIVATE)
                .getString("picUrl", "") ?: ""
    }

    /**
     * 设置素材Id
     *
     * @param context 上下文
     * @param value   素材ID
     */
    fun setCardId(context: Context, value: Int) {
        context.getSharedPreferences("lock_floating", Context.MODE_PRIVATE)
                .edit().putInt("cardId", value).apply()
    }

    /**
     * 获取素材Id
     *
     * @param context 上下文
     */
    fun getCardId(context: Context): Int {
        // 0 is returned when no card id was saved.
        return context.getSharedPreferences("lock_floating", Context.MODE_PRIVATE)
                .getInt("cardId", 0)
    }

}
