package com.tencent.southpole.common.model.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.appstore.activity.SplashActivity;
import com.tencent.southpole.common.model.download.bean.DownloadItem;
import com.tencent.southpole.common.model.download.callback.DownloadStatus;
import com.tencent.southpole.common.model.vo.AppInfo;
import com.tencent.southpole.common.model.vo.GoodsInfoKt;
import com.tencent.southpole.common.utils.GsonUtils;
import com.tencent.southpole.common.utils.SettingUtils;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;

@ConscryptMode(ConscryptMode.Mode.OFF)
public class AutoDownloadLinkTest extends AppTest {

    /** The launcher (a white-listed caller) hands the store an app to download by splogic://dl-auto. */
    @Test
    public void anAutoDownloadLinkFromAWhiteListedCallerDownloadsTheApp() throws Exception {
        AppInfo info = DownloadManagerTest.startOnWifiWithDetailOf("com.example.quicknotes");
        // the phone's TMS core installs the finished download; the package is kept afterwards
        SettingUtils.getInstance().setAutoDelete(false);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("splogic://dl-auto")).setClass(app(), SplashActivity.class)
                .putExtra("appInfo", GsonUtils.INSTANCE.getSpGson().toJson(GoodsInfoKt.toGoodsInfo(info)));
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, link);
        // setup() runs the lifecycle through onResume, so the calling package must be set before
        // it to be visible to the activity from its first callback.
        shadowOf(splash.get()).setCallingPackage("com.miui.home");
        splash.setup();
        DownloadItem item = null;
        // At most twenty settle rounds; polling goes on while the item is missing or exists but
        // has not yet reached install completed.
        for (int i = 0; i < 20 && (item == null || item.status != DownloadStatus.STATUS_INSTALL_COMPLETED); i++) {
            TestHost.settle();
            item = DataBaseManager.getInstance().getDownloadItem(info.getPkgName());
        }

        assertEquals(DownloadStatus.STATUS_INSTALL_COMPLETED, item.status);
        // The length matches only if the whole file was written and it is still on disk after
        // install.
        assertEquals(info.getFileSize(), new File(item.path).length());
    }
}
