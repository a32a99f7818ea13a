/*
 * Immutable parameter key with a flag marking it required, false by default.
 */
package com.tencent.southpole.common.model.router

data class Param(
        val paramKey: String,
        val necessary: Boolean = false
)
