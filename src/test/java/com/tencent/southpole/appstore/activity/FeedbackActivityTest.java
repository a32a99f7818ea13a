/*
 * Reporting an app from its detail page first asks the user to sign in, done here through the QQ
 * choice, and then the report page opens. The test fills in a category and a description, attaches
 * a generated JPEG as a gallery result and submits. It then reads the single report the server
 * received and checks its fields. It also downloads the picture from the report's URL and checks
 * that the URL ends with the upper-case MD5 of those bytes. chooseReport and jpeg are helpers for
 * this flow.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.google.gson.Gson;
import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.TestHost;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import jce.southpole.AppInformInfo;
import jce.southpole.AppInformReq;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

public class FeedbackActivityTest extends AppTest {

    @Test
    public void aReportWithItsPhotoReachesTheServer() throws Exception {
        // QQ is put on the device before the sign-in dialog below offers its QQ item.
        TestHost.install(app(), "com.tencent.mobileqq", "QQ", 1);
        AppDetailActivity detail = open("sppage://appdetail?pkgName=com.example.quicknotes", AppDetailActivity.class);

        // Reporting asks to sign in first: sign in with QQ, then report.
        chooseReport(detail);
        // The first report attempt only opens the sign-in prompt; its right button moves on to the
        // choice of sign-in method.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_btn).performClick();
        TestHost.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.qq_item).performClick();
        TestHost.settle();
        // Takes the screen the QQ sign-in started, so the next TestHost.next sees the report page.
        TestHost.next(detail);
        chooseReport(detail);
        Activity feedback = TestHost.next(detail);
        assertEquals(FeedbackActivity.class, feedback.getClass());

        TestHost.click(feedback.findViewById(R.id.category), "恶意扣费");
        ((EditText) feedback.findViewById(R.id.feedback_edit)).setText("It charged me without asking");
        feedback.findViewById(R.id.add_pic).performClick();
        // The gallery hands back the picked photo as its content URI.
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The photo's bytes are registered before the result is delivered, so the page can read
        // the URI when it handles it.
        shadowOf(app().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg()));
        // The add-picture tap started a picker; its intent is answered with RESULT_OK and the
        // photo's URI.
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(photo));
        feedback.findViewById(R.id.submit_btn).performClick();
        // Submitting asks for confirmation; the right button sends the report.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_btn).performClick();
        TestHost.settle();

        List<String> received = server().received("appstore/v1/appInform");
        // Exactly one request: a duplicate send from the sign-in detour would fail here.
        assertEquals(1, received.size());
        AppInformInfo report = new Gson().fromJson(received.get(0), AppInformReq.class).informInfo;
        assertEquals("com.example.quicknotes", report.pkgName);
        assertEquals(Collections.singletonList("恶意扣费"), report.categorys);
        assertEquals("It charged me without asking", report.desc);
        assertEquals(1, report.picUrls.size());
        // The server holds the photo the app uploaded at the report's picture URL, named by its MD5.
        byte[] uploaded;
        try (InputStream in = new URL(report.picUrls.get(0)).openStream()) {
            uploaded = in.readAllBytes();
        }
        // BigInteger with signum 1 keeps the digest positive. %032X writes it as 32 upper-case hex
        // digits with leading zeros, so a digest that starts with byte 0A still gives "0A...".
        String md5 = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(uploaded)));
        assertTrue(report.picUrls.get(0), report.picUrls.get(0).endsWith("_" + md5 + ".jpg"));
    }

    /** Taps the overflow button of the page's detail (below the screen's own bar) and its "report" item. */
    private static void chooseReport(Activity detail) throws Exception {
        // The search is limited to the page's container because the screen's own bar has an
        // overflow button too.
        detail.findViewById(R.id.container).findViewById(R.id.overflow).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the feedback item, as a tap on that item
        // would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.feedback));
        TestHost.settle();
    }

    /**
     * A 64 by 48 RGB image with a filled oval, encoded with ImageIO. It gives the upload real JPEG
     * bytes to hash.
     */
    private static byte[] jpeg() throws Exception {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillOval(8, 8, 32, 24);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
