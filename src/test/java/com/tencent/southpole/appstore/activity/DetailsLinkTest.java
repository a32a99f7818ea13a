/*
 * Opens the detail page through the details link's id parameter and checks that the app's name and
 * the second name it shows are on the page.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertTrue;

import com.tencent.southpole.appstore.AppTest;

import org.junit.Test;

public class DetailsLinkTest extends AppTest {

    @Test
    public void detailsShowTheAppOfTheId() throws Exception {
        String shown = shown(open("sppage://details?id=com.example.dragonrealm", AppDetailActivity.class));
        assertTrue(shown, shown.contains("Dragon Realm") && shown.contains("Ember Forge"));
    }
}
