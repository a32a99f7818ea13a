/*
 * Orders uninstall entries by last-used time, ascending. When both last-used times are zero, it
 * compares first-install times instead, and a missing package info counts as zero.
 */
package com.tencent.southpole.common.model.repositories

import com.tencent.southpole.common.model.vo.UninstallInfo

import java.util.Comparator

class UninstallCompator : Comparator<UninstallInfo>{

    override fun compare(o1: UninstallInfo, o2: UninstallInfo): Int {
        return if (o1.lastUsedTime == 0L && 0L == o2.lastUsedTime) {
            (o1.packageInfo?.firstInstallTime ?: 0L).compareTo(o2.packageInfo?.firstInstallTime ?: 0L)
        } else {
            o1.lastUsedTime.compareTo(o2.lastUsedTime)
        }

    }

}
