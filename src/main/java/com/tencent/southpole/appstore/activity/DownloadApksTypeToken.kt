/*
 * Carries the nested DownloadConfig type for Gson, so JSON parses into that class.
 */
package com.tencent.southpole.appstore.activity

import com.google.gson.reflect.TypeToken

class DownloadApksTypeToken : TypeToken<BaseWebActivity.JSBridgeObject.DownloadConfig>()
