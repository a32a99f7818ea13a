/*
 * A Room entity holding one row per ignored package and version. pkgName and versionCode are
 * nullable, so a row can be stored without either one.
 */
package com.tencent.southpole.common.model.download.update

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A package whose update the user chose to ignore, at the version that was offered then.
 */
@Entity(tableName = "IgnoreUpdate")
class IgnoreUpdateInfo {
    /**
     * Left null so that Room assigns the key when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
    var pkgName: String? = null
    var versionCode: Long? = null
}
