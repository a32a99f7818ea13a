/*
 * Signs in with QQ from the main screen, then opens the plus-pay page and checks its text for the
 * unbound-account notice and an amount of ¥ 0.00.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.account.LoginTest;

import org.junit.Test;

public class PlusPayActivityTest extends AppTest {

    @Test
    public void plusPayShowsTheServersUnpaidAccount() throws Exception {
        assertNotNull(LoginTest.signInWithQq(LoginTest.startMain()));
        String shown = shown(open("sppage://pluspay", PlusPayActivity.class));
        assertTrue(shown, shown.contains("No payment account is bound"));
        assertTrue(shown, shown.contains("¥ 0.00"));
    }
}
