/*
 * Process-wide AdDownloadApi built lazily through LazyHolder. Each method forwards to an
 * AdDownloadAdapter created in the constructor, covering download start and cancel, exposure and
 * click reporting, APK install and deletion, progress and download listeners. Every call is
 * skipped when aadci is null, and getDeviceInfo then returns null.
 */
package com.tencent.mia.advservice.sdk.card;

import app.ad.view.AdDownloadApi;

import app.lazy.LazyHolder;

import adv.sdk.impl.AdDownloadAdapter;

import android.view.View;

public class AdvAdCardApi implements AdDownloadApi {

    /**
     * Built by create on the first getInstance call; later calls return that same instance.
     */
    public static LazyHolder<AdvAdCardApi> singleton = new LazyHolder<AdvAdCardApi>() {
        @Override
        public AdvAdCardApi create() {
            return new AdvAdCardApi();
        }
    };

    /**
     * Delegate for every call. It is public and assignable, hence the null check in each method.
     */
    public AdDownloadApi aadci = null;

    public static AdvAdCardApi getInstance() {
        return singleton.get();
    }

    /**
     * The constructor is public, so instances besides the singleton can exist, each with its own
     * adapter.
     */
    public AdvAdCardApi() {
        aadci = new AdDownloadAdapter();
    }

    @Override
    public void startDownload(String adStringInfo, String source) {
        if (aadci != null) {
            aadci.startDownload(adStringInfo, source);
        }

    }

    @Override
    public void cancelDownload(String adStringInfo, String source) {
        if (aadci != null) {
            aadci.cancelDownload(adStringInfo, source);
        }
    }

    @Override
    public void onExposure(String url) {
        if (aadci != null) {
            aadci.onExposure(url);
        }
    }

    @Override
    public void onExposure(String adStringInfo, String source, View view) {
        if (aadci != null) {
            aadci.onExposure(adStringInfo, source, view);
        }
    }

    /**
     * The exposure overloads pass on whatever the caller has; this one adds an exposure list
     * string to the view-based form.
     */
    @Override
    public void onExposure(String adStringInfo, String source, View view, String exposureList) {
        if (aadci != null) {
            aadci.onExposure(adStringInfo, source, view, exposureList);
        }
    }

    @Override
    public void onExposureDestroy() {
        if (aadci != null) {
            aadci.onExposureDestroy();
        }
    }

    @Override
    public void onExposureResume() {
        if (aadci != null) {
            aadci.onExposureResume();
        }
    }

    @Override
    public void onExposurePause() {
        if (aadci != null) {
            aadci.onExposurePause();
        }
    }

    /**
     * The integer is passed through unchanged; its meaning is set by the adapter.
     */
    @Override
    public void deleteApk(int i) {
        if (aadci != null) {
            aadci.deleteApk(i);
        }
    }

    @Override
    public void clickReport(String adStringInfo, String source, View view) {
        if (aadci != null) {
            aadci.clickReport(adStringInfo, source, view);
        }
    }

    @Override
    public void click2Jump(String adStringInfo, String source, View downloadContainer) {
        if (aadci != null) {
            aadci.click2Jump(adStringInfo, source, downloadContainer);
        }
    }

    @Override
    public void setCustomAPKDownloadDir(String downloadDir) {
        if (aadci != null) {
            aadci.setCustomAPKDownloadDir(downloadDir);
        }
    }

    @Override
    public String getDeviceInfo() {
        // Stays null when there is no delegate, so callers must handle a null result.
        String deviceInfo = null;
        if (aadci != null) {
            deviceInfo = aadci.getDeviceInfo();
        }

        return deviceInfo;
    }

    @Override
    public void installApp(int installType) {
        if (aadci != null) {
            aadci.installApp(installType);
        }
    }

    @Override
    public void onProgress(DownloaderInfo downloadInfo) {
        if (aadci != null) {
            aadci.onProgress(downloadInfo);
        }
    }

    /**
     * Registration and removal go straight to the adapter; this class keeps no listener of its
     * own.
     */
    @Override
    public void registerDownloaderListener(AdvDownloadListener advDownloadListener) {
        if (aadci != null) {
            aadci.registerDownloaderListener(advDownloadListener);
        }
    }

    @Override
    public void unRegisterDownloaderListener(String key) {
        if(aadci != null) {
            aadci.unRegisterDownloaderListener(key);
        }
    }
}
