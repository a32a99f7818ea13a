/*
 * Room table row; a uid of 0 on insert gets a generated key, and ErrorApkDao finds rows by fileMd5
 * or cosUrl.
 */
package com.tencent.southpole.common.model.download.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ErrorApkInfo")
data class ErrorApkInfo(
    @PrimaryKey(autoGenerate = true) val uid: Int,
    val fileMd5: String?,
    val packageName: String?,
    val downloadUrl: String?,
    val cosUrl: String?,
    val failCount: Int
)
