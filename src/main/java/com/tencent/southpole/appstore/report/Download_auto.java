/*
 * Holds three string fields of a report event, serialized by Gson as downloadAppSum, downloadApps
 * and downloadStatus. Each has a getter, a void setter and a with* method that returns this for
 * chaining.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 自动下载的应用数量统计
 */
public class Download_auto {

    /**
     * A String, so a sum such as 4 must be passed as "4". Nothing checks that it matches the
     * entries in downloadApps.
     */
    @SerializedName("downloadAppSum")
    @Expose
    private String downloadAppSum;
    /**
     * One text value, so several apps must already be joined into a single String by the caller.
     */
    @SerializedName("downloadApps")
    @Expose
    private String downloadApps;
    @SerializedName("downloadStatus")
    @Expose
    private String downloadStatus;

    public String getDownloadAppSum() {
        return downloadAppSum;
    }

    public void setDownloadAppSum(String DownloadAppSum) {
        this.downloadAppSum = DownloadAppSum;
    }

    public Download_auto withDownloadAppSum(String DownloadAppSum) {
        this.downloadAppSum = DownloadAppSum;
        return this;
    }

    public String getDownloadApps() {
        return downloadApps;
    }

    public void setDownloadApps(String DownloadApps) {
        this.downloadApps = DownloadApps;
    }

    public Download_auto withDownloadApps(String DownloadApps) {
        this.downloadApps = DownloadApps;
        return this;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(String DownloadStatus) {
        this.downloadStatus = DownloadStatus;
    }

    public Download_auto withDownloadStatus(String DownloadStatus) {
        this.downloadStatus = DownloadStatus;
        return this;
    }

}
