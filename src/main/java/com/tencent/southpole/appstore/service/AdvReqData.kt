/*
 * Request value carrying only the ad position, with no count.
 */
package com.tencent.southpole.appstore.service

class AdvReqData constructor(val advPosition: Int)
