/*
 * Signs in with QQ through the personal tab and checks the nickname shown. It also provides the
 * startMain, signInWithQq and clickRow steps that the other account tests reuse. startMain
 * installs a QQ package so the app offers QQ, then opens the screen the first screen starts.
 * signInWithQq must be given that screen and returns the current account, which is null when the
 * sign-in did not succeed.
 */
package com.tencent.southpole.appstore.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.authenticatemanager.Authentication;
import com.tencent.southpole.common.model.repositories.AccountRepository;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppTest {

    @Test
    public void signingInWithQqShowsTheUserOnThePersonalTab() throws Exception {
        Activity main = startMain();
        Authentication user = signInWithQq(main);

        assertNotNull(user);
        TextView nickName = main.findViewById(R.id.nickName);
        // The shown name is QQ用户 followed by the openId's last four characters: an openId ending
        // in 9F3C shows as QQ用户9F3C.
        assertEquals("QQ用户" + user.openId.substring(user.openId.length() - 4), nickName.getText().toString());
    }

    /** Starts the app on a device with QQ installed, agrees, and returns MainActivity. */
    public static Activity startMain() throws Exception {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        shadowOf(app().getPackageManager()).installPackage(qq);
        // The first screen is started, and the screen it opens in turn is returned.
        return TestHost.next(start(null));
    }

    /** On the personal tab: taps the header, picks QQ, and lets the QQ sign-in screen answer. */
    public static Authentication signInWithQq(Activity main) throws Exception {
        main.findViewById(R.id.tab_mine).performClick();
        main.findViewById(R.id.collapsing_toolbar_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qq_item).performClick();
        // The first settle lets the QQ sign-in screen be started before next opens it; the second
        // lets the account's answer arrive.
        TestHost.settle();
        TestHost.next(main);
        TestHost.settle();
        return AccountRepository.getInstance().getCurrentAccount().getValue();
    }

    /** Clicks the row that shows the text (the nearest clickable view around it). */
    public static void clickRow(View root, String text) {
        View view = findText(root, text);
        // Walks up to the nearest ancestor with a click listener; one must exist below the view
        // root, since the root's parent is not a View and the cast would fail.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
