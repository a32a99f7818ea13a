/*
 * Opens a game category by deep link and checks that it lists that category's app but not a game
 * from another list.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.southpole.appstore.AppTest;

import org.junit.Test;

public class AppCategoryLinkTest extends AppTest {

    @Test
    public void categoryShowsItsApps() throws Exception {
        String shown = shown(open("sppage://appcategory?category_mode=tab_chile&category=game&tab_index=0&tab_pos=0",
                AppCategoryActivity.class));
        assertTrue(shown, shown.contains("Block Puzzle Saga"));
        assertFalse(shown, shown.contains("Dragon Realm"));
    }
}
