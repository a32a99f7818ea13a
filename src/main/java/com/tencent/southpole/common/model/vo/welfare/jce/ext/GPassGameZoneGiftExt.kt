/*
 * Sets a zone gift's status to the given code.
 */
package com.tencent.southpole.common.model.vo.welfare.jce.ext

import jce.southpole.GPassGameZoneGift

fun GPassGameZoneGift.updateStatus(newStatus: Int) {
    this.status = newStatus
}
