/*
 * Checks where a download ends when its APK URL points at a file the server does not have. The
 * item in the download database must end STATUS_DOWNLOAD_FAILED with no file left at its path. The
 * per-app callback passed to startDownload must report the same status. The URL is altered by
 * inserting 0 before .apk, and DownloadManagerTest.waitUntil waits for the failed state.
 */
package com.tencent.southpole.common.model.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.common.model.download.bean.DownloadItem;
import com.tencent.southpole.common.model.download.callback.DownloadStatus;
import com.tencent.southpole.common.model.vo.AppInfo;

import java.io.File;
import java.util.Collections;

import kotlin.Unit;

import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

@ConscryptMode(ConscryptMode.Mode.OFF)
/** Where a download ends when the server has no such file. */
public class DownloadErrorRulesTest extends AppTest {

    @Test
    public void aDownloadTheServerAnswersWith404EndsFailedWithNoFile() throws Exception {
        AppInfo info = DownloadManagerTest.startOnWifiWithDetailOf("com.example.quicknotes");
        // a version of the apk the server does not have
        info.setApkUrl(info.getApkUrl().replace(".apk", "0.apk"));

        // started as "update all" does, with a callback for when each app is done
        int[] reported = {0};
        // The callback is a Kotlin function returning Unit, so the lambda returns Unit.INSTANCE;
        // it keeps the last status it is given in a one-element array it can write to.
        DownloadManager.getInstance().startDownload(Collections.singletonList(info), (status, app) -> {
            reported[0] = status;
            return Unit.INSTANCE;
        });
        DownloadItem item = DownloadManagerTest.waitUntil(info, DownloadStatus.STATUS_DOWNLOAD_FAILED);
        // reported is read only after this extra settle, so the callback may be delivered after
        // the database already shows the failure.
        TestHost.settle();

        assertNotNull(item);
        assertEquals(DownloadStatus.STATUS_DOWNLOAD_FAILED, item.status);
        // Passes when no path was recorded or when the file at that path no longer exists.
        assertFalse(item.path != null && new File(item.path).exists());
        assertEquals(DownloadStatus.STATUS_DOWNLOAD_FAILED, reported[0]);
    }
}
