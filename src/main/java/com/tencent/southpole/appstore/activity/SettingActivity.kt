/*
 * Shows the settings screen, where the activity hosts a framework PreferenceFragment built from
 * R.xml.setting. Each switch reads its starting state from the SettingUtils singleton and writes
 * changes back to it. Most of them also send a UserActionReport with a fixed label and the new
 * value. Tapping the update-notify entry swaps in NotificationFragment on the back stack, the
 * auto-play entry opens a RadioButtonDialog, and logout goes through a confirmation CustomDialog.
 * Preference groups that do not apply to the device or the account state are emptied during
 * onCreate.
 */
package com.tencent.southpole.appstore.activity

import android.os.Bundle
import android.content.Intent
import android.preference.Preference
import android.preference.PreferenceCategory
import android.preference.PreferenceFragment
import android.view.View
import android.widget.ListView

import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.report.Appstore_logout
import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.report.reportBeacon
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.widget.preference.SouthNextPreference
import com.tencent.southpole.common.ui.widget.preference.SouthSwitchPreference
import com.tencent.southpole.common.utils.ModelUtils
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.SupportManufacturer
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.actionbar.CustomActionBar
import com.tencent.southpole.widgets.dialog.CustomDialog
import com.tencent.southpole.widgets.dialog.RadioButtonDialog

class SettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings)
        // The action bar's back button goes through onBackPressed so it behaves like the system
        // back key, including popping the fragment back stack.
        findViewById<CustomActionBar>(R.id.actionBar).setBackButtonListener { onBackPressed() }
        // This uses the framework fragmentManager rather than supportFragmentManager, because
        // SettingFragment extends android.preference.PreferenceFragment.
        fragmentManager.beginTransaction()
                .add(R.id.container, SettingFragment())
                .commit()
    }

    /**
     * The View parameter gives the signature an XML onClick handler needs. The right button logs
     * the account out with the application context, dismisses the dialog, reports "Y", sends the
     * logout beacon and finishes the activity. The left button only reports "N" and dismisses the
     * dialog.
     */
    fun logout(view: View) {
        val customDialog = CustomDialog(this)
        customDialog.setDialogTitle(R.string.title_logout)
        customDialog.setDialogContent(R.string.confirm_logout)
        customDialog.setDialogRightButtonListener {
            AccountRepository.getInstance().logout(BaseApplication.getApplication())
            customDialog.dismiss()

            UserActionReport.reportSettingPageOperation(
                getString(R.string.title_logout), false, null, null, "Y")

            Appstore_logout().reportBeacon()
            finish()
        }
        customDialog.setDialogLeftButtonListener {
            UserActionReport.reportSettingPageOperation(
                getString(R.string.title_logout), false, null, null, "N")
            customDialog.dismiss()
        }
        customDialog.show()
    }

    /**
     * All wiring happens once in onCreate. The change listeners return true so each switch keeps
     * its new value, and the click listeners return false.
     */
    class SettingFragment : PreferenceFragment() {
        private lateinit var settingActivity: SettingActivity
        private var preference: Preference? = null
        private var about: SouthNextPreference? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            addPreferencesFromResource(R.xml.setting)
            // The as cast throws ClassCastException if this fragment is attached to any activity
            // other than SettingActivity.
            settingActivity = activity as SettingActivity

            preference = findPreference("update_notify")
            // A click replaces this list with NotificationFragment, and addToBackStack(null) lets
            // back return to the main settings.
            preference?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                fragmentManager.beginTransaction()
                        .replace(R.id.container, NotificationFragment())
                        .addToBackStack(null)
                        .commit()
                return@OnPreferenceClickListener false
            }

            // Besides saving and reporting the new value, this listener recomputes the badge count
            // through updateBadgesCount with the fragment's context.
            preference?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                SettingUtils.getInstance().setUpdateNotify(newValue as Boolean)
                UserActionReport.reportSettingPageOperation(
                    "\u66f4\u65b0\u63d0\u9192",
                    newValue
                )
                SettingUtils.getInstance().updateBadgesCount(context)
                true
            }

            // Each of these as casts throws if the key is missing from R.xml.setting or the
            // preference is not a SouthSwitchPreference.
            val autoUpdatePref: SouthSwitchPreference = findPreference("update_wifi") as SouthSwitchPreference
            autoUpdatePref.setChecked(SettingUtils.getInstance().isAutoUpdate)
            autoUpdatePref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                SettingUtils.getInstance().setAutoUpdate(newValue as Boolean)
                UserActionReport.reportSettingPageOperation(
                    "\u81ea\u52a8\u66f4\u65b0",
                    newValue
                )
                true
            }

            val preDownLoadPref = findPreference("predownload_wifi") as SouthSwitchPreference
            preDownLoadPref.setChecked(SettingUtils.getInstance().isPreDownload)
            preDownLoadPref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                if (newValue != SettingUtils.getInstance().isPreDownload) {
                    Log.d(TAG, "preDownload pref changed $newValue")
                    if (newValue == false) {
                        PreferenceHelper.getInstance().put("NOT_SHOW_PRE_DOWNLOAD_INFO", false)
                    }
                }
                SettingUtils.getInstance().setPreDownload(newValue as Boolean)
                UserActionReport.reportSettingPageOperation(
                    "\u9884\u4e0b\u8f7d\u6e38\u620f\u66f4\u65b0",
                    newValue
                )
                true
            }

            val autoDeletePref = findPreference("delete_package") as SouthSwitchPreference
            autoDeletePref.setChecked(SettingUtils.getInstance().isAutoDelete)
            autoDeletePref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                SettingUtils.getInstance().setAutoDelete(newValue as Boolean)
                UserActionReport.reportSettingPageOperation(
                    "\u5b89\u88c5\u5b8c\u6210\u540e\u81ea\u52a8\u5220\u9664\u5305",
                    newValue
                )
                true
            }

            val autoDownloadPref = findPreference("traffic_download") as SouthSwitchPreference
            autoDownloadPref.setChecked(SettingUtils.getInstance().isDownloadAtTraffic)
            autoDownloadPref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                SettingUtils.getInstance().setDownloadAtTraffic(newValue as Boolean)
                UserActionReport.reportSettingPageOperation(
                    "\u975eWIFI\u73af\u5883\u4e0b\u8f7d",
                    newValue
                )
                true
            }

            val playSetting = findPreference("video_autoplay") as SouthNextPreference
            val autoPlayValues = resources.getStringArray(R.array.video_setting_list_values)
            val typeValues = resources.getStringArray(R.array.network_type)
            val autoPlaySetting = SettingUtils.getInstance().getAutoPlay()
            // Map the stored auto-play value to the network type title at the same index
            var value: String? = null
            // For each network type, the inner loop finds the stored value in autoPlayValues, and
            // a type is chosen when its index equals that value's index. For example, a stored
            // value at index 1 selects typeValues[1]. If the stored value is not in the list,
            // match stays null and indexOf gives -1. No type then matches, so the summary is set
            // to null.
            for (type in typeValues) {
                var match: String? = null
                for (autoPlay in autoPlayValues) {
                    if (autoPlay == autoPlaySetting) {
                        match = autoPlay
                        break
                    }
                }
                if (typeValues.indexOf(type) == autoPlayValues.indexOf(match)) {
                    value = type
                    break
                }
            }
            playSetting.setExpendText(value)

            // The dialog gets the title array, the value array and the stored value as pos. On
            // confirm, the selected title becomes the summary, and its key is saved and reported.
            // If nothing is selected, the null title and key are passed through unchanged.
            playSetting.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                val context = getContext()
                val pos = SettingUtils.getInstance().getAutoPlay()
                val radioButtonDialog = RadioButtonDialog(context, R.array.network_type,
                    R.array.video_setting_list_values, pos)
                radioButtonDialog.setTitle(playSetting.getSobTitle())
                radioButtonDialog.setDialogRightButtonListener {
                    val radioButton = radioButtonDialog.getSelectData()
                    radioButtonDialog.dismiss()
                    val pref = findPreference("video_autoplay") as SouthNextPreference
                    pref.setExpendText(radioButton?.title)
                    SettingUtils.getInstance().setAutoPlay(radioButton?.key)
                    UserActionReport.reportSettingPageOperation(
                        "\u81ea\u52a8\u64ad\u653e\u5e94\u7528\u5c0f\u89c6\u9891",
                        false,
                        radioButton?.key
                    )
                }
                radioButtonDialog.show()
                false
            }

            // The welfare, negative and desktop switches are saved without a UserActionReport,
            // unlike the switches above.
            val welfareSwitchPref = findPreference("welfare_switch") as SouthSwitchPreference
            welfareSwitchPref.setChecked(SettingUtils.getInstance().isWelfareEnable)
            welfareSwitchPref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                SettingUtils.getInstance().setWelfareEnable(newValue as Boolean)
                true
            }

            // The negative and desktop switches are wired only for the manufacturer value checked
            // here. On other devices removeAll empties both categories, but the categories
            // themselves stay in the screen.
            if (ModelUtils.getManufacturer() == SupportManufacturer.NUBIA) {
                val negativeSwitchPref = findPreference("negative_switch") as SouthSwitchPreference
                negativeSwitchPref.setChecked(SettingUtils.getInstance().isNegativeSwitch)
                negativeSwitchPref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                    SettingUtils.getInstance().setNegativeSwitch(newValue as Boolean)
                    true
                }

                val desktopSwitchPref = findPreference("desktop_switch") as SouthSwitchPreference
                desktopSwitchPref.setChecked(SettingUtils.getInstance().isDesktopSwitch)
                desktopSwitchPref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                    SettingUtils.getInstance().setDesktopSwitch(newValue as Boolean)
                    true
                }
            } else {
                (findPreference("negative_group") as PreferenceCategory).removeAll()
                (findPreference("desktop_group") as PreferenceCategory).removeAll()
            }

            // The account is checked once at creation, so signing in or out while this screen is
            // open does not bring back or remove the logout entries.
            if (AccountRepository.getInstance().currentAccount.value == null) {
                (findPreference("logout_group") as PreferenceCategory).removeAll()
            }

            (findPreference("about") as SouthNextPreference).onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // The click starts AboutActivity and then reports it, and returning false leaves
                // any further click handling to the framework.
                val intent = Intent(context, AboutActivity::class.java)
                startActivity(intent)
                UserActionReport.reportSettingPageOperation("\u5173\u4e8e", false, null, "Y")
                return@OnPreferenceClickListener false
            }
        }

        /**
         * Dividers are hidden by setting the framework list's dividerHeight to 0. view is nullable
         * in this override, so the ?. calls skip this step when it is absent.
         */
        override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            view?.findViewById<ListView>(android.R.id.list)?.dividerHeight = 0
        }

        companion object {
            const val TAG = "SettingFragment"
        }
    }

    /**
     * Shows the notification preferences from R.xml.setting_notify with no listeners attached in
     * this class. The update_notify click pushes it, and back pops it off again.
     */
    class NotificationFragment : PreferenceFragment() {
        private lateinit var settingActivity: SettingActivity

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            addPreferencesFromResource(R.xml.setting_notify)
            settingActivity = activity as SettingActivity
        }
    }

    companion object {
        const val HOST = "settings"
    }
}
