package com.tencent.southpole.appstore.card.card_90001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.appstore.activity.MainActivity;
import com.tencent.southpole.common.model.download.DownloadDataBase;

import java.util.ArrayList;

import org.junit.Test;

public class MiniGameCardTest extends AppTest {

    @Test
    public void aMiniGameOnTheGameTabStartsWhenTapped() throws Exception {
        MainActivity main = open("sppage://homepage?tab=game", MainActivity.class);
        // the card comes after the game lists: a person swipes the tab up to it
        View list = withText(main, "Top games");
        // Walks up the parents of the Top games label until the first RecyclerView ancestor, which
        // is the list that scrolls the tab.
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        // At most four scrolls, each half the list's height with a settle after it, ending early
        // once the card heading is shown; if it never shows, the assertion below prints the text
        // that was found.
        for (int i = 0; i < 4 && !shown(main).contains("Play instantly"); i++) {
            list.scrollBy(0, list.getHeight() / 2);
            TestHost.settle();
        }
        String shown = shown(main);
        assertTrue(shown, shown.contains("Play instantly") && shown.contains("Bubble Pop") && shown.contains("Word Tiles"));

        ((View) withText(main, "Tiny Golf").getParent()).performClick(); // the game's tile
        TestHost.settle();

        // the app keeps when each mini game was last started
        assertEquals("1112002", DownloadDataBase.getInstance(app()).getMiniAppUsageDao().getMiniAppUsageInfo().get(0).getAppId());
    }

    private static View withText(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // get(0) throws IndexOutOfBoundsException when nothing matches, so every text looked up
        // must already be on screen.
        return views.get(0);
    }
}
