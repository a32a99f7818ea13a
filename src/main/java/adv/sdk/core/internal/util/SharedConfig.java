/*
 * Holds process-wide settings in a thread-safe map; the public static instance field starts null
 * and is never assigned here.
 */
package adv.sdk.core.internal.util;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide settings of the ad views, kept in memory under string keys.
 */
public class SharedConfig {
    public static SharedConfig instance;

    /**
     * ConcurrentHashMap rejects null keys and null values, so put throws NullPointerException for
     * either.
     */
    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public void put(String key, Object value) {
        values.put(key, value);
    }
}
