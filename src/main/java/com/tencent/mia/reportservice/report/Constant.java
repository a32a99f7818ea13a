/*
 * Holds the constants shared by the report classes: event names, delivery strategy codes and the
 * short keys of the system-report parameter map.
 */
package com.tencent.mia.reportservice.report;

public class Constant {
    public static class EventName {
        public static final String APP_GAME_GENIE_REPORT = "game_genie";
        public static final String APP_NEGATIVE_SCREEN_REPORT = "negative_screen";
        public static final String APP_GAME_CENTER_REPORT = "game_center";
        public static final String SYS_REPORT = "sys";
    }

    /**
     * Codes matched by the switch in BeaconReportManager.onSysUserAction; any other value is
     * treated like BATCH.
     */
    public static class Strategy {
        public static final int INSTANT = 1;
        public static final int BATCH = 2;
        public static final int WIFI_ONLY = 3;
    }

    /**
     * Keys that updateSysParamsMap writes into each system event map sent to Beacon.
     */
    public static class BaseParams {
        public static final String PRODUCT = "pd";
        public static final String MODEL = "md";
        public static final String SYSTEM_VERSION = "sv";
        public static final String IMEI = "im";
        public static final String SN = "sn";
        public static final String REPORT_TIME = "rt";
        public static final String NETWORK_TYPE = "nt";
        public static final String EVENT_ID = "eid";
        public static final String PARAMS = "ps";
        public static final String APP_VERSION = "av";
        public static final String APP_VERSION_CODE = "ac";
        public static final String UNIQUE = "unique";
    }

}
