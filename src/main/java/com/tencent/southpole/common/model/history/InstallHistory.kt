package com.tencent.southpole.common.model.history

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "installed_history")
class InstallHistory {
    /**
     * Room assigns the id on insert, so new rows must leave it null.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
    var versionCode: Int = 0
    var packageName: String = ""
}
