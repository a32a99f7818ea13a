/*
 * Checks how RowValUtil reads a star rating that follows the STAR~##~ marker in a
 * semicolon-separated row string. It covers a rating directly after the marker for row two, a
 * whole number for row three, and a rating after one space for row three. It runs under
 * Robolectric with a plain Application rather than AppTest.
 */
package com.tencent.southpole.appstore.card.common.bean;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RowValUtilTest {

    @Test
    public void aStarRatingRightAfterTheMarkerInRowTwoIsReadWhole() {
        RowValUtil row = new RowValUtil("Sky Cast;STAR~##~4.5;;Weather at a glance;");

        // A delta of 0 means the parsed float must equal 4.5f exactly.
        assertEquals(4.5f, row.getRowTwoGradeStar(), 0f);
    }

    @Test
    public void aWholeStarRatingInRowThreeIsReadWithoutACrash() {
        RowValUtil row = new RowValUtil("Sky Cast;Tools;12.0MB;STAR~##~4;");

        // The rating 4 has no decimal part, and it must still come back as 4f.
        assertEquals(4f, row.getRowThreeGradeStar(), 0f);
    }

    @Test
    public void aStarRatingAfterOneSpaceIsReadAsTheServerSendsIt() {
        RowValUtil row = new RowValUtil("Sky Cast;Tools;12.0MB;STAR~##~ 4.6;Weather at a glance");

        assertEquals(4.6f, row.getRowThreeGradeStar(), 0f);
    }
}
