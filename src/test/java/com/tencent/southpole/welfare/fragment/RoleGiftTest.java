/*
 * Receives a gift that needs a game role. Turbo Racer is installed, a user signs in, the game's
 * gift page is opened by link, and the gift at adapter position 2 is received.
 * receiveWithFirstRole, which GPassMemberGiftTest also uses, answers the authorisation prompt,
 * picks the first server and role in the receive dialog and confirms. The test then checks the
 * dialog's result text.
 */
package com.tencent.southpole.welfare.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.appstore.account.LoginTest;
import com.tencent.southpole.common.model.router.Router;
import com.tencent.southpole.welfare.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RoleGiftTest extends AppTest {

    @Test
    public void theRoleChoiceReceivesAGiftFromTheGiftPage() throws Exception {
        TestHost.install(app(), "com.example.turboracer", "Turbo Racer", 3010);
        Activity main = LoginTest.startMain();
        LoginTest.signInWithQq(main);
        Router.INSTANCE.handleScheme(main, "sppage://welfare_app_home?gid=502&package=com.example.turboracer&source=0",
                false, "", true);
        RecyclerView gifts = TestHost.next(main).findViewById(R.id.recycler_view);
        // the role gift is the game's second
        gifts.scrollToPosition(2);
        // Scrolling first makes the RecyclerView lay out position 2, so
        // findViewHolderForAdapterPosition does not return null for a row that was off screen.
        TestHost.settle();
        TestHost.click(gifts.findViewHolderForAdapterPosition(2).itemView, "Receive");
        TestHost.settle();

        Dialog received = receiveWithFirstRole();
        assertEquals("已获得：Garage slotx2", ((TextView) received.findViewById(R.id.tips)).getText().toString());
    }

    /**
     * In the receive dialog that asks for a role: agrees to the game's authorisation, picks the
     * first server and its role, and confirms; returns the receive dialog.
     */
    static Dialog receiveWithFirstRole() throws Exception {
        String confirm = app().getString(R.string.confirm);
        // The latest dialog is taken as the authorisation prompt, so it must be the last dialog
        // shown before this call.
        Dialog prompt = ShadowDialog.getLatestDialog();
        TestHost.click(prompt.getWindow().getDecorView(), confirm);
        TestHost.settle();
        // The prompt must be closed before the search below, which keeps any dialog still showing.
        assertFalse(prompt.isShowing());

        Dialog receive = null;
        // Keeps the last showing dialog in the order shown; if none is showing, receive stays null
        // and the getWindow call throws a NullPointerException.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                receive = dialog;
            }
        }
        View content = receive.getWindow().getDecorView();
        // The server line is handled before the role line. Each tap opens a choice, and the
        // CheckBox that find returns from the dialog content is clicked, with a settle after every
        // step.
        for (int line : new int[] {R.id.server_line, R.id.role_line}) {
            receive.findViewById(line).performClick();
            TestHost.settle();
            find(content, CheckBox.class).performClick();
            TestHost.settle();
        }
        TestHost.click(content, confirm);
        TestHost.settle();
        return receive;
    }
}
