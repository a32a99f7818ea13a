/*
 * Plain mutable holder for one ad item's fields; every string starts as null, and resNum and
 * buttonState start at 0.
 */
package com.tencent.southpole.appstore.sdk.javabean

/**
 * Ad item returned as JSON to SDK callers of the ad service.
 */
class AdvInfo {
    var pkgName: String? = null
    var picUrl: String? = null
    var jumpUrl: String? = null
    var resId: String? = null
    var appName: String? = null
    var appDesc: String? = null
    var appIconUrl: String? = null
    var funcUrl: String? = null
    var resNum: Int = 0
    var url1: String? = null
    var url2: String? = null
    var title: String? = null
    var content: String? = null
    var buttonState: Int = 0
}
