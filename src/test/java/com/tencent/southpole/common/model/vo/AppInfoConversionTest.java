/*
 * Converts a DownloadItem with patch fields into an AppInfo and back again, and checks that the
 * patch algorithm, the patch URL and the patch size come out unchanged.
 */
package com.tencent.southpole.common.model.vo;

import static org.junit.Assert.assertEquals;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.common.model.download.bean.DownloadItem;

import org.junit.Test;

public class AppInfoConversionTest extends AppTest {

    @Test
    public void aStoredDownloadOfAPatchKeepsItsPatchWhenTurnedBackIntoAnApp() {
        // app() is called only to set up the application before the conversion runs; its return
        // value is not used.
        app();
        DownloadItem item = new DownloadItem();
        item.pkgName = "com.example.quicknotes";
        item.algo = "bsdiff";
        item.diffApkUr = "http://127.0.0.1/diff/com.example.quicknotes.patch";
        item.diffFileSize = 2048;

        DownloadItem back = AppInfoKt.toDownloadItem(AppInfoKt.toAppInfo(item));

        assertEquals("bsdiff", back.algo);
        assertEquals("http://127.0.0.1/diff/com.example.quicknotes.patch", back.diffApkUr);
        assertEquals(2048, back.diffFileSize);
    }
}
