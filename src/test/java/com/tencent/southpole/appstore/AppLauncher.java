package com.tencent.southpole.appstore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.southpole.server.StoreServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command: starts the store's server replacement on 127.0.0.1 and points the app's
 * base-URL setting at it, boots the real MainApplication from the manifest, launches the launcher
 * activity (or, with -Dlink=sppage://..., the launcher with that link as ACTION_VIEW) and prints
 * the view tree of the screen on top with its texts. Not part of the suite (its name is not
 * *Test); run it with  mvn -B test -Dtest=AppLauncher [-Dlink=sppage://host?...]
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    private static final StoreServer SERVER = new StoreServer();

    @BeforeClass
    public static void startServer() throws Exception {
        String url = SERVER.start();
        System.setProperty("appstore.api.url", url.substring(0, url.length() - 1));
    }

    @AfterClass
    public static void stopServer() {
        SERVER.stop();
    }

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        }
        String link = System.getProperty("link", "");
        if (!link.isEmpty()) {
            launch = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setComponent(launch.getComponent());
        }
        Class<? extends Activity> type =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Launching " + type.getName() + (link.isEmpty() ? "" : " with " + link));
        try (ActivityController<? extends Activity> controller =
                     Robolectric.buildActivity(type, launch).setup()) {
            ShadowLooper.idleMainLooper();
            Activity top = controller.get();
            Intent next = org.robolectric.Shadows.shadowOf(top).getNextStartedActivity();
            while (next != null) {
                Class<? extends Activity> nextType =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("Started " + nextType.getName());
                top = Robolectric.buildActivity(nextType, next).setup().get();
                ShadowLooper.idleMainLooper();
                next = org.robolectric.Shadows.shadowOf(top).getNextStartedActivity();
            }
            print(top.getWindow().getDecorView(), "");
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getName() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
