/*
 * Opens the gift game list through its sppage link and checks that two gift games appear, while
 * ChatLine, which the list must leave out, does not.
 */
package com.tencent.southpole.welfare.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.southpole.appstore.AppTest;

import org.junit.Test;

public class WelfareAppListActivityTest extends AppTest {

    @Test
    public void welfareAppListLinkShowsTheGiftGames() throws Exception {
        String shown = shown(open("sppage://welfare_app_list", WelfareAppListActivity.class));
        assertTrue(shown, shown.contains("Turbo Racer") && shown.contains("Legends Arena"));
        assertFalse(shown, shown.contains("ChatLine"));
    }
}
