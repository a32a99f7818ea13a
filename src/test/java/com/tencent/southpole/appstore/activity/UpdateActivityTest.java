package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertTrue;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;

import org.junit.Test;

public class UpdateActivityTest extends AppTest {

    @Test
    public void updateListsTheInstalledAppThatTheServerHasNewer() throws Exception {
        // 500 must be below the server's version for Dragon Realm, which is what makes it count as
        // needing an update.
        TestHost.install(app(), "com.example.dragonrealm", "Dragon Realm", 500);
        TestHost.install(app(), "com.example.quicknotes", "QuickNotes", 305);
        String shown = shown(open("sppage://update", UpdateActivity.class));
        assertTrue(shown, shown.contains("Dragon Realm"));
        // QuickNotes is installed at the catalog's version: only one app waits for an update
        assertTrue(shown, shown.contains("待更新应用（1）"));
    }
}
