package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class RankLinkTest extends LinkTestBase {

    @Test
    public void gameRankListsGamesOnly() throws Exception {
        String shown = open("sppage://rank?index=game", RankActivity.class);
        assertTrue(shown, shown.contains("Dragon Realm") && shown.contains("Turbo Racer"));
        assertFalse(shown, shown.contains("ChatLine"));
    }
}
