/*
 * Holds one row of a multi-type adapter list; getItemType returns the mutable type field, so
 * setting type picks which of the three companion layout kinds the adapter uses.
 */
package com.tencent.southpole.appstore.old_to_be_removed.other

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tencent.southpole.common.model.vo.protocol.AppUpdateInfo

class PersonalEntityItem : MultiItemEntity {

    companion object {
        const val TYPE_NORMAL = 37
        const val TYPE_UPDATE = 38
        const val TYPE_IMAGE = 39
    }

    var resId = 0
    var title: String? = null
    var number = 0
    var tip: String? = null
    /**
     * Starts as TYPE_NORMAL; any later assignment changes the reported item type.
     */
    var type = TYPE_NORMAL
    var normalItem: NormalItem? = null
    var updates: List<AppUpdateInfo>? = null
    override fun getItemType(): Int {
        return type
    }
}
