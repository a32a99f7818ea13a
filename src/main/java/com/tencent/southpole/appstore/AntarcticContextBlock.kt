/*
 * Startup step that delegates Antarctic context setup for the application to InitManager.
 */
package com.tencent.southpole.appstore

class AntarcticContextBlock(private val application: MainApplication) : () -> Unit {

    override fun invoke() {
        InitManager.initAntarcticContext(application)
    }

}
