/*
 * Walks a signed-in user through receiving a G-Pass member gift from start to finish. The game's
 * G-Pass channel build is installed, the game's G-Pass zone is opened by link, G-Pass is
 * activated, and the member level's gift is received with the first server and role. The test then
 * checks the result dialog's text, that the zone's button now reads Received, and that the
 * personal page's gift list shows the gift with a 12-character hex code. installGPassBuild writes
 * a minimal APK whose zip comment holds the channel id, registers it with Robolectric's package
 * manager and broadcasts the install.
 */
package com.tencent.southpole.welfare.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.appstore.account.LoginTest;
import com.tencent.southpole.common.model.router.Router;
import com.tencent.southpole.welfare.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class GPassMemberGiftTest extends AppTest {

    @Test
    public void aReceivedGPassMemberGiftShowsItsCodeUnderMyGifts() throws Exception {
        Activity main = LoginTest.startMain();
        installGPassBuild("com.example.turboracer", 3010);
        LoginTest.signInWithQq(main);
        // The title is percent-encoded because it travels as a query parameter of the link.
        Router.INSTANCE.handleScheme(main, "sppage://gpassgamezone?gid=502&title=Turbo%20Racer&source=1", false, "", true);
        Activity zone = TestHost.next(main);
        TestHost.click(zone.getWindow().getDecorView(), zone.getString(R.string.activate_my_gpass));
        TestHost.settle();
        // the zone of the member's level (the other levels' zones are hidden)
        clickShown(zone.getWindow().getDecorView(), "Receive");
        TestHost.settle();

        // RoleGiftTest.receiveWithFirstRole answers the prompt, picks server and role, and returns
        // the dialog whose tips view holds the result text.
        Dialog received = RoleGiftTest.receiveWithFirstRole();
        assertEquals("已获得：G-Pass member gift", ((TextView) received.findViewById(R.id.tips)).getText().toString());
        // the open zone's button now tells the gift is received
        String zoneNow = shown(zone);
        // The surrounding newlines make each label match a whole shown line, so "Receive" is not
        // found inside "Received".
        assertTrue(zoneNow, zoneNow.contains("\nReceived\n") && !zoneNow.contains("\nReceive\n"));

        // personal_recyclerview belongs to the appstore module's R, so it is fully qualified next
        // to the imported welfare R.
        LoginTest.clickRow(main.findViewById(com.tencent.southpole.appstore.R.id.personal_recyclerview), "我的礼包");
        String myGifts = shown(TestHost.next(main));
        // (?s) lets .* cross the page's other lines; the code must be exactly 12 characters of 0-9
        // and A-F on the line after the label.
        assertTrue(myGifts, myGifts.matches("(?s).*G-Pass member gift\n兑换码：\n[0-9A-F]{12}\n.*"));
    }

    /** Installs the game's build of a G-Pass channel (its APK comment names the channel), as a device reports it. */
    private static void installGPassBuild(String pkg, int versionCode) throws Exception {
        // A temp file holds the APK so that its path can serve as sourceDir below.
        File apk = File.createTempFile(pkg, ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.closeEntry();
            // The comment is set before the stream closes because a zip comment is written into
            // the end record when the archive is finished; it alone carries the channel.
            zip.setComment("channelId=10030476");
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // sourceDir is the APK path a device reports for an installed package, so it points at the
        // temp file that holds the channel comment.
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(app().getPackageManager()).installPackage(info);
        // The broadcast is sent by hand after installPackage so that ACTION_PACKAGE_ADDED
        // receivers run, with the package name in a package: URI; settle then lets them finish.
        app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
        TestHost.settle();
    }

    /**
     * Depth-first search for a visible TextView whose text equals the given text. A hidden view
     * cuts off its whole subtree, so buttons in hidden level zones are never clicked. If
     * performClick on a match returns false, the search goes on to later siblings.
     */
    private static boolean clickShown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // contentEquals compares characters only, so a styled label still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickShown(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
