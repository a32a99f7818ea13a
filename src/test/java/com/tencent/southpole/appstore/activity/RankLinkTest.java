/*
 * Opens the game rank link in RankActivity and checks that the screen lists the games but leaves
 * out ChatLine.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.southpole.appstore.AppTest;

import org.junit.Test;

public class RankLinkTest extends AppTest {

    @Test
    public void gameRankListsGamesOnly() throws Exception {
        String shown = shown(open("sppage://rank?index=game", RankActivity.class));
        // The shown text is passed as the assertion message, so a failure prints everything that
        // was on screen.
        assertTrue(shown, shown.contains("Dragon Realm") && shown.contains("Turbo Racer"));
        assertFalse(shown, shown.contains("ChatLine"));
    }
}
