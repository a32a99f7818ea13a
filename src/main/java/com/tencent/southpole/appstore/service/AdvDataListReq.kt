/*
 * Request holding how many ads to fetch for one ad position.
 */
package com.tencent.southpole.appstore.service

class AdvDataListReq constructor(val count: Int, val advPosition: Int)
