/*
 * Opens the detail page of a game in beta, on Wi-Fi, and checks that the button offers 预约 and
 * turns into 取消预约 after one tap, which happens only once the server accepts the booking. The setup
 * and the tap-and-poll steps come from DownloadButtonTest's shared helpers.
 */
package com.tencent.southpole.common.ui.widget.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.southpole.appstore.AppTest;

import org.junit.Test;

public class BetaBookingTest extends AppTest {

    /** A game in beta offers 预约 on its detail page, and the server takes the booking. */
    @Test
    public void theDetailPageButtonBooksAGameInBeta() throws Exception {
        DownloadButton button = DownloadButtonTest.detailButtonOnWifi("com.example.happyfarm");
        assertEquals("预约", button.getCurrentText());

        assertTrue(DownloadButtonTest.tapUntil(button, "取消预约"::equals));
    }
}
