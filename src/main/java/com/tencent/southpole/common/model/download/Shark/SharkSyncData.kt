/*
 * Holds one package's broadcast state: label, icon URI, status code, update flag.
 */
package com.tencent.southpole.common.model.download.Shark

data class SharkSyncData(val pkgName: String, val title: String, val iconUri: String, val percent: Int, val isUpdate: Boolean)
