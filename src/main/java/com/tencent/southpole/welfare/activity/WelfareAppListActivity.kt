/*
 * Shows one screen holding a single fragment. It inflates the shared fragment-container layout,
 * sets the action bar title from a string resource, and adds WelfareAppListFragment into
 * R.id.container only on the first creation.
 */
package com.tencent.southpole.welfare.activity

import android.os.Bundle
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.fragment.WelfareAppListFragment
import com.tencent.southpole.widgets.actionbar.CustomActionBar

/**
 * List of the games that have gifts (router welfare_app_list): hosts [WelfareAppListFragment].
 */
class WelfareAppListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        findViewById<CustomActionBar>(R.id.custom_action_bar).setActionBarTitle(getString(R.string.title_welfare_home))

        // On recreation the fragment manager restores the fragment into the container.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            // commit schedules the transaction rather than running it at once, so the fragment
            // attaches after onCreate returns.
            supportFragmentManager.beginTransaction()
                .add(R.id.container, WelfareAppListFragment.newInstance()).commit()
        }
    }
}
