/*
 * TextView whose setRichText parses HTML in legacy mode, which separates block elements with blank
 * lines. Only the XML-inflation constructor exists.
 */
package com.tencent.southpole.common.ui.widget.textview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that shows an HTML string as styled text.
 */
public class RichTextView extends TextView {

  public RichTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setRichText(String text) {
    setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
  }
}
