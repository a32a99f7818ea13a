/*
 * Pairs a permission label with an optional description text.
 */
package com.tencent.southpole.common.utils

data class PermissionDesc(
        val label: String,
        val desc: String?
)
