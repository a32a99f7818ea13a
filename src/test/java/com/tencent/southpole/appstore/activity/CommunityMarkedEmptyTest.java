package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.widget.TextView;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.appstore.account.LoginTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

// a phone-sized screen, as the favourites page is laid out on one
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class CommunityMarkedEmptyTest extends AppTest {

    /** A signed-in person who has marked nothing opens the favourites and reads why it is empty. */
    @Test
    public void theFavouritesOfSomeoneWhoMarkedNothingSayWhy() throws Exception {
        Activity main = LoginTest.startMain();
        LoginTest.signInWithQq(main);

        main.findViewById(R.id.tab_mine).performClick();
        LoginTest.clickRow(main.getWindow().getDecorView(), "我的收藏");
        Activity favourites = TestHost.next(main);
        TestHost.settle();

        assertEquals(CommunityMarkedActivity.class, favourites.getClass());
        TextView tip = findText(favourites.getWindow().getDecorView(), "你还没有收藏文章，赶快去阅读收藏吧！");
        assertTrue(tip.isShown() && tip.getGlobalVisibleRect(new Rect()));
    }
}
