/*
 * Holds the ad code's process-wide state in one lazily created singleton. init stores the
 * application context, the environment and the auth listener, and loads the saved personalisation
 * choice; the getters then read app and device details for requests. Device ids are read through
 * SensitiveInfoHookUtils with this class's name as the caller tag, and each getter returns an
 * empty string when it has no context or value. init must run before getNord reflects the saved
 * choice and before getAppName or telephony() can see a context.
 */
package app.ad.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.selrevo.method.call.lib.SensitiveInfoHookUtils;
import com.tencent.mia.advservice.sdk.AdvAuthListener;

/**
 * Runtime settings of the ad code: the environment given to AdvSdk.init (1 test, 2 release,
 * otherwise dev), the device identity sent in every ad request head, and the user's choice of
 * personalised recommendation.
 */
public class AppConfig {
    private static final String INVOKER = "app.ad.core.AppConfig";
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private static volatile AppConfig sInstance;

    public Context context;
    public int environment;
    public AdvAuthListener authListener;
    public SharedPreferences preferences;
    public boolean autoRecommend = true;
    public String userId = "";
    public String ticketId = "";
    public int seq = 0;

    public static AppConfig getInstance() {
        if (sInstance == null) {
            synchronized (AppConfig.class) {
                // Checked again inside the lock because another thread may have created the
                // instance while this one waited.
                if (sInstance == null) {
                    sInstance = new AppConfig();
                }
            }
        }
        return sInstance;
    }

    public void init(Context context, int environment, AdvAuthListener authListener) {
        // Prefers the application context so the singleton does not keep an activity alive, and
        // falls back to the given context when that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.environment = environment;
        this.authListener = authListener;
        this.preferences = this.context.getSharedPreferences("adv_sdk_config", Context.MODE_PRIVATE);
        // Defaults to true, so without a saved choice personalisation stays allowed and getNord
        // returns "0".
        this.autoRecommend = preferences.getBoolean("auto_recommend", true);
    }

    public void release() {
        // Only the listener is dropped; context and preferences stay set, so the getters keep
        // working after release.
        authListener = null;
    }

    public int getEnvironment() {
        return environment;
    }

    /**
     * "1" asks the ad SDK not to personalise, "0" allows it.
     */
    public String getNord() {
        return autoRecommend ? "0" : "1";
    }

    public String getAndroidId(Context context) {
        // A null argument falls back to the context from init; with neither, the id is empty.
        Context ctx = context != null ? context : this.context;
        if (ctx == null) {
            return "";
        }
        String id = SensitiveInfoHookUtils.invokeGetSecureString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, INVOKER);
        return id == null ? "" : id;
    }

    public String getDeviceKey() {
        return getAndroidId(null);
    }

    public String getImei() {
        // Any exception during the lookup gives an empty string, so a missing id never fails the
        // caller.
        try {
            String imei = SensitiveInfoHookUtils.invokeGetDeviceId(telephony(), INVOKER);
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public String getImsi() {
        try {
            String imsi = SensitiveInfoHookUtils.invokeGetSubscriberId(telephony(), INVOKER);
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }

    public String getAppName() {
        return context == null ? "" : context.getPackageName();
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getMode() {
        return SensitiveInfoHookUtils.invokeGetDeviceModel(INVOKER);
    }

    public String getProduct() {
        return Build.PRODUCT;
    }

    private TelephonyManager telephony() {
        // Null before init, and that null is what the id lookups above receive.
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
