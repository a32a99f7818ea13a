/*
 * Opens the beta-list page through its sppage link and checks the text it shows: a beta app and
 * its remaining-places line must appear, and an app that is not in the beta list must not.
 */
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
        // the places the catalog gives, less the devices that have it (none here)
        assertTrue(shown, shown.contains("剩余2000个名额"));
        // ChatLine appears on other pages, so its absence shows this page lists only beta apps.
        assertFalse(shown, shown.contains("ChatLine"));
    }
}
