/*
 * Each reader wraps the Intent getter in runCatching, so an exception thrown while reading the
 * extras becomes null. A null intent also gives null, and in both cases default is returned.
 */
package com.tencent.southpole.appstore.utils

import android.content.Intent

/**
 * Intent extra readers that give the default instead of throwing on a missing intent or a bad
 * extra (e.g. an unparcelable one from another app).
 */
object IntentUtils {

    /**
     * A missing string extra also yields default, because getStringExtra returns null for an
     * absent key.
     */
    fun getIntentStringExtra(intent: Intent?, key: String, default: String? = null): String? =
        runCatching { intent?.getStringExtra(key) }.getOrNull() ?: default

    fun getIntentIntExtra(intent: Intent?, key: String, default: Int): Int =
        runCatching { intent?.getIntExtra(key, default) }.getOrNull() ?: default

    fun getIntentLongExtra(intent: Intent?, key: String, default: Long): Long =
        runCatching { intent?.getLongExtra(key, default) }.getOrNull() ?: default

    fun getIntentBooleanExtra(intent: Intent?, key: String, default: Boolean): Boolean =
        runCatching { intent?.getBooleanExtra(key, default) }.getOrNull() ?: default

    fun getIntenDoubleExtra(intent: Intent?, key: String, default: Double): Double =
        runCatching { intent?.getDoubleExtra(key, default) }.getOrNull() ?: default
}
