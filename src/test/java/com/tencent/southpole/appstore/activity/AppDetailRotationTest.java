package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AppDetailRotationTest extends AppTest {

    /** After the phone turns to landscape, "换一换" on the similar apps card shows the next batch. */
    @Test
    public void similarAppsChangeBatchAfterTheScreenTurns() throws Exception {
        ActivityController<AppDetailActivity> detail = Robolectric.buildActivity(AppDetailActivity.class,
                shadowOf(start("sppage://appdetail?pkgName=com.example.quicknotes")).getNextStartedActivity()).setup();
        TestHost.settle();
        RuntimeEnvironment.setQualifiers("+land");
        // the screen is made again, and shown as a device shows it
        detail.configurationChange().visible();
        TestHost.settle();
        View page = detail.get().getWindow().getDecorView();
        assertFalse(TestHost.texts(page).contains("PathFinder Maps"));

        findText(page, "换一换").performClick();
        TestHost.settle();
        assertTrue(TestHost.texts(page).contains("PathFinder Maps"));
    }
}
