/*
 * Data holder pairing a red-dot position with its resource id string.
 */
package com.tencent.southpole.appstore.service

class RedDotClick(val redDotPosition: Int, val dotResId: String)
