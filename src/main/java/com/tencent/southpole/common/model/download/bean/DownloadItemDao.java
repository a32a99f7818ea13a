/*
 * Declares the storage contract for DownloadItem records: single and batch insert, update and
 * delete, lookup by package name or by ad task id, raw Cursor access, and lists that group tasks
 * such as auto-stopped, failed, downloading and ad tasks. Callers work only against this
 * interface.
 */
package com.tencent.southpole.common.model.download.bean;

import android.database.Cursor;

import java.util.List;

public interface DownloadItemDao {

    void insert(List<DownloadItem> downloadItems);

    void insert(DownloadItem downloadItem);

    void update(DownloadItem downloadItem);

    void delete(DownloadItem downloadItem);

    /**
     * Takes the same pkgName that DownloadItem uses for its file names.
     */
    DownloadItem findItem(String pkgName);

    List<DownloadItem> getAllTasks();

    Cursor getAllCursor();

    Cursor getPkgCursor(String pkgName);

    List<DownloadItem> getNoStopTasks();

    List<DownloadItem> getAutoStopTasks();

    List<DownloadItem> getAutoStopTraffic();

    List<DownloadItem> getTrafficDownloadTasks();

    List<DownloadItem> getNoTrafficDownloadTasks();

    List<DownloadItem> getDownloadingTrafficTasks();

    List<DownloadItem> getAdTasks();

    DownloadItem getAdByTaskId(String taskId);

    List<DownloadItem> getFailedTasks();

    List<DownloadItem> getDownloadingTasks();
}
