/*
 * Opens the newgame link and checks that a bookable game is listed.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertTrue;

import com.tencent.southpole.appstore.AppTest;

import org.junit.Test;

public class NewGameLinkTest extends AppTest {

    @Test
    public void newGameListsBookableGames() throws Exception {
        String shown = shown(open("sppage://newgame", NewGameActivity.class));
        assertTrue(shown, shown.contains("Legends Arena"));
    }
}
