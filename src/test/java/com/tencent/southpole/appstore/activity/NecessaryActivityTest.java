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
public class NecessaryActivityTest extends ScreenLinks {

    @Test
    public void essentialLinkShowsTheEssentialApps() throws Exception {
        String shown = shown(open("sppage://essential?from=3", NecessaryActivity.class));
        assertTrue(shown, shown.contains("Must-have apps") && shown.contains("ChatLine"));
        assertFalse(shown, shown.contains("QuickNotes"));
    }
}
