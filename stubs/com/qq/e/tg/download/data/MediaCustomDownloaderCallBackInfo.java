// Stand-in for the GDT/Tangram ad SDK's MediaCustomDownloaderCallBackInfo: the task state a custom
// downloader reports back.
package com.qq.e.tg.download.data;

public class MediaCustomDownloaderCallBackInfo {
    public String taskId;
    public String appName;
    public String pkgName;
    public long totalSize;
    public String iconUrl;
    public int progress;
    public int status;
    public int eCode;
    public String eMsg;
}
