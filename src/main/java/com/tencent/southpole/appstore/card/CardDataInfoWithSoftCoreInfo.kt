/*
 * Holds a soft-core app card after conversion: header fields and the raw map, plus one entry per
 * app bundling its info, row values and report item. Each entry also has a PaletteInfo, created
 * with the entry, which getPaletteInfo fills in place.
 */
package com.tencent.southpole.appstore.card

import com.tencent.southpole.appstore.card.common.bean.RowValUtil
import com.tencent.southpole.common.model.vo.SoftCoreInfo
import jce.southpole.AppReportItem

// for convert data
class CardDataInfoWithSoftCoreInfo {
    var tag: Any? = null
    var mainTitle: String = ""
    var moreUrl: String = ""
    var cardId: String = ""
    var originMap: Map<String, String> = HashMap()
    val dataList: MutableList<ItemInfo> = ArrayList()

    class ItemInfo {
        lateinit var softCoreInfo: SoftCoreInfo
        lateinit var rowVal: RowValUtil
        lateinit var reportItem: AppReportItem
        val paletteInfo: PaletteInfo = PaletteInfo()
    }
}
