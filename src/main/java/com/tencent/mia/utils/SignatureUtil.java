/*
 * Decides whether an app identified by uid belongs to a known set of packages. It does this either
 * by package name plus system-app flags, or by comparing the MD5 of the app's first signing
 * certificate with a fixed value or with a reference package's. encryptionMD5 produces lowercase
 * 32-character hex, and comparisons ignore case, so the uppercase constant still matches.
 * getSignMd5Str returns "" for a package that is not installed.
 */
package com.tencent.mia.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

public class SignatureUtil {
    private static final String TAG = "SignatureUtil";
    private static final String DEBUG_SIGN = "607068715baf32ed80ab6b4dac7c9b23";
    private static final String RELEASE_SIGN = "74118EC43C17203D4A085D295EAB2F3E";

    public static final List<String> SP_PACKAGES = Arrays.asList(
            "com.tencent.mia.tms",
            "com.tencent.mia.trs",
            "com.tencent.southpole.appstore",
            "com.tencent.southpole.usercenter",
            "com.tencent.southpole.cloudstorage",
            "com.tencent.inlab.tcsystem",
            "com.tencent.inlab.tgpaserver",
            "com.tencent.southpole.gamecenter"
    );

    /**
     * Each digest byte becomes two zero-padded hex digits, e.g. 0x05 gives "05". If MD5 is
     * unavailable, the empty buffer yields "".
     */
    public static String encryptionMD5(byte[] sig) {
        byte[] digesta = null;
        StringBuffer buf = new StringBuffer();
        try {
            MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
            localMessageDigest.reset();
            localMessageDigest.update(sig);
            digesta = localMessageDigest.digest();

            for (int i = 0; i < digesta.length; i++) {
                if (Integer.toHexString(0xFF & digesta[i]).length() == 1) {
                    buf.append("0").append(
                            Integer.toHexString(0xFF & digesta[i]));
                } else {
                    buf.append(Integer.toHexString(0xFF & digesta[i]));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return buf.toString();
    }

    public static String getSignMd5Str(Context context, String pkgName) {
        PackageManager pm = context.getPackageManager();

        try {
            // Only the first signature is hashed; any further signers are ignored.
            PackageInfo info = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            byte[] signature = info.signatures[0].toByteArray();
            return encryptionMD5(signature);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean checkSignature(Context context, String pkgName, String sign) {
        if (sign == null) {
            return false;
        }
        String expected = sign.toUpperCase();
        String actual = getSignMd5Str(context, pkgName);

        // Compares ignoring case, so the upper-casing above does not change the outcome.
        return expected.equalsIgnoreCase(actual);
    }

    /**
     * True only when the installed package's uid equals the given uid. An unknown package gives
     * false.
     */
    public static boolean verifyPackage(Context context, String pkgName, int uid) {
        int actual = uid;
        try {
            actual = context.getPackageManager().getApplicationInfo(pkgName, 0).uid;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        return uid == actual;
    }

    public static String[] getPackagesForUid(Context context, int uid) {
        return context.getPackageManager().getPackagesForUid(uid);
    }

    /**
     * Returns null when the uid has no packages, otherwise the first one PackageManager lists.
     */
    public static String getFirstPackageForUid(Context context, int uid) {
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        if (packages != null && packages.length > 0) {
            return packages[0];
        }
        return null;
    }

    /**
     * Three routes lead to true, tried in order. First, any package sharing the uid is in
     * SP_PACKAGES and is a system or updated-system app. Second, the first package's digest equals
     * RELEASE_SIGN. Third, that digest is non-empty and equals the digest of the second
     * SP_PACKAGES entry.
     */
    public static boolean verifySouthPoleApp(Context context, int uid) {
        String[] packages = getPackagesForUid(context, uid);
        if (packages == null ||  packages.length <= 0) {
            return false;
        }

        for (String cur : packages) {
            if (SP_PACKAGES.contains(cur) && isSystemPackage(context, cur)) {
                return true;
            }
        }

        String sign = getSignMd5Str(context, packages[0]);
        if (RELEASE_SIGN.equalsIgnoreCase(sign)) {
            return true;
        }

        // The isEmpty test keeps two missing packages, both giving "", from counting as a match.
        if (!TextUtils.isEmpty(sign) && sign.equalsIgnoreCase(getSignMd5Str(context, "com.tencent.mia.trs"))) {
            return true;
        }

        return false;
    }

    private static boolean isSystemPackage(Context context, String pkgName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkgName, 0);
            // Either flag counts, so a preinstalled app that has since been updated still passes.
            return (info.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True when any element is in list. Null or empty elements give false, and list must be
     * non-null.
     */
    public static boolean containsOne(List<String> list, String[] elements) {
        if (elements == null || elements.length <= 0) {
            return false;
        }

        for (String cur : elements) {
            if (list.contains(cur)) {
                return true;
            }
        }

        return false;
    }
}
