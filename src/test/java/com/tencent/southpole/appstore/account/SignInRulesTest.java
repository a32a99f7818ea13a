/*
 * Checks that a QQ sign-in the account server never answers leaves no current account, records a
 * failure with sub code 0, and keeps the not-logged-in name on the personal tab.
 */
package com.tencent.southpole.appstore.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.common.model.repositories.AccountRepository;

import java.net.ServerSocket;

import org.junit.BeforeClass;
import org.junit.Test;

/** What the app does when its account server does not verify a QQ sign-in. */
public class SignInRulesTest extends AppTest {

    /** The app's servers (the account server among them) at a local port nothing answers on. */
    @BeforeClass
    public static void serversOutOfReach() throws Exception {
        // Port 0 takes a free port from the system; closing the socket at the end of the try
        // leaves that port with no listener, so connections to it are refused. JUnit runs a
        // superclass's @BeforeClass methods before a subclass's, so this value replaces any API
        // URL set there.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("appstore.api.url", "http://127.0.0.1:" + closed.getLocalPort());
        }
    }

    @Test
    public void aSignInTheAccountServerDoesNotVerifyLeavesNoAccountAndReportsAFailure() throws Exception {
        Activity main = LoginTest.startMain();

        assertNull(LoginTest.signInWithQq(main));
        AccountRepository.LoginResult result = AccountRepository.getInstance().getLastLoginResult().getValue();
        assertEquals(AccountRepository.LoginResult.CODE_FAILED, result.getCode());
        // the device is online: a plain failure, not the network-error or cancel sub code
        assertEquals(0, result.getSubCode());
        TextView nickName = main.findViewById(R.id.nickName);
        assertEquals(main.getString(R.string.not_login), nickName.getText().toString());
    }
}
