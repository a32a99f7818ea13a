/*
 * Always answers with the OK code and a map that holds the IMEI under "imei" and the Q-key under
 * "qkey"; either value may be null, as the map's value type allows.
 */
package com.tencent.southpole.appstore.service.request

import android.content.Context
import com.tencent.southpole.appstore.service.BaseLocalLogicRequest
import com.tencent.southpole.appstore.service.RetInfo
import com.tencent.southpole.common.utils.VendorParams

/**
 * REQ_TMS_INFO: the device's TMS IMEI and Q-key.
 */
class LocalImeiAndQKey(private val context: Context) :
    BaseLocalLogicRequest<Any?, Map<String, String?>>("REQ_TMS_INFO") {

    override fun getResult(request: Any?): RetInfo<Map<String, String?>> {
        return RetInfo(
            RequestMethodMap.RESP_CODE_OK, "ok",
            mapOf("imei" to VendorParams.getIMEI(), "qkey" to VendorParams.QKEY)
        )
    }
}
