// Stand-in for the RoundCorner widgets' RoundCornerRelativeLayout: a RelativeLayout whose background and
// children are clipped to a rounded rectangle; the corner radius comes from android:radius.
package com.tencent.RoundCorner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundCornerRelativeLayout extends RelativeLayout {

    public RoundCornerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundCornerLinearLayout.clipToRadius(this, attrs);
    }
}
