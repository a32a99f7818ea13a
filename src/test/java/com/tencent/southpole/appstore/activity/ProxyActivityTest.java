package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

public class ProxyActivityTest extends AppTest {

    @Test
    public void openAppStartsTheNamedInstalledApp() throws Exception {
        Application app = app();
        TestHost.install(app, "com.example.tunebox", "TuneBox", 2203);
        ComponentName main = new ComponentName("com.example.tunebox", "com.example.tunebox.MainActivity");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // The filter makes this component the package's launcher entry, which is the exact
        // component the assertion below expects to be started.
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
        Activity proxy = open("sppage://openapp?package=com.example.tunebox", ProxyActivity.class);
        // getNextStartedActivity reads the intent recorded by the proxy's startActivity, and
        // isFinishing is true only if the proxy has also called finish.
        assertEquals(main, shadowOf(proxy).getNextStartedActivity().getComponent());
        assertTrue(proxy.isFinishing());
    }
}
