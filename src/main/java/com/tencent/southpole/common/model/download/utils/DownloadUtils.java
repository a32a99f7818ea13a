/*
 * Static helpers around a DownloadItem, with no shared state. They build the APK and icon file
 * names from package name and version code, and send click and delete requests for a package to
 * DownloadEventIntentService. They also copy one item's fields onto another, turn an item into an
 * AppReportItem with a JSON extra string, and hash a file's content with MD5. Each method reads
 * only its arguments; getIconUri also uses the application context from BaseApplication.
 */
package com.tencent.southpole.common.model.download.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.tencent.southpole.common.model.download.DownloadConstant;
import com.tencent.southpole.common.model.download.DownloadEventIntentService;
import com.tencent.southpole.common.model.download.bean.DownloadItem;
import com.tencent.southpole.common.ui.base.BaseApplication;
import com.tencent.southpole.common.utils.GsonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import jce.southpole.AppReportItem;

public class DownloadUtils {
    /**
     * The name is the package plus version code: pkgName com.example.app with versionCode 12 gives
     * com.example.app_12.apk. getIconUri uses the same stem to name the icon file.
     */
    public static String createDownloadApkName(DownloadItem item) {
        return item.pkgName + "_" + item.versionCode + ".apk";
    }

    /**
     * The intent carries nothing but the action and the package name under the key pkgname. Which
     * of resume or pause happens is left to whatever handles that action in the service.
     */
    public static void resumeOrPauseDownloadingByIntentService(Context context, String packageName) {
        Intent intent = new Intent(context, DownloadEventIntentService.class);
        intent.setAction("com.tencent.southpole.appstore.CLICK_DOWNLOAD");
        intent.putExtra("pkgname", packageName);
        context.startService(intent);
    }

    /**
     * This intent has the same shape as the click request and differs only in its action string.
     * startService delivers it asynchronously, so the deletion has not run when this method
     * returns.
     */
    public static void deleteDownloadingByIntentService(Context context, String packageName) {
        Intent intent = new Intent(context, DownloadEventIntentService.class);
        intent.setAction("com.tencent.southpole.appstore.DELETE_DOWNLOAD");
        intent.putExtra("pkgname", packageName);
        context.startService(intent);
    }

    /**
     * Fields flow from the second argument into the first: itemWillBeCopied is the target and
     * itemCopied the source. If either is null, nothing changes. Any field not listed here keeps
     * the target's value. Reference-typed fields end up pointing at the same objects in both
     * items.
     */
    public static void copyItem(DownloadItem itemWillBeCopied, DownloadItem itemCopied) {
        if (itemWillBeCopied == null || itemCopied == null) {
            return;
        }
        itemWillBeCopied.pkgName = itemCopied.pkgName;
        itemWillBeCopied.status = itemCopied.status;
        itemWillBeCopied.betaSubStatus = itemCopied.betaSubStatus;
        itemWillBeCopied.isBeta = itemCopied.isBeta;
        itemWillBeCopied.progress = itemCopied.progress;
        itemWillBeCopied.path = itemCopied.path;
        itemWillBeCopied.url = itemCopied.url;
        itemWillBeCopied.apkName = itemCopied.apkName;
        itemWillBeCopied.external = itemCopied.external;
        itemWillBeCopied.appName = itemCopied.appName;
        itemWillBeCopied.iconUrl = itemCopied.iconUrl;
        itemWillBeCopied.version = itemCopied.version;
        itemWillBeCopied.size = itemCopied.size;
        itemWillBeCopied.speed = itemCopied.speed;
        itemWillBeCopied.receivedLength = itemCopied.receivedLength;
        itemWillBeCopied.allow = itemCopied.allow;
        itemWillBeCopied.autostop = itemCopied.autostop;
        itemWillBeCopied.versionCode = itemCopied.versionCode;
        itemWillBeCopied.lastActionTimestamp = itemCopied.lastActionTimestamp;
        itemWillBeCopied.channelId = itemCopied.channelId;
        itemWillBeCopied.appId = itemCopied.appId;
        itemWillBeCopied.failedReason = itemCopied.failedReason;
        itemWillBeCopied.fromWelfare = itemCopied.fromWelfare;
        itemWillBeCopied.reason = itemCopied.reason;
        itemWillBeCopied.md5 = itemCopied.md5;
        itemWillBeCopied.rc = itemCopied.rc;
        itemWillBeCopied.apkId = itemCopied.apkId;
        itemWillBeCopied.source = itemCopied.source;
        itemWillBeCopied.sourceStack = itemCopied.sourceStack;
        itemWillBeCopied.cardId = itemCopied.cardId;
        itemWillBeCopied.position = itemCopied.position;
        itemWillBeCopied.cardPos = itemCopied.cardPos;
        itemWillBeCopied.iconUri = itemCopied.iconUri;
        itemWillBeCopied.halleyFailCode = itemCopied.halleyFailCode;
        itemWillBeCopied.failCount = itemCopied.failCount;
    }

    /**
     * downloadItem must not be null. Identifying fields are copied as they are, while the source,
     * card and position fields are packed into the JSON extra.
     */
    public static AppReportItem transDownload2ReportItem(DownloadItem downloadItem) {
        AppReportItem reportItem = new AppReportItem();
        reportItem.pkgName = downloadItem.pkgName;
        reportItem.appId = downloadItem.appId;
        reportItem.channelId = downloadItem.channelId;
        reportItem.rc = downloadItem.rc;
        reportItem.apkId = downloadItem.apkId;
        reportItem.versionCode = downloadItem.versionCode;
        reportItem.extra = generateReportItemExtra(downloadItem.source, downloadItem.sourceStack, downloadItem.cardId,
                downloadItem.cardPos, downloadItem.position);
        return reportItem;
    }

    /**
     * Builds a five-key JSON object and turns the two ints into strings, so cardPos 2 and position
     * 5 give "cardPos":"2" and "position":"5". Because the map is a HashMap, the key order in the
     * output is not fixed.
     */
    public static String generateReportItemExtra(String source, String sourceStack,
                                                 String cardId, int cardPos, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("source", source);
        map.put("sourceStack", sourceStack);
        map.put("cardId", cardId);
        map.put("cardPos", String.valueOf(cardPos));
        map.put("position", String.valueOf(position));
        return GsonUtils.INSTANCE.getSpGson().toJson(map);
    }

    /**
     * The path is DOWNLOAD_ICON_PATH plus the pkgName_versionCode stem with .jpg, and the file is
     * not checked for existence. Any exception is swallowed and null is returned; this includes a
     * null item and a path outside the provider's configured roots, which getUriForFile rejects.
     */
    public static Uri getIconUri(DownloadItem item) {
        Uri iconUri = null;
        try {
            String path = DownloadConstant.DOWNLOAD_ICON_PATH + File.separator + item.pkgName + "_" + item.versionCode + ".jpg";
            iconUri =
                    FileProvider.getUriForFile(BaseApplication.getApplication(), "com.tencent.southpole.appstore.fileprovider",
                            new File(path));
        } catch (Exception e) {
        }
        return iconUri;
    }

    /**
     * MD5 of the file's content as 32 lowercase hex digits, or null when the path is null or the
     * file cannot be read.
     */
    public static String getFileMD5(String path) {
        if (path == null) {
            return null;
        }
        // try-with-resources closes the stream whether hashing finishes or reading throws.
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // b & 0xff turns the signed byte into 0..255 so that %02x always prints two
                // digits: byte -1 gives ff and byte 10 gives 0a, for 32 characters in all.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
