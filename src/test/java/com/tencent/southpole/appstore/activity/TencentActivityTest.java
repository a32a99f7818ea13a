package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.southpole.welfare.ScreenLinks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TencentActivityTest extends ScreenLinks {

    @Test
    public void tencentLinkShowsTheHouseApps() throws Exception {
        String shown = shown(open("sppage://tencent", TencentActivity.class));
        assertTrue(shown, shown.contains("ChatLine") && shown.contains("QuickNotes"));
        assertFalse(shown, shown.contains("SkyCast Weather"));
    }
}
