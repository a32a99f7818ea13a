/*
 * Opens the top category page on a phone-sized screen and taps the Travel heading to check that
 * Travel's apps are then shown.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.tencent.southpole.appstore.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// a phone-sized screen with real text sizes, where the Travel heading is mid-page
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AppCategoryHomeTest extends AppTest {

    /** On the top category page, a tap on the Travel heading (icon and name) shows Travel's apps. */
    @Test
    public void tappingTheTravelHeadingShowsItsApps() throws Exception {
        // At xhdpi, 2 pixels per dp, the screen is 720 by 1520 pixels, and native graphics measure
        // the text with real fonts.
        Activity categories = open("sppage://appcategory?category_mode=tab_home", AppCategoryActivity.class);

        // The tap goes to the parent of the view that reads Travel, the heading that holds both
        // the icon and the name.
        tap((View) findText(categories.getWindow().getDecorView(), "Travel").getParent());

        String shown = shown(categories);
        assertTrue(shown, shown.contains("PathFinder Maps"));
    }
}
