/*
 * Reads the stored agreement flag through PreferenceHelper on every call, so an agreement given
 * later changes the next answer; the payload is always null, leaving the code and message to carry
 * the answer.
 */
package com.tencent.southpole.appstore.service.request

import com.tencent.southpole.appstore.service.BaseLocalLogicRequest
import com.tencent.southpole.appstore.service.RetInfo
import com.tencent.southpole.appstore.utils.PreferenceHelper

/**
 * REQ_CTA_STATUS: 0 when the user has agreed, otherwise -3.
 */
class LocalCta : BaseLocalLogicRequest<Any?, String?>("REQ_CTA_STATUS") {

    override fun getResult(request: Any?): RetInfo<String?> {
        return if (PreferenceHelper.getInstance().hasAgreement) {
            RetInfo(RequestMethodMap.RESP_CODE_OK, "cta ok", null)
        } else {
            RetInfo(RequestMethodMap.RESP_CODE_CTA, "cta forbid", null)
        }
    }
}
