/*
 * Opens a search link in SearchActivity and checks that only apps matching the keyword are listed.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.southpole.appstore.AppTest;

import org.junit.Test;

public class SearchActivityTest extends AppTest {

    @Test
    public void searchLinkShowsTheMatchingAppOnly() throws Exception {
        // The keyword "drag" is only the start of a word, so this also checks that "Dragon Realm"
        // matches it while QuickNotes does not.
        String shown = shown(open("sppage://search?key=drag", SearchActivity.class));
        assertTrue(shown, shown.contains("Dragon Realm"));
        assertFalse(shown, shown.contains("QuickNotes"));
    }
}
