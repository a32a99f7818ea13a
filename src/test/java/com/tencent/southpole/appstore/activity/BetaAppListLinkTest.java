package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class BetaAppListLinkTest extends LinkTestBase {

    @Test
    public void betaListShowsBetaApps() throws Exception {
        String shown = open("sppage://beta_app_list", BetaAppListActivity.class);
        assertTrue(shown, shown.contains("Happy Farm"));
        assertFalse(shown, shown.contains("ChatLine"));
    }
}
