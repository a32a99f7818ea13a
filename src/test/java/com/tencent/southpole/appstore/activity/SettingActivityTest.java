package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;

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
public class SettingActivityTest {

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
    public void settingsToggleIsStored() throws Exception {
        Application app = TestHost.boot();
        Activity settings = open(app, "sppage://settings");
        assertEquals(SettingActivity.class, settings.getClass());
        ListView list = settings.findViewById(android.R.id.list);
        Switch toggle = null;
        for (int i = 0; i < list.getChildCount() && toggle == null; i++) {
            if (TestHost.texts(list.getChildAt(i)).contains("WLAN下自动更新")) {
                toggle = findSwitch(list.getChildAt(i));
            }
        }
        boolean before = toggle.isChecked();
        toggle.performClick();
        assertEquals(!before, app.getSharedPreferences("appstore_settings", 0).getBoolean("auto_update", before));
    }

    private static Activity open(Application app, String link) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, SplashActivity.class);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        TestHost.settle();
        TestHost.agree(app);
        TestHost.settle();
        return TestHost.next(splash);
    }

    private static Switch findSwitch(View view) {
        if (view instanceof Switch) {
            return (Switch) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Switch found = findSwitch(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
