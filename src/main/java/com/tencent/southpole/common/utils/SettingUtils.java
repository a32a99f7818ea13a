/*
 * Keeps the app store's user settings as a process-wide singleton that loads most values into
 * fields from the private appstore_settings preferences on first use, so getters return cached
 * values without touching storage. Each setter updates its field and then writes the key with
 * apply(), some only when the value actually changes. Auto-delete and traffic-download are also
 * mirrored as strings into SettingProviderUtils, both at load and on change. The welfare flag
 * differs: it lives in PreferenceHelper, is read on each call, and is published through a
 * LiveData. The class also totals the badge count from pending updates and notification-center
 * messages, and records a once-per-day marker as a formatted date.
 */
package com.tencent.southpole.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.tencent.southpole.appstore.utils.PreferenceHelper;
import com.tencent.southpole.common.model.notify.NotifyCenterManager;
import com.tencent.southpole.common.model.notify.PreMsgConfig;
import com.tencent.southpole.common.model.repositories.UpdateRepository;
import com.tencent.southpole.common.ui.base.BaseApplication;
import com.tencent.southpole.common.utils.log.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SettingUtils {

    private final static String TAG = SettingUtils.class.getSimpleName();
    private final static String SETTINGS_XML = "appstore_settings";
    final static String KEY_AUTODELETE = "auto_delete";
    private final static String KEY_UPDATENOTIFY = "update_notify";
    private final static String KEY_AUTO_PLAY = "auto_play";
    /**
     * The three values the auto-play setting uses, stored as strings; when nothing is stored the
     * load falls back to VALUE_AUTO_PLAY_WIFI.
     */
    public static final String VALUE_AUTO_PLAY_NONE = "0";
    public static final String VALUE_AUTO_PLAY_WIFI = "1";
    public static final String VALUE_AUTO_PLAY_ALL = "2";
    final static String KEY_DOWNLOADTRAFFIC = "download_traffic";
    private final static String KEY_AUTOUPDATE = "auto_update";
    private final static String KEY_AD_RECOMMEND = "ad_recommend";
    private final static String KEY_NEGATIVE_SWITCH = "negative_switch";
    private final static String KEY_DESKTOP_SWITCH = "desktop_switch";
    private final static String KEY_PRE_NOTIFY = "predownload_notify";
    private final static String KEY_PREDOWNLOAD = "predownload_wifi";
    /**
     * Holds a yyyy-MM-dd date string written by setTodayOnce; unlike the other keys it has no
     * cached field and is read from storage on each check.
     */
    private final static String KEY_NOTIFY_DAY = "notify_day";
    private final static String KEY_WELFARE_ENABLE = "welfare_enable";

    private SharedPreferences mSP;
    private boolean mAutoDelete;
    private boolean mUpdateNotify;
    private String autoPlay;

    private boolean mDownloadAtTraffic;
    private boolean mAutoUpdate;
    private boolean mPreDownload = false;
    private PreMsgConfig mPreNotify;
    private boolean mAdRecommend = true;
    private boolean mNegativeSwitch = true;
    private boolean mDesktopSwitch = true;
    /**
     * Updated with postValue, so observers receive the value on the main thread even when the
     * constructor or setWelfareEnable runs on another thread.
     */
    public MutableLiveData<Boolean> isWelfareEnableLiveData = new MutableLiveData<>();

    /**
     * The JVM initializes the SINGLE holder on the first call only, so the constructor and its
     * preference reads run once, lazily, without explicit locking.
     */
    public static SettingUtils getInstance() {
        return SettingUtils.SINGLE.INSTANCE;
    }

    private SettingUtils() {

        // Shared default for auto-update and pre-download, used only while those keys have never
        // been written.
        boolean def = ModelUtils.INSTANCE.getAUTO_DOWNLOAD_UPDATE_DEFAULT_ON();

        mSP = BaseApplication.getApplication()
                .getSharedPreferences(SETTINGS_XML, Context.MODE_PRIVATE);
        mAutoDelete = mSP.getBoolean(KEY_AUTODELETE, true);
        mUpdateNotify = mSP.getBoolean(KEY_UPDATENOTIFY, true);
        mDownloadAtTraffic = mSP.getBoolean(KEY_DOWNLOADTRAFFIC, false);
        mAutoUpdate = mSP.getBoolean(KEY_AUTOUPDATE, def);
        mPreDownload = mSP.getBoolean(KEY_PREDOWNLOAD, def);
        mAdRecommend = mSP.getBoolean(KEY_AD_RECOMMEND, true);
        mNegativeSwitch = mSP.getBoolean(KEY_NEGATIVE_SWITCH, true);
        mDesktopSwitch = mSP.getBoolean(KEY_DESKTOP_SWITCH, true);
        mPreNotify = PreMsgConfig.Companion.fromJson(mSP.getString(KEY_PRE_NOTIFY, ""));
        autoPlay = mSP.getString(KEY_AUTO_PLAY, VALUE_AUTO_PLAY_WIFI);

        // Pushes the loaded values to SettingProviderUtils at startup, as "true" or "false", so
        // the mirrored copy matches the stored preference before any setter runs.
        SettingProviderUtils.INSTANCE.put(KEY_AUTODELETE, String.valueOf(mAutoDelete));
        SettingProviderUtils.INSTANCE.put(KEY_DOWNLOADTRAFFIC, String.valueOf(mDownloadAtTraffic));

        isWelfareEnableLiveData.postValue(isWelfareEnable());
    }

    public boolean isAutoDelete() {
        return mAutoDelete;
    }

    public String getAutoPlay() {
        return autoPlay;
    }

    /**
     * Does nothing when the value is unchanged; otherwise it updates the field, stores
     * asynchronously with apply(), then refreshes the SettingProviderUtils mirror.
     */
    public void setAutoDelete(boolean autoDelete) {
        if (mAutoDelete != autoDelete) {
            mAutoDelete = autoDelete;
            SharedPreferences.Editor sp = mSP.edit();
            sp.putBoolean(KEY_AUTODELETE, autoDelete);
            sp.apply();
            SettingProviderUtils.INSTANCE.put(KEY_AUTODELETE, String.valueOf(autoDelete));
        }
    }

    /**
     * Unlike setAutoDelete, this writes even when the value is unchanged; the new value changes
     * what the next getNotifyNumber call counts.
     */
    public void setUpdateNotify(boolean updateNotify) {
        mUpdateNotify = updateNotify;
        SharedPreferences.Editor sp = mSP.edit();
        sp.putBoolean(KEY_UPDATENOTIFY, updateNotify);
        sp.apply();
    }

    public void setAutoPlay(String autoPlay) {
        this.autoPlay = autoPlay;
        SharedPreferences.Editor sp = mSP.edit();
        sp.putString(KEY_AUTO_PLAY, autoPlay);
        sp.apply();
    }

    public boolean isUpdateNotify() {
        return mUpdateNotify;
    }

    /**
     * Any failure while counting or setting the badge, errors included, is caught and printed so
     * the caller is never interrupted.
     */
    public void updateBadgesCount(Context context) {
        try {
            Badges badges = Badges.getInstance();
            int cnt = getNotifyNumber();
            badges.setBadgeCount(context, cnt);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the pending update count, only while update notifications are on, to the
     * notification-center count, only while its hasNewMsg flag is true. For example, 3 updates and
     * a center count of 2 with hasNewMsg true gives 5; with update notifications off it gives 2.
     */
    public int getNotifyNumber() {
        int notifyNum = 0;

        if (mUpdateNotify) {
            // 获取需要通知的更新数量
            int newUpdateNum = UpdateRepository.Companion.getInstance().getNewUpdatesNumber();
            Log.d(TAG, "[getNotifyNumber] newUpdateNum: " + newUpdateNum);
            notifyNum += newUpdateNum;
        }

        // 获取需要通知其他消息数量
        NotifyCenterManager manager = NotifyCenterManager.Companion.getInstance();
        Boolean hasNewMsg = manager.getHasNewMsg().getValue();
        Log.d(TAG, "[getNotifyNumber] mUpdateNotify: " + mUpdateNotify
                + ", hasNewMsg: " + hasNewMsg);
        // LiveData values can be null before anything is set, so a null flag or count is treated
        // as nothing to add instead of being unboxed.
        if (hasNewMsg != null && hasNewMsg) {
            Integer newMsgNum = manager.getNotifyNum().getValue();
            Log.d(TAG, "[getNotifyNumber] notifyNum: " + newMsgNum);
            if (newMsgNum != null) {
                notifyNum += newMsgNum;
            }
        }

        return notifyNum;
    }

    public void setDownloadAtTraffic(boolean downloadAtTraffic) {
        if (mDownloadAtTraffic != downloadAtTraffic) {
            mDownloadAtTraffic = downloadAtTraffic;
            SharedPreferences.Editor sp = mSP.edit();
            sp.putBoolean(KEY_DOWNLOADTRAFFIC, downloadAtTraffic);
            sp.apply();
            SettingProviderUtils.INSTANCE.put(KEY_DOWNLOADTRAFFIC, String.valueOf(downloadAtTraffic));
        }
    }

    public boolean isDownloadAtTraffic() {
        return mDownloadAtTraffic;
    }

    public void setAutoUpdate(boolean autoUpdate) {
        mAutoUpdate = autoUpdate;
        SharedPreferences.Editor sp = mSP.edit();
        sp.putBoolean(KEY_AUTOUPDATE, autoUpdate);
        sp.apply();
    }

    public boolean isAutoUpdate() {
        return mAutoUpdate;
    }

    /**
     * Compares against the stored value rather than a field, and writes and posts only when it
     * differs, so repeated calls with the same value do not notify observers.
     */
    public void setWelfareEnable(boolean welfareEnable) {
        Log.d(TAG, "setWelfareEnable " + welfareEnable);
        if (isWelfareEnable() != welfareEnable) {
            PreferenceHelper.Companion.getInstance().put(KEY_WELFARE_ENABLE, welfareEnable);
            isWelfareEnableLiveData.postValue(welfareEnable);
        }
    }

    /**
     * Read through PreferenceHelper on every call, defaulting to true when never set.
     */
    public boolean isWelfareEnable() {
        return PreferenceHelper.Companion.getInstance().getBoolean(KEY_WELFARE_ENABLE, true);
    }

    public void setAdRecommend(boolean adRecommend) {
        mAdRecommend = adRecommend;
        SharedPreferences.Editor sp = mSP.edit();
        sp.putBoolean(KEY_AD_RECOMMEND, adRecommend);
        sp.apply();
    }

    public boolean isAdRecommend() {
        return mAdRecommend;
    }

    public void setNegativeSwitch(boolean enable) {
        mNegativeSwitch = enable;
        SharedPreferences.Editor sp = mSP.edit();
        sp.putBoolean(KEY_NEGATIVE_SWITCH, enable);
        sp.apply();
    }

    public boolean isNegativeSwitch() {
        return mNegativeSwitch;
    }

    public void setDesktopSwitch(boolean enable) {
        mDesktopSwitch = enable;
        SharedPreferences.Editor sp = mSP.edit();
        sp.putBoolean(KEY_DESKTOP_SWITCH, enable);
        sp.apply();
    }

    public boolean isDesktopSwitch() {
        return mDesktopSwitch;
    }

    /**
     * Writes only on change, like setAutoDelete, but keeps no SettingProviderUtils mirror.
     */
    public void setPreDownload(boolean predownload) {
        if (mPreDownload != predownload) {
            mPreDownload = predownload;
            SharedPreferences.Editor sp = mSP.edit();
            sp.putBoolean(KEY_PREDOWNLOAD, predownload);
            sp.apply();
        }
    }

    public boolean isPreDownload() {
        return mPreDownload;
    }

    /**
     * Uses PreMsgConfig.isSameAs to skip redundant writes; the config is stored in its JSON form
     * and rebuilt with fromJson when the settings load.
     */
    public void setPreNotify(PreMsgConfig preMsg) {
        if (!mPreNotify.isSameAs(preMsg)) {
            mPreNotify = preMsg;
            SharedPreferences.Editor sp = mSP.edit();
            sp.putString(KEY_PRE_NOTIFY, preMsg.toJson());
            sp.apply();
        }
    }

    public PreMsgConfig getPreNotify() {
        return mPreNotify;
    }

    /**
     * Formats the current date in the default time zone and compares it to the stored day, so
     * after setTodayOnce this returns true until the local calendar day changes.
     */
    public boolean isTodayOnce() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(new Date());
        String s = mSP.getString(KEY_NOTIFY_DAY, "");
        if (date.equalsIgnoreCase(s)) {
            return true;
        }
        return false;
    }

    public void setTodayOnce() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(new Date());
        SharedPreferences.Editor sp = mSP.edit();
        sp.putString(KEY_NOTIFY_DAY, date);
        sp.apply();
    }

    /**
     * Overwrites the stored day so isTodayOnce returns false until setTodayOnce is called again.
     */
    public void clearTodayOnce() {
        SharedPreferences.Editor sp = mSP.edit();
        sp.putString(KEY_NOTIFY_DAY, "");
        sp.apply();
    }

    private static class SINGLE {
        private static SettingUtils INSTANCE = new SettingUtils();
    }

}
