/*
 * Boots the app on Wi-Fi, resolves the launcher activity from the package manager and builds it by
 * class name. After agreeing, it follows up to ten rounds of started activities and prints the
 * first and last screen. Printing walks the decor view depth first, indenting two spaces per
 * level, then does the same for each dialog still showing.
 */
package com.tencent.southpole.appstore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command: starts the store's server replacement on 127.0.0.1 and points the app's
 * base-URL setting at it, boots the real MainApplication from the manifest on a validated Wi-Fi
 * network, launches the launcher activity (or, with -Dlink=sppage://..., the launcher with that
 * link as ACTION_VIEW) and prints
 * the screen with its dialogs. Then it does what a person does on a first start: agrees to the
 * statement and allows all-files access; it follows the screens the app opens and prints the last
 * one. Not part of the suite (its name is not *Test); run it with
 * mvn -B test -Dtest=AppLauncher [-Dlink=sppage://host?...]
 */
public class AppLauncher extends AppTest {

    @Test
    public void launch() throws Exception {
        Application app = app();
        TestHost.wifi(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Without a launcher entry there is nothing to start, so the run stops with an error.
        if (launch == null) {
            throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        }
        String link = System.getProperty("link", "");
        if (!link.isEmpty()) {
            // The link intent keeps the launcher's component, so the same activity receives it.
            launch = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setComponent(launch.getComponent());
        }
        Activity top = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        TestHost.settle();
        System.out.println("== " + top.getClass().getName());
        printScreen(top);

        TestHost.agree(app);
        // There are ten settle rounds in all: a round with no new activity is skipped, not final,
        // so screens started late are still followed.
        for (int step = 0; step < 10; step++) {
            TestHost.settle();
            // Only activities started by the current top are seen; each one found becomes the new
            // top.
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                continue;
            }
            System.out.println("Started " + next.getComponent().getClassName());
            top = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
        System.out.println("== " + top.getClass().getName());
        printScreen(top);
    }

    private static void printScreen(Activity activity) {
        print(activity.getWindow().getDecorView(), "");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The shown list can hold dialogs that have since been dismissed, so only those still
            // showing are printed.
            if (dialog.isShowing()) {
                System.out.println("-- dialog");
                print(dialog.getWindow().getDecorView(), "");
            }
        }
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views add their text in quotes after the class name.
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
