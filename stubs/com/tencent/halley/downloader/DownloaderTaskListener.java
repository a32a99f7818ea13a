// Stand-in for Halley's DownloaderTaskListener: task events. Each *Subloop method runs on the
// download worker thread as the event happens; each *Mainloop method is posted to the main Looper.
// Pending is reported on the main Looper only.
package com.tencent.halley.downloader;

public interface DownloaderTaskListener {
    void onTaskPendingMainloop(DownloaderTask task);

    void onTaskStartedMainloop(DownloaderTask task);

    void onTaskDetectedMainloop(DownloaderTask task);

    void onTaskReceivedMainloop(DownloaderTask task);

    void onTaskPausedMainloop(DownloaderTask task);

    void onTaskFailedMainloop(DownloaderTask task);

    void onTaskCompletedMainloop(DownloaderTask task);

    void onTaskStartedSubloop(DownloaderTask task);

    void onTaskDetectedSubloop(DownloaderTask task);

    void onTaskReceivedSubloop(DownloaderTask task);

    void onTaskPausedSubloop(DownloaderTask task);

    void onTaskFailedSubloop(DownloaderTask task);

    void onTaskCompletedSubloop(DownloaderTask task);
}
