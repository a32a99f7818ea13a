/*
 * States a Resource can carry; FROM_MEM marks data served from memory.
 */
package com.tencent.southpole.common.model.vo

enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    FROM_MEM
}
