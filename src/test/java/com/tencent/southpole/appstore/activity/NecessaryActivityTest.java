/*
 * On a phone-sized screen, opens the essential link and checks which apps show. It draws the
 * window once so the category list is fully drawn. It then taps the second category row and checks
 * that its label takes the highlight colour.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.TestHost;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class NecessaryActivityTest extends AppTest {

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void essentialLinkShowsTheEssentialApps() throws Exception {
        NecessaryActivity page = open("sppage://essential?from=3", NecessaryActivity.class);
        String shown = shown(page);
        assertTrue(shown, shown.contains("Must-have apps") && shown.contains("ChatLine"));
        // QuickNotes is in the catalog but not among the essentials, so it must not show.
        assertFalse(shown, shown.contains("QuickNotes"));

        // the page as the screen draws it, then a tap on the second category: that row is highlighted
        View window = page.getWindow().getDecorView();
        // A full draw into a throwaway bitmap runs the drawing pass that layout alone does not.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        RecyclerView categories = page.findViewById(R.id.rv_sort);
        // getChildAt counts attached rows, so index 1 is the second row on screen, here the first
        // rows are at the top.
        categories.getChildAt(1).performClick();
        TestHost.settle();
        TextView tapped = categories.getChildAt(1).findViewById(R.id.tv_sort);
        assertEquals("Fun to start with", tapped.getText().toString());
        // The highlight is checked as the current text colour matching the c_base_1 colour
        // resource.
        assertEquals(page.getColor(R.color.c_base_1), tapped.getCurrentTextColor());
    }
}
