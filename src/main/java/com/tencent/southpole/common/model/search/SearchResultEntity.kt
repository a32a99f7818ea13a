/*
 * Search result row; getItemType returns type, which stays TYPE_APPINFO (5) unless a caller
 * reassigns it.
 */
package com.tencent.southpole.common.model.search

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tencent.southpole.common.model.vo.SoftCoreInfo
import jce.southpole.SearchAppInfo

class SearchResultEntity : MultiItemEntity {
    companion object {
        var TYPE_APPINFO = 5   //结果
    }

    var type = TYPE_APPINFO

    override fun getItemType(): Int {
        return type
    }

    /**
     * Search keyword for this result; null until set.
     */
    var word: String? = null
    var recommendAppName: String? = null  //当前app名称
    var searchapps: SearchAppInfo? = null//返回数据

    /**
     * Recommendation list for this result; null until set.
     */
    var recommend: List<SoftCoreInfo>? = null
}
