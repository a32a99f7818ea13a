/*
 * Opens the gpassgamezone link for gid 502 and checks that the page's text contains both the
 * game's name and its member gift.
 */
package com.tencent.southpole.welfare.activity;

import static org.junit.Assert.assertTrue;

import com.tencent.southpole.appstore.AppTest;

import org.junit.Test;

public class GPassGameActivityTest extends AppTest {

    @Test
    public void gpassGameZoneLinkShowsTheGivenGame() throws Exception {
        String shown = shown(open("sppage://gpassgamezone?gid=502&title=Racer&source=1", GPassGameActivity.class));
        assertTrue(shown, shown.contains("Turbo Racer") && shown.contains("G-Pass member gift"));
    }
}
