/*
 * Resolved dark colours for an item's index, top and bottom parts; each is 0 until set.
 */
package com.tencent.southpole.appstore.card

class PaletteInfo {
    var topDark1:Int=0

    var bottomDark1:Int=0

    var indexDark1:Int=0
}
