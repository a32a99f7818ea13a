/*
 * Translates the download library's task states into this app's integer status codes, which share
 * one number space with install, update and patch codes that the lookup map never produces.
 */
package com.tencent.southpole.common.model.download.callback;

import com.tencent.halley.downloader.DownloaderTaskStatus;

import java.util.HashMap;
import java.util.Map;

public class DownloadStatus {
    /**
     * Filled in an instance initializer from constants declared further down; this works because
     * those are compile-time constants, inlined here rather than read while the class is still
     * initializing.
     */
    private static final Map<DownloaderTaskStatus, Integer> sDownloadStatus = new HashMap<DownloaderTaskStatus, Integer>() {
        {
            put(DownloaderTaskStatus.PENDING, STATUS_DOWNLOAD_PENDING);
            put(DownloaderTaskStatus.STARTED, STATUS_DOWNLOAD_STARTED);
            put(DownloaderTaskStatus.DOWNLOADING, STATUS_DOWNLOAD_DOWNLOADING);
            put(DownloaderTaskStatus.COMPLETE, STATUS_DOWNLOAD_COMPLETE);
            put(DownloaderTaskStatus.FAILED, STATUS_DOWNLOAD_FAILED);
            put(DownloaderTaskStatus.PAUSED, STATUS_DOWNLOAD_PAUSED);
            put(DownloaderTaskStatus.DELETED, STATUS_DOWNLOAD_DELETED);
        }
    };

    /**
     * Fallback code, deliberately outside the 16 to 22 range that the mapped download states
     * occupy.
     */
    public static final int STATUS_DOWNLOAD_NORMAL = 9;
    public static final int STATUS_DOWNLOAD_PENDING = 16;
    public static final int STATUS_DOWNLOAD_STARTED = 17;
    public static final int STATUS_DOWNLOAD_DOWNLOADING = 18;
    public static final int STATUS_DOWNLOAD_COMPLETE = 19;
    public static final int STATUS_DOWNLOAD_FAILED = 20;
    public static final int STATUS_DOWNLOAD_PAUSED = 21;
    public static final int STATUS_DOWNLOAD_DELETED = 22;
    public static final int STATUS_INSTALLING = 23;
    public static final int STATUS_INSTALL_COMPLETED = 24;
    public static final int STATUS_UPDATE = 25;
    public static final int STATUS_INSTALL_CONTINUE = 34;
    public static final int STATUS_INSTALL_FAILED = 35;
    public static final int STATUS_PATCH = 41;
    public static final int STATUS_PATCH_FAILED = 42;

    /**
     * Looks the state up in the map, so PAUSED gives 21. A null argument, or any state with no
     * entry, falls through to STATUS_DOWNLOAD_NORMAL (9) instead of throwing.
     */
    public static int downloaderTaskStatus2Int(DownloaderTaskStatus downloadStatus) {
        Integer result = sDownloadStatus.get(downloadStatus);
        if (result != null) {
            return result;
        }
        return STATUS_DOWNLOAD_NORMAL;
    }
}
