/*
 * After the first start, closes nothing but takes the must-have page, then taps the bell on the
 * main screen. It checks that the notice centre lists the server's messages. It then clicks the
 * event's picture at the list's end and checks that the app detail it opens is the linked game.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.TestHost;

import org.junit.Test;

public class NotifyCenterActivityTest extends AppTest {

    @Test
    public void theBellOpensTheNoticeCentreWithTheServersMessages() throws Exception {
        Activity main = TestHost.next(start(null));
        TestHost.next(main); // the must-have page the first start opens over it

        main.findViewById(R.id.iv_notify).performClick();
        Activity notices = TestHost.next(main);

        assertEquals(NotifyCenterActivity.class, notices.getClass());
        String shown = shown(notices);
        assertTrue(shown, shown.contains("Welcome to the store") && shown.contains("Star Voyage is out"));

        // the event's picture, at the end of the list, opens its link
        RecyclerView list = notices.findViewById(R.id.rcv_notify_info);
        // Scrolling to the last item lays out the event row whose picture is clicked below.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestHost.settle();
        // Only rows with a visible picture are clicked. TestHost.next below then takes the first
        // screen started.
        for (int i = 0; i < list.getChildCount(); i++) {
            View picture = list.getChildAt(i).findViewById(R.id.iv_img);
            if (picture.getVisibility() == View.VISIBLE) {
                picture.performClick();
            }
        }
        // The picture's link leads to the game's detail page.
        Activity detail = TestHost.next(notices);
        assertEquals(AppDetailActivity.class, detail.getClass());
        shown = shown(detail);
        assertTrue(shown, shown.contains("Dragon Realm"));
    }
}
