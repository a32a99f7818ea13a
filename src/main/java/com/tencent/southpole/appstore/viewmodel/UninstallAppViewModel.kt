/*
 * Gives the uninstall screen the repository's map of apps as LiveData and reports whether an
 * uninstall is in progress, both by delegating to UninstallAppRepository.
 */
package com.tencent.southpole.appstore.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.tencent.southpole.common.model.repositories.UninstallAppRepository
import com.tencent.southpole.common.model.vo.UninstallInfo

class UninstallAppViewModel(application: Application) : AndroidViewModel(application) {
    
    private var apps: MutableLiveData<MutableMap<String, UninstallInfo>> = MutableLiveData<MutableMap<String, UninstallInfo>>()

    /**
     * Replaces the initial empty holder with the repository's own, so the holder created at
     * construction is never returned.
     */
    fun getAllApps(): MutableLiveData<MutableMap<String, UninstallInfo>> {
        apps = UninstallAppRepository.getInstance().apps
        return apps
    }

    fun isUninstalling(): Boolean {
        return UninstallAppRepository.getInstance().isUninstalling()
    }
}
