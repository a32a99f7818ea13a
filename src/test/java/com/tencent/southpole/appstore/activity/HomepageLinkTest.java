/*
 * Opens the homepage link on its game tab and checks that the game cards are shown and that a card
 * title from another tab is not.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.southpole.appstore.AppTest;

import org.junit.Test;

public class HomepageLinkTest extends AppTest {

    @Test
    public void homepageGameTabShowsGameCards() throws Exception {
        String shown = shown(open("sppage://homepage?tab=game", MainActivity.class));
        assertTrue(shown, shown.contains("Top games") && shown.contains("Dragon Realm"));
        // This title is on another tab, so its absence shows the tab parameter chose the game tab.
        assertFalse(shown, shown.contains("Recommended for you"));
    }
}
