/*
 * Supplies Gson with the List<String> type, which erasure would drop.
 */
package com.tencent.southpole.appstore.activity

import com.google.gson.reflect.TypeToken

class QueryDownloadStateTypeToken : TypeToken<List<String>>()
