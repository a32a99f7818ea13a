// Stand-in for the GDT/Tangram ad SDK's TangramDownloaderConfigure: keeps the app's custom
// downloader. The stand-in SDK starts no downloads through it.
package com.qq.e.tg.download.configure;

import android.content.Context;

import com.qq.e.tg.download.interfaces.ITangramDownloader;

public class TangramDownloaderConfigure {
    private static final TangramDownloaderConfigure INSTANCE = new TangramDownloaderConfigure();

    private volatile ITangramDownloader downloader;

    public static TangramDownloaderConfigure getInstance() {
        return INSTANCE;
    }

    public void registerMediaCustomDownloader(Context context, String mediaId, ITangramDownloader downloader) {
        this.downloader = downloader;
    }
}
