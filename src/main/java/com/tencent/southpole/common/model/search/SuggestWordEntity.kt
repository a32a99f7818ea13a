/*
 * Suggestion row while typing a search: either an app result (TYPE_APP, 3) or a suggested word
 * (TYPE_WORD, 4), chosen through type, which getItemType reports to the adapter.
 */
package com.tencent.southpole.common.model.search

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tencent.southpole.common.model.vo.SoftCoreInfo
import jce.southpole.SearchAppInfo

/*
联想词实体类
typeApp 结果为软件或者游戏
typeWord 联想词
 */
class SuggestWordEntity : MultiItemEntity {

    companion object {
        var TYPE_APP = 3      //结果
        var TYPE_WORD = 4     //联想词
    }

    override fun getItemType(): Int {
        return type
    }

    /**
     * Defaults to an app row; assign TYPE_WORD for a plain suggestion.
     */
    var type = TYPE_APP

    var key: String? = null
    var word: String? = null
    var searchAppInfo: SearchAppInfo? = null//返回数据

    //搜索结果的推荐数据，横版滑动
    var recommend: List<SoftCoreInfo>? = null
}
