package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.server.StoreServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainActivityTest {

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
    public void closingTheMustHaveAppsShowsTheCatalogsHomeCards() throws Exception {
        Application app = TestHost.boot();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestHost.settle();
        TestHost.agree(app);
        TestHost.settle();
        Activity main = TestHost.next(splash);
        Activity first = TestHost.next(main);

        // The close button asks for confirmation; the right button closes the page.
        first.findViewById(R.id.close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_btn).performClick();
        TestHost.settle();
        assertTrue(first.isFinishing());

        String shown = TestHost.texts(main.findViewById(R.id.home_tab));
        assertTrue(shown, shown.contains("Editors' picks of the month"));
    }
}
