/*
 * Holds the app's persistent flags, counters and timestamps as typed getters and setters over one
 * Tray module, with one key per value. A single eagerly built instance serves every caller,
 * whether reached through getInstance, the Companion object or the field. The agreement flag is
 * mirrored into the ctaAgreement LiveData so screens can react when it changes. The latency-report
 * flag is cached in memory and kept in step with writes that go through put. When the module is
 * first created, onCreate imports earlier values from the default preferences file and from the
 * account file.
 */
package com.tencent.southpole.appstore.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.lifecycle.MutableLiveData;

import com.tencent.southpole.common.utils.log.Log;
import com.tencent.southpole.common.ui.base.BaseApplication;

import net.grandcentrix.tray.TrayPreferences;
import net.grandcentrix.tray.core.SharedPreferencesImport;

/**
 * Backed by a Tray preferences module named "PreferenceModule" at version 1; onCreate runs only
 * when that module is first created.
 * Java, because Kotlin callers use both the getter and the property form of its members.
 */
public class PreferenceHelper extends TrayPreferences {

    /**
     * Built eagerly when the class loads; it needs the application to exist already.
     */
    public static final PreferenceHelper instance = new PreferenceHelper(BaseApplication.getApplication());

    /**
     * For Java callers written against the Kotlin companion.
     */
    public static final Companion Companion = new Companion();

    /**
     * Returns the same object as the static getInstance, so both routes share one set of stored
     * values and one ctaAgreement.
     */
    public static final class Companion {
        public PreferenceHelper getInstance() {
            return instance;
        }
    }

    public static PreferenceHelper getInstance() {
        return instance;
    }

    /**
     * The strings below are the names the values are stored under; renaming one orphans data
     * already saved under the old name. SHOWN_AGREEMENT and APP_LAUNCH_KEY are also the names that
     * onCreate imports.
     */
    private static final String SHOWN_AGREEMENT = "shown_agreement_new_new";

    private static final String INIT_AFTER_AGREEMENT = "init_after_agreement";

    private static final String HOME_BANNER_LAST_INDEX = "Home_banner_last_index";

    private static final String APP_LAUNCH_KEY = "app_launch_key";

    private static final String NOTIFICATION_PERMISSION_KEY = "notification_permission";

    private static final String NOTIFICATION_PERMISSION_UPDATE_TIME = "notification_permission_update_time";

    private static final String APP_FIRST_LAUNCH_TIME_KEY = "app_first_launch_time_key";

    private static final String REPORT_REQUEST_LATENCY = "SpConfig_REPORT_REQUEST_LATENCY";

    /**
     * postValue delivers asynchronously, so observers attached right after construction may
     * briefly see no value.
     */
    private final MutableLiveData<Boolean> ctaAgreement = new MutableLiveData<>();

    /**
     * Null means the flag has not yet been read from storage; getReportRequestLatency fills it on
     * first use.
     */
    private Boolean reportRequestLatency = null;

    public PreferenceHelper(Context context) {
        super(context, "PreferenceModule", 1);
        // Seeds the LiveData with the stored agreement flag, read after super has opened the
        // module.
        ctaAgreement.postValue(getHasAgreement());
    }

    public MutableLiveData<Boolean> getCtaAgreement() {
        return ctaAgreement;
    }

    public Boolean getReportRequestLatency() {
        if (reportRequestLatency == null) {
            // Cached after the first read; a missing or non-"true" stored string becomes false.
            reportRequestLatency = Boolean.parseBoolean(getString(REPORT_REQUEST_LATENCY, "false"));
        }
        return reportRequestLatency;
    }

    public void setReportRequestLatency(Boolean reportRequestLatency) {
        // This only changes the cache and does not persist; the stored value is untouched until
        // put is called with the key.
        this.reportRequestLatency = reportRequestLatency;
    }

    /**
     * Overridden so a write of the latency key through put keeps the cached flag in step with
     * storage.
     */
    @Override
    public boolean put(String key, String value) {
        // A null value leaves the cache unchanged. Example: put with "TRUE" caches true, because
        // parseBoolean ignores case, while "yes" caches false.
        if (REPORT_REQUEST_LATENCY.equals(key) && value != null) {
            reportRequestLatency = Boolean.parseBoolean(value);
        }
        return super.put(key, value);
    }

    public void saveHomeBannerItem(int lastBannerIndex) {
        put(HOME_BANNER_LAST_INDEX, lastBannerIndex);
    }

    public int readHomeBannerItem() {
        // Gives 0 when nothing has been saved yet.
        return getInt(HOME_BANNER_LAST_INDEX, 0);
    }

    public boolean isAppFirstLaunch() {
        // Defaults to true, so a fresh install reads as a first launch until
        // setAppFirstLaunch(false) is stored.
        return getBoolean(APP_LAUNCH_KEY, true);
    }

    public void setAppFirstLaunch(boolean isFirst) {
        put(APP_LAUNCH_KEY, isFirst);
    }

    public boolean isNotificationPermissionUnShow() {
        return getBoolean(NOTIFICATION_PERMISSION_KEY, false);
    }

    public void setNotificationPermissionUnShow(boolean isDisable) {
        put(NOTIFICATION_PERMISSION_KEY, isDisable);
    }

    public long getAppFirstLaunchTime() {
        // 0 means no first-launch time has been stored yet.
        return getLong(APP_FIRST_LAUNCH_TIME_KEY, 0);
    }

    public void setAppFirstLaunchTime(long firstLaunchTime) {
        put(APP_FIRST_LAUNCH_TIME_KEY, firstLaunchTime);
    }

    public long getNotificationUpdateTime() {
        return getLong(NOTIFICATION_PERMISSION_UPDATE_TIME, 0);
    }

    public void setNotificationUpdateTime(long updateTime) {
        put(NOTIFICATION_PERMISSION_UPDATE_TIME, updateTime);
    }

    /**
     * 协议弹窗是否已经展示过
     */
    public boolean getHasAgreement() {
        // Defaults to false, so a user with no stored or imported value counts as not having
        // agreed, and LocalCta and LocalPermissionAndCta then answer -3.
        return getBoolean(SHOWN_AGREEMENT, false);
    }

    public void setHasAgreement(boolean value) {
        Log.v("hasAgreement", "setValue " + value);
        // Stored first and then posted, so observers reacting to ctaAgreement read the
        // already-saved value.
        put(SHOWN_AGREEMENT, value);
        ctaAgreement.postValue(value);
    }

    public boolean getHasInitAfterAgreement() {
        // Stays false until setHasInitAfterAgreement(true) is stored.
        return getBoolean(INIT_AFTER_AGREEMENT, false);
    }

    public void setHasInitAfterAgreement(boolean value) {
        put(INIT_AFTER_AGREEMENT, value);
    }

    @Override
    protected void onCreate(int initialVersion) {
        super.onCreate(initialVersion);
        Context context = getContext();

        // 从DefaultSharedPreferences和account中迁移旧数据
        migrate(new SharedPreferencesImport(context,
                PreferenceManager.getDefaultSharedPreferencesName(context), APP_LAUNCH_KEY, APP_LAUNCH_KEY));

        // Each import copies one key from the old preferences file into this module under the same
        // key name, so existing users keep their launch and agreement state.
        migrate(new SharedPreferencesImport(context,
                PreferenceManager.getDefaultSharedPreferencesName(context), SHOWN_AGREEMENT, SHOWN_AGREEMENT));

        // Account auth entries are taken from the separate "account" preferences file.
        migrate(new SharedPreferencesImport(context, "account", "KEY_APP_SYSTEM_AUTH", "KEY_APP_SYSTEM_AUTH"));

        migrate(new SharedPreferencesImport(context, "account", "KEY_APP_AUTHENTICATION", "KEY_APP_AUTHENTICATION"));
    }
}
