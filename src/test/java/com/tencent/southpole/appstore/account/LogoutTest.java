/*
 * Signs in with QQ, opens the general settings from the personal tab, signs out there and
 * confirms. It then checks that the settings screen finishes and that the personal tab shows the
 * not-logged-in text again.
 */
package com.tencent.southpole.appstore.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LogoutTest extends AppTest {

    @Test
    public void signingOutInTheSettingsClearsTheUserFromThePersonalTab() throws Exception {
        Activity main = LoginTest.startMain();
        assertNotNull(LoginTest.signInWithQq(main));

        LoginTest.clickRow(main.findViewById(R.id.personal_recyclerview), "常规设置");
        Activity settings = TestHost.next(main);
        ListView list = settings.findViewById(android.R.id.list);
        // The sign-out row is the list's last item; selecting the final position scrolls it into
        // the laid-out rows, and settle lets that layout happen before clickRow searches for it.
        list.setSelection(list.getCount() - 1);
        TestHost.settle();
        LoginTest.clickRow(settings.findViewById(R.id.container), "退出登录");
        // The right button of the confirmation dialog confirms the sign-out.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_btn).performClick();
        TestHost.settle();

        assertTrue(settings.isFinishing());
        TextView nickName = main.findViewById(R.id.nickName);
        assertEquals(main.getString(R.string.not_login), nickName.getText().toString());
    }
}
