// Stand-in for Halley's DownloaderTaskStatus: the states a download task passes through.
package com.tencent.halley.downloader;

public enum DownloaderTaskStatus {
    PENDING,
    STARTED,
    DOWNLOADING,
    COMPLETE,
    FAILED,
    PAUSED,
    DELETED
}
