/*
 * FrameLayout that, when given a container_layout attribute, inflates that layout once as its
 * single child during construction.
 */
package com.tencent.southpole.appstore.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.southpole.appstore.R;

public class ViewContainer extends FrameLayout {

    public ViewContainer(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * All three constructors route here; in the one-argument form attrs is null and the default
     * style is 0.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.ViewContainer,
                defStyle,
                0
        );

        // The value is read as a layout resource id, or 0 when the attribute is absent.
        int layoutId = typedArray.getResourceId(R.styleable.ViewContainer_container_layout, 0);
        // Recycled right after the last read, as TypedArray requires; it must not be read after
        // this.
        typedArray.recycle();

        if (layoutId != 0) {
            // Inflated without attaching, so this call adds it exactly once; it is then placed
            // with WRAP_CONTENT in both directions, replacing any size from the inflated root.
            addView(
                    LayoutInflater.from(context).inflate(layoutId, this, false),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            );
        }
    }

}
