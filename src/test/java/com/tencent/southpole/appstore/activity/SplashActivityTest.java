/*
 * Follows a first start: SplashActivity shows the dialog titled statement_dialog_title, and once
 * TestHost.agree accepts it, MainActivity follows and in turn opens FirstNecessaryActivity, which
 * lists the server's must-have apps, ChatLine among them. Each following screen is taken with
 * TestHost.next from the one before it.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SplashActivityTest extends AppTest {

    @Test
    public void firstStartShowsTheAgreementThenMainWithTheServersMustHaveApps() throws Exception {
        Application app = app();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestHost.settle();
        // The dialog is taken as the latest one shown and identified by its title string, not by
        // its class.
        assertTrue(TestHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(app.getString(com.tencent.southpole.appstore.R.string.statement_dialog_title)));

        TestHost.agree(app);
        TestHost.settle();
        Activity main = TestHost.next(splash);
        assertEquals(MainActivity.class, main.getClass());
        Activity first = TestHost.next(main);

        assertEquals(FirstNecessaryActivity.class, first.getClass());
        String shown = TestHost.texts(first.getWindow().getDecorView());
        assertTrue(shown, shown.contains("ChatLine"));
    }
}
