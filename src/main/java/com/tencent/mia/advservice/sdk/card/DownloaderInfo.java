/*
 * Mutable public fields with no checks. toString shows only taskId, pkgName, status, progress and
 * path, leaving out names, URLs, size and the error fields.
 */
package com.tencent.mia.advservice.sdk.card;

/**
 * One ad-app download as the ad card and the store's download manager hand it to each other.
 */
public class DownloaderInfo {
    public String taskId;
    public String appName;
    public String pkgName;
    public String iconUrl;
    public String url;
    public String path;
    public long totalSize;
    public int progress;
    public int status;
    public int eCode;
    public String eMsg;

    @Override
    public String toString() {
        return "DownloaderInfo{taskId=" + taskId + ", pkgName=" + pkgName + ", status=" + status
                + ", progress=" + progress + ", path=" + path + "}";
    }
}
