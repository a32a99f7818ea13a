/*
 * Starts a secondary process: common steps run for every process name, then extra services are
 * added only when the name is download or predownload. Unlike the main bootstrap, Utils.init runs
 * here before any named step.
 */
package com.tencent.southpole.appstore

import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.common.utils.Utils

class BootstrapProcessBlock(private val application: MainApplication, private val processName: String): () -> Unit {

    override fun invoke() {
        Utils.init(application)
        InitManager.initBlockSync("Mati") { MatiInitBlock(application)() }
        InitManager.initBlockSync("cos") { CosConfigBlock() }
        InitManager.initBlockSync("AntarcticContext") { AntarcticContextBlock(application)() }
        InitManager.initBlockSync("app service repo") { AppServiceRepoBlock(application)() }
        InitManager.initBlockSync("beacon") { BeaconInitBlock() }
        // The condition is read once, when this block runs: it needs an RDM build and a stored
        // agreement.
        InitManager.initBlockSync(
            "bugly",
            BuildConfig.RDM_BUILD && PreferenceHelper.instance.hasAgreement,
            BuglyInitBlock
        )

        // Names are compared exactly; any other name gets only the common steps.
        if (processName == "download") {
            InitManager.initBlockSync("UrlConnection Global HttpDns") { HttpDnsInitBlock() }
            InitManager.initBlockSync("downloadManagerService") { DownloadManagerInitBlock(application)() }
            InitManager.initBlockSync("EventTrigger") { EventTriggerInitBlock(application)() }
        }
        if (processName == "predownload") {
            InitManager.initBlockSync("preDownloadManagerService") { PreDownloadInitBlock(application)() }
        }
    }

}
