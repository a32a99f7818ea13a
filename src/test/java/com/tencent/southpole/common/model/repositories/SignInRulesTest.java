package com.tencent.southpole.common.model.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.mia.account.LoginType;
import com.tencent.mia.account.UserInfo;
import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;

import org.junit.Test;

/** What the app does when its account server refuses a QQ sign-in. */
public class SignInRulesTest extends AppTest {

    @Test
    public void aSignInTheAccountServerRefusesLeavesNoAccountAndReportsAFailure() throws Exception {
        start(null);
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
