/*
 * Gives implementers an ActivateProcessComp plus an activateGPass action.
 */
package com.tencent.southpole.welfare.viewmodel

interface ActivateProcessCompHolder {
    val activateProcessComp: ActivateProcessComp

    fun activateGPass()
}
