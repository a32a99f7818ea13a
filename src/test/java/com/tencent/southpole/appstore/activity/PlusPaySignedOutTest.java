/*
 * Opens the plus-pay page without signing in and checks that a login dialog with a QQ choice is
 * showing.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PlusPaySignedOutTest extends AppTest {

    /** With no account signed in, the plus-pay page offers the sign-in choices. */
    @Test
    public void plusPayWithNoAccountSignedInAsksToSignIn() throws Exception {
        open("sppage://pluspay", PlusPayActivity.class);
        // Robolectric keeps the last dialog shown, or null if none was, hence the null check
        // below.
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login != null && login.isShowing());
        assertNotNull(login.findViewById(R.id.qq_item));
    }
}
