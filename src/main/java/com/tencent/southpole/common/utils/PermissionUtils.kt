/*
 * Holds request codes and permission lists, and wraps the Android permission APIs for checking,
 * requesting and describing permissions. checkAndRequestPermissions runs each permission through
 * checkPermission and hands the missing ones, with the request code, to a callback supplied by the
 * caller. That callback receives the same values that requestPermissions takes. getPermissionsName
 * turns permission names into readable labels through the PackageManager.
 */
package com.tencent.southpole.common.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment

import androidx.core.app.ActivityCompat

import com.tencent.southpole.common.utils.log.Log

object PermissionUtils {
    const val TAG = "PermissionUtils"

    const val REQUEST_STATUS_CODE = 1
    const val REQUEST_PERMISSION_SETTING = 2
    const val REQUEST_CODE_HOTSPOTFRAGMENT = 3
    const val REQUEST_CODE_INPUTWIFIFRAGMENT = 3
    const val REQUEST_CODE_VOICEINPUT = 4
    const val REQUEST_CAMERA_CODE = 5
    const val REQUEST_ALBUM_CODE = 6
    const val REQUEST_INSTALL_PACKAGES = 7
    const val REQUEST_CODE_INPUT_WIFI_PASSWORD_FRAGMENT = 8
    const val REQUEST_CODE_LOCATION_PERMISSIONS = 9


    /**
     * Chosen once, when the object is first initialised: on Android 11 (R) and later only
     * all-files access, on earlier versions the write and read storage pair.
     */
    val perms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        arrayOf(
            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
        )
    } else {
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
    }

    /**
     * Built the same way as perms and used as the default list for checkAndRequestPermissions.
     */
    val necessaryPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        arrayOf(
            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
        )
    } else {
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
    }

    /**
     * 一些所需权限 Manifest
     */
    val permissions = arrayOf(
        Manifest.permission.RECEIVE_BOOT_COMPLETED,
        Manifest.permission.SYSTEM_ALERT_WINDOW,
        "android.permission.SYSTEM_OVERLAY_WINDOW",
        Manifest.permission.INTERNET,
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.ACCESS_NETWORK_STATE,
        Manifest.permission.INTERNET,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.MODIFY_AUDIO_SETTINGS,
        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WAKE_LOCK,
        Manifest.permission.DISABLE_KEYGUARD,
        Manifest.permission.BROADCAST_STICKY,
        Manifest.permission.REORDER_TASKS,
        Manifest.permission.SYSTEM_ALERT_WINDOW,
        Manifest.permission.CHANGE_WIFI_MULTICAST_STATE,
        Manifest.permission.CAMERA
    )

    @JvmOverloads
    fun checkAndRequestPermissions(
        code: Int,
        activity: Activity,
        permissions: Array<String> = necessaryPermissions,
        permissionDialog: (code: Int, required: Array<String>) -> Unit
    ): Boolean {
        Log.d(TAG, "checkAndRequestPermissions $permissions")
        // Only permissions not yet held are kept. For example, before R with READ granted and
        // WRITE not, required is [WRITE], so the callback gets that one entry and the function
        // returns false.
        val required = permissions
            .filter { !checkPermission(activity, it) }
            .toTypedArray()
        // True only when nothing is missing. An empty input list also returns true without calling
        // the callback.
        return if (required.isNotEmpty()) {
            permissionDialog(code, required)
            false
        } else {
            true
        }
    }

    fun requestPermissions(code: Int, activity: Activity?, permissions: Array<String>?) {
        ActivityCompat.requestPermissions(activity!!, permissions!!, code)
    }

    /**
     * True when every entry passes checkPermission. An empty array gives true.
     */
    fun checkPermissions(context: Context, permissions: Array<String>): Boolean {
        return permissions.filter { !checkPermission(context, it) }.isEmpty()
    }

    @JvmStatic
    fun checkPermission(context: Context, permission: String): Boolean {
        // All-files access is not a runtime grant, so Environment.isExternalStorageManager decides
        // it and context is not consulted.
        val hasPermission = if (permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE) {
            Environment.isExternalStorageManager()
        } else if (ActivityCompat.checkSelfPermission(context,
                permission) != PackageManager.PERMISSION_GRANTED) {
            false
        } else {
            true
        }
        Log.d("PermissionUtils", "checkPermission $permission $hasPermission")
        return hasPermission
    }

    fun shouldShowRequestPermission(activity: Activity, permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    fun getPermissionsName(context: Context, permissions: List<String>): List<PermissionDesc> {
        val packageManager = context.packageManager
        return permissions.mapNotNull {
            // An unknown permission name makes getPermissionInfo throw. runCatching turns that
            // into null, and the entry is dropped.
            val info = kotlin.runCatching {
                packageManager.getPermissionInfo(it, 0)
            }.getOrNull() ?: return@mapNotNull null
            // Label and description resources are each looked up separately, and either lookup may
            // fail and become null.
            val name = kotlin.runCatching { context.getString(info.labelRes) }.getOrNull()
            val description =
                kotlin.runCatching { context.getString(info.descriptionRes) }.getOrNull()
            // An entry is kept only if it has a label. A null description is kept, and text equal
            // to "false" in either field drops the entry.
            if (name != "false" && description != "false" && name != null) PermissionDesc(
                name,
                description
            ) else null
        }
    }
}
