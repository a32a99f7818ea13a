/*
 * Callbacks that AdvAmsDownloader drives for download start, pause, resume and removal, plus the
 * task-database lookups it uses to answer Tangram queries.
 */
package com.tencent.mia.advservice.sdk.card;

import java.util.List;

public interface AdvDownloadListener {

    void onStart(DownloaderInfo taskInfo);

    void onPause(DownloaderInfo taskInfo);

    void onResume(DownloaderInfo taskInfo);

    void onRemove(DownloaderInfo taskInfo);

    void onInstall(DownloaderInfo taskInfo);

    DownloaderInfo getTaskInDbByTaskId(String taskId);

    List<DownloaderInfo> getTasksInDB();
}
