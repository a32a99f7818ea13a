// Stand-in for the RoundCorner widgets' RoundCornerLinearLayout: a LinearLayout whose background and
// children are clipped to a rounded rectangle; the corner radius comes from android:radius.
package com.tencent.RoundCorner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

public class RoundCornerLinearLayout extends LinearLayout {

    public RoundCornerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        clipToRadius(this, attrs);
    }

    /** Clips the view's background and children to a rounded rectangle of its android:radius. */
    static void clipToRadius(View view, AttributeSet attrs) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.radius});
        float radius = a.getDimension(0, 0f);
        a.recycle();
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
