/*
 * Stores the server's ad configuration in the local database and makes sure each ad resource file
 * is downloaded into adDir. loadAd hands non-null AdData to a background thread, which runs
 * saveAdData. saveAdData drops positions missing from the new data, along with their resource rows
 * and files. It then inserts or updates each position and its resources. For each resource it
 * either resumes a matching download task or starts a new one, unless the file already exists.
 * When all positions are done it posts onLoadSuccess to preloadListener on the main thread, while
 * null data posts onError instead. saveAdData reads downloader, adDir and context, so these need
 * to be assigned before loadAd is called.
 */
package adv.sdk.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.text.LogMessage;
import app.ad.model.AdInfo;
import app.ad.model.AdStatus;
import app.ad.util.AdMainThread;
import app.ad.view2.AdvSplashView;
import app.ad.view2.BannerView;
import app.ad.view2.FeedsAdView;
import app.lazy.LazyHolder;
import app.logging.LogHelper;

import com.orhanobut.logger.Logger;
import com.tencent.halley.common.HalleyException;
import com.tencent.halley.downloader.Downloader;
import com.tencent.halley.downloader.DownloaderTask;
import com.tencent.halley.downloader.DownloaderTaskListener;
import com.tencent.halley.downloader.DownloaderTaskStatus;
import com.tencent.mia.advservice.database.AdvDatabase;
import com.tencent.mia.advservice.sdk.splash.AdvSplashPreloadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jce.adv.southpole.AdData;
import jce.adv.southpole.AdResData;
import jce.adv.southpole.PromotionResData;

public class AdViewHolder {
    /**
     * Builds the shared instance on the first factory.get(); getInstance and get both return that
     * same object.
     */
    public static LazyHolder<AdViewHolder> factory = new LazyHolder<AdViewHolder>() {
        @Override
        public AdViewHolder create() {
            return new AdViewHolder();
        }
    };

    public static AdViewHolder getInstance() {
        return factory.get();
    }

    public static AdViewHolder get() {
        return factory.get();
    }

    public void release() {

    }

    /**
     * Shared with the download callbacks and resumeTask; completed tasks are deleted from this
     * downloader in onTaskCompletedSubloop.
     */
    public Downloader downloader;
    /**
     * Directory that holds downloaded resource files; files are named by buildFileName, so the
     * same name is used for lookup, download and deletion.
     */
    public String adDir;
    /**
     * Passed to AdvDatabase.getInstance for every position and resource query in saveAdData.
     */
    public Context context = null;


    /**
     * Database and file work runs off the main thread, while the null case goes straight to the
     * main thread, so the listener is always called there.
     */
    public void loadAd(final AdData data) {
        if (data != null) {
            AdMainThread.runInBackground(new Runnable() {
                @Override
                public void run() {
                    AdViewHolder.handleAdData(AdViewHolder.this, data);
                }
            });
        } else {
            // notice not ad
            AdMainThread.postImmediate(new Runnable() {
                @Override
                public void run() {
                    // The listener is read when the runnable runs, so one assigned after loadAd
                    // but before the post runs still receives the error.
                    if (preloadListener != null) {
                        preloadListener.onError(102, "ad data null");
                    }
                }
            });
        }
    }

    public void preload(AdData data) {
        loadAd(data);
    }

    public final String buildFileName(AdInfo item) {
        int index = item.clickUrl.lastIndexOf("/");
        String szFileName = item.clickUrl.substring(index + 1);
        return item.adId + szFileName;

    }

    /**
     * Matches download tasks by resource id; tasks whose tag is not an
     * AdInfo are skipped and only the first match is handled. Returns true on any match, even if
     * resume threw or the task is running, so the caller then creates no new download.
     */
    public final boolean resumeTask(AdInfo info) {
        String logMsg = LogMessage.of("resume task id = ").append(info.adId).toString();
        Logger.t("AdvManagerSp").d(logMsg);

        // Matching is by resId only, not by position, against every task the downloader currently
        // knows.
        List<DownloaderTask> tasks = downloader.getAllTasks();
        boolean getAd = false;
        for (int i = 0; i < tasks.size(); ++i) {
            DownloaderTask task = tasks.get(i);

            if (task.getTag() instanceof AdInfo) {
                AdInfo tempInfo = (AdInfo) task.getTag();
                if (tempInfo != null && tempInfo.resId == info.resId) {
                    getAd = true;

                    try {
                        // A running task is left alone but still counts as a match. The tag is
                        // replaced with the fresh AdInfo so later callbacks see the updated
                        // fields.
                        if (!task.isRunning()) {
                            task.setTag(info);
                            Logger.t("AdvManagerSp").d("恢复下载" + tempInfo.resId);
                            // Tries resume at most three times, 10 ms apart, and stops as soon as
                            // the status is neither PAUSED nor FAILED. For example, a FAILED task
                            // that moves to another state after the first resume loops once.
                            int Total = 3;
                            while (Total > 0 && (task.getStatus() == DownloaderTaskStatus.PAUSED || task.getStatus() == DownloaderTaskStatus.FAILED)) {

                                task.resume();
                                --Total;
                                Thread.sleep(10);
                            }
                        }

                    } catch (Exception e) {
                        Logger.t("AdvManagerSp").d("resume exception ");
                        e.printStackTrace();
                    }
                    // Only the first matching task is handled, even if others share the resId.
                    break;
                }

            }

        }
        return getAd;
    }

    public AdvSplashPreloadListener preloadListener = null;
    /**
     * All callbacks only log except onTaskCompletedSubloop, which removes the finished task from
     * the downloader.
     */
    public DownloaderTaskListener downloadListener = new DownloaderTaskListener() {

        @Override
        public void onTaskPendingMainloop(DownloaderTask task) {
            LogHelper.logError("AdvManagerSp", LogMessage.of("onTaskPendingMainloop ").append(task.getStatus()).append(task.getTag()).toString());
        }

        @Override
        public void onTaskStartedMainloop(DownloaderTask task) {
            String logMsg = LogMessage.of("onTaskStartedMainloop ").append(task.getRealSaveName()).toString();
            Logger.t("AdvManagerSp").d(logMsg);

        }

        @Override
        public void onTaskReceivedMainloop(DownloaderTask task) {
            LogHelper.logVerbose("AdvManagerSp",
                    LogMessage.of("onTaskReceivedMainloop ").append(task.getAverageSpeed()).append(" path = ")
                            .append(task.getSavePath())
                            .append(" , progress = ")
                            .append(task.getPercentage()).toString());
        }

        @Override
        public void onTaskPausedMainloop(DownloaderTask task) {
            String logMsg = LogMessage.of("onTaskPausedMainloop pkgName = ").append(task.getTag()).toString();
            Logger.t("AdvManagerSp").d(logMsg);
        }

        @Override
        public void onTaskFailedMainloop(DownloaderTask task) {
            Logger.t("AdvManagerSp").w("onTaskFailedMainloop");

            String szReason = "onTaskFailed code = " + task.getFailCode()
                    + " , info = " + task.getFailInfo();
            Logger.t("AdvManagerSp").d(szReason);
        }

        @Override
        public void onTaskCompletedMainloop(DownloaderTask task) {
            String logMsg = LogMessage.of("onTaskCompletedMainloop ").append(task.getRealSaveName()).append(" saved path = ").append(task.getSavePath()).toString();
            Logger.t("AdvManagerSp").d(logMsg);

        }

        @Override
        public void onTaskDetectedMainloop(DownloaderTask task) {
            LogHelper.logVerbose("AdvManagerSp", LogMessage.of("onTaskDetectedMainloop ").append(task.getHtmlUrl()).toString());
        }

        @Override
        public void onTaskStartedSubloop(DownloaderTask task) {
            // The cast holds for tasks created in saveAdData, because their tag is set to an
            // AdInfo before addNewTask.
            String logMsg = LogMessage.of("onTaskStartedSubloop ").append(((AdInfo) task.getTag()).resId).toString();
            Logger.t("AdvManagerSp").d(logMsg);

        }

        @Override
        public void onTaskReceivedSubloop(DownloaderTask task) {
            LogHelper.logVerbose("AdvManagerSp",
                    LogMessage.of("onTaskReceivedSubloop ").append(task.getPercentage()).toString());
        }

        @Override
        public void onTaskPausedSubloop(DownloaderTask task) {
            String logMsg = LogMessage.of("onTaskPausedSubloop ").append(task.getTag()).toString();
            Logger.t("AdvManagerSp").d(logMsg);

        }

        @Override
        public void onTaskFailedSubloop(DownloaderTask task) {
            Logger.t("AdvManagerSp").w("onTaskFailedSubloop ");

            String szReason = "onTaskFailedSubloop code = " + task.getFailCode() + " , reason = " + task.getFailInfo();
            Logger.t("AdvManagerSp").d(szReason);

        }

        @Override
        public void onTaskCompletedSubloop(DownloaderTask task) {
            Logger.t("AdvManagerSp").d("onTaskCompletedSubloop");
            // Once the task is deleted, resumeTask no longer matches this resource. A later
            // saveAdData then skips it because the file exists instead of creating a new task.
            downloader.deleteTask(task, false);
        }

        @Override
        public void onTaskDetectedSubloop(DownloaderTask task) {

            Logger.t("AdvManagerSp").d("onTaskDetectedSubloop");
        }
    };

    /**
     * data.adResDatas and each item's promResDatas are iterated without null checks. Stale
     * positions are removed first, then each position is updated together with its resources and
     * downloads, and success is reported last.
     */
    public final void saveAdData(AdData data) {
        ArrayList<AdResData> itemList = data.adResDatas;
        // 1. 如果广告位不在新数据中， 删除该广告位，以及相应的资源。(数据包括文件都删除)
        List<AdStatus> all = AdvDatabase.getInstance(context).getAdvInfoDao().getAll();
        // Each stored position is compared against every incoming item by adPosId, so positions
        // are matched in nested loops.
        for (AdStatus storedStatus : all) {
            boolean bFind = false;
            for (AdResData item : itemList) {
                // Positions are matched on AdStatus.adPosId.
                if (item.adPosId == storedStatus.adPosId) {
                    bFind = true;
                    break;
                }
            }
            if (!bFind) {//对应adPosId的广告位不存在，要删除
                AdvDatabase.getInstance(context).getAdvInfoDao().delete(storedStatus);
                // Resource rows are looked up by the position id after the position row is gone.
                // Each row's file is deleted from adDir before the row itself.
                List<AdInfo> dbList = AdvDatabase.getInstance(context).getAdvResDao().findByAdPosId(storedStatus.adPosId);
                for (AdInfo tempItem : dbList) {
                    String fileName = buildFileName(tempItem);
                    File file = new File(adDir, fileName);
                    if (file.exists())
                        file.delete();
                    AdvDatabase.getInstance(context).getAdvResDao().delete(tempItem);
                }
            }
        }
        // 2. 混杂存放， 如果没有，新建。如果有，在原有的基础上更新。
        for (AdResData item : itemList) {
            AdStatus advInfoItem = new AdStatus();
            advInfoItem.adPosId = item.adPosId;
            // Server times are converted to milliseconds. For example, 120 becomes 120000, and the
            // 1000L factor makes the multiplication use long arithmetic.
            advInfoItem.startTime = item.startTime * 1000L;    // 客户端使用的是ms
            if (item.endTime == 0) {
                // An endTime of 0 means the position has no end, so Long.MAX_VALUE keeps its
                // window open indefinitely.
                advInfoItem.endTime = Long.MAX_VALUE;
            } else {
                advInfoItem.endTime = item.endTime * 1000L;
            }
            advInfoItem.browserRule = item.browserRule;
            advInfoItem.resourcesId = item.resourcesId;
            advInfoItem.ver = item.ver;

            String logMsg = LogMessage.of("advInfoItem.adPosId = ").append(advInfoItem.adPosId).toString();
            Logger.t("AdvManagerSp").d(logMsg);

            // The whole row is written from server data, so update replaces every stored field of
            // the position.
            AdStatus itemInDB = AdvDatabase.getInstance(context).getAdvInfoDao().findByAdPosId(advInfoItem.adPosId);
            if (itemInDB == null) {
                AdvDatabase.getInstance(context).getAdvInfoDao().insert(advInfoItem);
            } else {
                AdvDatabase.getInstance(context).getAdvInfoDao().update(advInfoItem);
            }

            //根据新的AdData， 更新资源到最新的。
            // 1. 删除不存在的。 2.查看是否需要创建新的，需要创建，保存数据，下载。 不需要，更新数据。
            ArrayList<PromotionResData> resDataList = item.promResDatas;

            // Resource rows of this position whose resId is absent from the new list are deleted
            // with their files. Rows that remain are refreshed in the loop below.
            List<AdInfo> dbList = AdvDatabase.getInstance(context).getAdvResDao().findByAdPosId(advInfoItem.adPosId);
            for (AdInfo tempItem : dbList) {
                boolean bFind = false;
                for (PromotionResData resDataItem : resDataList) {
                    if (tempItem.resId == resDataItem.resId) {
                        bFind = true;
                        break;
                    }
                }
                if (!bFind) {
                    AdvDatabase.getInstance(context).getAdvResDao().delete(tempItem);
                    String fileName = buildFileName(tempItem);
                    File file = new File(adDir, fileName);
                    if (file.exists())
                        file.delete();
                }
            }

            for (PromotionResData resDataItem : resDataList) {
                AdInfo itemData = new AdInfo();
                // The id joins the two numbers as text; for example, adPosId 12 and resId 345 give
                // "12345", which is also the lookup key below.
                itemData.adId = advInfoItem.adPosId + "" + resDataItem.resId;
                itemData.posId = advInfoItem.adPosId;

                itemData.resId = resDataItem.resId;
                itemData.resType = resDataItem.resType;
                itemData.title = resDataItem.title;
                itemData.iconUrl = resDataItem.jumpUrl;
                itemData.imageUrl = resDataItem.pkgName;
                itemData.clickUrl = resDataItem.url;
                itemData.startTime = resDataItem.startTime * 1000L;
                if (resDataItem.endTime == 0) {
                    // Same rule as the position: an endTime of 0 means the resource never expires.
                    itemData.endTime = Long.MAX_VALUE;
                } else {
                    itemData.endTime = resDataItem.endTime * 1000L;
                }
                itemData.pos = resDataItem.pos;
                itemData.countdown = resDataItem.countdown;
                itemData.desc = resDataItem.funcUrl;
                itemData.deepLink = resDataItem.appName;
                itemData.betaSubStatus = resDataItem.betaSubStatus;
                itemData.reportUrl = resDataItem.iconUrl;
                itemData.editorIntro = resDataItem.editorIntro;
                itemData.tag = resDataItem.resName;

                // Found by the combined adId, so a resource that moves to another position is
                // treated as a new row.
                AdInfo storedInfo = AdvDatabase.getInstance(context).getAdvResDao().findByAdPosIdAndResId(itemData.adId);
                if (storedInfo == null) {
                    AdvDatabase.getInstance(context).getAdvResDao().insert(itemData);
                } else {
                    // Local showCount and isClicked survive the update; everything else comes from
                    // the server.
                    itemData.showCount = storedInfo.showCount;
                    itemData.isClicked = storedInfo.isClicked;
                    AdvDatabase.getInstance(context).getAdvResDao().update(itemData);
                }
                // A resource with no URL stays in the database but gets no download or file.
                if (TextUtils.isEmpty(itemData.clickUrl)) {
                    LogHelper.logError("AdvManagerSp", "download url is empty");
                    continue;
                }

                // 实际准备文件阶段,如果当前任务正在下载,则不重建
                if (!resumeTask(itemData)) {
                    try {
                        String szDestFileName = buildFileName(itemData);

                        String logMsg1 = LogMessage.of("item.url = ").append(itemData.clickUrl).append("fileName = ").append(szDestFileName).toString();
                        Logger.t("AdvManagerSp").d(logMsg1);

                        File file = new File(adDir, szDestFileName);
                        // An existing file is taken as complete, and no download is started for
                        // it.
                        if (file.exists()) {

                            String logMsg2 = LogMessage.of("exist file so abort ").append(szDestFileName).toString();
                            Logger.t("AdvManagerSp").d(logMsg2);

                        } else {

                            DownloaderTask task = downloader.createNewTask(itemData.clickUrl, adDir, szDestFileName, downloadListener);
                            // The tag is set before addNewTask so every callback for this task can
                            // read it as an AdInfo.
                            task.setTag(itemData);
                            downloader.addNewTask(task);
                        }

                    } catch (HalleyException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Reported once all database writes and task starts are issued. Downloads may still be in
        // progress or may have failed.
        AdMainThread.postImmediate(new Runnable() {
            @Override
            public void run() {
                if (preloadListener != null) {
                    preloadListener.onLoadSuccess();
                }
            }
        });
    }

    public AdvSplashView splashView = null;
    public ViewGroup splashContainer = null;
    public BannerView bannerView = null;
    public FeedsAdView feedsView = null;
    public ViewGroup container = null;

    /**
     * Shows the self-hosted splash view that AdLoadTask put in its container.
     */
    public void show() {
        if (splashView != null) {
            splashView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Entry point run by loadAd's background runnable.
     */
    public static void handleAdData(AdViewHolder holder, AdData data) {
        holder.saveAdData(data);
    }
}
