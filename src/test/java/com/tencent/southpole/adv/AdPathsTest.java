/*
 * Drives the ad paths against the test server. One test walks three app starts through the splash
 * ad, the home ad dialog and its disabling. The other builds each ad kind for positions with no
 * promotion and gathers their onNoAD calls through proxy listeners. Both tests wait through
 * waitFor, which polls while advancing the main looper.
 */
package com.tencent.southpole.adv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.mia.advservice.sdk.banner.AdvBanner;
import com.tencent.mia.advservice.sdk.banner.AdvBannerListener;
import com.tencent.mia.advservice.sdk.feeds.AdvFeeds;
import com.tencent.mia.advservice.sdk.feeds.AdvFeedsApi;
import com.tencent.mia.advservice.sdk.feeds.AdvFeedsApiListener;
import com.tencent.mia.advservice.sdk.feeds.AdvFeedsListener;
import com.tencent.mia.advservice.sdk.floating.AdvFloatWindow;
import com.tencent.mia.advservice.sdk.floating.AdvFloatWindowListener;
import com.tencent.mia.advservice.sdk.popup.AdvPopupApi;
import com.tencent.mia.advservice.sdk.popup.AdvPopupApiListener;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.appstore.activity.MainActivity;
import com.tencent.southpole.appstore.activity.SplashActivity;
import com.tencent.southpole.common.ui.widget.dialog.HomeAdvSdkDialog;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.ad.view2.AdvSplashView;

// The start test runs last: the app's singletons it sets up outlive it (see the pom's reuseForks).
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdPathsTest extends AppTest {

    /**
     * The first start has no ad and preloads the catalog's promotions; the second start shows the
     * splash promotion (position 3001, countdown 4) and then the home dialog one (position 2, resId 8);
     * once the person disabled that one, the third start shows no home dialog.
     */
    @Test
    public void secondStartShowsTheSplashAdThenTheHomeAdDialogFromTheLocalAdData() throws Exception {
        Application app = app();
        // The first start goes as the launcher does it, with the agreement given; the test then
        // moves on to whatever screen follows the splash.
        TestHost.next(start(null));
        File dir = new File(app.getFilesDir(), "adv");
        // Both preloaded images must exist and be non-empty, not merely created, before the second
        // start can show them.
        waitFor(() -> new File(dir, "30017ad-dragonrealm-splash_1080x1920.png").length() > 0
                && new File(dir, "28ad-starvoyage-popup_900x1200.png").length() > 0);

        Activity splash = TestHost.startShown(SplashActivity.class);
        ViewGroup group = splash.findViewById(R.id.adv_group);
        // The ad view is added later than the activity's setup, so the group is polled until a
        // child appears.
        waitFor(() -> group.getChildCount() > 0);
        assertTrue(group.getChildAt(0) instanceof AdvSplashView);
        String shown = TestHost.texts(splash.getWindow().getDecorView());
        // The skip label is formatted with the countdown, 4 here, so its text shows which
        // promotion is on screen.
        assertTrue(shown, shown.contains(app.getString(R.string.splash_jump, 4)));

        // Lets the splash finish before asking for the next screen.
        TestHost.settle();
        Activity main = TestHost.next(splash);
        assertEquals(MainActivity.class, main.getClass());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HomeAdvSdkDialog);
        HomeAdvSdkDialog dialog = (HomeAdvSdkDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog must show the image from the preloaded file, path for path.
        assertEquals(new File(dir, "28ad-starvoyage-popup_900x1200.png").getPath(),
                dialog.getAdvPopupApi().getFileName());

        // 不再提醒 ticked, the dialog closed: the next start shows the splash ad but no home ad dialog
        dialog.findViewById(R.id.checkbox).performClick();
        dialog.findViewById(R.id.ic_close).performClick();
        // Waits until the server holds a reportAd body with "type":5, so the close has been
        // reported before the next start begins.
        waitFor(() -> server().received("ad/v1/reportAd").stream().anyMatch(body -> body.contains("\"type\":5")));
        splash = TestHost.startShown(SplashActivity.class);
        ViewGroup thirdGroup = splash.findViewById(R.id.adv_group);
        waitFor(() -> thirdGroup.getChildCount() > 0);
        TestHost.settle();
        assertEquals(MainActivity.class, TestHost.next(splash).getClass());
        TestHost.settle();
        // The first dialog can stay in Robolectric's list of shown dialogs, so it is allowed; any
        // other home ad dialog fails the test.
        for (Dialog shownDialog : ShadowDialog.getShownDialogs()) {
            assertTrue(shownDialog == dialog || !(shownDialog instanceof HomeAdvSdkDialog));
        }
    }

    /** Positions the catalog runs no promotion for: every ad kind reports "no ad" to its listener. */
    @Test
    public void bannerFeedsFloatAndPopupAdsReachTheirNoAdCallbacks() throws Exception {
        Application app = TestHost.boot();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // A synchronized list, so notes added from any thread are kept.
        List<String> noAd = Collections.synchronizedList(new ArrayList<>());
        // Each ad kind starts its load its own way (showAd, fetchAndShow, loadAd, fetchAdOnly),
        // and all of them report into the same list.
        new AdvBanner(activity, 3, listener(AdvBannerListener.class, "banner", noAd)).showAd(container);
        new AdvFloatWindow(app, 4, listener(AdvFloatWindowListener.class, "float", noAd)).showAd(container);
        new AdvFeeds(app, 1005, listener(AdvFeedsListener.class, "feeds", noAd)).fetchAndShow(container);
        new AdvFeedsApi(app, 5, listener(AdvFeedsApiListener.class, "feedsApi", noAd)).loadAd();
        new AdvPopupApi(app, 11, listener(AdvPopupApiListener.class, "popup", noAd)).fetchAdOnly();
        // Waits for five notes; containsAll then checks that each kind reported, not one kind five
        // times.
        waitFor(() -> noAd.size() >= 5);
        assertTrue(noAd.toString(), noAd.containsAll(List.of("banner", "float", "feeds", "feedsApi", "popup")));
    }

    /** A listener of the given type that notes its name on onNoAD and ignores the other calls. */
    static <T> T listener(Class<T> type, String name, List<String> noAd) {
        // A dynamic proxy stands in for any listener interface; only onNoAD has an effect.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getName().equals("onNoAD")) {
                noAd.add(name);
            }
            // hashCode and equals get identity answers so the proxy can be stored and compared.
            // Every other method returns null, the value a void callback ignores.
            return method.getDeclaringClass() == Object.class && method.getName().equals("hashCode")
                    ? System.identityHashCode(proxy) : method.getName().equals("equals") ? proxy == args[0] : null;
        }));
    }

    /** Runs the main looper, 50 ms at a time, until the condition holds, for up to 20 s. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 100 ms of real time, letting other threads work, then runs 50 ms of
        // main-looper tasks; 200 rounds of sleep add up to the 20 s.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // Checks once more after the loop, so a condition that never held fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }
}
