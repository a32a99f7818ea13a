package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.southpole.appstore.AppTest;

import org.junit.Test;

public class BetaAppListLinkTest extends AppTest {

    @Test
    public void betaListShowsBetaApps() throws Exception {
        String shown = shown(open("sppage://beta_app_list", BetaAppListActivity.class));
        assertTrue(shown, shown.contains("Happy Farm"));
        assertFalse(shown, shown.contains("ChatLine"));
    }
}
