package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.southpole.appstore.AppTest;

import org.junit.Test;

public class AppCardMoreLinkTest extends AppTest {

    @Test
    public void cardMoreListsTheCardsApps() throws Exception {
        String shown = shown(open("sppage://appcardmore?resourceId=1302&title=Top%20games", MoreActivity.class));
        assertTrue(shown, shown.contains("Dragon Realm") && shown.contains("Star Voyage"));
        assertFalse(shown, shown.contains("ChatLine"));
    }
}
