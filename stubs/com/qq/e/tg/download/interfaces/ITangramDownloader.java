// Stand-in for the GDT/Tangram ad SDK's ITangramDownloader: the custom downloader an app registers.
package com.qq.e.tg.download.interfaces;

import com.qq.e.tg.download.data.ITGDownloaderTaskInfo;
import com.qq.e.tg.download.data.MediaCustomDownloaderCallBackInfo;

import java.util.List;

public interface ITangramDownloader {
    void start(ITGDownloaderTaskInfo taskInfo);

    void pause(String taskId);

    void resume(String taskId);

    void remove(String taskId);

    MediaCustomDownloaderCallBackInfo getTaskInDbByTaskId(String taskId);

    List<MediaCustomDownloaderCallBackInfo> getTasksInDB();

    void setTangramDownloadCallback(ITangramDownloadCallback callback);
}
