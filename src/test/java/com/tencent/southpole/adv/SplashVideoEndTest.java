/*
 * Builds an AdvSplashView for a video item directly, with a proxy listener that records each
 * call's name, then ends the video and counts the onADDismissed calls.
 */
package com.tencent.southpole.adv;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.tencent.mia.advservice.sdk.splash.AdvSplashListener;
import com.tencent.southpole.appstore.AppTest;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ad.model.AdItem;
import app.ad.view2.AdvSplashView;
import jce.adv.southpole.EnmPromotionResType;

public class SplashVideoEndTest extends AppTest {

    /** A video splash ad that plays to its end tells the host to dismiss the splash. */
    @Test
    public void aVideoSplashAdThatEndsDismissesTheSplash() {
        // Called only for its side effect: the application is booted before the view is built.
        app();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        AdvSplashListener listener = (AdvSplashListener) Proxy.newProxyInstance(AdvSplashListener.class.getClassLoader(),
                new Class<?>[] {AdvSplashListener.class}, (proxy, method, args) -> {
                    // Every call is recorded, so the count below also catches a duplicate dismiss.
                    calls.add(method.getName());
                    return method.getName().equals("hashCode") ? System.identityHashCode(proxy)
                            : method.getName().equals("equals") ? proxy == args[0] : null;
                });
        AdItem video = new AdItem();
        video.resType = EnmPromotionResType._ENM_PROMOTION_RES_TYPE_VID;
        video.countdown = 5;
        AdvSplashView splash = new AdvSplashView(activity, null, listener, activity.getFilesDir().getPath(), "v.mp4", video);

        // Calls the completion callback as the player would at the video's end, passing null for
        // the player.
        splash.videoView.onCompletion(null);
        // Exactly one dismiss is expected; a second one would make the count 2.
        assertEquals(1, calls.stream().filter("onADDismissed"::equals).count());
    }
}
