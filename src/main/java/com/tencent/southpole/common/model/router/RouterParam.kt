/*
 * Pairs an activity class with the query parameters its route reads.
 */
package com.tencent.southpole.common.model.router

import android.app.Activity

data class RouterParam(
    val clazz: Class<out Activity>,
    val paramKey: List<Param> = emptyList()
)
