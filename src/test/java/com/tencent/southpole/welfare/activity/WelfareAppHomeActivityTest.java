/*
 * Opens one game's gift page by gid and package name and checks that the game, its gift and an
 * item amount are shown.
 */
package com.tencent.southpole.welfare.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.southpole.appstore.AppTest;

import org.junit.Test;

public class WelfareAppHomeActivityTest extends AppTest {

    @Test
    public void welfareAppHomeLinkShowsTheGiftsOfTheGivenGame() throws Exception {
        String shown = shown(open("sppage://welfare_app_home?gid=502&package=com.example.turboracer&source=1",
                WelfareAppHomeActivity.class));
        assertTrue(shown, shown.contains("Turbo Racer") && shown.contains("Nitro starter"));
        // each item with the amount the server gives for it
        assertTrue(shown, shown.contains("Nitro\nx20"));
        // Newcomer pack is the gift the banner test expects on Dragon Realm's page, so its absence
        // shows that only gid 502's gifts are listed.
        assertFalse(shown, shown.contains("Newcomer pack"));
    }
}
