/*
 * Startup step that initialises MatiManager; BootstrapProcessBlock runs it first among its named
 * steps.
 */
package com.tencent.southpole.appstore

import com.tencent.southpole.appstore.mati.MatiManager

class MatiInitBlock(private val application: MainApplication) : () -> Unit {

    override fun invoke() {
        MatiManager.init(application)
    }

}
