/*
 * Groups four compile-time string key constants for push data in a companion object, so callers
 * reference them without an instance.
 */
package com.tencent.southpole.common.model.push

class PushConstants {
    companion object {
        const val KEY_PACKAGE = "PackageName"
        const val KEY_LOCAL_USED = "LocalUsed"
        const val KEY_LOCAL_USED_INTEVAL = "UsedInteval"
        const val KEY_BOOK_PUSH = "isBook"
    }
}
