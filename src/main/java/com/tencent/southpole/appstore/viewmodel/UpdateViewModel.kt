package com.tencent.southpole.appstore.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.tencent.southpole.common.model.download.update.IgnoreUpdateInfo
import com.tencent.southpole.common.model.download.update.UpdateInfo
import com.tencent.southpole.common.model.repositories.UpdateRepository
import com.tencent.southpole.common.model.vo.Resource
import com.tencent.southpole.common.model.vo.protocol.AppUpdateInfo

import java.util.ArrayList
import java.util.HashSet

import jce.southpole.ViewCardData

/**
 * Every method delegates to the UpdateRepository singleton, so state lives there rather than in
 * this view model and is shared by every screen that uses it.
 */
class UpdateViewModel(applicaton: Application) : AndroidViewModel(applicaton) {
    private var updates: MutableLiveData<List<AppUpdateInfo>> = MutableLiveData()
    private var recommend = MutableLiveData<Resource<ViewCardData>>()
    private var ignores: MutableLiveData<List<AppUpdateInfo>> = MutableLiveData()
    private var recommendList = MutableLiveData<Resource<ArrayList<ViewCardData>>>()

    fun getUpdates(): MutableLiveData<List<AppUpdateInfo>> {
        // The field is replaced by the repository's LiveData on each call, so observers must
        // attach to the returned object, not to a value obtained earlier.
        updates = UpdateRepository.getInstance().getUpdates()
        return updates
    }

    fun getIgnoreUpdatesApp(): MutableLiveData<List<AppUpdateInfo>> {
        ignores = UpdateRepository.getInstance().getIgnores()
        return ignores
    }

    /**
     * updatePackageInfos defaults to false and is passed through unchanged to the repository.
     */
    fun loadIgnoreAndRequestUpdate(updatePackageInfos: Boolean = false): LiveData<List<IgnoreUpdateInfo>> {
        return UpdateRepository.getInstance().loadIgnoreAndRequestUpdate(updatePackageInfos)
    }

    fun getUpdateHistory(): LiveData<List<UpdateInfo>> {
        return UpdateRepository.getInstance().getHistory()
    }

    fun addUpdateItem(pkgName: String) {
        UpdateRepository.getInstance().addUpdateInfo(pkgName)
    }

    fun clearUpdateItem() {
        UpdateRepository.getInstance().clearUpdateInfo()
    }

    fun getUpdating(): LiveData<HashSet<String>> {
        return UpdateRepository.getInstance().getUpdating()
    }

    fun setMaxUpdates(num: Int) {
        UpdateRepository.getInstance().setMaxUpdates(num)
    }

    fun getMaxUpdates(): Int {
        return UpdateRepository.getInstance().getMaxUpdates()
    }

    fun getHasUpdates(): Int {
        return UpdateRepository.getInstance().getHasUpdateNum()
    }

    // recommend
    fun getRecommend(type: Int, pkgName: String = ""): MutableLiveData<Resource<ViewCardData>> {
        // The repository posts into the field this view model owns, so repeated calls reuse one
        // LiveData and observers registered earlier keep receiving results.
        UpdateRepository.getInstance().getRecommend(recommend, type, pkgName)
        return recommend
    }

    fun getBatchRecommend(types: ArrayList<Int>): MutableLiveData<Resource<ArrayList<ViewCardData>>> {
        // Same pattern as getRecommend: results for all the given types arrive in the single
        // shared recommendList.
        UpdateRepository.getInstance().getBatchRecommend(recommendList, types)
        return recommendList
    }
}
