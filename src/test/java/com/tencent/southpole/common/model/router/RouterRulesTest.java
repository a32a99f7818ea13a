/*
 * Checks Router.checkAndHandleScheme against the route map that InitManager registers, running in
 * a plain Application so that the app's own start-up never runs. Before each test a bare Activity
 * is built and the routes are registered. Each test opens a link through open, then checks the
 * return value and the next intent the page started, which its Robolectric shadow records.
 */
package com.tencent.southpole.common.model.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.tencent.southpole.appstore.InitManager;
import com.tencent.southpole.appstore.activity.AppDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The link rules, on the routes the app registers, without starting the app itself. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterRulesTest {

    private Activity page;

    @Before
    public void registerTheAppsRoutes() {
        // The bare activity is the context the router starts pages from, and its shadow captures
        // the started intent instead of launching anything.
        page = Robolectric.buildActivity(Activity.class).setup().get();
        // The routes are registered again before each test, so each test sees the full route map.
        InitManager.INSTANCE.registerRouterMap();
    }

    private boolean open(String url, boolean fromOuter, String caller) {
        // Every test passes true and null for the last two arguments, so the links in these tests
        // only vary in url, origin and caller.
        return Router.INSTANCE.checkAndHandleScheme(page, url, fromOuter, caller, true, null);
    }

    @Test
    public void aLinkWithoutARequiredParameterOpensNothing() {
        // welfare_app_home requires gid, package and source; package is missing
        assertFalse(open("sppage://welfare_app_home?gid=7&source=1", false, ""));
        // A refused link starts nothing: the shadow has no started intent.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void linksTheRouterCannotHandleAreRefused() {
        assertFalse(open("sppage://nosuchpage?id=1", false, ""));
        assertFalse(open("ftp://details?id=1", false, ""));
        // An empty string is refused as well, in the same way as an unknown page or an unknown
        // scheme.
        assertFalse(open("", false, ""));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void theMarketSchemeAndAnyHostCaseOpenTheRegisteredPageWithItsParameters() {
        // The host is in upper case and the scheme is market, yet the link still reaches the
        // details route.
        assertTrue(open("market://DETAILS?id=42", false, ""));
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(AppDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("42", started.getStringExtra("id"));
        // A link from inside the app has no KEY_FROM_OUTER extra at all, not just a false value.
        assertFalse(started.hasExtra(Router.KEY_FROM_OUTER));
    }

    @Test
    public void aLinkFromAnotherAppCarriesItsCallerAndSource() {
        assertTrue(open("sppage://details?id=42&calling_source=30", true, "com.example.caller"));
        Intent started = shadowOf(page).getNextStartedActivity();
        assertTrue(started.getBooleanExtra(Router.KEY_FROM_OUTER, false));
        assertEquals("com.example.caller", started.getStringExtra(Router.KEY_CALL_PACKAGE_NAME));
        // The calling_source query parameter becomes the KEY_CALL_SOURCE extra as the string "30".
        assertEquals("30", started.getStringExtra(Router.KEY_CALL_SOURCE));
    }

    @Test
    public void aWebLinkFromInsideOpensInThePreferredInstalledBrowser() {
        PackageInfo browser = new PackageInfo();
        browser.packageName = "com.tencent.mtt";
        // The package with this name is installed in the shadow package manager, so the router
        // finds it and sets it as the target of the view intent.
        shadowOf(page.getPackageManager()).installPackage(browser);

        assertTrue(open("https://example.org/notes?x=1", false, ""));
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/notes?x=1", started.getDataString());
        assertEquals("com.tencent.mtt", started.getPackage());
    }
}
