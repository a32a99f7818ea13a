package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.TestHost;

import org.junit.Test;

public class NotifyCenterActivityTest extends AppTest {

    @Test
    public void theBellOpensTheNoticeCentreWithTheServersMessages() throws Exception {
        Activity main = TestHost.next(start(null));
        TestHost.next(main); // the must-have page the first start opens over it

        main.findViewById(R.id.iv_notify).performClick();
        Activity notices = TestHost.next(main);

        assertEquals(NotifyCenterActivity.class, notices.getClass());
        String shown = shown(notices);
        assertTrue(shown, shown.contains("Welcome to the store") && shown.contains("Star Voyage is out"));
    }
}
