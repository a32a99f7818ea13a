/*
 * Holds a mini-app card after conversion: header fields and the display count from the card map,
 * plus one entry per app with its report item and last start time.
 */
package com.tencent.southpole.appstore.card

import com.tencent.southpole.common.model.vo.MiniAppItem
import jce.southpole.AppReportItem

class CardDataInfoWithMinAppInfo {
    var mainTitle: String = ""
    var moreUrl: String = ""
    var cardId: String = ""
    var showAppNum: Int = 5
    var originMap: Map<String, String> = HashMap()
    val dataList: MutableList<ItemInfo> = ArrayList()

    class ItemInfo {
        lateinit var minAppInfo: MiniAppItem
        var latestStartTime: Long = 0L
        lateinit var reportItem: AppReportItem
    }
}
