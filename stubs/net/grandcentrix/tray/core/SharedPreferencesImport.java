// Stand-in for Tray's SharedPreferencesImport: moves one value out of an old SharedPreferences file
// into a Tray preference, removing it from the old file afterwards.
package net.grandcentrix.tray.core;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesImport {

    private final SharedPreferences mPreferences;
    private final String mSharedPrefsKey;
    private final String mTrayKey;

    public SharedPreferencesImport(Context context, String sharedPrefsName, String sharedPrefsKey, String trayKey) {
        mPreferences = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
        mSharedPrefsKey = sharedPrefsKey;
        mTrayKey = trayKey;
    }

    public boolean shouldMigrate() {
        return mPreferences.contains(mSharedPrefsKey);
    }

    public Object getData() {
        return mPreferences.getAll().get(mSharedPrefsKey);
    }

    public String getTrayKey() {
        return mTrayKey;
    }

    public void onPostMigrate() {
        mPreferences.edit().remove(mSharedPrefsKey).apply();
    }
}
