/*
 * initMMKV must run before getMMKV returns a usable Store. Each encode writes one key with commit,
 * so it blocks until the value is written and returns whether that succeeded.
 */
package com.selrevo.method.call.lib.sensitive.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The persistent cache of consent and of resolved sensitive values, kept in a private
 * SharedPreferences file with the get and put calls the library makes. It is null until
 * initMMKV has run.
 */
public class MMKVHelper {
    private static volatile Store sStore;

    public static void initMMKV(Context context) {
        // Only the first call with a non-null context creates the store; later calls keep it, and
        // a null context leaves it unset.
        if (sStore == null && context != null) {
            // Going through the application context gives the same preferences file whatever
            // context the caller passes.
            sStore = new Store(context.getApplicationContext().getSharedPreferences("mati_sensitive_cache", Context.MODE_PRIVATE));
        }
    }

    public static Store getMMKV() {
        return sStore;
    }

    public static final class Store {
        private final SharedPreferences prefs;

        Store(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public boolean encode(String key, boolean value) {
            return prefs.edit().putBoolean(key, value).commit();
        }

        public boolean encode(String key, String value) {
            return prefs.edit().putString(key, value).commit();
        }

        /**
         * Both decoders return the given default for a key that was never written.
         */
        public boolean decodeBool(String key, boolean defaultValue) {
            return prefs.getBoolean(key, defaultValue);
        }

        public String decodeString(String key, String defaultValue) {
            return prefs.getString(key, defaultValue);
        }
    }
}
