package com.tencent.southpole.welfare.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.southpole.welfare.ScreenLinks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GPassGameListActivityTest extends ScreenLinks {

    @Test
    public void gpassGameListLinkShowsTheGamesByCategory() throws Exception {
        String shown = shown(open("sppage://gpassgamelist?KEY_SELECT_LEVEL_TAB_INDEX=1", GPassGameListActivity.class));
        assertTrue(shown, shown.contains("Platinum") && shown.contains("Racing") && shown.contains("Dragon Realm"));
        assertFalse(shown, shown.contains("Block Puzzle Saga"));
    }
}
