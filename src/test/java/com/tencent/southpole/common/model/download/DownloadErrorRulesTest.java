package com.tencent.southpole.common.model.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.southpole.appstore.DownloadManagerInitBlock;
import com.tencent.southpole.appstore.MainApplication;
import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.common.model.api.ApiRepository;
import com.tencent.southpole.common.model.api.ApiSuccessResponse;
import com.tencent.southpole.common.model.download.bean.DownloadItem;
import com.tencent.southpole.common.model.download.callback.DownloadStatus;
import com.tencent.southpole.common.model.vo.AppInfo;
import com.tencent.southpole.common.model.vo.AppInfoKt;

import java.io.File;

import jce.southpole.GetAppDetailPageInfoReq;
import jce.southpole.OperateAppDetail;

import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowNetworkInfo;

@ConscryptMode(ConscryptMode.Mode.OFF)
/** Where a download ends when the server has no such file. */
public class DownloadErrorRulesTest extends AppTest {

    @Test
    public void aDownloadTheServerAnswersWith404EndsFailedWithNoFile() throws Exception {
        Application app = app();
        // what the app's ":download" process runs at its start (Robolectric runs one process)
        new DownloadManagerInitBlock((MainApplication) app).invoke();
        // on Wi-Fi, where a download starts without asking about mobile data
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        start(null);

        OperateAppDetail[] detail = new OperateAppDetail[1];
        ApiRepository.INSTANCE.appStoreService()
                .getAppDetailPageInfo(new GetAppDetailPageInfoReq("com.example.quicknotes", ""))
                .observeForever(r -> detail[0] = ((ApiSuccessResponse<OperateAppDetail>) r).getBody());
        TestHost.settle();
        AppInfo info = AppInfoKt.toAppInfo(detail[0], "", "", 0, 0);
        // a version of the apk the server does not have
        info.setApkUrl(info.getApkUrl().replace(".apk", "0.apk"));

        DownloadManager.getInstance().startDownload(info);
        DownloadItem item = null;
        for (int i = 0; i < 20 && (item == null || item.status != DownloadStatus.STATUS_DOWNLOAD_FAILED); i++) {
            TestHost.settle();
            item = DataBaseManager.getInstance().getDownloadItem(info.getPkgName());
        }

        assertNotNull(item);
        assertEquals(DownloadStatus.STATUS_DOWNLOAD_FAILED, item.status);
        assertFalse(item.path != null && new File(item.path).exists());
    }
}
