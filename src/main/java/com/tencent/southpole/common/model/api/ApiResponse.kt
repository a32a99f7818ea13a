/*
 * Maps a Retrofit response that carries a CommonResponse envelope, or a thrown error, to one of
 * the sealed ApiResponse cases. Checks run from the outside in: HTTP status, then the outer
 * head.ret, then whether an inner body exists, then the inner body's own ret. Each failed check
 * becomes an ApiErrorResponse with a code and a message. Locally chosen codes are -1 for a
 * throwable, -3 for a missing inner body and -5 for an HTTP failure; nonzero server codes are
 * passed through unchanged.
 */
package com.tencent.southpole.common.model.api

import retrofit2.Response

sealed class ApiResponse<out T> {

    companion object {

        /**
         * Covers failures raised before any response exists; the message falls back to unknown
         * error when the throwable has none.
         */
        fun <T> create(error: Throwable): ApiErrorResponse<T> {
            return ApiErrorResponse(-1, error.message ?: "unknown error", null, error)
        }

        internal fun <T> create(response: Response<CommonResponse<T>>): ApiResponse<T> {
            return if (response.isSuccessful) {
                val body = response.body()
                // Empty response body, eg: 2XX, 204 No content.
                if (body == null || response.code() == 204) {
                    ApiEmptyResponse()
                } else {
                    // A nonzero outer ret takes priority even when an inner body is present; the
                    // inner data, if any, is still passed along.
                    if (body.head.ret != 0) {
                        ApiErrorResponse(body.head.ret,
                            "head api ret : ${body.head.ret} " + "not 0 " +
                                "error msg: ${body.head.errorMsg}", body.body?.data)
                    }
                    //External data empty
                    else if(body.body == null) {
                        ApiErrorResponse(-3, "external no data")
                    }else {
                        //External api server error
                        val bodyBody = body.body
                        // For example, outer ret 0 and inner ret 1001 give ApiErrorResponse(1001,
                        // inner errorMsg, inner data); only when both rets are 0 is the result a
                        // success.
                        if (bodyBody.ret != 0) {
                            ApiErrorResponse(bodyBody.ret, bodyBody.errorMsg, bodyBody.data)
                        } else {
                            //Internal api server success
                            ApiSuccessResponse(bodyBody.data)
                        }
                    }
                }
            } else {
                var errorMsg: String? = null
                if (response.errorBody() != null) {
                    // string() consumes the error body, so it can be read only once.
                    errorMsg = response.errorBody()?.string()
                }
                // An empty error body falls back to the HTTP reason phrase; a 404 with an empty
                // body reports status code 404 together with that phrase.
                if (errorMsg == null || errorMsg.isEmpty()) {
                    errorMsg = response.message()
                }
                ApiErrorResponse(-5,
                    "status code :  ${response.code()}" + " \n" +
                            " error message: ${errorMsg ?: "unknown error"}")
            }
        }
    }
}
