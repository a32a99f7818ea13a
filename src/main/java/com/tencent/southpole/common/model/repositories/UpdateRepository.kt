package com.tencent.southpole.common.model.repositories

import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.log.Log

/**
 * True when every id in this set is also in other; an empty receiver is always inside.
 */
fun UpdateIdentifier.inside(other: UpdateIdentifier): Boolean {
    Log.v("UpdateIdentifier", "this ${GsonUtils.spGson.toJson(ids)}, other ${GsonUtils.spGson.toJson(other.ids)}")
    return other.ids.containsAll(ids)
}
