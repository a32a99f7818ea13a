/*
 * Downloads an app until the detail button shows 打开, installs its package in the shadow package
 * manager with a launcher activity, taps the button again and checks that the started intent
 * targets that activity. The install is done by the test itself, and the launcher filter lets an
 * intent to open the app resolve to the activity.
 */
package com.tencent.southpole.common.ui.widget.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;

import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowPackageManager;

@ConscryptMode(ConscryptMode.Mode.OFF)
public class DownloadButtonInstallTest extends AppTest {

    @Test
    public void aFinishedDownloadInstallsAndTheButtonOpensTheApp() throws Exception {
        DownloadButton button = DownloadButtonTest.detailButtonOnWifi("com.example.quicknotes");

        // The button reaches 打开 once the download has finished and been handed on for install.
        assertTrue(DownloadButtonTest.tapUntil(button, "打开"::equals));

        // the app the installer was handed is now on the device, with its launcher activity
        TestHost.install(app(), "com.example.quicknotes", "QuickNotes", 305);
        ComponentName launcher = new ComponentName("com.example.quicknotes", "com.example.quicknotes.Main");
        ShadowPackageManager packages = shadowOf(app().getPackageManager());
        // The activity and a MAIN/LAUNCHER filter are added so that an intent to launch the
        // package can resolve to this component.
        packages.addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, main);
        // The check always passes, so this call taps once and idles a single round.
        DownloadButtonTest.tapUntil(button, text -> true);

        // The started intent is read from the application's shadow, because it records the
        // activities the app started.
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(launcher, opened.getComponent());
    }
}
