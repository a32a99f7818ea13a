/*
 * Initialises the predownload service manager; BootstrapProcessBlock runs it only in the
 * predownload process.
 */
package com.tencent.southpole.appstore

import com.tencent.southpole.common.model.predownload.service.PreDownloadServiceManager

class PreDownloadInitBlock(private val application: MainApplication) : () -> Unit {

    override fun invoke() {
        PreDownloadServiceManager.instance.init(application)
    }

}
