/*
 * List item for the search hot-word page; getItemType returns type, which the multi-type adapter
 * uses to pick the row layout.
 */
package com.tencent.southpole.common.model.search

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tencent.southpole.common.model.vo.AppHotWord
import jce.southpole.AppInfo

//热词实体类
class HotwordEntity : MultiItemEntity {
    /**
     * Row kinds; a new entity stays TYPE_HOT until type is assigned.
     */
    companion object {
        var TYPE_HISTORY = 1
        var TYPE_HOT = 2
        var TYPE_GAME = 3
        var TYPE_SOFTWARE = 4
        var TYPE_RECOMMEND = 5
        var TYPE_GAME_RECOMMEND = 6
        var TYPE_APP_RECOMMEND = 7
    }

    override fun getItemType(): Int {
        return type
    }


    // 所属类别 热词 游戏 软件等
    var type: Int = TYPE_HOT
    /**
     * Hot words shown in this row; null until set.
     */
    var data: List<AppHotWord>? = null

    //推荐数据
    var recommend: MutableList<AppInfo> = ArrayList()

    //推荐应用的所属分类cardid，
    var recommendCardId: String = ""

    var recommendCardName: String = ""

    //右侧的显示内容，点击进入到应用列表页面需要使用得参数
    var cardId: String = ""

}
