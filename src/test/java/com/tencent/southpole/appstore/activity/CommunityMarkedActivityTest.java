/*
 * On a phone-sized screen, a QQ-signed-in user first sees the empty-favourites tip. They then go
 * from the home tab's first card to a game's detail and its news tab, open a post and mark it. The
 * favourites then list that post only, the tip is gone, and tapping the entry opens a post of the
 * same page type. Each step reaches the next screen through TestHost.next on the screen before it.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.appstore.account.LoginTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

// a phone-sized screen, as the favourites list is laid out on one
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class CommunityMarkedActivityTest extends AppTest {

    /**
     * Checked twice: it must show while nothing is marked and be absent once a post is.
     */
    private static final String EMPTY_TIP = "你还没有收藏文章，赶快去阅读收藏吧！";

    /**
     * A signed-in person reads in the empty favourites why they are empty, marks a post in a game's
     * news tab, and the personal tab's favourites list it.
     */
    @Test
    public void aPostMarkedInItsGamesNewsTabIsListedInTheFavourites() throws Exception {
        Activity main = LoginTest.startMain();
        LoginTest.signInWithQq(main);
        main.findViewById(R.id.tab_mine).performClick();
        LoginTest.clickRow(main.getWindow().getDecorView(), "我的收藏");
        Activity empty = TestHost.next(main);
        TextView tip = findText(empty.getWindow().getDecorView(), EMPTY_TIP);
        // isShown checks that the tip and its ancestors are visible; getGlobalVisibleRect checks
        // it actually falls inside the window.
        assertTrue(tip.isShown() && tip.getGlobalVisibleRect(new Rect()));
        // The empty favourites screen is closed so the main screen is in front again for the home
        // tab.
        empty.finish();
        TestHost.settle();

        // the game's news tab, from the home tab's card, and a post in it
        main.findViewById(R.id.tab_home).performClick();
        // Dragon Realm is the last app of the first card's row, past the window's edge
        RecyclerView row = main.findViewById(R.id.home_tab).findViewById(R.id.recycle_view);
        // Scrolling to the last item lays Dragon Realm's row out so clickRow can find it.
        row.scrollToPosition(row.getAdapter().getItemCount() - 1);
        TestHost.settle();
        LoginTest.clickRow(row, "Dragon Realm");
        Activity detail = TestHost.next(main);
        LoginTest.clickRow(detail.getWindow().getDecorView(), "资讯");
        TestHost.settle();
        LoginTest.clickRow(detail.getWindow().getDecorView(), "Guild wars season 5: what changes");
        Activity post = TestHost.next(detail);
        // Marking is done from the post's own page, after the news tab opened it.
        post.findViewById(R.id.mark_layout).performClick();
        TestHost.settle();

        // the favourites entry of the personal tab
        main.findViewById(R.id.tab_mine).performClick();
        LoginTest.clickRow(main.getWindow().getDecorView(), "我的收藏");
        Activity favourites = TestHost.next(main);

        assertEquals(CommunityMarkedActivity.class, favourites.getClass());
        String shown = shown(favourites);
        assertTrue(shown, shown.contains("Guild wars season 5: what changes"));
        // This post was never marked, so the favourites show marked posts only and not every post
        // they could.
        assertFalse(shown, shown.contains("Five tips for new dragon riders"));
        assertFalse(shown, shown.contains(EMPTY_TIP));

        // a tap on the favourite's title opens the post
        tap(findText(favourites.findViewById(R.id.community_list), "Guild wars season 5: what changes"));
        // Only the class is compared: the entry opens a new instance of the post's page.
        assertEquals(post.getClass(), TestHost.next(favourites).getClass());
    }
}
