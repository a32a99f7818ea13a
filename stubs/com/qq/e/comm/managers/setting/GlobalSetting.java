// Stand-in for the GDT/Tangram ad SDK's GlobalSetting: keeps the download folder and APK installer
// the app hands over (the stand-in SDK never downloads or installs anything).
package com.qq.e.comm.managers.setting;

import com.qq.e.comm.pi.ITangramApkInstaller;

public class GlobalSetting {
    private static volatile String customAPKDownloadDir;
    private static volatile ITangramApkInstaller tangramApkInstaller;

    public static void setCustomAPKDownloadDir(String dir) {
        customAPKDownloadDir = dir;
    }

    public static void setTangramApkInstaller(ITangramApkInstaller installer) {
        tangramApkInstaller = installer;
    }
}
