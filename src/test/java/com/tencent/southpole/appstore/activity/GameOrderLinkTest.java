package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class GameOrderLinkTest extends LinkTestBase {

    @Test
    public void gameOrderShowsUnbookedGames() throws Exception {
        String shown = open("sppage://game_order", NewGameOrderActivity.class);
        assertTrue(shown, shown.contains("Legends Arena"));
    }
}
