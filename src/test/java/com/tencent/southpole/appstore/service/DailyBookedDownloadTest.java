/*
 * Checks that a booked game is downloaded when the daily booked-download alarm fires after the
 * server releases it. The test switches to Wi-Fi and opens GAME's detail page. It taps the booking
 * button, whose label goes from 预约 to 取消预约, and then has the test server release the game. It
 * fires the scheduled alarm whose PendingIntent action ends in download_0 and polls the download
 * database until it holds an item for GAME.
 */
package com.tencent.southpole.appstore.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import androidx.databinding.DataBindingUtil;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.DownloadManagerInitBlock;
import com.tencent.southpole.appstore.MainApplication;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.appstore.activity.AppDetailActivity;
import com.tencent.southpole.appstore.databinding.DetailFragmentBinding;
import com.tencent.southpole.common.model.download.DataBaseManager;
import com.tencent.southpole.common.model.download.bean.DownloadItem;
import com.tencent.southpole.common.ui.widget.download.DownloadButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

public class DailyBookedDownloadTest extends AppTest {

    /**
     * The package used in the detail link, the server's release call and the download database
     * lookup.
     */
    private static final String GAME = "com.example.legendsarena";

    /** A game booked with 预约 and then released is downloaded when the app's daily alarm fires. */
    @Test
    public void theDailyAlarmDownloadsAReleasedBookedGame() throws Exception {
        Application app = app();
        // what the app's ":download" process runs at its start (Robolectric runs one process)
        new DownloadManagerInitBlock((MainApplication) app).invoke();
        TestHost.wifi(app);
        AppDetailActivity page = open("sppage://appdetail?pkgName=" + GAME, AppDetailActivity.class);
        // The button is reached through the DetailFragmentBinding bound to the view holding
        // R.id.cancel_tips, which exposes it as appDetailDownload.
        DownloadButton book = DataBindingUtil.<DetailFragmentBinding>findBinding(
                page.findViewById(R.id.cancel_tips)).appDetailDownload;
        assertEquals("预约", book.getCurrentText());
        // The sleep lets real wall-clock time pass before the tap; it does not advance
        // Robolectric's SystemClock.
        Thread.sleep(600);
        tap(book);
        assertEquals("取消预约", book.getCurrentText());
        server().release(GAME);

        // the day's first check: the alarm the app set goes off, and Android starts the service it asks for
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // The action is compared exactly, so only the alarm with the _0 suffix fires, and any
            // other scheduled alarms are left alone.
            if ("com.tencent.southpole.appstore.daily.booked.download_0".equals(
                    shadowOf(alarm.operation).getSavedIntent().getAction())) {
                alarms.fireAlarm(alarm);
            }
        }
        DownloadItem game = null;
        // Each of at most ten rounds settles, then hands TestHost.started the
        // PushPublicGameService class so a start of that service requested by the alarm is
        // handled, and stops once GAME has a download item.
        for (int i = 0; i < 10 && game == null; i++) {
            TestHost.settle();
            TestHost.started(app, PushPublicGameService.class);
            game = DataBaseManager.getInstance().getDownloadItem(GAME);
        }

        assertNotNull(game);
    }
}
