// Stand-in for Tray's TrayPreferences: a named, versioned preference module that keeps its values as
// strings (over SharedPreferences); onCreate / onUpgrade / onDowngrade run when its version changes.
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

import net.grandcentrix.tray.core.SharedPreferencesImport;

public class TrayPreferences {

    private static final String VERSION_FILE = "tray_module_versions";

    private final Context mContext;
    private final String mModule;
    private final SharedPreferences mPreferences;

    public TrayPreferences(Context context, String module, int version) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mModule = module;
        // Values are kept here in a private SharedPreferences file named "tray_" plus the module
        // name, unlike Tray, which stores them in its own ContentProvider-backed database that
        // several processes can share.
        mPreferences = mContext.getSharedPreferences("tray_" + module, Context.MODE_PRIVATE);
        changeVersion(version);
    }

    private void changeVersion(int newVersion) {
        if (newVersion < 1) {
            throw new IllegalArgumentException("Version must be 1 or higher, was " + newVersion);
        }
        // This stub records module versions in a SharedPreferences file, not in Tray's database.
        SharedPreferences versions = mContext.getSharedPreferences(VERSION_FILE, Context.MODE_PRIVATE);
        int oldVersion = versions.getInt(mModule, 0);
        if (oldVersion == newVersion) {
            return;
        }
        if (oldVersion == 0) {
            onCreate(newVersion);
        } else if (oldVersion < newVersion) {
            onUpgrade(oldVersion, newVersion);
        } else {
            onDowngrade(oldVersion, newVersion);
        }
        versions.edit().putInt(mModule, newVersion).commit();
    }

    protected void onCreate(int initialVersion) {
    }

    protected void onUpgrade(int oldVersion, int newVersion) {
        throw new IllegalStateException("Can't upgrade module " + mModule + " from " + oldVersion
                + " to " + newVersion + ": onUpgrade is not implemented");
    }

    protected void onDowngrade(int oldVersion, int newVersion) {
        throw new IllegalStateException("Can't downgrade module " + mModule + " from " + oldVersion
                + " to " + newVersion + ": onDowngrade is not implemented");
    }

    protected Context getContext() {
        return mContext;
    }

    /** Copies each old value that is still there into this module. */
    public void migrate(SharedPreferencesImport... migrations) {
        for (SharedPreferencesImport migration : migrations) {
            if (!migration.shouldMigrate()) {
                continue;
            }
            Object data = migration.getData();
            if (put(migration.getTrayKey(), data == null ? null : String.valueOf(data))) {
                migration.onPostMigrate();
            }
        }
    }

    public boolean put(String key, String value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        return editor.commit();
    }

    public boolean put(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean put(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public boolean put(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public String getString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        String value = mPreferences.getString(key, null);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public long getLong(String key, long defaultValue) {
        String value = mPreferences.getString(key, null);
        return value == null ? defaultValue : Long.parseLong(value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = mPreferences.getString(key, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public boolean remove(String key) {
        return mPreferences.edit().remove(key).commit();
    }
}
