// Stand-in for the GDT/Tangram ad SDK's ITGDownloaderTaskInfo: a download task the SDK hands to a
// custom downloader.
package com.qq.e.tg.download.data;

import java.io.File;

public interface ITGDownloaderTaskInfo {
    String getAppTaskId();

    String getAppName();

    String getPkgName();

    String getIconsUrl();

    String getTargetUrl();

    File getFilePath();
}
