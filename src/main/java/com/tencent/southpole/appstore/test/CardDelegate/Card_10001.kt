/*
 * Plain holder of four nullable, mutable fields, with no behaviour.
 */
package com.tencent.southpole.appstore.test.CardDelegate

import com.tencent.southpole.common.model.vo.AppInfo

class Card_10001(
        var card_id:String?,
        var title:String?,
        var appNuber:String?,
        var appInfo:AppInfo?
) {
}
