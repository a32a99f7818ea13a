/*
 * Builds a LoadingLayout in code and checks its overlay. It starts as LOADED; LOADING makes it
 * visible with the spinner view; NOTHING followed at once by LOADED leaves it gone and LOADED
 * after 2 s of main-looper time.
 */
package com.tencent.southpole.common.ui.widget.southlayout;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.tencent.southpole.common.utils.NetworkState;
import com.tencent.southpole.widgets.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The loading overlay of a list built in code, as a load runs, fails and then succeeds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingLayoutTest {

    @Test
    public void aLayoutBuiltInCodeShowsTheSpinnerAndHidesOnceLoaded() {
        LoadingLayout layout = new LoadingLayout(RuntimeEnvironment.getApplication());

        assertEquals(NetworkState.LOADED, layout.getNetworkState());
        layout.setNetWorkState(NetworkState.LOADING);
        assertEquals(View.VISIBLE, layout.getVisibility());
        assertEquals(View.VISIBLE, layout.findViewById(R.id.loading_view2).getVisibility());

        // an empty answer, then the data, within the second the empty page waits
        layout.setNetWorkState(NetworkState.NOTHING);
        layout.setNetWorkState(NetworkState.LOADED);
        // Two seconds of looper time runs any delayed step that NOTHING set up, so the check below
        // shows that a late empty page does not replace the loaded state.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, layout.getVisibility());
        assertEquals(NetworkState.LOADED, layout.getNetworkState());
    }
}
