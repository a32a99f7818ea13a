/*
 * Most operations identify an ad by an ad info string plus a source string. The three-argument
 * onExposure form takes a view, the four-argument form adds an exposure list string, and the
 * one-argument form takes only a URL. Download listeners register by object but unregister by
 * string key, and installApp and deleteApk take an integer argument.
 */
package app.ad.view;

import android.view.View;

import com.tencent.mia.advservice.sdk.card.AdvDownloadListener;
import com.tencent.mia.advservice.sdk.card.DownloaderInfo;

/**
 * Callbacks for exposure tracking, click reporting and app download control.
 */
public interface AdDownloadApi {
    void onExposure(String adStringInfo, String source, View view);

    void onExposure(String adStringInfo, String source, View view, String exposureList);

    void onExposureResume();

    void onExposurePause();

    void onExposureDestroy();

    void click2Jump(String adStringInfo, String source, View view);

    void clickReport(String adStringInfo, String source, View view);

    void onExposure(String url);

    void onProgress(DownloaderInfo downloaderInfo);

    void cancelDownload(String adStringInfo, String source);

    void registerDownloaderListener(AdvDownloadListener advDownloadListener);

    void unRegisterDownloaderListener(String key);

    void startDownload(String adStringInfo, String source);

    void installApp(int i);

    void deleteApk(int i);

    void setCustomAPKDownloadDir(String downloadDir);

    String getDeviceInfo();
}
