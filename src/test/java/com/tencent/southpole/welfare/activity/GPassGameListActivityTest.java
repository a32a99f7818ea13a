/*
 * Opens the G-Pass game list through its sppage link with level tab index 1, then checks that the
 * shown text holds Platinum, Racing and Dragon Realm but not Block Puzzle Saga.
 */
package com.tencent.southpole.welfare.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.southpole.appstore.AppTest;

import org.junit.Test;

public class GPassGameListActivityTest extends AppTest {

    @Test
    public void gpassGameListLinkShowsTheGamesByCategory() throws Exception {
        String shown = shown(open("sppage://gpassgamelist?KEY_SELECT_LEVEL_TAB_INDEX=1", GPassGameListActivity.class));
        assertTrue(shown, shown.contains("Platinum") && shown.contains("Racing") && shown.contains("Dragon Realm"));
        assertFalse(shown, shown.contains("Block Puzzle Saga"));
    }
}
