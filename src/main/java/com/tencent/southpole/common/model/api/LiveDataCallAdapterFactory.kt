/*
 * Retrofit asks each registered factory in turn, and get answers only when both the LiveData and
 * the ApiResponse layer carry a type argument. Otherwise it returns null, and Retrofit tries the
 * next factory. Example: LiveData<ApiResponse<User>> yields a LiveDataCallAdapter whose body type
 * is User.
 */
package com.tencent.southpole.common.model.api

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Serves service methods declared as LiveData<ApiResponse<R>>: the call is adapted by
 * LiveDataCallAdapter, and R is the payload type the response converter reads. Any other return
 * type is left to the next factory.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // A raw LiveData has no type argument to read, so it is declined as well.
        if (getRawType(returnType) != LiveData::class.java || returnType !is ParameterizedType) {
            return null
        }
        // getParameterUpperBound turns a wildcard such as ? extends T into T, so variance in the
        // declaration does not change the body type.
        val observableType = getParameterUpperBound(0, returnType)
        if (getRawType(observableType) != ApiResponse::class.java || observableType !is ParameterizedType) {
            return null
        }
        val bodyType = getParameterUpperBound(0, observableType)
        return LiveDataCallAdapter<Any>(bodyType)
    }
}
