/*
 * Initialises the API repository with the appstore.api.url system property or its default, without
 * the trailing slash AccountInitBlock adds.
 */
package com.tencent.southpole.appstore

import com.tencent.southpole.common.model.api.ApiRepository

class AppServiceRepoBlock(private val application: MainApplication) : () -> Unit {

    override fun invoke() {
        ApiRepository.init(application, System.getProperty("appstore.api.url", "https://api.store.example"))
    }

}
