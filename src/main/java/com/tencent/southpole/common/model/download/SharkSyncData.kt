/*
 * Holds one package's broadcast state, including its progress code and update flag.
 */
package com.tencent.southpole.common.model.download

data class SharkSyncData(
    val pkgName: String,
    val title: String,
    val iconUri: String,
    val percent: Int,
    val isUpdate: Boolean
)
