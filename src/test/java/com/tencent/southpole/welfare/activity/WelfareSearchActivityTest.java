package com.tencent.southpole.welfare.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.welfare.R;
import com.tencent.southpole.welfare.ScreenLinks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WelfareSearchActivityTest extends ScreenLinks {

    @Test
    public void welfareSearchLinkFindsTheTypedGame() throws Exception {
        Activity search = open("sppage://welfare_search", WelfareSearchActivity.class);
        ((EditText) search.findViewById(R.id.search_bar)).setText("turbo");
        search.findViewById(R.id.search_button).performClick();
        TestHost.settle();
        String results = TestHost.texts(search.findViewById(R.id.recyclerView));
        assertTrue(results, results.contains("Turbo Racer"));
        assertFalse(results, results.contains("Dragon Realm"));
    }
}
