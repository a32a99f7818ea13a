/*
 * Answers the bill history endpoint with one paid bill, signs in with QQ and opens plus-pay. It
 * then taps the bill records entry and checks that the next activity shows the bill's name and
 * amount.
 */
package com.tencent.southpole.server;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.appstore.account.LoginTest;
import com.tencent.southpole.appstore.activity.PlusPayActivity;

import java.util.ArrayList;
import java.util.Collections;

import jce.southpole.HistoryInfo;
import jce.southpole.Historys;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** In this package to give the server replacement, which keeps no bills, a bill of the test's own. */
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class PlusPayBillTest extends AppTest {

    @Test
    public void billsPageShowsTheBillsAsRows() throws Exception {
        server().route("recharge/v1/getHistory", call -> {
            Historys bills = new Historys();
            bills.infos = new ArrayList<>(Collections.singletonList(
                    new HistoryInfo("Game top-up", "2024-05-01 10:00", 1234, "", true, "Paid")));
            bills.nextIndex = -1;
            return bills;
        });
        // The route is set before signing in and opening the page, so every history read in this
        // test gets the single bill.
        assertNotNull(LoginTest.signInWithQq(LoginTest.startMain()));
        PlusPayActivity plusPay = open("sppage://pluspay", PlusPayActivity.class);
        tap(findText(plusPay.getWindow().getDecorView(), "账单记录"));
        // TestHost.next gives the activity that tapping the entry started from plusPay.
        Activity bills = TestHost.next(plusPay);
        String shown = shown(bills);
        assertTrue(shown, shown.contains("Game top-up"));
        assertTrue(shown, shown.contains("￥12.34"));
    }
}
