/*
 * Room row for one game authorization, keyed by package name and user id together, so each package
 * has at most one row per user.
 */
package com.tencent.southpole.common.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "game_auth_info", primaryKeys = ["packageName", "userId"])
data class GameAuthInfo(
    @ColumnInfo
    val uid: Int,

    @ColumnInfo
    val packageName: String,

    @ColumnInfo
    val name: String,

    @ColumnInfo
    val iconUrl: String,

    @ColumnInfo
    val authTime: Long,

    @ColumnInfo
    val userId: String
)
