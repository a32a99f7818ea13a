/*
 * Opens plus-pay, builds its change-bind screen with a controller and checks that the QQ row
 * offers to bind. While the screen is stopped, it swaps the account-read answer for one with a
 * bound QQ account. It then brings the screen back and checks that the same row now offers to
 * change the binding.
 */
package com.tencent.southpole.server;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.appstore.activity.PlusPayActivity;
import com.tencent.southpole.appstore.activity.PlusPayChangeBindActivity;

import java.util.ArrayList;
import java.util.Collections;

import jce.southpole.AccountBindData;
import jce.southpole.AccountInfo;
import jce.southpole.BindAccountInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** In this package to give the server replacement a QQ account bound while the screen is away. */
public class PlusPayChangeBindTest extends AppTest {

    @Test
    public void returningToTheScreenShowsAnAccountBoundMeanwhile() throws Exception {
        PlusPayActivity plusPay = open("sppage://pluspay", PlusPayActivity.class);
        ActivityController<PlusPayChangeBindActivity> screen = Robolectric.buildActivity(
                PlusPayChangeBindActivity.class, new Intent(plusPay, PlusPayChangeBindActivity.class)).setup();
        TestHost.settle();
        // The same TextView is read after the restart, so the screen must update it in place
        // rather than by rebuilding its views.
        TextView qq = screen.get().getDataBinding().install4;
        assertEquals("立即绑定", qq.getText().toString());

        // the person opens the bind screen and binds a QQ account there
        screen.pause().stop();
        // Routed after stop, so only reads made on the return get this answer: one QQ account, no
        // WeChat account and one binding in all.
        server().route("recharge/v1/AccountRead", call -> {
            AccountBindData data = new AccountBindData();
            data.qqBindAccountInfo = new BindAccountInfo();
            data.qqBindAccountInfo.vecAccountInfo = new ArrayList<>(Collections.singletonList(
                    new AccountInfo("", "qq-1", 1, 1, "Alice", "", 1)));
            data.wxBindAccountInfo = new BindAccountInfo();
            data.wxBindAccountInfo.vecAccountInfo = new ArrayList<>();
            data.iBindNum = 1;
            return data;
        });
        screen.restart().start().resume();
        TestHost.settle();
        assertEquals("更换绑定", qq.getText().toString());
    }
}
