/*
 * Runs one real download of a catalog app from start to finish and checks the stored row and the
 * file on disk against the size the server reports. startOnWifiWithDetailOf runs the download
 * process's start-up block, puts the device on Wi-Fi, starts the app and turns the server's detail
 * page into an AppInfo. downloadUntil starts the download through DownloadManager, and waitUntil
 * then polls the database row for the package. The helpers are static and package-visible so that
 * other tests can reuse the same sequence.
 */
package com.tencent.southpole.common.model.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.DownloadManagerInitBlock;
import com.tencent.southpole.appstore.MainApplication;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.common.model.api.ApiRepository;
import com.tencent.southpole.common.model.api.ApiSuccessResponse;
import com.tencent.southpole.common.model.download.bean.DownloadItem;
import com.tencent.southpole.common.model.download.callback.DownloadStatus;
import com.tencent.southpole.common.model.vo.AppInfo;
import com.tencent.southpole.common.model.vo.AppInfoKt;
import com.tencent.southpole.common.utils.SettingUtils;

import java.io.File;

import jce.southpole.GetAppDetailPageInfoReq;
import jce.southpole.OperateAppDetail;

import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/**
 * Robolectric's Conscrypt provider is turned off, so network calls in this test go through the
 * JVM's own security provider.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DownloadManagerTest extends AppTest {

    @Test
    public void downloadOfACatalogAppWritesTheServedApkAndCompletes() throws Exception {
        AppInfo info = startOnWifiWithDetailOf("com.example.quicknotes");
        // the phone's TMS core installs the finished download; the package is kept afterwards
        SettingUtils.getInstance().setAutoDelete(false);

        // If 20 rounds pass without an install-completed row, the row comes back with another
        // status and the assertion below shows which one.
        DownloadItem item = downloadUntil(info, DownloadStatus.STATUS_INSTALL_COMPLETED);

        assertNotNull(item);
        assertEquals(DownloadStatus.STATUS_INSTALL_COMPLETED, item.status);
        assertEquals(100, item.progress);
        // The received length and the file on disk must both equal the size in the detail, so a
        // download that stops short or writes extra bytes fails here.
        assertEquals(info.getFileSize(), item.receivedLength);
        assertEquals(info.getFileSize(), new File(item.path).length());
    }

    /** Starts the app on Wi-Fi, with its download process set up, and gets the app's details from the server. */
    static AppInfo startOnWifiWithDetailOf(String pkg) throws Exception {
        // The Application must be MainApplication, because the cast below needs it to build the
        // start-up block.
        Application app = app();
        // what the app's ":download" process runs at its start (Robolectric runs one process)
        new DownloadManagerInitBlock((MainApplication) app).invoke();
        // on Wi-Fi, where a download starts without asking about mobile data
        TestHost.wifi(app);
        start(null);

        // A one-element array lets the observer lambda hand the body out, since a lambda can only
        // capture effectively final locals.
        OperateAppDetail[] detail = new OperateAppDetail[1];
        ApiRepository.INSTANCE.appStoreService()
                .getAppDetailPageInfo(new GetAppDetailPageInfoReq(pkg, ""))
                .observeForever(r -> detail[0] = ((ApiSuccessResponse<OperateAppDetail>) r).getBody());
        // The observer runs when settle delivers the response; if nothing arrives before then,
        // detail[0] stays null and the conversion below gets null.
        TestHost.settle();
        // The empty strings and zeros fill in the converter's other arguments, which this test
        // does not use.
        return AppInfoKt.toAppInfo(detail[0], "", "", 0, 0);
    }

    /** Starts the download and runs the app until its row has the status (20 rounds at most); the row. */
    static DownloadItem downloadUntil(AppInfo info, int status) throws InterruptedException {
        // The download goes through DownloadManager, while the result is read back from the
        // database, so the check covers the whole path from request to stored row.
        DownloadManager.getInstance().startDownload(info);
        return waitUntil(info, status);
    }

    /** Runs the app until the app's row has the status (20 rounds at most); the row. */
    static DownloadItem waitUntil(AppInfo info, int status) throws InterruptedException {
        DownloadItem item = null;
        // The loop stops as soon as the row has the wanted status, or after 20 settles; the item
        // is null if no row for the package ever appears.
        for (int i = 0; i < 20 && (item == null || item.status != status); i++) {
            TestHost.settle();
            item = DataBaseManager.getInstance().getDownloadItem(info.getPkgName());
        }
        return item;
    }
}
