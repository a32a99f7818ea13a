package com.tencent.southpole.appstore.utils

import android.content.Context

import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.common.utils.urlbuilder.UrlBuilder

class SearchHelper private constructor() {
    private object SINGLE {
        val instance: SearchHelper = SearchHelper()
    }

    companion object {
        fun getInstance(): SearchHelper {
            return SINGLE.instance
        }
    }

    /**
     * type, hint and source become the hot_type, hot_word and enter_source query values. For
     * example, type 1, hint "abc" and source 2 give hot_type=1, hot_word=abc and enter_source=2.
     */
    fun enterSearch(context: Context, type: Int, hint: String, source: Int) {
        Log.d("")
        //跳转至链接
        val url = UrlBuilder.empty()
            .withScheme("sppage")
            .withHost("search")
            .addParameter("hot_type", "${type}")
            .addParameter("hot_word", hint)
            .addParameter("enter_source", "${source}")
            .toString()
        Router.handleScheme(context = context, url = url)
    }
}
