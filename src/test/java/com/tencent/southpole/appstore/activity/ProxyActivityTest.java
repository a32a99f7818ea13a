package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.server.StoreServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProxyActivityTest {

    private static StoreServer server;

    @BeforeClass
    public static void startServer() {
        server = TestHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void openAppStartsTheNamedInstalledApp() throws Exception {
        Application app = TestHost.boot();
        TestHost.install(app, "com.example.tunebox", "TuneBox", 2203);
        ComponentName main = new ComponentName("com.example.tunebox", "com.example.tunebox.MainActivity");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
        Activity proxy = open(app, "sppage://openapp?package=com.example.tunebox");
        assertEquals(ProxyActivity.class, proxy.getClass());
        assertEquals(main, shadowOf(proxy).getNextStartedActivity().getComponent());
        assertTrue(proxy.isFinishing());
    }

    private static Activity open(Application app, String link) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, SplashActivity.class);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        TestHost.settle();
        TestHost.agree(app);
        TestHost.settle();
        return TestHost.next(splash);
    }
}
