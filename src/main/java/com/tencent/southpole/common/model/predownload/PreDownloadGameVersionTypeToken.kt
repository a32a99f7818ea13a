/*
 * Gson type token for reading a nullable GameVersionCBData.
 */
package com.tencent.southpole.common.model.predownload

import com.google.gson.reflect.TypeToken
import com.tencent.southpole.common.model.predownload.bean.GameVersionCBData

class PreDownloadGameVersionTypeToken : TypeToken<GameVersionCBData?>()
