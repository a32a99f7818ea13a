/*
 * Initialises the download manager service singleton; BootstrapProcessBlock runs it only in the
 * download process.
 */
package com.tencent.southpole.appstore

import com.tencent.southpole.common.model.download.DownloadManagerService

class DownloadManagerInitBlock(private val application: MainApplication) : () -> Unit{

    override fun invoke() {
        DownloadManagerService.getSingleton().init(application)
    }

}
