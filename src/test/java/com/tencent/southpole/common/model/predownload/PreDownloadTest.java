/*
 * Checks the pre-download of a booked game's resource. The game reports a file with its MD5
 * through GameHelper, and the person books the game on its detail page. The app then downloads the
 * file into the game's external files folder, and the content provider lists it only when the MD5
 * matches. Five rounds with a wrong MD5 show that each failed check leaves no row, so booking
 * again downloads the file again. A last round with the right MD5 ends with a listed row.
 * startWithAutoDownloads is a shared helper that gets through the first-start statement with
 * automatic downloads ticked.
 */
package com.tencent.southpole.common.model.predownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;

import androidx.databinding.DataBindingUtil;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.MainApplication;
import com.tencent.southpole.appstore.PreDownloadInitBlock;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.appstore.activity.SplashActivity;
import com.tencent.southpole.appstore.databinding.DetailFragmentBinding;
import com.tencent.southpole.common.ui.widget.download.DownloadButton;
import com.tencent.tgpa.vendorpd.GameHelper;

import java.io.File;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class PreDownloadTest extends AppTest {

    private static final String GAME = "com.example.legendsarena";

    @Test
    public void bookingAGameDownloadsTheResourceItsGameReportedAndTheProviderListsIt() throws Exception {
        Application app = app();
        // what the app's ":predownload" process runs at its start (Robolectric runs one process)
        new PreDownloadInitBlock((MainApplication) app).invoke();
        // on Wi-Fi, with the battery charged
        TestHost.wifi(app);
        // Robolectric's BatteryManager shadow reports 80 percent capacity, which is the charged
        // battery the comment above asks for.
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        // the game tells the phone's pre-download service about the resource of its release
        String md5 = md5(System.getProperty("appstore.api.url") + "/res/" + GAME + "/launch-heroes.bin");
        // The folder string ends with a slash because it is passed to the report as a plain
        // string, not as a File.
        String folder = new File(Environment.getExternalStorageDirectory(), "Android/data/" + GAME + "/files") + "/";
        // first with a wrong MD5 (an empty file's)
        GameHelper.gameReports(GAME, folder, "launch-heroes", "d41d8cd98f00b204e9800998ecf8427e", 0);

        Activity page = TestHost.next(startWithAutoDownloads(Uri.parse("sppage://appdetail?pkgName=" + GAME)));
        // The binding is found through a view inside the detail fragment, and that binding holds
        // the download button.
        DetailFragmentBinding detail = DataBindingUtil.findBinding(page.findViewById(R.id.cancel_tips));
        DownloadButton book = detail.appDetailDownload;
        assertEquals("预约", book.getCurrentText());

        // each download fails the check and leaves no row, so the next poll (booking again)
        // downloads it again; five rounds, as a row left behind (a thread race) stayed in about half
        File file = new File(folder, "launch-heroes");
        // The provider query asks for the list of tasks with this filename; the same URI is used
        // both to check that no row exists and to wait for the row.
        Uri list = Uri.parse("content://com.tencent.southpole.appstore.GameResourceProvider/res_task?query=list&filename=launch-heroes");
        for (int round = 0; round < 5; round++) {
            // The file's modification time changes when the download rewrites the file, so the
            // loop below waits at most 20 settles for it to change.
            long before = file.lastModified();
            tap(book);
            for (int i = 0; i < 20 && file.lastModified() == before; i++) {
                TestHost.settle();
            }
            // One more settle lets the check run after the file is written, before the provider is
            // queried.
            TestHost.settle();
            assertEquals(0, app.getContentResolver().query(list, null, null, null, null).getCount());
            // Tapping the booked button opens a dialog, and its right button confirms, so each
            // round ends back at the booking state for the next tap.
            tap(book);
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_btn));
        }
        // then the right one
        GameHelper.gameReports(GAME, folder, "launch-heroes", md5, 0);
        tap(book);
        Cursor listed = null;
        // The loop polls until the provider lists at least one row, or 20 settles pass.
        for (int i = 0; i < 20 && (listed == null || listed.getCount() == 0); i++) {
            TestHost.settle();
            listed = app.getContentResolver().query(list, null, null, null, null);
        }

        assertEquals("取消预约", book.getCurrentText());
        assertTrue(listed.moveToFirst());
        assertEquals(md5, listed.getString(listed.getColumnIndex("md5")));
        // The listed length and the file on disk must both equal the served file's length, 131072
        // bytes.
        assertEquals(131072, listed.getLong(listed.getColumnIndex("fileLength")));
        assertEquals(2, listed.getInt(listed.getColumnIndex("state")));
        assertEquals(131072, file.length());
    }

    /**
     * The first start (with the link, or as the launcher does when null) where the person ticks
     * "on Wi-Fi, with the screen locked, download and install updates and pre-download game
     * updates" in the statement and agrees; SplashActivity.
     */
    public static Activity startWithAutoDownloads(Uri link) throws Exception {
        // With a null link the intent is null and Robolectric starts SplashActivity with its
        // default intent, as the launcher would.
        Intent intent = link == null ? null : new Intent(Intent.ACTION_VIEW, link).setClass(app(), SplashActivity.class);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        TestHost.settle();
        // The checkbox in the statement dialog must be ticked before the person agrees, or the
        // automatic downloads stay off.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_checkbox).performClick();
        TestHost.agree(app());
        TestHost.settle();
        return splash;
    }

    /**
     * Reads the whole response into the digest and formats it as 32 hex digits; the sign argument
     * 1 keeps the number positive, and %032x pads it, so a digest whose first byte is 0x0a starts
     * with "0a" and never loses its leading zero.
     */
    private static String md5(String url) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new URL(url).openStream()) {
            digest.update(in.readAllBytes());
        }
        return String.format("%032x", new BigInteger(1, digest.digest()));
    }
}
