/*
 * Checks that an installed app with an older version gets an update download when a validated
 * Wi-Fi network appears while the screen is off. The test installs ChatLine at 800, starts the app
 * on mobile data with auto downloads enabled, turns the screen off and switches to Wi-Fi. It then
 * calls every registered network callback itself and runs any AutoUpdateService start from its
 * recorded intent. Last, it polls the download database for a ChatLine item at the store's
 * version.
 */
package com.tencent.southpole.appstore.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.PowerManager;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.DownloadManagerInitBlock;
import com.tencent.southpole.appstore.MainApplication;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.common.model.download.DataBaseManager;
import com.tencent.southpole.common.model.download.bean.DownloadItem;
import com.tencent.southpole.common.model.predownload.PreDownloadTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.ConscryptMode;

/**
 * Conscrypt mode OFF keeps Robolectric from installing the Conscrypt security provider for this
 * test.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AutoUpdateOnWifiTest extends AppTest {

    @Test
    public void whenWifiComesWithTheScreenOffAnInstalledAppsUpdateDownloads() throws Exception {
        Application app = app();
        // what the app's ":download" process runs at its start (Robolectric runs one process)
        new DownloadManagerInitBlock((MainApplication) app).invoke();
        // an older ChatLine (812 in the store), with its APK where the device keeps it
        TestHost.install(app, "com.example.chatline", "ChatLine", 800);
        // started on mobile data, auto-update on
        TestHost.next(PreDownloadTest.startWithAutoDownloads(null));
        // The empty loop pops every service start queued so far, so the later loop sees only the
        // starts made after the network change.
        while (shadowOf(app).getNextStartedService() != null) {
            // the services the start asked for are not the ones this test waits for
        }

        // the screen goes off, then a validated Wi-Fi network comes
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        TestHost.wifi(app);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each registered callback is called directly with the now active network and its
        // capabilities, as the system would call it on a capabilities change.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(connectivity.getActiveNetwork(),
                    connectivity.getNetworkCapabilities(connectivity.getActiveNetwork()));
        }
        // the system starts the update service the app asked for
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            // Only starts for AutoUpdateService are run and the rest are dropped; an intent
            // without a component is skipped before its class name is read.
            if (started.getComponent() != null && AutoUpdateService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(AutoUpdateService.class, started).create().startCommand(0, 1);
            }
        }
        DownloadItem update = null;
        // Up to ten settle rounds, ending as soon as the download database has a ChatLine item;
        // still null after ten fails assertNotNull.
        for (int i = 0; i < 10 && update == null; i++) {
            TestHost.settle();
            update = DataBaseManager.getInstance().getDownloadItem("com.example.chatline");
        }

        assertNotNull(update);
        // 812 is the store's version, so the item must be the update, not a record of the
        // installed 800.
        assertEquals(812, update.versionCode);
    }
}
