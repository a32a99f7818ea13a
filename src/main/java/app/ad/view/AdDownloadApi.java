package app.ad.view;

import android.view.View;

import com.tencent.mia.advservice.sdk.card.AdvDownloadListener;
import com.tencent.mia.advservice.sdk.card.DownloaderInfo;

/**
 * Callbacks for exposure tracking, click reporting and app download control; parameter meanings
 * are not fixed by this interface.
 */
public interface AdDownloadApi {
    void onExposure(String str, String str2, View view);

    void onExposure(String str, String str2, View view, String str3);

    void onExposureResume();

    void onExposurePause();

    void onExposureDestroy();

    void click2Jump(String str, String str2, View view);

    void clickReport(String str, String str2, View view);

    void onExposure(String str);

    void onProgress(DownloaderInfo downloaderInfo);

    void cancelDownload(String str, String str2);

    void registerDownloaderListener(AdvDownloadListener advDownloadListener);

    void unRegisterDownloaderListener(String key);

    void startDownload(String str, String str2);

    void installApp(int i);

    void deleteApk(int i);

    void setCustomAPKDownloadDir(String downloadDir);

    String getDeviceInfo();
}
