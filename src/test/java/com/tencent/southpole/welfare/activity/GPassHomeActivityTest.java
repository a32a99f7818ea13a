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
public class GPassHomeActivityTest extends ScreenLinks {

    @Test
    public void gpassLinkShowsTheCatalogsPrivilegesAndGames() throws Exception {
        String shown = shown(open("sppage://gpass?source=1", GPassHomeActivity.class));
        assertTrue(shown, shown.contains("Monthly gift") && shown.contains("Turbo Racer"));
        assertFalse(shown, shown.contains("Block Puzzle Saga"));
    }
}
