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
public class AppDetailActivityTest {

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
    public void detailLinkShowsTheAppsNameAndDescriptionFromTheServer() throws Exception {
        Application app = TestHost.boot();
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("sppage://appdetail?pkgName=com.example.quicknotes"))
                .setClass(app, SplashActivity.class);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        TestHost.settle();
        TestHost.agree(app);
        TestHost.settle();

        Activity detail = TestHost.next(splash);
        assertEquals(AppDetailActivity.class, detail.getClass());
        String shown = TestHost.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("QuickNotes"));
        assertTrue(shown, shown.contains("QuickNotes is a fast notebook with checklists, reminders and folders"));
    }
}
