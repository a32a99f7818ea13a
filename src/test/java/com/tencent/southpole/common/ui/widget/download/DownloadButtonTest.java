/*
 * Checks the detail page's download button through start, pause and resume, and holds static
 * helpers that other tests share. detailButtonOnWifi runs the download process's start-up, puts
 * the device on Wi-Fi and opens the detail page. tapUntil waits out the button's tap interval,
 * taps, and hands over to shownWithin, which polls the button's text while it advances the main
 * looper and lets real time pass for the download threads. The test goes from 安装 to a percentage,
 * waits for at least 2%, pauses to 继续, resumes, and then checks that the percentage never goes
 * down.
 */
package com.tencent.southpole.common.ui.widget.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.databinding.DataBindingUtil;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.DownloadManagerInitBlock;
import com.tencent.southpole.appstore.MainApplication;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.appstore.activity.AppDetailActivity;
import com.tencent.southpole.appstore.databinding.DetailFragmentBinding;

import java.util.function.Predicate;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

@ConscryptMode(ConscryptMode.Mode.OFF)
public class DownloadButtonTest extends AppTest {

    @Test
    public void theDetailPageButtonShowsItsDownloadAndPausesAndResumesIt() throws Exception {
        DownloadButton button = detailButtonOnWifi("com.example.dragonrealm");
        assertEquals("安装", button.getCurrentText());

        assertTrue(tapUntil(button, text -> text.endsWith("%")));
        // Waits up to 50 rounds, about 5 s, for at least 2%, so that the paused download has
        // progress to resume from.
        for (int i = 0; i < 50 && percent(button) < 2; i++) {
            // Idling advances the looper's clock, while the sleep gives the real download threads
            // time to make progress.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(tapUntil(button, "继续"::equals));
        assertTrue(tapUntil(button, text -> text.endsWith("%")));
        // the resumed download goes on from where it stopped: its label never falls back
        String shown = String.valueOf(button.getCurrentText());
        // last holds the previous reading. A label that is not a percentage gives -1 and fails the
        // last >= 2 check.
        for (int i = 0, last = percent(button); i < 20; i++, last = percent(button)) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            // shown collects every label it sees, so a failure message shows the whole sequence,
            // for example "12%, 13%, 9%".
            shown += ", " + button.getCurrentText();
            assertTrue(shown, last >= 2 && percent(button) >= last);
        }
    }

    /** The percentage the button shows ("11%"). */
    private static int percent(DownloadButton button) {
        String text = String.valueOf(button.getCurrentText());
        // "11%" gives 11 by dropping the final character; any other text gives -1.
        return text.endsWith("%") ? Integer.parseInt(text.substring(0, text.length() - 1)) : -1;
    }

    /** Starts the app on Wi-Fi, with its download process set up, and opens the app's detail page; its button. */
    static DownloadButton detailButtonOnWifi(String pkg) throws Exception {
        Application app = app();
        // what the app's ":download" process runs at its start (Robolectric runs one process)
        new DownloadManagerInitBlock((MainApplication) app).invoke();
        TestHost.wifi(app);
        AppDetailActivity page = open("sppage://appdetail?pkgName=" + pkg, AppDetailActivity.class);
        DetailFragmentBinding binding = DataBindingUtil.findBinding(page.findViewById(R.id.cancel_tips));
        // The button comes from the binding found through a view inside the detail fragment.
        return binding.appDetailDownload;
    }

    /**
     * Taps the button as a person does (the button takes one tap per half second) and runs the app
     * until the button's text passes the check (5 s at most); whether it did.
     */
    static boolean tapUntil(DownloadButton button, Predicate<String> shown) throws InterruptedException {
        // Sleeping 600 ms goes past the half second between taps that the button accepts, so a tap
        // right after an earlier one still counts.
        Thread.sleep(600);
        button.performClick();
        return shownWithin(button, shown);
    }

    /** Whether the button comes to show a text that passes, 5 s at most. */
    static boolean shownWithin(DownloadButton button, Predicate<String> shown) throws InterruptedException {
        // Each round idles 100 ms of looper time, checks the text, then sleeps 100 ms; a text that
        // passes returns at once, without the last sleep.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (shown.test(String.valueOf(button.getCurrentText()))) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }
}
