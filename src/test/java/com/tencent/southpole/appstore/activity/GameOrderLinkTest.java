/*
 * Opens the game-order link and checks that the game it shows, the unbooked one, is on the page.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertTrue;

import com.tencent.southpole.appstore.AppTest;

import org.junit.Test;

public class GameOrderLinkTest extends AppTest {

    @Test
    public void gameOrderShowsUnbookedGames() throws Exception {
        String shown = shown(open("sppage://game_order", NewGameOrderActivity.class));
        assertTrue(shown, shown.contains("Legends Arena"));
    }
}
