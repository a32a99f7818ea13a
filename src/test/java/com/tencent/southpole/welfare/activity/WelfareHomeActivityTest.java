/*
 * Opens the welfare home through its sppage link and checks that Dragon Realm is shown with a pack
 * count of 2 on the next line.
 */
package com.tencent.southpole.welfare.activity;

import static org.junit.Assert.assertTrue;

import com.tencent.southpole.appstore.AppTest;

import org.junit.Test;

public class WelfareHomeActivityTest extends AppTest {

    @Test
    public void welfareLinkShowsTheGiftGamesAndTheirPackCount() throws Exception {
        String shown = shown(open("sppage://welfare?from=3", WelfareHomeActivity.class));
        assertTrue(shown, shown.contains("Dragon Realm\n2 gift packs"));
    }
}
