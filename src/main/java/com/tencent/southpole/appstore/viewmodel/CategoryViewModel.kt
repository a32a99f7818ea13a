/*
 * Loads the full category tree once when the view model is created and republishes it through
 * appCategoryLiveData. Each reload starts a new request, and the first reply to that request
 * replaces the value: a success gives its body, and anything else gives null.
 */
package com.tencent.southpole.appstore.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiSuccessResponse

import jce.southpole.AllCategoryData
import jce.southpole.GetAllCategoryReq

/**
 * Activity-scoped category tree shared by the category screens. A null value means the request
 * failed; observers show the no-network state and call reloadAppCategoryLiveData to retry.
 */
class CategoryViewModel(application: Application) : AndroidViewModel(application) {

    private val categoryData = MediatorLiveData<AllCategoryData?>()

    val appCategoryLiveData: LiveData<AllCategoryData?>
        get() = categoryData

    init {
        reloadAppCategoryLiveData()
    }

    fun reloadAppCategoryLiveData() {
        val source = ApiRepository.getAppStoreService().getAllCategory(GetAllCategoryReq())
        categoryData.addSource(source) {
            // Removing the source after its first emission makes each request deliver only once,
            // so repeated reloads do not pile up listeners.
            categoryData.removeSource(source)
            categoryData.value = (it as? ApiSuccessResponse)?.body
        }
    }
}
