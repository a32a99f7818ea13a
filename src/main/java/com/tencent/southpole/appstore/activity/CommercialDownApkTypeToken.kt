/*
 * Carries the Map<String, String> type for Gson, since erasure would otherwise lose the generic
 * arguments.
 */
package com.tencent.southpole.appstore.activity

import com.google.gson.reflect.TypeToken

class CommercialDownApkTypeToken : TypeToken<Map<String, String>>()
