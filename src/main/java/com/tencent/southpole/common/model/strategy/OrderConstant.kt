/*
 * Collects the shared key strings, alarm action names, intervals, daily trigger times and date
 * patterns for the scheduled checks. Code that sets a timer and code that reads it back both refer
 * to these constants, so changing a value here changes what both sides expect.
 */
package com.tencent.southpole.common.model.strategy

object OrderConstant {
    const val TIMER_TYPE = "TIMER_TYPE"

    /**
     * Each SP_ constant holds the name of a stored config key. The interval itself is not defined
     * here.
     */
    const val SP_UPDATE_INTERVAL = "SpConfig_UPDATE_DETECT_INTERVAL"
    const val SP_PREDOWNLOAD_INTERVAL = "SpConfig_PREDOWNLOAD_DETECT_INTERVAL"
    // 重复预约扫描
    const val SP_ORDER_INTERVAL = "SpConfig_BOOKED_PUBLIC_DETECT_INTERVAL"

    const val SP_PREDOWNLOAD_CLEAN_INTERVAL = "SpConfig_PREDOWNLOAD_CLEAN_RES_INTERVAL"
    const val SP_PREDOWNLOAD_SUBSTATUS_CLEAN_INTERVAL = "SpConfig_PREDOWNLOAD_SUBSTATUS_CLEAN_RES_INTERVAL"

    const val SP_QQMINIGAME_REMIND_LOGIN_INTERVAL = "SpConfig_QQMINIGAME_REMIND_LOGIN"

    // 默认两小时预约间隔
    const val DEFAULT_INTERVAL_MILL = 120 * 60L
    /**
     * Both constants evaluate to 120 * 60 = 7200, which is two hours counted in seconds.
     */
    const val DEFAULT_INTERVAL = 120 * 60L

    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    const val DAILY_INTERVAL = 24 * 60 * 60 * 1000L

    /**
     * Exposed as a read-only List, though a mutable list backs it. Each entry is a clock time in
     * HH:mm form.
     */
    val DAILY_TIME: List<String> = mutableListOf("09:02", "12:02")

    const val FLAG_CONFIG_NEXT_TIMER_TIME = "CONFIG_NEXT_TIMER_TIME"
    const val FLAG_PREDOWNLOAD_NEXT_TIMER_TIME = "PREDOWNLOAD_NEXT_TIMER_TIME"
    const val FLAG_DAILY_NEXT_TIMER_TIME = "DAILY_NEXT_TIMER_TIME"
    const val FLAG_UPDATE_NEXT_TIMER_TIME = "UPDATE_NEXT_TIMER_TIME"
    const val FLAG_PUSHED_NEXT_TIMER_TIME = "PUSHED_NEXT_TIMER_TIME"

    // 版本更新闹钟
    const val ACTION_AUTO_UPDATE = "com.tencent.appstore.auto.update"
    // 预下载闹钟
    const val ACTION_PREDOWNLOAD = "com.tencent.appstore.predownload"
    // 重复预约闹钟
    const val ACTION_TIMER_SERVICE = "com.tencent.southpole.appstore.timer.booked.download"
    // 重复预约闹钟-每日扫描
    const val ACTION_DAILY_DETECT = "com.tencent.southpole.appstore.daily.booked.download"
    // 重复预约闹钟-定向推游戏
    const val ACTION_PUSHED_SERVICE = "com.tencent.southpole.appstore.push.booked.download"
    // 重复预约间隔配置
    const val FLAG_TIMER_INTERVAL = "TimingInterval"
    // 是否要配置定时间隔
    const val FLAG_TIMER_SET = "TimingCheck"
    // 配置的游戏参数
    const val FLAG_PUSHED_POLICY = "PushedPolicy"
    // 游戏闹钟随机值
    const val FLAG_PUSHED_RANDOM = "RandomSecond"
    // 游戏闹钟开始时间
    const val FLAG_BEGIN_TIME = "BeginTime"
    // 游戏闹钟结束时间
    const val FLAG_END_TIME = "EndTime"

    // 时间格式
    const val PATTERN_TIME = "yyyy-MM-dd HH:mm"
    /**
     * Same letters as PATTERN_TIME without the clock part, so two times on the same day format to
     * the same string.
     */
    const val PATTERN_DAY = "yyyy-MM-dd"

}
