/*
 * Per class, startServer and stopServer bracket the tests with one StoreServer. Per test, newApp
 * clears the application so that app() boots a new one on its first call. start and open build on
 * app() to launch SplashActivity and reach the screen behind it, while tap, shown and the find
 * methods read and drive what an activity shows.
 */
package com.tencent.southpole.appstore;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.activity.SplashActivity;
import com.tencent.southpole.server.StoreServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * What the app's tests share: the store's server replacement for the class, the application
 * (created by the test's first use), and the app's start as a person does it the first time.
 * Each test class runs in its own JVM: the app's singletons outlive one application.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTest {

    private static StoreServer server;
    /**
     * Static so the static helpers share it; newApp resets it before every test.
     */
    private static Application app;

    @BeforeClass
    public static void startServer() {
        server = TestHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void newApp() {
        // Clearing here instead of booting lets each test decide when the application is created,
        // as the lazy application setting allows.
        app = null;
    }

    /** The store's server replacement the app talks to, to see what it received. */
    protected static StoreServer server() {
        return server;
    }

    /** The test's application, on a device with storage (TestHost.boot on first use). */
    protected static Application app() {
        if (app == null) {
            app = TestHost.boot();
        }
        return app;
    }

    /**
     * Starts SplashActivity, with the sppage:// link as ACTION_VIEW (null: as the launcher does),
     * and agrees as on a first start; returns SplashActivity.
     */
    protected static Activity start(String link) throws Exception {
        Application app = app();
        // A null intent lets Robolectric build the default one, as a launcher start does.
        Intent intent = link == null ? null
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, SplashActivity.class);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Settles before agreeing and again after, so work queued by the start and then by the
        // agreement has run before the splash is returned.
        TestHost.settle();
        TestHost.agree(app);
        TestHost.settle();
        return splash;
    }

    /** The screen the app opens for the link at its start, which must be the given one, settled. */
    protected static <T extends Activity> T open(String link, Class<T> screen) throws Exception {
        // start has already agreed; the next activity the splash started must be the expected
        // screen.
        Activity activity = TestHost.next(start(link));
        assertEquals(screen, activity.getClass());
        TestHost.settle();
        return screen.cast(activity);
    }

    /** Every text the activity shows, one per line. */
    protected static String shown(Activity activity) {
        return TestHost.texts(activity.getWindow().getDecorView());
    }

    /** Every text the activity shows, then those it shows once a person scrolls its list to the end. */
    protected static String shownToEnd(Activity activity, int listId) throws InterruptedException {
        String shown = shown(activity);
        RecyclerView list = activity.findViewById(listId);
        // Scrolls to the last item. Texts are read before and after, so those seen both times
        // appear twice in the result.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestHost.settle();
        return shown + shown(activity);
    }

    /**
     * Taps the view where a person sees it: a finger down and up at its centre, given to its window,
     * which is laid out and drawn before and after as a device does for each frame.
     */
    protected static void tap(View view) throws InterruptedException {
        View root = view.getRootView();
        // Lays out and draws first, so the view's location and size are current.
        frame(root);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates: a view at (100, 200) sized 300 by 80 is tapped at
        // (250, 240).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, so no movement is seen
        // between them.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestHost.settle();
        // Frames again so views changed by the tap are measured and drawn.
        frame(root);
    }

    private static void frame(View root) {
        // Measures at exactly the root's current size, so the layout is redone without changing
        // its dimensions.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        // Drawing into a throwaway ARGB bitmap runs each view's draw code as a frame would.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** The first text view under the view (itself included) that shows the text, or null. */
    protected static TextView findText(View view, String text) {
        // contentEquals compares the shown CharSequence by its characters, whatever its type.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // Searches the children depth first in index order and returns the first match found.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view of the type under the view (itself included), or null. */
    protected static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
