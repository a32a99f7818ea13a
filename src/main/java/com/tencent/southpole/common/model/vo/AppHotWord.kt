/*
 * Holds one hot-search word with its rank change, type, mark and the app it refers to.
 */
package com.tencent.southpole.common.model.vo

data class AppHotWord(var id: Int?, var word: String, var rankDelta: Int,
                      var type: Int, var pkgName: String, var appName: String,
                      var iconUrl : String, var mark : Int = 0)
