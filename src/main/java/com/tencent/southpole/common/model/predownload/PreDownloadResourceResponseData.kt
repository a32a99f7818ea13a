/*
 * Outcome of a pre-download resource check: a PreCheckCode plus optional valid packages, game
 * version data and details keyed by string.
 */
package com.tencent.southpole.common.model.predownload

import com.tencent.southpole.common.model.predownload.bean.GameVersionCBData

import jce.southpole.PreDownloadDetail

data class PreDownloadResourceResponseData(
    var retCode: PreResourceManager.PreCheckCode,
    var validPackageList: List<String>?,
    var tgpaGameVersionCBData: GameVersionCBData?,
    var downloadDetails: Map<String, PreDownloadDetail>?
)
