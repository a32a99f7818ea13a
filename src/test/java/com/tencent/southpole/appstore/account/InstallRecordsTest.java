/*
 * Checks that the install-records screen lists the names the server keeps for the packages the
 * device reported. It reaches that screen from the personal tab through the privacy settings and
 * the personal-information page. The two apps are installed before MainActivity starts and before
 * sign-in, and after each tap TestHost.next opens the screen that tap started.
 */
package com.tencent.southpole.appstore.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.TestHost;

import org.junit.Test;

public class InstallRecordsTest extends AppTest {

    @Test
    public void installRecordsListTheAppsTheDeviceSyncedToTheServer() throws Exception {
        TestHost.install(app(), "com.example.chatline", "Chat", 812);
        TestHost.install(app(), "com.example.skycast", "Weather", 1207);
        Activity main = LoginTest.startMain();
        assertNotNull(LoginTest.signInWithQq(main));

        LoginTest.clickRow(main.findViewById(R.id.personal_recyclerview), "隐私设置");
        Activity privacy = TestHost.next(main);
        clickPreference(privacy, "个人信息查询");
        Activity personalInfo = TestHost.next(privacy);
        clickPreference(personalInfo, "安装记录");
        String shown = shown(TestHost.next(personalInfo));

        // the names the server keeps for the synced packages, not the device's labels
        assertTrue(shown, shown.contains("ChatLine"));
        assertTrue(shown, shown.contains("SkyCast Weather"));
        // QuickNotes is not installed in this test, so it must not be listed.
        assertFalse(shown, shown.contains("QuickNotes"));
    }

    /** Taps the preference row that shows the title. */
    private static void clickPreference(Activity screen, String title) {
        ListView list = screen.findViewById(android.R.id.list);
        // Only rows that are laid out as the list's children are searched; a row's adapter
        // position is the first visible position plus its child index, so child 2 under first
        // position 3 is position 5.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (TestHost.texts(row).contains(title)) {
                list.performItemClick(row, list.getFirstVisiblePosition() + i, list.getItemIdAtPosition(list.getFirstVisiblePosition() + i));
                return;
            }
        }
        // The message lists the texts the list does show, so a failure names the titles that were
        // there.
        throw new AssertionError(title + " not shown:\n" + TestHost.texts(list));
    }
}
