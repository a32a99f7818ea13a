/*
 * Install callbacks; implementing onInstallFailed is optional because it has an empty default.
 */
package com.tencent.southpole.common.model.install

interface InstallToolsListener {
    fun onInstalling(pkgName: String)

    fun onInstallFailed(pkgName: String?, errorCode: Int, errorMsg: String?) {}
}
