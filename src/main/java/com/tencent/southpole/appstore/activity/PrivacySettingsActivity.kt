/*
 * Hosts the privacy settings screen as a platform PreferenceFragment inflated from
 * R.xml.privacy_settings. Two switches persist choices: ad personalization goes to SettingUtils
 * and is pushed to AdvSdk, and personal recommendation goes to config slot 1 of
 * AppStoreConfigManager. The remaining entries open web pages, the personal info settings screen,
 * or the auth info screen. The auth info screen opens only after checkLoginAndRun confirms or
 * obtains a login.
 */
package com.tencent.southpole.appstore.activity

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceFragment
import android.view.View
import android.widget.ListView
import com.tencent.mia.advservice.sdk.AdvSdk
import com.tencent.southpole.appstore.R
import com.tencent.southpole.common.model.config.AppStoreConfigManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.widget.preference.SouthNextPreference
import com.tencent.southpole.common.ui.widget.preference.SouthSwitchPreference
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.widgets.actionbar.CustomActionBar

class PrivacySettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.privacy_settings)
        val actionbar = findViewById<CustomActionBar>(R.id.custom_action_bar)
        actionbar.setBackButtonListener {
            onBackPressed()
        }
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores it and a second add would stack a duplicate.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(R.id.container,
                PrivacySettingsFragment()
            ).commit()
        }
    }

    /**
     * Built on android.preference.PreferenceFragment, so it must go through the platform
     * fragmentManager used above and not a support manager.
     */
    class PrivacySettingsFragment : PreferenceFragment(){

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Preferences must be inflated before initPreference, because findPreference returns
            // null otherwise. Every key looked up must exist in the XML with the cast type, since
            // the non-null casts throw on a null or mismatched preference.
            addPreferencesFromResource(R.xml.privacy_settings)
            initPreference()
        }

        private fun initPreference() {
            val adRecommend = findPreference("ad_personal_recommend") as SouthSwitchPreference
            // The switch starts from the stored value, not from the XML default.
            adRecommend.isChecked = SettingUtils.getInstance().isAdRecommend
            // On toggle the value is stored, applied to AdvSdk and reported, in that order.
            // Returning true lets the switch accept the new checked state.
            adRecommend.setOnPreferenceChangeListener { _, newValue ->
                SettingUtils.getInstance().isAdRecommend = newValue as Boolean
                AdvSdk.setAutoRecommend(newValue)
                UserActionReport.reportSettingPageOperation("广告个性化推荐", newValue)
                true
            }

            val personalRecommend = findPreference("personal_recommend") as SouthSwitchPreference
            // Slot 1 holds an int: any nonzero value reads as on, and writes store exactly 1 or 0.
            personalRecommend.isChecked = AppStoreConfigManager.getInstance().getPersonalConfig(1) != 0
            personalRecommend.setOnPreferenceChangeListener { _, newValue ->
                val value = newValue as Boolean
                // Only the stored config changes here; no report is sent, unlike the ad switch.
                AppStoreConfigManager.getInstance().setPersonalConfig(1, if (value) 1 else 0)
                true
            }

            //设备授权信息
            val authInfo = findPreference("auth_info") as SouthNextPreference
            authInfo.setOnPreferenceClickListener {
                // If an account is signed in, the report and launch run at once; otherwise they
                // run only after a successful login, and not at all if login fails.
                checkLoginAndRun {
                    UserActionReport.reportMyItemClick(context.getString(R.string.settings_auth))
                    val intent = Intent(context, AuthInfoActivity::class.java)
                    context.startActivity(intent)
                }
                // The click counts as handled right away, even while a login prompt is still
                // pending.
                true
            }

            //个人信息收集清单
            val collectionList = findPreference("personal_info") as SouthNextPreference
            // The title and the address are both fixed here, not taken from resources.
            collectionList.setOnPreferenceClickListener {
                BaseWebActivity.startActivity(
                    context,
                    "个人信息收集清单",
                    "https://cdn.appstore.example/appstore/agreement/userinfo.html"
                )
                true
            }

            //第三方信息共享说明License
            val license = findPreference("third_info") as SouthNextPreference
            license.setOnPreferenceClickListener {
                // The fragment's getString and context.getString resolve the same string
                // resources, so mixing them changes nothing.
                val licenseStr = context.getString(R.string.third_info_license)
                val licenseUrl = getString(R.string.statement_third_url)
                BaseWebActivity.startActivity(
                    context,
                    licenseStr,
                    licenseUrl
                )
                true
            }

            //个人信息查询和设置
            val infoSearch = findPreference("personal_info_search") as SouthNextPreference
            // The personal info settings screen opens without any login check.
            infoSearch.setOnPreferenceClickListener {
                val intent = Intent(context, PersonalInfoSettingsActivity::class.java)
                context.startActivity(intent)
                true
            }

            //软件许可及服务协议
            val infoAgreement= findPreference("soft_agreement") as SouthNextPreference
            infoAgreement.setOnPreferenceClickListener {
                val title = context.getString(R.string.statement_book_1)
                val url = context.getString(R.string.statement_service_url)
                BaseWebActivity.startActivity(
                    context,
                    title,
                    url
                )
                true
            }

            //个人隐私政策
            val personalInfo= findPreference("personal_privacy_guard") as SouthNextPreference
            personalInfo.setOnPreferenceClickListener {
                val title = context.getString(R.string.statement_book_2)
                val url = getString(R.string.statement_privacy_url)
                BaseWebActivity.startActivity(
                    context,
                    title,
                    url
                )
                true
            }

            //儿童隐私政策
            val childrenInfo= findPreference("children_privacy_guard") as SouthNextPreference
            childrenInfo.setOnPreferenceClickListener {
                val title = context.getString(R.string.statement_book_3)
                val url = getString(R.string.statement_kids_privacy_url)
                BaseWebActivity.startActivity(
                    context,
                    title,
                    url
                )
                true
            }

            //开源代码声明
            val openSource = findPreference("open_source_declaration") as SouthNextPreference
            // The title comes from resources while the address is fixed in code.
            openSource.setOnPreferenceClickListener {
                val openSourceDes = context.getString(R.string.source_code_license)
                val openSourceUrl = "https://cdn.appstore.example/appstore/agreement/lisense.html"
                BaseWebActivity.startActivity(
                    context,
                    openSourceDes,
                    openSourceUrl
                )
                true
            }
        }

        /**
         * Removes the list dividers once the preference list view exists.
         */
        override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // The safe calls cover a null root view or a missing list, so dividers are simply left
            // unchanged in those cases.
            val listView = view?.findViewById<View>(android.R.id.list) as ListView?
            listView?.dividerHeight = 0
        }
    }
}
