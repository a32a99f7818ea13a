/*
 * Opens the card-more deep link for one resource and checks that its list holds that card's games
 * but not an app from another list.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.R;

import org.junit.Test;

public class AppCardMoreLinkTest extends AppTest {

    @Test
    public void cardMoreListsTheCardsApps() throws Exception {
        // The title parameter is URL-encoded, with %20 standing for a space.
        MoreActivity more = open("sppage://appcardmore?resourceId=1302&title=Top%20games", MoreActivity.class);
        // the list fills the window below the bar: its last rows are shown once scrolled to
        String shown = shownToEnd(more, R.id.recyview);
        assertTrue(shown, shown.contains("Dragon Realm") && shown.contains("Star Voyage"));
        assertFalse(shown, shown.contains("ChatLine"));
    }
}
