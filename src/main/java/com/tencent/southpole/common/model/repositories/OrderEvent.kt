/*
 * Event carrying an app and whether its dialog is suppressed.
 */
package com.tencent.southpole.common.model.repositories

import com.tencent.southpole.common.model.vo.AppInfo

data class OrderEvent(val appInfo: AppInfo, val notShowDialog: Boolean = false)
