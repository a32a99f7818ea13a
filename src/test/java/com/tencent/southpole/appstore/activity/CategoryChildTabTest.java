/*
 * Starts on the software category list, taps the Weather row to reach its child tabs, then taps
 * the Notes tab. It checks by on-screen visibility, not by presence in the view tree, that Notes'
 * app now shows and Weather's does not. onScreen is the shared check.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.appstore.account.LoginTest;

import org.junit.Test;

public class CategoryChildTabTest extends AppTest {

    /** From 软件分类, Weather opens Tools' child tabs; a tap on the Notes tab shows Notes' apps. */
    @Test
    public void tappingAChildTabShowsItsApps() throws Exception {
        Activity categories = open("sppage://appcategory?category_mode=list_no_tab&category=software",
                AppCategoryActivity.class);
        // The Weather row leads to Tools' tab strip, whose first page holds Weather's apps.
        LoginTest.clickRow(categories.getWindow().getDecorView(), "Weather");
        TestHost.settle();
        assertTrue(onScreen(categories, "SkyCast Weather"));

        View tabs = categories.findViewById(R.id.tablayout);
        // findText searches only inside the tab strip, so the text of a list row named Notes is
        // not tapped by mistake.
        tap(findText(tabs, "Notes"));

        assertTrue(onScreen(categories, "QuickNotes"));
        // The earlier tab's page can stay attached after the switch, so only visibility tells it
        // apart.
        assertFalse(onScreen(categories, "SkyCast Weather"));
    }

    /**
     * True only when the text's view exists and some part of it lies inside the window.
     * getGlobalVisibleRect returns false for views that are hidden or laid out off screen.
     */
    private static boolean onScreen(Activity activity, String text) {
        TextView view = findText(activity.getWindow().getDecorView(), text);
        return view != null && view.getGlobalVisibleRect(new Rect());
    }
}
