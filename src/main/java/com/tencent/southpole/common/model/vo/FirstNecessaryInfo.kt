/*
 * Groups a titled list of first-necessary apps, with an original and a current list and a
 * selection flag.
 */
package com.tencent.southpole.common.model.vo

class FirstNecessaryInfo {
    var originApps:List<FirstNecessaryAppInfo>? = null

    var apps:List<FirstNecessaryAppInfo>? = null

    var title:String? = null

    var isSelected:Boolean = false
}
