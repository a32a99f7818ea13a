package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class NewGameLinkTest extends LinkTestBase {

    @Test
    public void newGameListsBookableGames() throws Exception {
        String shown = open("sppage://newgame", NewGameActivity.class);
        assertTrue(shown, shown.contains("Legends Arena"));
    }
}
