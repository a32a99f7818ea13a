/*
 * Holds the shared names of the download module: the content provider authority, broadcast
 * actions, method names, and storage paths built under the external storage root. IAPK gives the
 * provider's content URI, MIME types and column names for the apk table.
 */
package com.tencent.southpole.common.model.download;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Environment;
import android.provider.BaseColumns;

import java.io.File;

public class DownloadConstant {

    /**
     * Authority of the download content provider; IAPK.CONTENT_URI is built from it.
     */
    public static final String AUTHORITY = "com.tencent.southpole.common.model.download.DownloadProvider";

    public static final String ACTION_DELETE_DOWNLOAD = "com.tencent.southpole.appstore.DELETE_DOWNLOAD";
    public static final String ACTION_PAUSE_DOWNLOAD = "com.tencent.southpole.appstore.PAUSE_DOWNLOAD";
    public static final String ACTION_RESUME_DOWNLOAD = "com.tencent.southpole.appstore.RESUME_DOWNLOAD";
    public static final String ACTION_CLICK_DOWNLOAD = "com.tencent.southpole.appstore.CLICK_DOWNLOAD";

    public static final String METHOD_START = "start";
    public static final String METHOD_PAUSE = "pause";
    public static final String METHOD_DELETE = "delete";
    public static final String METHOD_DOWNLOAD = "download";

    public static final String PATH_APPSTORE = "tencent/appstore/apk";
    public static final String PATH_APPSTORE_APKICON = "tencent/appstore/icon";
    public static final String PATH_APPSTORE_PATCH = "tencent/appstore/patch";

    /**
     * Worked out once when the class loads, from the external storage root; for a root of /sdcard
     * this is /sdcard/tencent/appstore/apk. The field is not final, so code can point it
     * elsewhere.
     */
    public static String DOWNLOAD_PATH = Environment
            .getExternalStorageDirectory().getAbsolutePath() + File.separator + PATH_APPSTORE;
    /**
     * DataBaseManager deletes icon files named pkgName_versionCode.jpg under this directory.
     */
    public static String DOWNLOAD_ICON_PATH = Environment
            .getExternalStorageDirectory().getAbsolutePath() + File.separator + PATH_APPSTORE_APKICON;
    public static String DOWNLOAD_PATCH_PATH = Environment
            .getExternalStorageDirectory().getAbsolutePath() + File.separator + PATH_APPSTORE_PATCH;


    public static final class IAPK implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse(ContentResolver.SCHEME_CONTENT + "://"
                + AUTHORITY + File.separator + IAPK.TABLE_DOWNLOAD);

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/apks";
        public static final String CONTENT_ITME_TYPE = "vnd.android.cursor.dir/apk";
        public static final String TABLE_DOWNLOAD = "apk";
        public static final String ALL_APK = "apks";
        public static final String PKGNAME = "_pkgname";

        /**
         * Sorts rows by package name in ascending order, giving the string "_pkgname asc".
         */
        public static final String DEFAULT_SORT = PKGNAME + " asc";
        public static final String PROGRESS = "_progress";
        public static final String APKNAME = "_apkname";
        public static final String URL = "_url";
        public static final String PATH = "_path";
        public static final String APPID = "_appid";
        /**
         * Reuses BaseColumns._ID, the "_id" column that Android cursor adapters expect.
         */
        public static final String ID = BaseColumns._ID;
    }

}
