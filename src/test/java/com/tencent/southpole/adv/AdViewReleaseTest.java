/*
 * Checks that releasing a banner or float ad view leaves an unrelated Glide request intact. It
 * loads a red drawable into a plain image view through the application's Glide and tests that
 * request after each release.
 */
package com.tencent.southpole.adv;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.tencent.mia.advservice.sdk.banner.AdvBannerListener;
import com.tencent.mia.advservice.sdk.floating.AdvFloatWindowListener;
import com.tencent.southpole.appstore.AppTest;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ad.view2.BannerView;
import app.ad.view2.FloatWindowView;

public class AdViewReleaseTest extends AppTest {

    /**
     * A banner or float ad that is released stops its own image only: an image the app loads
     * elsewhere through the application's Glide keeps its request.
     */
    @Test
    public void releasingABannerOrFloatAdKeepsTheAppsOtherImageLoads() {
        Application app = app();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The other request is started through the application context, as app code outside the ad
        // views would load an image.
        Request other = Glide.with(app).load(new ColorDrawable(Color.RED)).into(new ImageView(activity)).getRequest();

        // The listeners come from AdPathsTest and only note onNoAD; nothing here reads their
        // lists.
        new BannerView(activity, AdPathsTest.listener(AdvBannerListener.class, "banner", new ArrayList<>())).release();
        assertFalse(other.isCleared());
        new FloatWindowView(activity, AdPathsTest.listener(AdvFloatWindowListener.class, "float", new ArrayList<>())).release();
        assertFalse(other.isCleared());
    }
}
