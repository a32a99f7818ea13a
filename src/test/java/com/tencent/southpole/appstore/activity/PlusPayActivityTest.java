package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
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

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlusPayActivityTest {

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
    public void plusPayShowsTheServersUnpaidAccount() throws Exception {
        Application app = TestHost.boot();
        Activity pay = open(app, "sppage://pluspay");
        assertEquals(PlusPayActivity.class, pay.getClass());
        String shown = TestHost.texts(pay.getWindow().getDecorView());
        assertTrue(shown, shown.contains("No payment account is bound"));
        assertTrue(shown, shown.contains("¥ 0.00"));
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
