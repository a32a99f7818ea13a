/*
 * Draws a TextView's text with a horizontal two-color linear gradient. The colors come from the
 * startColor/endColor XML attributes read in the constructor, or from a '#'-delimited string given
 * to setFormattedText, which also applies a named text style and sets the text. The gradient
 * shader spans the view's width. It is therefore installed in onLayout when the bounds change, and
 * setFormattedText installs it directly only when a width already exists.
 */
package com.tencent.southpole.common.ui.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tencent.southpole.widgets.R;

import java.lang.reflect.Field;

public class GradientTextView extends TextView {

  private int startColor = 0xFFD4B57D;
  private int endColor = 0xFFC89A53;
  private boolean gradientEnabled = false;
  private String formattedText = "";

  public GradientTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView);
    try {
      // Captured after super has applied the XML text color, so it can stand in for a missing end
      // of the gradient.
      int defaultColor = this.getCurrentTextColor();
      startColor = attributes.getColor(R.styleable.GradientTextView_startColor, -1);
      endColor = attributes.getColor(R.styleable.GradientTextView_endColor, -1);

      // -1 means the attribute was not set
      if (startColor == -1 && endColor == -1) {
        gradientEnabled = false;
      } else {
        gradientEnabled = true;
      }
      // With only one attribute set, e.g. startColor given and endColor unset, the gradient runs
      // from startColor to the view's plain text color.
      if (gradientEnabled) {
        if (startColor == -1) {
          startColor = defaultColor;
        }
        if (endColor == -1) {
          endColor = defaultColor;
        }
      }
    } finally {
      attributes.recycle();
    }
  }

  /** Expects text in the form "?#startColor#endColor#styleName#text". */
  public static void setFormattedText(GradientTextView view, String text) {
    if (text == null || text.length() <= 0) {
      return;
    }
    // For example "?#FF0000#0000FF#Title#Hi" gives five parts. arr[0] is ignored, and text
    // containing another '#' gives more parts, so nothing is applied.
    String[] arr = text.split("#");
    if (arr.length != 5) {
      return;
    }
    // A malformed color part makes Color.parseColor throw, and this method does not catch it.
    view.startColor = Color.parseColor("#" + arr[1]);
    view.endColor = Color.parseColor("#" + arr[2]);
    view.gradientEnabled = true;
    // Any result of 0 or less, including the -1 from a failed lookup, leaves the text appearance
    // unchanged.
    Integer rstyle = getResId(arr[3], R.style.class);

    if (rstyle > 0) {
      view.setTextAppearance(rstyle);
    }
    view.setText(arr[4]);
    // Before layout the width is 0, so the shader is left for onLayout to set.
    if (view.getWidth() > 0) {
      view.getPaint().setShader(new LinearGradient(0, 0, view.getWidth(), 0, view.startColor,
          view.endColor, Shader.TileMode.CLAMP));
      view.invalidate();
    }
  }

  /**
   * Reads the named static int field of class c by reflection. Any failure, such as an unknown
   * name, returns -1.
   */
  public static Integer getResId(String variableName, Class<?> c) {
    try {
      Field idField = c.getDeclaredField(variableName);
      return idField.getInt(idField);
    } catch (Throwable ex) {
      return -1;
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Rebuilding on bounds changes keeps the gradient's end x equal to the current width. CLAMP
    // keeps the end colors beyond the edges.
    if (changed && gradientEnabled) {
      LinearGradient mLinearGradient =
          new LinearGradient(0, 0, this.getWidth(), 0, startColor, endColor, Shader.TileMode.CLAMP);

      this.getPaint().setShader(mLinearGradient);
    }
  }
}
