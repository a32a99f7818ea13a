/*
 * Checks that a WeChat sign-in falls back to the QR code page when WeChat offers no screen to
 * open, and that the page shows a real QR bitmap. After the same start as the QQ tests, it drains
 * the activities the start opened, so that next reaches the one the WeChat item starts. Unlike the
 * QQ tests, it asserts only on what the page and the last login result show, not on a signed-in
 * account.
 */
package com.tencent.southpole.appstore.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.tencent.mia.account.internal.wechat.WechatQRCodeActivity;
import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.common.model.repositories.AccountRepository;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class WechatLoginTest extends AppTest {

    @Test
    public void signingInWithWechatShowsTheQrCodeOfTheServersTicket() throws Exception {
        // WeChat is on the phone, so the dialog offers it; it has no screen the WeChat SDK could
        // open, so the SDK signs in by QR code
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        shadowOf(app().getPackageManager()).installPackage(wechat);
        Activity main = LoginTest.startMain();
        // the screens the start opened are not this job's
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        main.findViewById(R.id.tab_mine).performClick();
        main.findViewById(R.id.collapsing_toolbar_layout).performClick();
        // The WeChat item takes the place of the QQ item that signInWithQq taps; the rest of the
        // sequence is the same.
        ShadowDialog.getLatestDialog().findViewById(R.id.wechat_item).performClick();
        TestHost.settle();
        // Settles before next so the QR page has been started, and again afterwards so its request
        // to the server can be answered.
        Activity qrPage = TestHost.next(main);
        TestHost.settle();

        assertEquals(WechatQRCodeActivity.class, qrPage.getClass());
        // The page got its SDK ticket from the account server and signed the QR request with it,
        // instead of failing the sign-in on the ticket.
        AccountRepository.LoginResult result = AccountRepository.getInstance().getLastLoginResult().getValue();
        // Passes when no login result is recorded or its description does not begin with the
        // ticket failure text; on failure the message shows the result.
        assertFalse(String.valueOf(result), result != null && String.valueOf(result.getDesc()).startsWith("getSDKToken failed"));
        // What the person sees: the QR code in place of the spinner.
        assertEquals(View.VISIBLE, qrPage.findViewById(com.tencent.mia.account.R.id.qr_group).getVisibility());
        assertEquals(View.INVISIBLE, qrPage.findViewById(com.tencent.mia.account.R.id.loading_group).getVisibility());
        ImageView qrImage = qrPage.findViewById(com.tencent.mia.account.R.id.qr_image);
        assertTrue(String.valueOf(qrImage.getDrawable()), qrImage.getDrawable() instanceof BitmapDrawable);
        assertNotNull(((BitmapDrawable) qrImage.getDrawable()).getBitmap());
        // A non-zero size shows that the image was laid out in the shown window, not only given a
        // bitmap.
        assertTrue(qrImage.getWidth() > 0 && qrImage.getHeight() > 0);
    }
}
