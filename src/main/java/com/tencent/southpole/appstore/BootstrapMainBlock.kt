/*
 * Runs the main process's startup as a fixed sequence of steps, each handed to
 * InitManager.initBlockSync with a label and a lambda. Steps run in source order, so moving one
 * changes what is already set up when a later step runs; for example the API repository and the
 * COS server are configured before the account repository and the router map.
 */
package com.tencent.southpole.appstore

import com.tencent.southpole.common.model.download.DataBaseManager
import com.tencent.southpole.common.model.download.Shark.SharkAdaptation
import com.tencent.southpole.common.model.repositories.WelfareRepository
import com.tencent.southpole.common.ui.adapter.ResolutionAdapter
import com.tencent.southpole.common.utils.SettingProviderUtils
import com.tencent.southpole.common.utils.Utils

class BootstrapMainBlock(private val application: MainApplication) : () -> Unit {

    override fun invoke() {
        InitManager.initBlockSync("commonUiCallback") { CommonUiCallbackInit() }
        InitManager.initBlockSync("cos") { CosConfigBlock() }
        InitManager.initBlockSync("AntarcticContext") { AntarcticContextBlock(application)() }
        // Not wrapped in a named step, unlike its neighbours.
        Utils.init(application)
        InitManager.initBlockSync("dataBase") { DataBaseManager.getInstance().init(application) }
        InitManager.initBlockSync("settingProvider") { SettingProviderUtils.observer(application) }
        InitManager.initBlockSync("app service repo") { AppServiceRepoBlock(application)() }
        InitManager.initBlockSync("welfare service repo") { WelfareRepository.init(application, application.appExecutors) }
        InitManager.initBlockSync("account") { AccountInitBlock(application)() }
        InitManager.initBlockSync("advDialogRunnable") { AdvDialogInitBlock() }
        InitManager.initBlockSync("router") { InitManager.registerRouterMap() }
        InitManager.initBlockSync("resolution adapter") { ResolutionAdapter.init(application) }
        // Also registers the ConnectivityTrigger that clears the HttpDNS cache on connectivity
        // events.
        InitManager.initBlockSync("alarm & trigger") { EventTriggerInitBlock(application)() }
        InitManager.initBlockSync("SharkAdaptation") { SharkAdaptation.init() }
    }

}
