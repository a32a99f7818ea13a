/*
 * Drives the welfare search page twice. First it taps the Dragon Realm hot word, then it types a
 * query and presses the search button. Each time it reads the result list's texts and checks that
 * only the matching game is listed.
 */
package com.tencent.southpole.welfare.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.welfare.R;

import org.junit.Test;

public class WelfareSearchActivityTest extends AppTest {

    @Test
    public void welfareSearchLinkFindsTheTypedGame() throws Exception {
        Activity search = open("sppage://welfare_search", WelfareSearchActivity.class);
        tap(findText(search.findViewById(R.id.hot_word_layout), "Dragon Realm"));
        String hot = TestHost.texts(search.findViewById(R.id.recyclerView));
        assertTrue(hot, hot.contains("Dragon Realm"));
        assertFalse(hot, hot.contains("Turbo Racer"));
        ((EditText) search.findViewById(R.id.search_bar)).setText("turbo");
        search.findViewById(R.id.search_button).performClick();
        TestHost.settle();
        String results = TestHost.texts(search.findViewById(R.id.recyclerView));
        assertTrue(results, results.contains("Turbo Racer"));
        assertFalse(results, results.contains("Dragon Realm"));
    }
}
