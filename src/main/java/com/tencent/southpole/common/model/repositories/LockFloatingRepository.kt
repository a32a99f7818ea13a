/*
 * Requests recommended-install app data from the app store service and publishes it into one
 * shared LiveData. A success posts the response body and an error posts null, so observers must
 * treat null as failure. Each accepted call starts its own request and observer, and the last
 * response to arrive sets the value.
 */
package com.tencent.southpole.common.model.repositories

import androidx.lifecycle.MutableLiveData

import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.utils.log.Log

import jce.southpole.GetRecommendInstallAppsReq
import jce.southpole.RecommendInstallAppsData

class LockFloatingRepository private constructor() {

    var lockFloatingData: MutableLiveData<RecommendInstallAppsData?>? = MutableLiveData<RecommendInstallAppsData?>()

    fun getLockFloatingData(type: Int, pkgName: String = "") {
        Log.d(TAG, "getLockFloatingData type = $type.")

        // Any type other than 6 or 7 is logged and dropped without posting a value.
        if (type != 7
            && type != 6
        ) {
            Log.w(TAG, "getLockFloatingData type invalid.")
            return
        }

        // A response that is neither a success nor an error posts nothing, and lockFloatingData
        // keeps its previous value.
        ApiRepository.getAppStoreService()
            .getRecommendInstallApps(GetRecommendInstallAppsReq(type, pkgName)).observeForever {
                Log.d(TAG, "getCardsDetailData resp = $it")

                if (it is ApiSuccessResponse) {
                    Log.d(TAG, "getCardsDetailData body = ${it.body}")
                    lockFloatingData?.postValue(it.body)
                } else if (it is ApiErrorResponse) {
                    lockFloatingData?.postValue(null)
                }
            }
    }

    companion object {
        val TAG = "LockFloatingRepository"
        val instance = LockFloatingRepository()
    }
}
