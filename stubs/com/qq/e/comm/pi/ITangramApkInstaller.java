// Stand-in for the GDT/Tangram ad SDK's ITangramApkInstaller: an installer the app can register.
package com.qq.e.comm.pi;

public interface ITangramApkInstaller {
    boolean installApk(String filePath);
}
