/*
 * Turns a JSON request into a typed request object, lets a subclass compute the result, and passes
 * that result back through the callback.
 */
package com.tencent.southpole.appstore.service

import com.google.gson.GsonBuilder
import com.tencent.southpole.appstore.sdk.ICommonResponse
import com.tencent.southpole.appstore.service.request.RequestMethodMap
import com.tencent.southpole.common.utils.GsonUtils

import java.lang.reflect.ParameterizedType

/**
 * 基本服务实现抽象类
 */
abstract class BaseLocalLogicRequest<S, T>(val TAG: String) {

  /**
   * 抽象返回实现方法
   */
  abstract fun getResult(request: S): RetInfo<T>

  /**
   * 返回实现
   */
  @Suppress("UNCHECKED_CAST")
  fun execute(requestJson: String?, callback: ICommonResponse?) {

    val gson = GsonBuilder().disableHtmlEscaping().create()
    val request: S? = runCatching {
      // The type comes from the subclass's direct generic superclass, so the subclass must give S
      // as a concrete type. Bad JSON or a missing type makes this null.
      GsonUtils.spGson.fromJson<S>(requestJson, (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0])
    }.getOrNull()
    // Unchecked cast: getResult can receive null and must cope with it.
    val result: RetInfo<T> = getResult(request as S)

    // An OK code with null data falls through to the else branch and sends message instead of
    // data.
    if (result.code == RequestMethodMap.RESP_CODE_OK && result.data != null) {
      callback?.safeResponse(TAG, RequestMethodMap.RESP_CODE_OK, gson.toJson(result.data))
    } else {
      callback?.safeResponse(TAG, result.code, result.message)
    }
  }
}
