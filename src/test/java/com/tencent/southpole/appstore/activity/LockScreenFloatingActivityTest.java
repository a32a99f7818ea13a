/*
 * Starting the app starts the lock-screen service. After the screen goes off, the test waits for
 * the repository's recommendation and checks that a lock-screen card activity was started. It
 * builds that activity from the recorded intent and checks that it stays open, is flagged to show
 * over the lock screen and shows the recommended app with its install label.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import androidx.lifecycle.LiveData;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.appstore.service.LockFloatService;
import com.tencent.southpole.common.model.repositories.LockFloatingRepository;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LockScreenFloatingActivityTest extends AppTest {

    /** The store's best-rated app the user lacks is the server's lock-screen recommendation. */
    @Test
    public void afterTheScreenTurnsOffTheRecommendedAppShowsOverTheLockScreen() throws Exception {
        Application app = app();
        // A start with no intent is enough for the service to be started.
        start(null);
        assertNotNull(TestHost.started(app, LockFloatService.class));

        TestHost.screenOff(app);
        // the server's recommendation arrives within the second the service waits before showing the card
        LiveData<?> recommendation = LockFloatingRepository.Companion.getInstance().getLockFloatingData();
        // Polls up to 100 times at 100 ms, about ten seconds. The main looper is idled each round
        // so a value posted from another thread reaches the LiveData.
        for (int i = 0; i < 100 && recommendation.getValue() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        TestHost.settle();
        // Robolectric records the started activity instead of launching it; the intent is taken
        // from the application.
        Intent card = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenFloatingActivity.class.getName(), card.getComponent().getClassName());
        // The card is created, started and resumed from that intent, so it sees the same extras.
        Activity activity = Robolectric.buildActivity(LockScreenFloatingActivity.class, card).setup().get();
        TestHost.settle();

        assertFalse(activity.isFinishing());
        // FLAG_SHOW_WHEN_LOCKED must be set in the window's flags for the card to appear over the
        // lock screen.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        String shown = shown(activity);
        // The trailing newline matches the name as a whole text, not as part of a longer one.
        assertTrue(shown, shown.contains("QuickNotes\n") && shown.contains("安装"));
    }
}
