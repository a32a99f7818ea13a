/*
 * Shows the personal info layout, with the custom action bar's back button wired to onBackPressed.
 */
package com.tencent.southpole.appstore.activity

import android.os.Bundle
import com.tencent.southpole.appstore.R
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.widgets.actionbar.CustomActionBar

class PersonalInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.personal_info_activity)

        val actionBar = findViewById<CustomActionBar>(R.id.action_bar)
        // Routing through onBackPressed makes the bar button act like the system back key.
        actionBar.setBackButtonListener { onBackPressed() }
    }
}
