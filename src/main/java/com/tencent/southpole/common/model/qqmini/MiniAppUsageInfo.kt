/*
 * Room entity holding one row per appId, enforced by a unique index, with that app's latest start
 * time.
 */
package com.tencent.southpole.common.model.qqmini

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "mini_app_usage_info", indices = [Index(value = ["appId"], unique = true)])
class MiniAppUsageInfo {
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
    var appId = ""
    var latestStartTime: Long = 0
}
