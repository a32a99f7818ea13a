/*
 * Callback that receives a package name and an integer result from a cover-install check.
 */
package com.tencent.southpole.appstore.sdk;

public interface CoverInstallCheckCallback {

    /**
     * 覆盖安装检查结果回调
     */
    void onCoverInstallCheckResult(String pkgName, int resultCode);
}
