/*
 * Bridges the Tangram download and install interfaces to the app's AdvDownloadListener. Tangram
 * calls start, pause, resume and remove with task ids. start caches the converted task in
 * downloadingHashMap. The other three look the task up there first, then in the listener's
 * database, and forward what they find to the matching listener callback. Database queries are
 * answered through the listener and converted with DataUtils, while onProgress pushes updates back
 * through the Tangram callback. Until registerListener is called, pause, resume and remove log an
 * error and stop, and the queries return null.
 */
package com.tencent.mia.advservice.sdk.card;

import app.logging.LogHelper;

import com.orhanobut.logger.Logger;
import com.qq.e.comm.pi.ITangramApkInstaller;
import com.qq.e.tg.download.data.ITGDownloaderTaskInfo;
import com.qq.e.tg.download.data.MediaCustomDownloaderCallBackInfo;
import com.qq.e.tg.download.interfaces.ITangramDownloadCallback;
import com.qq.e.tg.download.interfaces.ITangramDownloader;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class AdvAmsDownloader implements ITangramDownloader, ITangramApkInstaller {

    public static final String TAG = "AdvAmsDownloader";


    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile AdvAmsDownloader sInstance;

    /**
     * Keyed by the app task id. Entries are added by start, and nothing in this class removes
     * them.
     */
    public ConcurrentHashMap<String, DownloaderInfo> downloadingHashMap = new ConcurrentHashMap<String, DownloaderInfo>();

    /**
     * Set by Tangram through setTangramDownloadCallback; onProgress does nothing until then.
     */
    public ITangramDownloadCallback downloadCallback = null;
    public AdvDownloadListener downloadListener = null;


    public static AdvAmsDownloader getInstance() {
        if (sInstance == null) {
            synchronized (AdvAmsDownloader.class) {
                if (sInstance == null) {
                    sInstance = new AdvAmsDownloader();
                }
            }
        }
        return sInstance;
    }


    @Override
    public boolean installApk(String filePath) {
        Logger.t(TAG).d("installApk filePath=" + filePath);
        return true;
    }



    /**
     * 根据目标 taskID 获取数据库中的下载任务信息
     *
     * @param taskId taskId
     * @return MediaCustomDownloaderCallBackInfo
     */
    @Override
    public MediaCustomDownloaderCallBackInfo getTaskInDbByTaskId(final String taskId) {
        DownloaderInfo cacheInfoList = null;
        // Without a listener, null reaches DataUtils, which logs it and returns null.
        if (downloadListener != null) {
            cacheInfoList = downloadListener.getTaskInDbByTaskId(taskId);
        }
        return DataUtils.toMediaCustomDownloaderCallBackInfo(cacheInfoList);
    }

    /**
     * 获取所有的下载任务
     *
     * @return List<MediaCustomDownloaderCallBackInfo>
     */
    @Override
    public List<MediaCustomDownloaderCallBackInfo> getTasksInDB() {
        List<DownloaderInfo> cacheInfoList = null;
        if (downloadListener != null) {
            cacheInfoList = downloadListener.getTasksInDB();
        }
        // A null or empty list from the listener yields null, not an empty list.
        return DataUtils.toMediaCustomDownloaderCallBackInfos(cacheInfoList);
    }

    /**
     * 通知下载进度
     *
     * @param downloadInfo downloadInfo
     */
    public void onProgress(DownloaderInfo downloadInfo) {
        if (downloadCallback != null && downloadInfo != null) {
            downloadCallback.onProgress(DataUtils.toMediaCustomDownloaderCallBackInfo(downloadInfo));
        }
    }

    /**
     * 暂停下载任务
     *
     * @param taskId taskId
     */
    @Override
    public void pause(String taskId) {
        if (downloadListener == null) {
            LogHelper.logError("AdvAmsDownloader", "downloadListener is null");
            return;
        }
        // The in-memory cache wins; the listener's database is asked only for ids that this
        // instance has not started.
        DownloaderInfo downloadInfo = downloadingHashMap.get(taskId);
        if (downloadInfo == null) {
            downloadInfo = downloadListener.getTaskInDbByTaskId(taskId);
        }
        if (downloadInfo != null) {
            downloadListener.onPause(downloadInfo);
        }
    }

    /**
     * 注册广告的下载监听
     *
     * @param downloadListener downloadListener
     */
    public void registerListener(AdvDownloadListener downloadListener) {
        // Replaces any earlier listener. Passing null turns pause, resume, remove and the queries
        // back into no-ops.
        this.downloadListener = downloadListener;
    }

    @Override
    public void remove(String taskId) {
        if (downloadListener == null) {
            LogHelper.logError("AdvAmsDownloader", "downloadListener is null");
            return;
        }
        DownloaderInfo downloadInfo = downloadingHashMap.get(taskId);
        if (downloadInfo == null) {
            downloadInfo = downloadListener.getTaskInDbByTaskId(taskId);
        }
        if (downloadInfo != null) {
            downloadListener.onRemove(downloadInfo);
        }
    }

    @Override
    public void resume(String taskId) {
        if (downloadListener == null) {
            LogHelper.logError("AdvAmsDownloader", "downloadListener is null");
            return;
        }
        DownloaderInfo downloadInfo = downloadingHashMap.get(taskId);
        if (downloadInfo == null) {
            downloadInfo = downloadListener.getTaskInDbByTaskId(taskId);
        }
        if (downloadInfo != null) {
            downloadListener.onResume(downloadInfo);
        }
    }

    /**
     * 设置tangram下载监听
     *
     * @param downloadCallback ITangramDownloadCallback
     */
    @Override
    public void setTangramDownloadCallback(ITangramDownloadCallback downloadCallback) {
        // A null argument is ignored, so an earlier callback stays in place.
        if (downloadCallback != null) {
            this.downloadCallback = downloadCallback;
        }
    }

    @Override
    public void start(ITGDownloaderTaskInfo taskInfo) {

        if (taskInfo != null) {
            DownloaderInfo downloadInfo = DataUtils.toDownloadInfo(taskInfo);
            // The first start for an id is kept. A repeated start leaves the cached entry alone
            // but still notifies the listener.
            if (downloadingHashMap.get(taskInfo.getAppTaskId()) == null) {
                downloadingHashMap.put(taskInfo.getAppTaskId(), downloadInfo);
            }

            if (downloadListener != null) {
                // This converts the task again, so the listener gets a separate object from the
                // one cached in the map.
                downloadListener.onStart(DataUtils.toDownloadInfo(taskInfo));
            }
        }
    }
}
