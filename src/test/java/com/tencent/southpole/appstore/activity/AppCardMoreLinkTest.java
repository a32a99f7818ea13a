package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppCardMoreLinkTest extends LinkTestBase {

    @Test
    public void cardMoreListsTheCardsApps() throws Exception {
        String shown = open("sppage://appcardmore?resourceId=1302&title=Top%20games", MoreActivity.class);
        assertTrue(shown, shown.contains("Dragon Realm") && shown.contains("Star Voyage"));
        assertFalse(shown, shown.contains("ChatLine"));
    }
}
