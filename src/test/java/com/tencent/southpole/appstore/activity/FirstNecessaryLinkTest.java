/*
 * Opens the first-necessary link and checks that its heading and three of the catalog's essential
 * apps appear in the text shown.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertTrue;

import com.tencent.southpole.appstore.AppTest;

import org.junit.Test;

public class FirstNecessaryLinkTest extends AppTest {

    @Test
    public void firstNecessaryShowsEssentials() throws Exception {
        String shown = shown(open("sppage://first_necessary", FirstNecessaryActivity.class));
        assertTrue(shown, shown.contains("Must-have apps") && shown.contains("ChatLine")
                && shown.contains("SkyCast Weather") && shown.contains("PathFinder Maps"));
    }
}
