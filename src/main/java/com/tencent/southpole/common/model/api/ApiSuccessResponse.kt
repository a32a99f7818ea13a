/*
 * Wraps the body of type T for a successful call as an ApiResponse.
 */
package com.tencent.southpole.common.model.api

data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()
