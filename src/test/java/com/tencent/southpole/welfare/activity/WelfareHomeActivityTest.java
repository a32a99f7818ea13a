package com.tencent.southpole.welfare.activity;

import static org.junit.Assert.assertTrue;

import com.tencent.southpole.welfare.ScreenLinks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WelfareHomeActivityTest extends ScreenLinks {

    @Test
    public void welfareLinkShowsTheGiftGamesAndTheirPackCount() throws Exception {
        String shown = shown(open("sppage://welfare?from=3", WelfareHomeActivity.class));
        assertTrue(shown, shown.contains("Dragon Realm\n2 gift packs"));
    }
}
