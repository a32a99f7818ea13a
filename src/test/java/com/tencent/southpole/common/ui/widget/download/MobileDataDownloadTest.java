/*
 * Checks the prompt shown when a download starts on mobile data. Each run opens a detail page
 * through the Wi-Fi helper, switches the active network to mobile, taps the button, ticks the box
 * if asked, and taps 继续 in the dialog. Without the tick the download starts but
 * isDownloadAtTraffic stays off; with the tick it turns on. The unticked run comes first because
 * the ticked run leaves the setting on, and two different apps are used so that each run starts a
 * fresh download.
 */
package com.tencent.southpole.common.ui.widget.download;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CheckBox;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.common.utils.SettingUtils;

import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@ConscryptMode(ConscryptMode.Mode.OFF)
public class MobileDataDownloadTest extends AppTest {

    /** On mobile data 继续 starts the download; with 不再询问 ticked the setting is on afterwards. */
    @Test
    public void onMobileDataContinueDownloadsAndTheTickedBoxAllowsMobileData() throws Exception {
        assertTrue(continueOnMobileData(DownloadButtonTest.detailButtonOnWifi("com.example.dragonrealm"), false));
        assertFalse(SettingUtils.getInstance().isDownloadAtTraffic());

        assertTrue(continueOnMobileData(DownloadButtonTest.detailButtonOnWifi("com.example.starvoyage"), true));
        assertTrue(SettingUtils.getInstance().isDownloadAtTraffic());
    }

    /**
     * Puts the device on mobile data, taps the button, ticks the box in the dialog that asks if
     * wanted and taps 继续; whether the button then shows its download's percentage (5 s at most).
     */
    private static boolean continueOnMobileData(DownloadButton button, boolean tick) throws InterruptedException {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected network of type TYPE_MOBILE becomes the active network after the page has
        // opened on Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // The check passes once the latest dialog is showing, so the tap is shown to bring up the
        // prompt.
        assertTrue(DownloadButtonTest.tapUntil(button, text -> ShadowDialog.getLatestDialog().isShowing()));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (tick) {
            // The first CheckBox in the dialog's view tree is the box the test ticks.
            find(dialog, CheckBox.class).performClick();
        }
        // The assertion makes the test fail if no view with the text 继续 was clicked.
        assertTrue(TestHost.click(dialog, "继续"));
        return DownloadButtonTest.shownWithin(button, text -> text.endsWith("%"));
    }
}
