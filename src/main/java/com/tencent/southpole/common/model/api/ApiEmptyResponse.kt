package com.tencent.southpole.common.model.api

/**
 * 空数据的标签处理
 */
class ApiEmptyResponse<T> : ApiResponse<T>()
