package com.tencent.southpole.welfare;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.appstore.activity.SplashActivity;
import com.tencent.southpole.server.StoreServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

/**
 * What the link tests share: the server replacement for the class, and a sppage:// link given to
 * the app's start (first start: agree), opening the screen it routes to. One test per class, as
 * the app's singletons (DownloadManager's service binding) outlive one application.
 */
public abstract class ScreenLinks {

    private static StoreServer server;

    @BeforeClass
    public static void startServer() {
        server = TestHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    protected static Activity open(String link, Class<? extends Activity> screen) throws Exception {
        Application app = TestHost.boot();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, SplashActivity.class);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        TestHost.settle();
        TestHost.agree(app);
        TestHost.settle();
        Activity activity = TestHost.next(splash);
        assertEquals(screen, activity.getClass());
        return activity;
    }

    protected static String shown(Activity activity) {
        return TestHost.texts(activity.getWindow().getDecorView());
    }
}
