package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.southpole.appstore.AppTest;

import org.junit.Test;

public class NecessaryActivityTest extends AppTest {

    @Test
    public void essentialLinkShowsTheEssentialApps() throws Exception {
        String shown = shown(open("sppage://essential?from=3", NecessaryActivity.class));
        assertTrue(shown, shown.contains("Must-have apps") && shown.contains("ChatLine"));
        assertFalse(shown, shown.contains("QuickNotes"));
    }
}
