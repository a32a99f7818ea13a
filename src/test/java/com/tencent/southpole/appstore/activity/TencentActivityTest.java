/*
 * Opens the tencent link in TencentActivity and checks that the house apps are listed and other
 * apps are not.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.southpole.appstore.AppTest;

import org.junit.Test;

public class TencentActivityTest extends AppTest {

    @Test
    public void tencentLinkShowsTheHouseApps() throws Exception {
        String shown = shown(open("sppage://tencent", TencentActivity.class));
        assertTrue(shown, shown.contains("ChatLine") && shown.contains("QuickNotes"));
        // SkyCast Weather stands for an app outside the house list, so its absence shows the page
        // filters rather than listing everything.
        assertFalse(shown, shown.contains("SkyCast Weather"));
    }
}
