/*
 * Helpers for installing and uninstalling packages. constructInstallSender builds the IntentSender
 * through which PackageInstaller reports a session result as a broadcast back to this app. Other
 * methods check whether a package is installed, start an uninstall through PackageInstaller or the
 * system delete screen, and give the MD5 of a package's first signing certificate as lowercase
 * hex. No state is kept between calls, and unisntallPackage relies on constructInstallSender for
 * its result broadcast.
 */
package com.tencent.southpole.common.model.download.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.southpole.common.ui.base.BaseApplication;
import com.tencent.southpole.common.utils.log.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class InstallUtils {

    private static final String BROADCAST_ACTION_INSTALL = "com.tencent.appstore.ACTION_INSTALL_COMMIT";
    private static final String BROADCAST_ACTION_UNINSTALL = "com.tencent.appstore.ACTION_UNINSTALL_COMMIT";

    public static IntentSender constructInstallSender(Context context, String pkgToInstall,
                                                      String action, int sessionId) {
        // setPackage limits delivery of the broadcast to receivers in this app.
        Intent broadcast = new Intent(action).setFlags(Intent.FLAG_RECEIVER_FOREGROUND)
                .setPackage(context.getPackageName()).putExtra("session_id", sessionId);

        // sessionId doubles as the request code, which keeps senders for different sessions
        // distinct. A later call with the same id replaces the earlier extras through
        // FLAG_UPDATE_CURRENT. FLAG_MUTABLE lets the installer fill its status extras into the
        // broadcast.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, sessionId, broadcast,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        return pendingIntent.getIntentSender();
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = false;
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package; that exception
            // is caught, leaving the result false.
            if (context.getPackageManager().getPackageInfo(packageName, 0) != null) {
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return installed;
    }

    /**
     * Unlike the other methods, this one needs an instance. It passes -1 as the session id, so
     * every call shares one PendingIntent and the latest call's extras replace the previous ones.
     */
    public void unisntallPackage(Context context, String packageName) {
        context.getPackageManager().getPackageInstaller().uninstall(
                packageName,
                constructInstallSender(
                        context,
                        packageName,
                        BROADCAST_ACTION_UNINSTALL,
                        -1
                )
        );
    }

    /**
     * Opens the system uninstall confirmation screen. FLAG_ACTIVITY_NEW_TASK is required because
     * the start comes from the application context rather than an activity. A null or empty name
     * does nothing.
     */
    public static void uninstallNormal(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            Uri uri = Uri.fromParts("package", packageName, null);
            Intent intent = new Intent("android.intent.action.DELETE", uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getApplication().startActivity(intent);
        }
    }

    /**
     * Each byte is padded to two hex digits, so 0x0a becomes 0a. If MD5 is unavailable, the stack
     * trace is printed and an empty string is returned.
     */
    private static String encryptionMD5(byte[] byteStr) {
        MessageDigest messageDigest;
        StringBuilder md5StrBuff = new StringBuilder();
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(byteStr);
            byte[] byteArray = messageDigest.digest();
            for (byte aByteArray : byteArray) {
                int tmp = aByteArray & 0xff;
                if (Integer.toHexString(tmp).length() == 1)
                    md5StrBuff.append("0").append(Integer.toHexString(tmp));
                else
                    md5StrBuff.append(Integer.toHexString(tmp));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5StrBuff.toString();
    }

    public static String getSignMd5Str(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed. An unknown package yields an empty string
            // instead of throwing.
            return encryptionMD5(packageInfo.signatures[0].toByteArray());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Expects a PackageInfo fetched with GET_SIGNATURES; without that flag, signatures is null and
     * the result is empty.
     */
    public static String getSignMd5Str(PackageInfo packageInfo) {
        Signature[] signatures = packageInfo.signatures;
        if (signatures != null) {
            return encryptionMD5(signatures[0].toByteArray());
        }
        return "";
    }

    private static void log(String content) {
        Log.d("InstallUtils", content + " (InstallUtils.java:133)");
    }
}
