/*
 * Opens the G-Pass home page through its sppage link and checks that a catalog privilege and a
 * game are shown, while Block Puzzle Saga is not.
 */
package com.tencent.southpole.welfare.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.southpole.appstore.AppTest;

import org.junit.Test;

public class GPassHomeActivityTest extends AppTest {

    @Test
    public void gpassLinkShowsTheCatalogsPrivilegesAndGames() throws Exception {
        String shown = shown(open("sppage://gpass?source=1", GPassHomeActivity.class));
        assertTrue(shown, shown.contains("Monthly gift") && shown.contains("Turbo Racer"));
        assertFalse(shown, shown.contains("Block Puzzle Saga"));
    }
}
