package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomepageLinkTest extends LinkTestBase {

    @Test
    public void homepageGameTabShowsGameCards() throws Exception {
        String shown = open("sppage://homepage?tab=game", MainActivity.class);
        assertTrue(shown, shown.contains("Top games") && shown.contains("Dragon Realm"));
        assertFalse(shown, shown.contains("Recommended for you"));
    }
}
