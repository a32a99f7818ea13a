/*
 * Screen that shows the login information layout. Its action bar back button delegates to
 * onBackPressed, so it behaves like system back.
 */
package com.tencent.southpole.appstore.activity

import android.os.Bundle
import com.tencent.southpole.appstore.R
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.widgets.actionbar.CustomActionBar

class LoginInfoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_info_activity)
        findViewById<CustomActionBar>(R.id.custom_action_bar).setBackButtonListener { onBackPressed() }
    }
}
