// Stand-in for the GDT/Tangram ad SDK's ITangramDownloadCallback: progress sink for a custom
// downloader.
package com.qq.e.tg.download.interfaces;

import com.qq.e.tg.download.data.MediaCustomDownloaderCallBackInfo;

public interface ITangramDownloadCallback {
    void onProgress(MediaCustomDownloaderCallBackInfo info);
}
