/*
 * Negative integer result codes for failure causes: server errors while rendering a page, HTTP
 * failures, non-200 rc from external services, missing or invalid datalist data, and unknown
 * errors.
 */
package com.tencent.southpole.common.model.vo

object ErrorNumber {

    /** 页面渲染时，服务端错误  */
    const val INTERNAL_RET_CODE_ERROR = -4

    /** 其他错误  */
    const val ERROR_UNKNOWN = -1

    /** 客户端httpError为null，数据异常，http错误码不为200 */
    const val ERROR_HTTP_ERROR = -5

    /** 客户端rc为非200，外部网络服务错误  */
    const val EXTERNAL_RET_CODE_ERROR = -2

    /** 客户端没返回 data.datalist    */
    const val EXTERNAL_NO_DATA = -3

    /** 客户端返回的 data.datalist内，数据不合法  */
    const val ERROR_DATA_ILLEGAL = -5
}
