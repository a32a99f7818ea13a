/*
 * Implements the app's AdDownloadApi by forwarding each call to the GdtAdvManager singleton or the
 * AdvAmsDownloader singleton, keeping no state of its own. Construction registers the downloader,
 * the APK installer and the exposure callback with the manager. Download start and cancel share
 * one clickAd entry point and differ only in its last two arguments. Exposure calls do one of
 * three things: report URLs through AdExposureReporter, start a view-based check, or pass a
 * lifecycle event to every exposure checker the manager holds.
 */
package adv.sdk.impl;

import android.view.View;

import app.ad.net.AdExposureReporter;
import app.ad.view.AdDownloadApi;

import com.qq.e.tg.TangramExposureChecker;
import com.tencent.mia.advservice.sdk.card.AdvAmsDownloader;
import com.tencent.mia.advservice.sdk.card.AdvDownloadListener;
import com.tencent.mia.advservice.sdk.card.DownloaderInfo;

/**
 * 下载 展示 统一管理
 * 适配器
 */
public class AdDownloadAdapter implements AdDownloadApi {
    //====================================下载部分====================================
    public AdDownloadAdapter() {
        // All three registrations run on every construction, so each new adapter repeats them on
        // the shared manager.
        GdtAdvManager.getInstance().registerDownloader();
        GdtAdvManager.getInstance().registerApkInstaller();
        GdtAdvManager.getInstance().initExposureCallback();
    }

    /**
     * 设置下载目录
     * @param downloadDir 下载目录
     */
    @Override
    public void setCustomAPKDownloadDir(String downloadDir) {
        GdtAdvManager.getInstance().setApkDownloadDir(downloadDir);
    }

    /**
     * 开始下载
     * @param adStringInfo 广告 JSON 串
     * @param source       广告位 id
     */
    @Override
    public void startDownload(String adStringInfo, String source) {
        // The last two arguments pick the action: 2 with 0 starts a download and 2 with 1 cancels
        // it. Both calls use the ad string and ad position to name the same task.
        GdtAdvManager.getInstance().clickAd(adStringInfo, source, 2, 0);
    }

    /**
     * 取消下载
     * @param adStringInfo 广告 JSON 串
     * @param source       广告位 id
     */
    @Override
    public void cancelDownload(String adStringInfo, String source) {
        GdtAdvManager.getInstance().clickAd(adStringInfo, source, 2, 1);
    }

    /**
     * 注册广点通downloader
     * @param iDownloaderListener iDownloaderListener
     */
    @Override
    public void registerDownloaderListener(AdvDownloadListener iDownloaderListener) {
        // The listener is held by the downloader singleton, not by this adapter.
        AdvAmsDownloader.getInstance().registerListener(iDownloaderListener);
    }

    /**
     * 注销广点通downloader
     */
    @Override
    public void unRegisterDownloaderListener(String key) {
        // Clears the downloader listener by registering null in its place.
        AdvAmsDownloader.getInstance().registerListener(null);
    }

    /**
     * 广点通downloader 进度 回调
     * @param downloaderInfo downloaderInfo
     */
    @Override
    public void onProgress(DownloaderInfo downloaderInfo) {
        // Forwards a progress update to the downloader singleton; this adapter keeps no progress
        // of its own.
        AdvAmsDownloader.getInstance().onProgress(downloaderInfo);
    }
    //====================salespost========================

    @Override
    public void deleteApk(int i) {

    }

    @Override
    public void installApp(int i) {

    }

    @Override
    public String getDeviceInfo() {
        return GdtAdvManager.getInstance().getDeviceInfo();
    }

    //==============================================广告曝光===========================================

    @Override
    public void onExposure(String adStringInfo, String source, View view, String exposureList) {
        // The exposure URLs are reported at once, apart from the view check started on the next
        // line.
        AdExposureReporter.factory.get().reportExposure(exposureList);
        GdtAdvManager.getInstance().startExposureCheck(adStringInfo, source, view);
    }

    @Override
    public void onExposureResume() {
        // Each lifecycle call walks every checker in the manager's exposureCheckers map and skips
        // null entries, so an empty map makes it a no-op.
        for (TangramExposureChecker exposureChecker : GdtAdvManager.getInstance().exposureCheckers.values()) {
            if (exposureChecker != null) {
                exposureChecker.onExposureResume();
            }
        }
    }

    @Override
    public void onExposurePause() {
        for (TangramExposureChecker exposureChecker : GdtAdvManager.getInstance().exposureCheckers.values()) {
            if (exposureChecker != null) {
                exposureChecker.onExposurePause();
            }
        }
    }

    @Override
    public void onExposureDestroy() {
        // Destroy is forwarded to each checker, but this loop does not remove any checker from the
        // map.
        for (TangramExposureChecker exposureChecker : GdtAdvManager.getInstance().exposureCheckers.values()) {
            if (exposureChecker != null) {
                exposureChecker.onExposureDestroy();
            }
        }
    }

    @Override
    public void onExposure(String url) {
        // Reports a single URL with no view and no visibility check.
        AdExposureReporter.factory.get().reportExposure(url);
    }

    @Override
    public void onExposure(String adStringInfo, String source, View view) {
        // Starts only the view-based check; unlike the four-argument overload, no URL list is
        // reported here.
        GdtAdvManager.getInstance().startExposureCheck(adStringInfo, source, view);
    }

    @Override
    public void clickReport(String adStringInfo, String source, View view) {
        // clickReport and click2Jump call the same manager method and differ only in the fourth
        // argument: 1 here and 0 for the jump.
        GdtAdvManager.getInstance().clickAdInView(adStringInfo, source, view, 1, 0);
    }

    @Override
    public void click2Jump(String adStringInfo, String source, View view) {
        GdtAdvManager.getInstance().clickAdInView(adStringInfo, source, view, 0, 0);
    }
}
