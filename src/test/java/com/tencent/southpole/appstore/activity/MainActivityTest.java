/*
 * The first start opens the main screen and, over it, the must-have page. Closing that page
 * through its confirm dialog leaves the home tab showing the catalog's cards, and the window's
 * background stays fully opaque.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTest {

    @Test
    public void closingTheMustHaveAppsShowsTheCatalogsHomeCards() throws Exception {
        // The first next is the main screen the launch starts; the second is the must-have page it
        // opens over itself.
        Activity main = TestHost.next(start(null));
        Activity first = TestHost.next(main);

        // The close button asks for confirmation; the right button closes the page.
        first.findViewById(R.id.close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_btn).performClick();
        TestHost.settle();
        assertTrue(first.isFinishing());

        String shown = TestHost.texts(main.findViewById(R.id.home_tab));
        assertTrue(shown, shown.contains("Editors' picks of the month"));
        // The home page's search bar fades its own views, not every window's white.
        assertEquals(255, main.getWindow().getDecorView().getBackground().getAlpha());
    }
}
