/*
 * Wraps a loaded value with its status; each factory fixes the status, and only error can set a
 * code or message.
 */
package com.tencent.southpole.common.model.vo

data class Resource<T>(
    val status: Status,
    val data: T?,
    val errorCode: Int = 0,
    val message: String? = null
) {

    companion object {
        fun <T> successFromMem(data: T?): Resource<T> {
            // FROM_MEM lets callers tell data served from memory from a fresh SUCCESS.
            return Resource(Status.FROM_MEM, data,0)
        }

        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data,0)
        }

        fun <T> error(errorCode: Int, msg: String?, data: T? = null): Resource<T> {
            // Error data is optional and defaults to null.
            return Resource(
                Status.ERROR,
                data,
                errorCode,
                msg,
            )
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data,0)
        }
    }
}
