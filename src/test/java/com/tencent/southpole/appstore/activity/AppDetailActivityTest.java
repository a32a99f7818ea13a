/*
 * Opens an app's detail page by deep link for its package name and checks that both the name and
 * the description the server holds for that package are shown.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertTrue;

import com.tencent.southpole.appstore.AppTest;

import org.junit.Test;

public class AppDetailActivityTest extends AppTest {

    @Test
    public void detailLinkShowsTheAppsNameAndDescriptionFromTheServer() throws Exception {
        String shown = shown(open("sppage://appdetail?pkgName=com.example.quicknotes", AppDetailActivity.class));
        assertTrue(shown, shown.contains("QuickNotes"));
        assertTrue(shown, shown.contains("QuickNotes is a fast notebook with checklists, reminders and folders"));
    }
}
