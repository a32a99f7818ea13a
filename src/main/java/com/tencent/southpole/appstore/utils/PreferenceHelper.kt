package com.tencent.southpole.appstore.utils

import android.content.Context
import android.preference.PreferenceManager

import androidx.lifecycle.MutableLiveData

import com.tencent.mia.utils.log.Log
import com.tencent.southpole.common.ui.base.BaseApplication

import net.grandcentrix.tray.TrayPreferences
import net.grandcentrix.tray.core.SharedPreferencesImport

/**
 * Backed by a Tray preferences module named "PreferenceModule" at version 1; onCreate runs only
 * when that module is first created.
 */
class PreferenceHelper(context: Context) : TrayPreferences(context,
    "PreferenceModule",
    1) {

    /**
     * postValue delivers asynchronously, so observers attached right after construction may
     * briefly see no value.
     */
    val ctaAgreement=MutableLiveData<Boolean>().apply {
        postValue(getHasAgreement())
    }

    companion object {

        /**
         * Built eagerly when the companion loads; it needs the application to exist already, or
         * the !! throws.
         */
        private val instance: PreferenceHelper = PreferenceHelper(BaseApplication.getApplication()!!)

        fun getInstance(): PreferenceHelper {
            return instance
        }

        private const val SHOWN_AGREEMENT = "shown_agreement_new_new"

        private const val INIT_AFTER_AGREEMENT = "init_after_agreement"

        private const val HOME_BANNER_LAST_INDEX = "Home_banner_last_index"

        private const val APP_LAUNCH_KEY = "app_launch_key"

        private const val NOTIFICATION_PERMISSION_KEY = "notification_permission"

        private const val NOTIFICATION_PERMISSION_UPDATE_TIME = "notification_permission_update_time"

        private const val APP_FIRST_LAUNCH_TIME_KEY = "app_first_launch_time_key"

        private const val REPORT_REQUEST_LATENCY = "SpConfig_REPORT_REQUEST_LATENCY"
    }

    private var reportRequestLatency: Boolean? = null

    fun getReportRequestLatency(): Boolean? {
        if (reportRequestLatency == null) {
            // Cached after the first read; a missing or non-"true" stored string becomes false.
            reportRequestLatency = getString(REPORT_REQUEST_LATENCY, "false")?.toBoolean() ?: false
        }
        return reportRequestLatency
    }

    fun setReportRequestLatency(reportRequestLatency: Boolean?) {
        // This only changes the cache and does not persist; the stored value is untouched until
        // put is called with the key.
        this.reportRequestLatency = reportRequestLatency
    }

    /**
     * Overridden so a write of the latency key through put keeps the cached flag in step with
     * storage.
     */
    override fun put(key: String, value: String?): Boolean {
        if (key == REPORT_REQUEST_LATENCY && value != null) {
            reportRequestLatency = value.toBoolean()
        }
        return super.put(key, value)
    }

    fun saveHomeBannerItem(lastBannerIndex: Int) {
        put(HOME_BANNER_LAST_INDEX, lastBannerIndex)
    }

    fun readHomeBannerItem(): Int {
        return getInt(HOME_BANNER_LAST_INDEX, 0)
    }

    fun isAppFirstLaunch(): Boolean {
        return getBoolean(APP_LAUNCH_KEY, true)
    }

    fun setAppFirstLaunch(isFirst: Boolean) {
        put(APP_LAUNCH_KEY, isFirst)
    }

    fun isNotificationPermissionUnShow(): Boolean {
        return getBoolean(NOTIFICATION_PERMISSION_KEY, false)
    }

    fun setNotificationPermissionUnShow(isDisable: Boolean) {
        put(NOTIFICATION_PERMISSION_KEY, isDisable)
    }

    fun getAppFirstLaunchTime(): Long {
        return getLong(APP_FIRST_LAUNCH_TIME_KEY, 0)
    }

    fun setAppFirstLaunchTime(firstLaunchTime: Long) {
        put(APP_FIRST_LAUNCH_TIME_KEY, firstLaunchTime)
    }

    fun getNotificationUpdateTime(): Long {
        return getLong(NOTIFICATION_PERMISSION_UPDATE_TIME, 0)
    }

    fun setNotificationUpdateTime(updateTime: Long) {
        put(NOTIFICATION_PERMISSION_UPDATE_TIME, updateTime)
    }

    /**
     * 协议弹窗是否已经展示过
     */
    fun getHasAgreement(): Boolean {
        return getBoolean(SHOWN_AGREEMENT, false)
    }

    fun setHasAgreement(value: Boolean) {
        Log.v("hasAgreement", "setValue $value")
        // Stored first and then posted, so observers reacting to ctaAgreement read the
        // already-saved value.
        put(SHOWN_AGREEMENT,value)
        ctaAgreement.postValue(value)
    }

    fun getHasInitAfterAgreement(): Boolean {
        return getBoolean(INIT_AFTER_AGREEMENT, false)
    }

    fun setHasInitAfterAgreement(value: Boolean) {
        put(INIT_AFTER_AGREEMENT, value)
    }

    override fun onCreate(initialVersion: Int) {
        super.onCreate(initialVersion)

        // 从DefaultSharedPreferences和account中迁移旧数据
        migrate(
            SharedPreferencesImport(
                context,
                PreferenceManager.getDefaultSharedPreferencesName(context),
                APP_LAUNCH_KEY,
                APP_LAUNCH_KEY
            )
        )

        // Each import copies one key from the old preferences file into this module under the same
        // key name, so existing users keep their launch and agreement state.
        migrate(
            SharedPreferencesImport(
                context,
                PreferenceManager.getDefaultSharedPreferencesName(context),
                SHOWN_AGREEMENT,
                SHOWN_AGREEMENT
            )
        )

        // Account auth entries are taken from the separate "account" preferences file.
        migrate(
            SharedPreferencesImport(
                context,
                "account",
                "KEY_APP_SYSTEM_AUTH",
                "KEY_APP_SYSTEM_AUTH"
            )
        )

        migrate(
            SharedPreferencesImport(
                context,
                "account",
                "KEY_APP_AUTHENTICATION",
                "KEY_APP_AUTHENTICATION"
            )
        )


    }
}
