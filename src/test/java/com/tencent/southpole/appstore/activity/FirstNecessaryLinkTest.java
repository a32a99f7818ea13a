package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class FirstNecessaryLinkTest extends LinkTestBase {

    @Test
    public void firstNecessaryShowsEssentials() throws Exception {
        String shown = open("sppage://first_necessary", FirstNecessaryActivity.class);
        assertTrue(shown, shown.contains("Must-have apps") && shown.contains("ChatLine")
                && shown.contains("SkyCast Weather") && shown.contains("PathFinder Maps"));
    }
}
