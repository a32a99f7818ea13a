/*
 * Opens the welfare home, taps Dragon Realm's row in the banner and checks that the next activity
 * is that game's gift page, showing Newcomer pack but not Turbo Racer's Nitro starter.
 */
package com.tencent.southpole.welfare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.appstore.account.LoginTest;
import com.tencent.southpole.welfare.R;

import org.junit.Test;

public class WelfareHomeBannerTest extends AppTest {

    @Test
    public void theBannerOpensTheGamesGiftPage() throws Exception {
        Activity home = open("sppage://welfare?from=3", WelfareHomeActivity.class);
        LoginTest.clickRow(home.findViewById(R.id.banner), "Dragon Realm");
        Activity gifts = TestHost.next(home);

        // Checking the class first makes a wrong target fail with a plain message before the text
        // checks run.
        assertEquals(WelfareAppHomeActivity.class, gifts.getClass());
        String shown = shown(gifts);
        assertTrue(shown, shown.contains("Newcomer pack"));
        assertFalse(shown, shown.contains("Nitro starter"));
    }
}
