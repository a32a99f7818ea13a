// Stand-in for Halley's HistoryTask: a finished download that was removed from the task list with
// its file kept. Its id is the one the caller set on the DownloaderTask.
package com.tencent.halley.downloader;

public class HistoryTask {
    final String id;
    final String url;
    final String savePath;
    final DownloaderTaskStatus status;

    HistoryTask(String id, String url, String savePath, DownloaderTaskStatus status) {
        this.id = id;
        this.url = url;
        this.savePath = savePath;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public DownloaderTaskStatus getStatus() {
        return status;
    }
}
