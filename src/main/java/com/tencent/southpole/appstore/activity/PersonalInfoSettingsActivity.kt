/*
 * Hosts a settings screen whose rows each open a detail activity. The activity sets its layout and
 * action bar, then adds PersonalInfoSettingsFragment once. The fragment inflates its rows from XML
 * and attaches a click listener to each of four keys. Once its view exists, it hides the list
 * dividers. The install-record row is the only one that reports the click and goes through
 * checkLoginAndRun.
 */
package com.tencent.southpole.appstore.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ListView
import com.tencent.southpole.appstore.R
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.widget.preference.SouthNextPreference
import com.tencent.southpole.widgets.actionbar.CustomActionBar
import android.preference.Preference
import android.preference.PreferenceFragment

class PersonalInfoSettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.personal_info_settings_activity)

        val actionBar = findViewById<CustomActionBar>(R.id.action_bar)
        actionBar.setBackButtonListener { onBackPressed() }

        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(com.qmuiteam.qmui.R.id.container, PersonalInfoSettingsFragment()).commit()
        }
    }

    class PersonalInfoSettingsFragment : PreferenceFragment() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Rows must be inflated here before initPreference looks them up by key.
            addPreferencesFromResource(R.xml.personal_info_fragment)

            initPreference()
        }

        private fun initPreference() {
            // Each key must exist in personal_info_fragment as a SouthNextPreference, because the
            // unchecked cast throws otherwise.
            var preference: SouthNextPreference = findPreference("personal_info") as SouthNextPreference
            preference.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    context.startActivity(Intent(context, PersonalInfoActivity::class.java))
                    // Returning true marks the click as handled.
                    true
                }

            preference = findPreference("login_info") as SouthNextPreference
            preference.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    context.startActivity(Intent(context, LoginInfoActivity::class.java))
                    true
                }

            preference = findPreference("device_info") as SouthNextPreference
            preference.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    context.startActivity(Intent(context, DeviceInfoActivity::class.java))
                    true
                }

            preference = findPreference("install_record") as SouthNextPreference
            preference.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    // Unlike the other rows, the report and the launch are handed as a block to
                    // checkLoginAndRun rather than run directly.
                    checkLoginAndRun {
                        UserActionReport.reportMyItemClick(context.getString(R.string.settings_install_history))
                        context.startActivity(Intent(context, InstallRecordActivity::class.java))
                    }
                    true
                }
        }

        override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The view may be null, in which case the safe calls skip the change; a zero divider
            // height hides the list's default separators.
            view?.findViewById<ListView>(android.R.id.list)?.dividerHeight = 0
        }
    }
}
