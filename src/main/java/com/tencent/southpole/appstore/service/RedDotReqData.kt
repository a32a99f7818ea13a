/*
 * Request payload carrying only the red-dot position to query.
 */
package com.tencent.southpole.appstore.service

class RedDotReqData(val redDotPosition: Int)
