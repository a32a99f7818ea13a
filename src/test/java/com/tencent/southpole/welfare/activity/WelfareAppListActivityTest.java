package com.tencent.southpole.welfare.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.southpole.welfare.ScreenLinks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WelfareAppListActivityTest extends ScreenLinks {

    @Test
    public void welfareAppListLinkShowsTheGiftGames() throws Exception {
        String shown = shown(open("sppage://welfare_app_list", WelfareAppListActivity.class));
        assertTrue(shown, shown.contains("Turbo Racer") && shown.contains("Legends Arena"));
        assertFalse(shown, shown.contains("ChatLine"));
    }
}
