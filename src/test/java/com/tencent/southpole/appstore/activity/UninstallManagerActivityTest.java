package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.TestHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class UninstallManagerActivityTest extends AppTest {

    @Test
    public void uninstallListsTheInstalledUserApps() throws Exception {
        TestHost.install(app(), "com.example.chatline", "ChatLine", 812);
        TestHost.install(app(), "com.example.photolab", "PhotoLab", 560);
        TestHost.install(app(), "com.example.skycast", "SkyCast Weather", 1207);
        UninstallManagerActivity page = open("sppage://uninstall?source=1", UninstallManagerActivity.class);
        String shown = shown(page);
        assertTrue(shown, shown.contains("ChatLine"));
        assertFalse(shown, shown.contains("QuickNotes"));

        // two apps uninstalled, then one installed while the page is open: it is listed, they are not
        find(row(page, "ChatLine"), CheckBox.class).performClick();
        find(row(page, "SkyCast Weather"), CheckBox.class).performClick();
        page.findViewById(R.id.uninstall_btn).performClick();
        // The result of click is asserted, so a confirmation dialog without the confirm text fails
        // here rather than later.
        assertTrue(TestHost.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                page.getString(R.string.confirm)));
        for (String pkg : new String[] {"com.example.chatline", "com.example.skycast"}) {
            shadowOf(app().getPackageManager()).deletePackage(pkg);
            app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg)));
            TestHost.settle();
        }
        TestHost.install(app(), "com.example.quicknotes", "QuickNotes", 305);
        app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.quicknotes")));
        TestHost.settle();
        // The text is read again from the same page instance, so the list must have refreshed in
        // place from the broadcasts, not by reopening the screen.
        shown = shown(page);
        assertTrue(shown, shown.contains("QuickNotes") && shown.contains("PhotoLab"));
        assertFalse(shown, shown.contains("ChatLine") || shown.contains("SkyCast Weather"));
    }

    /** The list's row that shows the text. */
    private static View row(UninstallManagerActivity page, String text) {
        RecyclerView list = page.findViewById(R.id.uninstall_recyclerview);
        // Only children currently attached to the RecyclerView are scanned, so a row scrolled out
        // of view is not found; null is returned when no child matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestHost.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
