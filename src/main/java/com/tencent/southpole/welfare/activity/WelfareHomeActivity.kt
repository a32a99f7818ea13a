/*
 * Shows the welfare home screen. On creation it sends an entry beacon with the source, time and
 * account id. It then sets up an action bar whose right button opens welfare search, adds
 * WelfareHomeFragment to the container, and may request the home dialog ad. When the screen is
 * destroyed, it starts unified login only if finishForNotLogin is true.
 */
package com.tencent.southpole.welfare.activity

import android.os.Bundle
import android.view.MenuItem
import com.tencent.southpole.appstore.report.Welfare_enter
import com.tencent.southpole.common.adv.AdvDataManager
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.report.reportBeacon
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.base.ViewManager
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.fragment.WelfareHomeFragment
import com.tencent.southpole.widgets.actionbar.CustomActionBar

class WelfareHomeActivity : BaseActivity() {

    /**
     * When true, onDestroy starts unified login.
     */
    private var finishForNotLogin: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The source is "0" when the intent has no PARAM_FROM extra, and the time is epoch
        // milliseconds as text.
        val welfareEnter = Welfare_enter()
                .withEnter_from(intent.getStringExtra(PARAM_FROM) ?: "0")
                .withEnter_time(System.currentTimeMillis().toString())

        val authentication = AccountRepository.instance.currentAccount.value
        // With no signed-in account, the pid falls back to an empty id.
        welfareEnter.withPid(authentication?.userId
                ?: "").reportBeacon()

        setContentView(R.layout.activity_fragment)

        findViewById<CustomActionBar>(R.id.custom_action_bar).setActionBarTitle(getString(R.string.title_welfare_home))
        findViewById<CustomActionBar>(R.id.custom_action_bar).setRightButtonImage(getDrawable(R.drawable.ic_icon_search))
        findViewById<CustomActionBar>(R.id.custom_action_bar).setRightButtonListener {
                    Router.handleScheme(this,
                            "sppage://welfare_search")
                    UserActionReport.reportWelfareSearchClick()
                }

        // After recreation the fragment manager restores the old fragment, so adding one only when
        // the container is empty prevents a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            val fragment = WelfareHomeFragment()
            supportFragmentManager.beginTransaction()
                    .add(R.id.container, fragment).commit()
        }

        // The home dialog ad is requested only once per process
        if (!isShowDialogAdv) {
            AdvDataManager.getInstance()
                    .handleHomeDialogAdvSdk(AdvDataManager.AD_POS_ID_WELFARE_HOME,
                            this)
            isShowDialogAdv = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // Every item counts as handled, but only home finishes the screen.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        if (finishForNotLogin) {
            // Login starts from ViewManager's current activity, not from this activity being
            // destroyed.
            AccountRepository.instance
                    .uniLogin(ViewManager.getInstance().currentActivity())
        }
    }

    companion object {
        val TAG = WelfareHomeActivity::class.java.simpleName
        const val PARAM_FROM = "from"

        /**
         * This is a companion-level flag shared by all instances, and nothing here resets it.
         */
        var isShowDialogAdv = false
    }
}
