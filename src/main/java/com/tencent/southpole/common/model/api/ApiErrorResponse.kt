package com.tencent.southpole.common.model.api

/**
 * 错误的标签处理，且对相应的错误数据进行封装处理。
 */
data class ApiErrorResponse<T>(val errorCode: Int, val errorMessage: String?, val data: T? = null, val error: Throwable? = null) : ApiResponse<T>()
