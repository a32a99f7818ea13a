package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.server.StoreServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Opens a router host from a sppage:// link given to the app's start, as SearchActivityTest does.
 * One test per class: the app's singletons outlive a test (each class gets its own JVM).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LinkTestBase {

    private static StoreServer server;

    @BeforeClass
    public static void startServer() {
        server = TestHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The texts the screen opened from the link shows. */
    protected static String open(String link, Class<? extends Activity> screen) throws Exception {
        Application app = TestHost.boot();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, SplashActivity.class);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        TestHost.settle();
        TestHost.agree(app);
        TestHost.settle();
        Activity shown = TestHost.next(splash);
        assertEquals(screen, shown.getClass());
        TestHost.settle();
        return TestHost.texts(shown.getWindow().getDecorView());
    }
}
