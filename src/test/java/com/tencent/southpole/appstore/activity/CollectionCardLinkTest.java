/*
 * Runs the download process's start-up block and sets Wi-Fi before opening a collection page. It
 * scrolls to the end to check which apps the collection lists. It then taps the download button of
 * two apps in turn, each one finishing before the next starts, and checks that the package
 * installer holds one session per app, in tap order.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInstaller;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.DownloadManagerInitBlock;
import com.tencent.southpole.appstore.MainApplication;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.common.ui.widget.download.DownloadButton;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/**
 * Robolectric's Conscrypt security provider is turned off for every test in this class.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CollectionCardLinkTest extends AppTest {

    @Test
    public void collectionShowsItsAppsAndInstallsThemOneAfterAnother() throws Exception {
        // what the app's ":download" process runs at its start, on Wi-Fi
        new DownloadManagerInitBlock((MainApplication) app()).invoke();
        TestHost.wifi(app());
        CollectionCardActivity collection = open("sppage://collection_card?dataSourceId=1", CollectionCardActivity.class);
        // the apps come after the collection's article and video rows: a person scrolls down to them
        String shown = shownToEnd(collection, R.id.content_list);
        assertTrue(shown, shown.contains("QuickNotes") && shown.contains("Star Voyage"));
        assertFalse(shown, shown.contains("ChatLine"));

        // a finger on PhotoLab's 安装, then on QuickNotes': each downloads and is installed once
        RecyclerView list = collection.findViewById(R.id.content_list);
        // Each app is finished before the next tap, so the installer's sessions come out in this
        // order.
        for (String name : new String[] {"PhotoLab", "QuickNotes"}) {
            View view = findText(list, name);
            // Climbs from the app's title to the nearest ancestor that holds a DownloadButton,
            // which is the list row. This relies on the title and its button sharing a row.
            while (find(view, DownloadButton.class) == null) {
                view = (View) view.getParent();
            }
            DownloadButton button = find(view, DownloadButton.class);
            int[] at = new int[2];
            button.getLocationInWindow(at);
            // Brings the button near the list's vertical middle before tapping. For example, a
            // button at window y 1500 in a list 1000 high scrolls the list by 1500 - 500 = 1000.
            list.scrollBy(0, at[1] - list.getHeight() / 2);
            tap(button);
            TestHost.settle();
            // The app name is the assertion message. The expected label is the one the button
            // shows once the install is done.
            assertEquals(name, "打开", String.valueOf(button.getCurrentText()));
        }
        List<String> installed = new ArrayList<>();
        // All package-installer sessions on the device. The expected string allows exactly these
        // two packages, once each and in tap order, so a repeated install would fail.
        for (PackageInstaller.SessionInfo session : app().getPackageManager().getPackageInstaller().getAllSessions()) {
            installed.add(session.getAppPackageName());
        }
        assertEquals("[com.example.photolab, com.example.quicknotes]", installed.toString());
    }
}
