/*
 * After signing in, writes a review from the detail page's write button, hands the writing
 * screen's result back to the detail page by hand, and checks that the review and the reviewed
 * label show. A second review of the same app must be refused with the app's toast message. A
 * freshly opened detail page must list only the first review. signedInDetailOf is also used by
 * CommentLikeTest.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.tencent.ratingbar.AndRatingBar;
import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.appstore.account.LoginTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The comments tab of the detail page, for a signed-in user. */
public class CommentTabTest extends AppTest {

    @Test
    public void aReviewWrittenFromTheWriteReviewButtonShowsInTheComments() throws Exception {
        AppDetailActivity detail = signedInDetailOf("com.example.quicknotes");
        ((View) detail.findViewById(R.id.btn_comment_text).getParent()).performClick();
        // The request is peeked before the writing screen is taken, so its intent is at hand when
        // the result is delivered below.
        ShadowActivity.IntentForResult request = shadowOf(detail).peekNextStartedActivityForResult();
        Activity writing = TestHost.next(detail);
        assertEquals(CommentingActivity.class, writing.getClass());

        ((AndRatingBar) writing.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) writing.findViewById(R.id.input)).setText("Syncs my lists in a blink.");
        TestHost.click(writing.getWindow().getDecorView(), "提交");
        TestHost.settle();
        // Submitting must close the writing screen, or it would have no result to pass back.
        assertTrue(writing.isFinishing());
        // Delivers the writer's result code and data to the detail page against the original
        // request, as a returning activity would.
        shadowOf(detail).receiveResult(request.intent, shadowOf(writing).getResultCode(), shadowOf(writing).getResultIntent());
        TestHost.settle();

        String shown = shown(detail);
        assertTrue(shown, shown.contains("Syncs my lists in a blink.") && shown.contains("已评论"));

        // a second review of the same app is refused with the app's message, and adds no row
        AppDetailActivity again = open("sppage://appdetail?pkgName=com.example.quicknotes", AppDetailActivity.class);
        ((View) again.findViewById(R.id.btn_comment_text).getParent()).performClick();
        Activity repeat = TestHost.next(again);
        ((AndRatingBar) repeat.findViewById(R.id.rating_bar)).setRating(2);
        ((EditText) repeat.findViewById(R.id.input)).setText("Syncs my lists, again.");
        TestHost.click(repeat.getWindow().getDecorView(), "提交");
        TestHost.settle();
        // The refusal is the latest toast after the second submit.
        assertEquals("您已评论过，请勿重复评论！", ShadowToast.getTextOfLatestToast());
        // A new detail page reloads the comments, so the check reflects what was stored, not the
        // state of the earlier page.
        shown = shown(open("sppage://appdetail?pkgName=com.example.quicknotes", AppDetailActivity.class));
        assertTrue(shown, shown.contains("Syncs my lists in a blink.") && !shown.contains("Syncs my lists, again."));
    }

    /** Signs in with QQ from the personal tab, then opens the app's detail page by its link. */
    static AppDetailActivity signedInDetailOf(String pkg) throws Exception {
        LoginTest.signInWithQq(LoginTest.startMain());
        // pkg is appended to the link as is, so it must be a plain package name.
        return open("sppage://appdetail?pkgName=" + pkg, AppDetailActivity.class);
    }
}
