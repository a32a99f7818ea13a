package com.tencent.southpole.common.coroutines

/**
 * 异步回调接口
 */
interface Callback<T> {
    /**
     * 完成回调
     */
    fun onComplete(result: T)

    /**
     * 异常回调
     */
    fun onException(e: Exception?)
}
