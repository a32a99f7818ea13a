/*
 * Sets the COS upload server from the appstore.cos.url system property, or its default.
 */
package com.tencent.southpole.appstore

import com.tencent.southpole.common.cos.CosUploadTask

object CosConfigBlock : () -> Unit {

    override fun invoke() {
        CosUploadTask.COS_SERVER = System.getProperty("appstore.cos.url", "https://upload.store.example")
    }

}
