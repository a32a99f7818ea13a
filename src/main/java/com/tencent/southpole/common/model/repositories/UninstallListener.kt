/*
 * Callback interface that receives an UninstallInfo through its single onUninstall method.
 */
package com.tencent.southpole.common.model.repositories

import com.tencent.southpole.common.model.vo.UninstallInfo

interface UninstallListener{
    fun onUninstall(uninstallInfo: UninstallInfo)
}
