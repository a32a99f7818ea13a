/*
 * Opens one app's detail page and taps the first like button found. It checks that the count
 * beside that button rises from 6 to 7. It then makes the comment list bind its rows again and
 * checks that the count and the liked icon both stay.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.TestHost;

import org.junit.Test;

/** A signed-in user likes a comment on the detail page's comments tab. */
public class CommentLikeTest extends AppTest {

    @Test
    public void tappingTheLikeOfACommentCountsItOnTheServer() throws Exception {
        AppDetailActivity detail = CommentTabTest.signedInDetailOf("com.example.quicknotes");
        View like = detail.findViewById(R.id.favour);
        assertTrue(like.isShown());
        ViewGroup row = (ViewGroup) like.getParent();
        // The count is taken as the view right after the like button in the same row, so this
        // breaks if the row layout puts anything between them.
        TextView count = (TextView) row.getChildAt(row.indexOfChild(like) + 1);
        assertEquals("6", count.getText().toString());

        like.performClick();
        TestHost.settle();

        assertEquals("7", count.getText().toString());

        // the row bound again, as after scrolling it away and back, still shows the like
        int likedIcon = shadowOf(((ImageView) like).getDrawable()).getCreatedFromResId();
        ((RecyclerView) detail.findViewById(R.id.tab2_rcview)).getAdapter().notifyDataSetChanged();
        TestHost.settle();
        // Looked up again because rebinding may put the row into a different view, which would
        // leave the earlier references stale.
        like = detail.findViewById(R.id.favour);
        row = (ViewGroup) like.getParent();
        count = (TextView) row.getChildAt(row.indexOfChild(like) + 1);
        assertEquals("7", count.getText().toString());
        assertEquals(likedIcon, shadowOf(((ImageView) like).getDrawable()).getCreatedFromResId());
    }
}
