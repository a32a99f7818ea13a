/*
 * Fills a SmartAdapter with three items, moves the first one down one place and checks that the
 * list reads b, a, c. After each change it waits for the adapter's conversion thread and then the
 * main looper.
 */
package com.tencent.southpole.common.ui.widget.smartcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.tencent.southpole.common.ui.widget.smartcard.base.adapter.SmartAdapter;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Where an item of a smart-card list ends up after a move. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmartAdapterTest {

    @Test
    public void anItemMovedDownOneSlotEndsInThatSlot() throws Exception {
        SmartAdapter adapter = new SmartAdapter();
        adapter.setDataItems(Arrays.asList("a", "b", "c"), null);
        settle();

        // Moving from 0 to 1 takes "a" out and puts it back at index 1, so [a, b, c] becomes [b,
        // a, c].
        adapter.moveDataItem(0, 1);
        settle();

        assertEquals(Arrays.asList("b", "a", "c"), adapter.getDataItems());
    }

    /** Lets the adapter's conversion thread, then the main thread, run what was posted. */
    private static void settle() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // A looper runs its messages in order, so this countDown runs only after the work already
        // posted to the conversion thread. The wait is capped at five seconds and its outcome is
        // not checked.
        new Handler(SmartAdapter.Companion.getSmartAdapterDataConventThread().getLooper()).post(done::countDown);
        done.await(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
