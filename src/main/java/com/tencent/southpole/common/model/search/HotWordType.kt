/*
 * Integer codes for the scope a hot word applies to.
 */
package com.tencent.southpole.common.model.search

object HotWordType {
    val TYPE_ALL = 1
    val TYPE_APP = 2
    val TYPE_GAME = 3

}
