/*
 * Response payload returning a resource id string for a red-dot position.
 */
package com.tencent.southpole.appstore.service

class RedDotRespData(val redDotPosition: Int, val dotResId: String)
