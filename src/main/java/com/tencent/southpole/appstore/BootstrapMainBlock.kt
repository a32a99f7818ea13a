package com.tencent.southpole.appstore

import com.tencent.southpole.common.utils.Utils

class BootstrapMainBlock(private val application: MainApplication) : () -> Unit {

    override fun invoke() {
        // Runs in order on the calling thread; each step is labelled by its name for InitManager.
        InitManager.initBlockSync("commonUiCallback") { CommonUiCallbackInit() }
        InitManager.initBlockSync("cos") { CosInit() }
        // Utils.init runs right after the Antarctic context, outside InitManager, so it gets no
        // label.
        InitManager.initBlockSync("AntarcticContext") { AntarcticContextInit(application)() }
        Utils.init(application)
        // Database, settings and repositories come before account, which is given its base URL
        // here.
        InitManager.initBlockSync("dataBase") { DataBaseInit(application)() }
        InitManager.initBlockSync("settingProvider") { SettingProviderInit(application)() }
        InitManager.initBlockSync("app service repo") { AppServiceRepoInit(application)() }
        InitManager.initBlockSync("welfare service repo") { WelfareServiceRepoInit(application)() }
        InitManager.initBlockSync("account") { AccountInitBlock(application)() }
        // Ad runnables are registered after account and before the router.
        InitManager.initBlockSync("advDialogRunnable") { AdvDialogInitBlock() }
        InitManager.initBlockSync("router") { RouterInit() }
        InitManager.initBlockSync("resolution adapter") { ResolutionAdapterInit(application)() }
        InitManager.initBlockSync("alarm & trigger") { AlarmTriggerInit(application)() }
        InitManager.initBlockSync("SharkAdaptation") { SharkAdaptationInit() }
    }

}
