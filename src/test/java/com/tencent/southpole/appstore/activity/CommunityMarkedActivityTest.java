package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.TestHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CommunityMarkedActivityTest extends AppTest {

    /** A signed-in person marks a post in a game's news tab; the personal tab's favourites list it. */
    @Test
    public void aPostMarkedInItsGamesNewsTabIsListedInTheFavourites() throws Exception {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        shadowOf(app().getPackageManager()).installPackage(qq);
        Activity main = TestHost.next(start(null));
        // signs in with QQ from the personal tab's header
        main.findViewById(R.id.tab_mine).performClick();
        main.findViewById(R.id.collapsing_toolbar_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qq_item).performClick();
        TestHost.settle();
        TestHost.next(main);

        // the game's news tab, from the home tab's card, and a post in it
        main.findViewById(R.id.tab_home).performClick();
        clickRow(main.findViewById(R.id.home_tab), "Dragon Realm");
        Activity detail = TestHost.next(main);
        clickRow(detail.getWindow().getDecorView(), "资讯");
        TestHost.settle();
        clickRow(detail.getWindow().getDecorView(), "Guild wars season 5: what changes");
        Activity post = TestHost.next(detail);
        post.findViewById(R.id.mark_layout).performClick();
        TestHost.settle();

        // the favourites entry of the personal tab
        main.findViewById(R.id.tab_mine).performClick();
        clickRow(main.getWindow().getDecorView(), "我的收藏");
        Activity favourites = TestHost.next(main);

        assertEquals(CommunityMarkedActivity.class, favourites.getClass());
        String shown = shown(favourites);
        assertTrue(shown, shown.contains("Guild wars season 5: what changes"));
        assertFalse(shown, shown.contains("Five tips for new dragon riders"));
    }

    /** Clicks the row that shows the text (the nearest clickable view around it). */
    private static void clickRow(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
