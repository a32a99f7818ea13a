/*
 * Opens a game's welfare page from the main screen, taps Receive on a gift and signs in with QQ,
 * then checks that a dialog fragment tagged welfare comes back. After that dialog is dismissed,
 * signing out and in again from the page itself must not bring it back. The helper at the end
 * drives the login choice and the QQ screen that follows it.
 */
package com.tencent.southpole.welfare.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.appstore.account.LoginTest;
import com.tencent.southpole.common.model.repositories.AccountRepository;
import com.tencent.southpole.common.model.router.Router;
import com.tencent.southpole.common.ui.base.BaseApplication;
import com.tencent.southpole.welfare.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GiftLoginTest extends AppTest {

    @Test
    public void signingInFromAGiftReopensItsDialogOnlyThatOnce() throws Exception {
        TestHost.install(app(), "com.example.turboracer", "Turbo Racer", 3010);
        Activity main = LoginTest.startMain();
        Router.INSTANCE.handleScheme(main, "sppage://welfare_app_home?gid=502&package=com.example.turboracer&source=0",
                false, "", true);
        FragmentActivity page = (FragmentActivity) TestHost.next(main);
        RecyclerView gifts = page.findViewById(R.id.recycler_view);
        // Adapter position 1 is taken to hold the gift row with the Receive button.
        TestHost.click(gifts.findViewHolderForAdapterPosition(1).itemView, "Receive");
        TestHost.settle();
        signInWithQq();
        DialogFragment reopened = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("welfare");
        assertNotNull(reopened);
        // Dismissed and settled so the second check is not met by this dialog left over.
        reopened.dismiss();
        TestHost.settle();

        // later: signed out, and signed in again from the page
        AccountRepository.getInstance().logout(page);
        AccountRepository.getInstance().uniLogin(page, null);
        TestHost.settle();
        signInWithQq();
        assertNull(page.getSupportFragmentManager().findFragmentByTag("welfare"));
    }

    /** In the login choice that is shown: picks QQ and lets the QQ sign-in screen answer. */
    private static void signInWithQq() throws Exception {
        // The login dialog's QQ item comes from the appstore module's R, not the welfare R
        // imported above.
        ShadowDialog.getLatestDialog().findViewById(com.tencent.southpole.appstore.R.id.qq_item).performClick();
        TestHost.settle();
        TestHost.next(BaseApplication.getApplication().getCurrentActivity());
        TestHost.settle();
    }
}
