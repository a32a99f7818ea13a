/*
 * Places a plain view in an activity, registers a video attach listener on it and fires the
 * window's scroll event by hand. This checks the listener's callbacks and whether the view's
 * visible rect is still read. Counters live in one-slot arrays so the anonymous classes can change
 * them. The view is removed and added back to check that scroll events stop reaching it while it
 * is out of the window and resume once it returns.
 */
package com.tencent.southpole.appstore.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.tencent.southpole.appstore.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The scroll watch that registerVideoViewListener keeps on a video view's window. */
public class VideoViewListenerTest extends AppTest {

    @Test
    public void aVideoViewTakenOutOfItsWindowIsDetachedAndNoLongerWatched() {
        app();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        activity.setContentView(content);
        int[] checks = {0};
        // Counting getGlobalVisibleRect calls shows whether a scroll event still made the watch
        // look at this view.
        View video = new View(activity) {
            @Override
            public boolean getGlobalVisibleRect(Rect r, Point globalOffset) {
                checks[0]++;
                return super.getGlobalVisibleRect(r, globalOffset);
            }
        };
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 100);
        params.topMargin = 100;
        content.addView(video, params);
        shadowOf(Looper.getMainLooper()).idle();
        int[] heard = {0, 0};
        VideoPlayManagerKtKt.registerVideoViewListener(video, new VideoPlayManager.VideoViewAttachListener() {
            @Override
            public void onAttach() {
                heard[0]++;
            }

            @Override
            public void onDetach() {
                heard[1]++;
            }
        });
        ViewTreeObserver window = content.getViewTreeObserver();
        // dispatchOnScrollChanged is not public on ViewTreeObserver, so it is called by reflection
        // to act as a scroll.
        ReflectionHelpers.callInstanceMethod(window, "dispatchOnScrollChanged");
        assertEquals(1, heard[0]);

        content.removeView(video);
        assertEquals(1, heard[1]);
        ReflectionHelpers.callInstanceMethod(window, "dispatchOnScrollChanged");
        // Still 1: the scroll after removal no longer reached the view.
        assertEquals(1, checks[0]);

        // back in the window, it is watched again
        content.addView(video, params);
        ReflectionHelpers.callInstanceMethod(window, "dispatchOnScrollChanged");
        assertEquals(2, checks[0]);
    }
}
