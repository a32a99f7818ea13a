/*
 * Checks htmlStr on "#a# and #bc#": the hashes are removed and each marked text gets one
 * ForegroundColorSpan covering exactly that text, with both flags passed as true.
 */
package com.tencent.southpole.common.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HtmlUtilsTest {

    @Test
    public void eachTextBetweenHashesIsShownWithoutTheHashesAndStyledExactly() {
        SpannableString text = HtmlUtils.INSTANCE.htmlStr("#a# and #bc#", "#D4B47C", true, true);

        // Without the hashes the text is "a and bc", so "a" covers 0 to 1 and "bc" covers 6 to 8.
        assertEquals("a and bc", text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        // The test relies on getSpans returning the spans in text order, so the first span should
        // cover "a".
        String first = text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString();
        String second = text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString();
        assertEquals("a", first);
        assertEquals("bc", second);
    }
}
