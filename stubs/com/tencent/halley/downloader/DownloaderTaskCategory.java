// Stand-in for Halley's DownloaderTaskCategory: the category whose number of parallel downloads
// Downloader.setTaskNumForCategory sets. Every task of this stand-in runs in Cate_DefaultMass.
package com.tencent.halley.downloader;

public enum DownloaderTaskCategory {
    Cate_DefaultMass
}
