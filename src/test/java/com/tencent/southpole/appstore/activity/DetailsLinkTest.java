package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class DetailsLinkTest extends LinkTestBase {

    @Test
    public void detailsShowTheAppOfTheId() throws Exception {
        String shown = open("sppage://details?id=com.example.dragonrealm", AppDetailActivity.class);
        assertTrue(shown, shown.contains("Dragon Realm") && shown.contains("Ember Forge"));
    }
}
