/*
 * Carries the fields of one ad click; every field starts empty or zero.
 */
package com.tencent.southpole.appstore.service

class AdvClickData {
    var pkgName: String = ""
    var resId: String = ""
    var clickType: Int = 0
    var buttonState: Int = 0

    /**
     *广告名称
     */
    var appName: String = ""
}
