package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;

import org.junit.Test;

public class UninstallManagerActivityTest extends AppTest {

    @Test
    public void uninstallListsTheInstalledUserApps() throws Exception {
        TestHost.install(app(), "com.example.chatline", "ChatLine", 812);
        String shown = shown(open("sppage://uninstall", UninstallManagerActivity.class));
        assertTrue(shown, shown.contains("ChatLine"));
        assertFalse(shown, shown.contains("QuickNotes"));
    }
}
