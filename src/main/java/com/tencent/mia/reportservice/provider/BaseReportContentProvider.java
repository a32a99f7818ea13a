/*
 * Receives report records through insert and passes them on to the report managers rather than
 * storing them. The first insert builds the Beacon configuration and starts the reporter. Every
 * insert then checks the calling package, reads the last URI path segment, and routes spaction
 * records to SpReportManager and sysuseraction records to BeaconReportManager. Subclasses must
 * supply the SQLite helper, a debug flag and query parameters.
 */
package com.tencent.mia.reportservice.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.beacon.event.open.BeaconConfig;
import com.tencent.beacon.event.open.BeaconReport;
import com.tencent.mia.reportservice.report.BeaconReportManager;
import com.tencent.mia.reportservice.report.SpReportManager;

import java.util.Arrays;
import java.util.List;

/**
 * Content provider that forwards inserted report records to the report managers.
 * Query, update, delete and bulk insert are not supported.
 */
public abstract class BaseReportContentProvider extends ContentProvider {
    protected SQLiteOpenHelper mSqLiteOpenHelper;



    protected abstract SQLiteOpenHelper createSqLiteOpenHelper();

    protected abstract boolean hasDebug();

    protected abstract QueryParams getQueryParams(Uri uri, String selection, String[] projection);

    private BeaconReport beaconReport;

    /**
     * A caller passes if it is null, listed in WRITEABLE_PACKAGE, a system app, or this provider's
     * own package. The list check comes before the system-app check, so the package manager is
     * consulted only for callers that are not listed.
     */
    private boolean checkReportPermission(String packageName) {

        // 上报自身为合法
        if (packageName == null) {
            return true;
        }
        if(WRITEABLE_PACKAGE.contains(packageName)){
            return true;
        }
        //系统应用默认为白名单
        if (isSystemApp(packageName)) {
            return true;
        }
        return getContext().getPackageName().equals(packageName);
    }

    /**
     * Reads FLAG_SYSTEM from the package's ApplicationInfo. A package the manager cannot find
     * counts as not system, and the caller then falls through to the own-package comparison.
     */
    private boolean isSystemApp(String packageName) {
        try {
            PackageManager packageManager = getContext().getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            return (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 允许上报的包名白名单
     */
    protected static final List<String> WRITEABLE_PACKAGE = Arrays.asList(
        "com.tencent.mia.tms",
        "com.tencent.mia.trs",
        "com.tencent.southpole.appstore",
        "com.tencent.southpole.usercenter",
        "com.tencent.southpole.cloudstorage",
        "com.tencent.inlab.tcsystem",
        "com.tencent.inlab.tgpaserver",
        "com.android.browser",
        "com.tencent.southpole.wallpapers",
        "com.tencent.southpole.browser"
    );

    /**
     * Only hands the application context to BeaconReportManager; the Beacon reporter itself is
     * started later, in insert. Because this method is final, subclasses cannot add their own
     * startup here.
     */
    @Override
    public final boolean onCreate() {
        BeaconReportManager.getInstance().setContext(getContext().getApplicationContext());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return null;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        return -1;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Configuration and start happen only while beaconReport is still null, that is, on the
        // first insert; later inserts reuse the instance from BeaconReport.getInstance().
        if (beaconReport == null) {
            BeaconConfig config = BeaconConfig.builder()
                    //是否收集imei，true：收集
                    .collectIMEIEnable(false)
                    //是否收集mac地址，true：收集
                    .collectMACEnable(false)
                    //是否收集进程信息，true：收集
                    .collectProcessInfoEnable(false)
                    //是否收集页面路径，true：收集
                    .pagePathEnable(false)
                    //是否获取audit链接, true: 获取
                    .auditEnable(false)
                    //是否上报bid信息, true: 上报
                    .bidEnable(false)
                    //本地数据库最大数量
                    .maxDBCount(50_000)
                    .build();
            beaconReport = BeaconReport.getInstance();

            if (!SpReportManager.BEACON_TEST) {
                beaconReport.setLogAble(false);
            } else {
                beaconReport.setLogAble(true);
            }
            beaconReport.setChannelID("1001");
            beaconReport.start(getContext().getApplicationContext(), "YOUR_BEACON_APP_KEY", config);
        }
        // The record kind comes from the last path segment: a URI ending in /sysuseraction takes
        // the second branch below, and any other segment passes through both branches without
        // effect.
        final String type = uri.getLastPathSegment();
        String targetPackage = getCallingPackage();
        // A null calling package skips the check entirely. A rejected caller gets null, which is
        // also what an accepted insert returns at the end.
        if (targetPackage != null) {
            if (!checkReportPermission(targetPackage)) {
                return null;
            }
        }
        if ("spaction".equals(type)) {
            final String path = values.getAsString("path");
            final String params = values.getAsString("params");
            SpReportManager.reportSp(params, path, 0);
        } else if ("sysuseraction".equals(type)) {
            final String eventName = values.getAsString("eventName");
            final String eId = values.getAsString("eid");
            final String params = values.getAsString("params");

            final String imei = values.getAsString("imei");
            // Both version fields stay empty strings when the calling package cannot be found;
            // versionCode is the integer code turned into text.
            String versionName = "";
            String versionCode = "";
            try {
                PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(targetPackage, 0);
                versionName = packageInfo.versionName;
                versionCode = String.valueOf(packageInfo.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // A missing or empty eventName reports as sys: eventName "" gives sys, while "click"
            // gives click.
            String eventType = "sys";
            if (!TextUtils.isEmpty(eventName)) {
                eventType = eventName;
            }
            final String sn = values.getAsString("sn");
            // The 2 is fixed for every sysuseraction record. The version fields describe the
            // calling package as read from the package manager; a version value put into the
            // record is not read here.
            BeaconReportManager.getInstance().onSysUserAction(eventType, eId, params,
                    2, imei,sn,versionName, versionCode);

        }

        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return -1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return -1;
    }

    /**
     * Holds the table, id column, join expression, order and selection that a subclass returns
     * from getQueryParams, as plain public fields with no checks.
     */
    public static class QueryParams {
        public String table;
        public String idColumn;
        public String tablesWithJoins;
        public String orderBy;
        public String selection;
    }


    public static final String QUERY_GROUP_BY = "QUERY_GROUP_BY";

    public static final String QUERY_HAVING = "QUERY_HAVING";

    public static final String QUERY_LIMIT = "QUERY_LIMIT";

    public static final String QUERY_NOTIFY = "QUERY_NOTIFY";
}
