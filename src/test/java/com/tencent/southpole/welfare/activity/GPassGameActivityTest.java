package com.tencent.southpole.welfare.activity;

import static org.junit.Assert.assertTrue;

import com.tencent.southpole.welfare.ScreenLinks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GPassGameActivityTest extends ScreenLinks {

    @Test
    public void gpassGameZoneLinkShowsTheGivenGame() throws Exception {
        String shown = shown(open("sppage://gpassgamezone?gid=502&title=Racer&source=1", GPassGameActivity.class));
        assertTrue(shown, shown.contains("Turbo Racer") && shown.contains("G-Pass member gift"));
    }
}
