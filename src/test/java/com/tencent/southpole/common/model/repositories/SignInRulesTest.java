package com.tencent.southpole.common.model.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.mia.account.LoginType;
import com.tencent.mia.account.UserInfo;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.appstore.activity.SplashActivity;
import com.tencent.southpole.server.StoreServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** What the app does when its account server refuses a QQ sign-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignInRulesTest {

    private static StoreServer server;

    @BeforeClass
    public static void startServer() {
        server = TestHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aSignInTheAccountServerRefusesLeavesNoAccountAndReportsAFailure() throws Exception {
        Application app = TestHost.boot();
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestHost.settle();
        TestHost.agree(app);
        TestHost.settle();
        AccountRepository accounts = AccountRepository.getInstance();

        // QQ answers with a user but no access ticket, which the account server must refuse
        UserInfo qqUser = new UserInfo();
        qqUser.uin = "10001";
        qqUser.key = "";
        qqUser.expiresDuration = 7_200_000L;
        accounts.getLoginManager2().onLoginSuccess(LoginType.QQ, qqUser);
        for (int i = 0; i < 10 && accounts.getLastLoginResult().getValue() == null; i++) {
            TestHost.settle();
        }

        AccountRepository.LoginResult result = accounts.getLastLoginResult().getValue();
        assertEquals(AccountRepository.LoginResult.CODE_FAILED, result.getCode());
        assertEquals(0, result.getSubCode());
        // the server's own refusal (code 2: no ticket), not a failed connection ("errorCode -1")
        assertTrue(result.getDesc(), result.getDesc().startsWith("errorCode 2,"));
        assertNull(accounts.getCurrentAccount().getValue());
    }
}
