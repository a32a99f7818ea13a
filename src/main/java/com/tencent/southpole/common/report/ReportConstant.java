/*
 * Shared constants for event reporting: a send interval, integer event-type and click-type codes,
 * and the string keys written into report payloads.
 */
package com.tencent.southpole.common.report;

public class ReportConstant {
    //上报间隔
    public static final long REPORT_INTERVAL = 5 * 1000;

    /**
     * The MIN value 0 and the MAX value 11 lie outside the nine named codes 1 to 9, so no named
     * event equals either bound.
     */
    public static final int APP_REPORT_TYPE_MIN = 0;
    public static final int APP_REPORT_TYPE_EXPOSURE = 1; //曝光
    public static final int APP_REPORT_TYPE_CLICK = 2; //点击
    public static final int APP_REPORT_TYPE_DOWNLOAD = 3; //下载
    public static final int APP_REPORT_TYPE_INSTALL = 4; //安装
    public static final int APP_REPORT_TYPE_COMM_TEXT_STAY = 5; //帖子文本页页面耗时停留
    public static final int APP_REPORT_TYPE_COMM_VIDEO_STAY = 6; //帖子视频页页面耗时停留
    public static final int APP_REPORT_TYPE_COMM_LIKE = 7; //点赞
    public static final int APP_REPORT_TYPE_COMM_MARK = 8; //收藏
    public static final int APP_REPORT_TYPE_COMM_SHARE = 9; //分享
    public static final int APP_REPORT_TYPE_MAX = 11;

    //普通类型点击
    public static final int CLICK_TYPE_NORMAL = 200;

    //下载类型点击
    public static final int CLICK_TYPE_DOWNLOAD = 900;

    //上报KEY
    public static final String APP_REPORT_KEY_GAME_ID = "game_id";
    /**
     * Each constant holds the literal key sent in the payload, and a key can differ from its
     * constant name: APP_REPORT_KEY_UERID sends "uid", SYS_NAME sends "sys" and VIDEO_PROGRESS
     * sends "progress". Search by value when matching reports.
     */
    public static final String APP_REPORT_KEY_UERID = "uid";
    public static final String APP_REPORT_KEY_TAB_TYPE = "tab_type";
    public static final String APP_REPORT_KEY_POSITION = "position";
    public static final String APP_REPORT_KEY_SYS_NAME = "sys";
    public static final String APP_REPORT_KEY_STAY_TIME = "stay_time";
    public static final String APP_REPORT_KEY_SHARE_DEST = "share_dest";
    public static final String APP_REPORT_KEY_VIDEO_PROGRESS = "progress";
    public static final String APP_REPORT_KEY_MARK_VALUE = "mark_value";
    public static final String APP_REPORT_KEY_LIKE_VALUE = "like_value";
    public static final String APP_REPORT_KEY_LIKE_TYPE = "like_type";
    public static final String APP_REPORT_KEY_IS_TOP = "is_top";
    public static final String APP_REPORT_KEY_EVENT = "event";
    public static final String APP_REPORT_KEY_SOURCE = "source";
    public static final String APP_REPORT_KEY_MARK_TYPE = "mark_type";

}
